/*
 * Sends GET requests for composition kinds, composition lists and details, idioms and news, and
 * turns each answer into an entity. Every public method calls request() with a path, one value and
 * an entity class, and adapts the two private callback shapes to its listener's methods. request()
 * does the network work and parsing on the shared pool, then posts either a success or a fail
 * callback to the main looper.
 */
package com.gartazo.answer.https;

import android.os.Handler;
import android.os.Looper;

import com.gartazo.answer.entity.CompositionDetail;
import com.gartazo.answer.entity.CompositionKind;
import com.gartazo.answer.entity.CompostionList;
import com.gartazo.answer.entity.Phrase;
import com.gartazo.answer.https.listener.OnCompositionDetailListener;
import com.gartazo.answer.https.listener.OnCompositionKindListener;
import com.gartazo.answer.https.listener.OnCompositionListListener;
import com.gartazo.answer.https.listener.OnPhraseListener;
import com.gartazo.answer.ui.fragment.news.entity.News;
import com.gartazo.answer.ui.fragment.news.listener.OnNewsListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Requests to the web APIs (news, compositions, idioms). The base URL is the system property
 * "answer.api", read at each request. Answers are {"error_code","reason","result"}; the result is
 * parsed with Gson. Requests run on a small thread pool and every callback runs on the main thread.
 * Failures: HTTP status != 200 gives that status, a non-zero error_code gives that code and the
 * reason, no connection gives -1 and the exception message.
 */
public class RequestManager {
    private static RequestManager instance;
    /**
     * Three worker threads, so at most three requests run at once and any further ones wait in the
     * queue.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final Gson gson = new Gson();

    public static synchronized RequestManager getInstance() {
        if (instance == null) {
            instance = new RequestManager();
        }
        return instance;
    }

    public void getCompositionKind(OnCompositionKindListener listener) {
        request("composition/kinds", "", CompositionKind.class,
                (result, reason) -> listener.onCompositionKindSuccess(result), listener::onCompositionKindFail);
    }

    public void getCompositionList(int classify, OnCompositionListListener listener) {
        // classify is captured in both callbacks so the listener can tell which kind's list
        // arrived or failed.
        request("composition/list?classify=", classify, CompostionList.class,
                (result, reason) -> listener.onCompositionListSuccess(classify, result),
                (code, msg) -> listener.onCompositionListFail(code, msg, classify));
    }

    public void compositionDetail(int id, OnCompositionDetailListener listener) {
        request("composition/detail?id=", id, CompositionDetail.class,
                (result, reason) -> listener.onCompositionDetailSuccess(result), listener::onCompositionDetailFail);
    }

    public void queryPhrase(String word, OnPhraseListener listener) {
        // Both listener methods take the result or code together with the reason or message, so
        // they can be passed directly as method references.
        request("idiom?word=", word, Phrase.class, listener::onPhraseSuccess, listener::onPhraseFail);
    }

    public void requestNews(String type, OnNewsListener listener) {
        // Only the data list inside the parsed result reaches the listener.
        request("news?type=", type, News.ResultBean.class,
                (result, reason) -> listener.onNewsSuccess(result.getData()), listener::onNewsFail);
    }

    private interface Success<T> {
        void on(T result, String reason);
    }

    private interface Fail {
        void on(int code, String msg);
    }

    /**
     * value goes through String.valueOf and URL encoding, but path does not. An id of 42 is
     * appended as 42, and a word containing a space is sent with a plus sign in its place.
     */
    private <T> void request(String path, Object value, Class<T> type, Success<T> success, Fail fail) {
        // Read on every call, so changing the property redirects later requests without a restart.
        String base = System.getProperty("answer.api", "http://127.0.0.1:8765/");
        // Bound to the main looper whichever thread calls request(), so every callback runs on the
        // main thread.
        Handler main = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            try {
                URL url = new URL(base + path + URLEncoder.encode(String.valueOf(value), "UTF-8"));
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                // Each limit is 10 seconds and applies on its own: one to connecting, the other to
                // each wait for data.
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                int status = connection.getResponseCode();
                // Any other status, such as 404, posts that status and the server's status message
                // to fail without reading the body.
                if (status != HttpURLConnection.HTTP_OK) {
                    String msg = connection.getResponseMessage();
                    connection.disconnect();
                    main.post(() -> fail.on(status, msg));
                    return;
                }
                // The whole body is collected in 4096-byte chunks before decoding, so a multi-byte
                // UTF-8 character that is split across two chunks still decodes correctly.
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        body.write(buffer, 0, n);
                    }
                }
                JsonObject root = new JsonParser().parse(body.toString("UTF-8")).getAsJsonObject();
                int code = root.get("error_code").getAsInt();
                String reason = root.get("reason").getAsString();
                // A non-zero error_code fails with the server's reason even though HTTP returned
                // 200; result is parsed only when the code is 0.
                if (code != 0) {
                    main.post(() -> fail.on(code, reason));
                } else {
                    T result = gson.fromJson(root.get("result"), type);
                    main.post(() -> success.on(result, reason));
                }
            } catch (IOException | JsonParseException e) {
                // No connection, a timeout or a body that is not JSON ends here as code -1 with
                // the exception message, which may be null.
                main.post(() -> fail.on(-1, e.getMessage()));
            }
        });
    }
}
