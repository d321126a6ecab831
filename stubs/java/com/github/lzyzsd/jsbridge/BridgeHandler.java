package com.github.lzyzsd.jsbridge;

/**
 * Stand-in for the JsBridge library: handles a message the page sends to the app.
 */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
