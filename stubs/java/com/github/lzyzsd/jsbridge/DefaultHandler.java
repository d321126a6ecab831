package com.github.lzyzsd.jsbridge;

/**
 * Stand-in for the JsBridge library: takes page messages that answer no call, and ignores them.
 */
public class DefaultHandler implements BridgeHandler {

    @Override
    public void handler(String data, CallBackFunction function) {
    }
}
