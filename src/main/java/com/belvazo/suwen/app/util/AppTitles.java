/*
 * Hands out one fixed title string; nothing in the class changes it.
 */
package com.belvazo.suwen.app.util;

/**
 * Title of the main screen's toolbar.
 */
public class AppTitles {
    private static final String TITLE = "素问";

    public static String getTitle() {
        return TITLE;
    }
}
