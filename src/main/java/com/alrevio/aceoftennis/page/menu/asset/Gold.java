/*
 * Asset subclass that sets its type to 1 once constructed.
 */
package com.alrevio.aceoftennis.page.menu.asset;

public class Gold extends Asset {

    private static final String LOG_TAG = Gold.class.getSimpleName();

    public Gold() {

        super();
        setType((byte) 1);

    }

}
