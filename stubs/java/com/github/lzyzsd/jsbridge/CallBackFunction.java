package com.github.lzyzsd.jsbridge;

/**
 * Stand-in for the JsBridge library: receives the page's answer to a callHandler, on the main
 * thread.
 */
public interface CallBackFunction {
    void onCallBack(String data);
}
