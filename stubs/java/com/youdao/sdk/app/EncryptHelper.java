package com.youdao.sdk.app;

import android.util.Base64;

/**
 * Stand-in for the Youdao SDK's EncryptHelper: plain Base64 of the image bytes, no line breaks.
 */
public class EncryptHelper {

    public static String getBase64(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
