/*
 * Callbacks from the language window: a plain close, or a confirmed new language code.
 */
package com.alrevio.aceoftennis.page.menu.social;

public interface OptionLanguageWindowListener {
    void onClose();
    void onChangeLanguage(byte language);
}
