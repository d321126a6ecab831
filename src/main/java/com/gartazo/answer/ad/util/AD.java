/*
 * Holds the app's ad switches; the gold layout switch is a constant, so isShowGoldLayout() always
 * returns true.
 */
package com.gartazo.answer.ad.util;

/**
 * Ad settings of the app.
 */
public class AD {
    /**
     * Whether the gold entry (iv_tuia on the search tab) shows.
     */
    private static final boolean SHOW_GOLD_LAYOUT = true;

    public static boolean isShowGoldLayout() {
        return SHOW_GOLD_LAYOUT;
    }
}
