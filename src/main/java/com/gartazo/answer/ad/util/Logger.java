/*
 * Writes a message at debug level under the given tag through Android's Log.
 */
package com.gartazo.answer.ad.util;

import android.util.Log;

public class Logger {

    public static void outPut(String tag, String msg) {
        Log.d(tag, msg);
    }
}
