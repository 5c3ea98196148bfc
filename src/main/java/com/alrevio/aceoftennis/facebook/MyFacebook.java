package com.alrevio.aceoftennis.facebook;

/**
 * Facebook session holder. The program only declares fields of this type and never assigns or
 * calls them, so it carries no members.
 */
public class MyFacebook {
}
