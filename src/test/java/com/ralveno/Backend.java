package com.ralveno;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.reactivex.observers.TestObserver;
import server.BackendServer;

/**
 * The backend stand-in, in-process on a free loopback port; call start() from @BeforeClass, before the
 * app is created, so that the app's base-URL setting points at it.
 */
public final class Backend {
    public static BackendServer server;

    public static void start() throws java.io.IOException {
        if (server == null) {
            server = new BackendServer();
            server.start(0);
            System.setProperty("app.base_url", server.baseUrl());
        }
    }

    /** Runs the main looper until the request has answered. */
    public static <T> TestObserver<T> await(TestObserver<T> observer) throws InterruptedException {
        for (int i = 0; i < 500 && !observer.isTerminated(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return observer;
    }
}
