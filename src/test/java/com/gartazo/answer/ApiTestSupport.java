/*
 * Test helper shared by the Robolectric tests. startServer launches the stub HTTP server once per
 * JVM and always rewrites the answer.api system property to that server. pointAtClosedPort points
 * the same property at a port where connections fail. await runs the main looper in short steps
 * until a condition holds or 10 seconds pass, then asserts the condition. This is how answers
 * posted from request threads get delivered in tests.
 */
package com.gartazo.answer;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.util.function.BooleanSupplier;

import stubserver.ApiServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stubs/ API server on a free loopback port, points the app's API setting at it, and
 * runs the main looper until an answer posted from a request thread has arrived.
 */
public final class ApiTestSupport {
    /**
     * Static, so every test in the JVM reuses one server.
     */
    private static HttpServer server;

    public static void startServer() {
        if (server == null) {
            // Port 0 lets the OS pick a free port, and the real port is then read back from the
            // address.
            server = ApiServer.start(0);
        }
        // The property is set on every call, even when the server already exists, because tests
        // replace it with a bad path or a closed port.
        System.setProperty("answer.api", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /** Points the app at a loopback port where nothing listens. */
    public static void pointAtClosedPort() {
        // Nothing should listen on port 1 of the loopback address, so requests fail when they try
        // to connect.
        System.setProperty("answer.api", "http://127.0.0.1:1/");
    }

    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Each round runs the tasks posted to the main looper so far, then sleeps 10 ms so the
            // request threads can make progress.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One last idle delivers anything posted just before the loop ended, before the final
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }
}
