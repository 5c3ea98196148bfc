// Stand-in for the com.mobirix log library's BillLog: keeps the bill log lines in memory instead of sending them.
package com.mobirix.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public final class BillLog {
    private static final List<String> sLines = new ArrayList<>();

    private BillLog() {
    }

    public static synchronized void sendLog(Activity activity, String gameId, String chargeCode, int price, int type,
            boolean flag) {
        sLines.add(gameId + "," + chargeCode + "," + price + "," + type + "," + flag);
    }
}
