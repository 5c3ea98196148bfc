/*
 * Asset subclass that sets its type to 4 in its constructor.
 */
package com.alrevio.aceoftennis.page.menu.asset;

public class Fist extends Asset {

    private static final String LOG_TAG = Gold.class.getSimpleName();

    public Fist() {

        super();
        setType((byte) 4);

    }

}
