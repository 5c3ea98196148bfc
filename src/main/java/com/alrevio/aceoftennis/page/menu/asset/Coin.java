/*
 * Asset subclass whose constructor tags it with type 2 after base setup.
 */
package com.alrevio.aceoftennis.page.menu.asset;

public class Coin extends Asset {

    private static final String LOG_TAG = Coin.class.getSimpleName();

    public Coin() {

        super();
        setType((byte) 2);

    }

}
