/*
 * Declares an empty class with no members in this package.
 */
package com.alrevio.aceoftennis.page.menu.mainmenu.character;

public class CharacterDefine {
}
