/*
 * Holds a social-menu constant, a mail limit of 50.
 */
package com.alrevio.aceoftennis.page.menu.social;

public class SocialDefine {

	public static final int MAX_MAIL = 50;
}
