/*
 * Creates one ad manager when the class loads and hands that same instance to every ad helper that
 * asks for it.
 */
package com.gartazo.answer.ad.config;

import com.bytedance.sdk.openadsdk.TTAdManager;

/**
 * Holds the one ad manager of the app.
 */
public class TTAdManagerHolder {
    private static final TTAdManager MANAGER = new TTAdManager();

    public static TTAdManager get() {
        return MANAGER;
    }
}
