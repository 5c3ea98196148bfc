/*
 * Asset subclass that marks itself with type 3 after the base constructor.
 */
package com.alrevio.aceoftennis.page.menu.asset;

public class Lightning extends Asset {

    private static final String LOG_TAG = Lightning.class.getSimpleName();

    public Lightning() {

        super();
        setType((byte) 3);

    }

}
