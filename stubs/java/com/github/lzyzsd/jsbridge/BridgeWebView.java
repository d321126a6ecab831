package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the JsBridge library: a WebView that calls named JS handlers of its page and hands
 * their answers back. callHandler runs JsBridge._call(name, data, id) in the page; the page answers
 * with AndroidBridge.reply(id, data), which reaches the CallBackFunction kept under id on the main
 * thread. Calls made before the page's script says AndroidBridge.ready() wait for it.
 */
public class BridgeWebView extends WebView {

    private final Map<String, CallBackFunction> callbacks = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BridgeHandler defaultHandler;
    private int lastId;
    /** Calls waiting for the page; null once it is ready. */
    private List<String> pending = new ArrayList<>();

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Page(), "AndroidBridge");
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    public void callHandler(String name, String data, CallBackFunction function) {
        String id = String.valueOf(++lastId);
        callbacks.put(id, function);
        String js = "JsBridge._call(" + JSONObject.quote(name) + "," + JSONObject.quote(data) + ","
                + JSONObject.quote(id) + ")";
        if (pending != null) {
            pending.add(js);
        } else {
            evaluateJavascript(js, null);
        }
    }

    /** What the page sees as AndroidBridge. Its calls come on a WebView thread. */
    public class Page {

        @JavascriptInterface
        public void ready() {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (String js : pending) {
                        evaluateJavascript(js, null);
                    }
                    pending = null;
                }
            });
        }

        @JavascriptInterface
        public void reply(final String id, final String data) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    CallBackFunction function = callbacks.remove(id);
                    if (function != null) {
                        function.onCallBack(data);
                    } else if (defaultHandler != null) {
                        defaultHandler.handler(data, null);
                    }
                }
            });
        }
    }
}
