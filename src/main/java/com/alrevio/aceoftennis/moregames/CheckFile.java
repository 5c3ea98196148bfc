/*
 * Stores simple yes/no flags as marker files in the app's private file storage. The flag is
 * whether the file exists, not what it holds: save creates the file once, check tests for it, and
 * delete removes it. All three methods resolve the name with getFileStreamPath, so they agree on
 * the location.
 */
package com.alrevio.aceoftennis.moregames;

import android.app.Activity;

import java.io.File;
import java.io.FileOutputStream;

public class CheckFile {
    public static final String AGREED_FILE = "agreed_use.dat";
    public static final String SIGNOUT_FILE = "signout.dat";

    public static void save(Activity activity, String filename) {
        File file = activity.getFileStreamPath(filename);
        // An existing file already sets the flag, so it is left untouched.
        if (file != null && file.isFile()) {
            return;
        }

        FileOutputStream fos = null;
        try {

            fos = activity.openFileOutput(filename, Activity.MODE_PRIVATE);
            // One byte is written only so the file exists; its value is never read back.
            fos.write(1);
            return;
        } catch (Exception e) {
            e.printStackTrace();
        } finally
        {
            try
            {
                if(fos != null)
                    fos.close();
            }
            catch(Exception e)
            {
            }
        }
    }

    public static boolean check(Activity activity, String filename) {
        File file = activity.getFileStreamPath(filename);
        if (file != null && file.isFile()) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean delete(Activity activity, String filename) {
        File file = activity.getFileStreamPath(filename);
        if (file != null) {
            return file.delete();
        } else {
            return false;
        }
    }


}
