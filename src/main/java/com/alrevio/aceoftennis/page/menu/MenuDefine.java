/*
 * Declares an empty menu class that has no fields or methods.
 */
package com.alrevio.aceoftennis.page.menu;

public class MenuDefine {
}
