package com.ralvidor.speedvpn;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.network.api.ApiBaseUrl;
import backend.BackendServer;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;
import org.junit.rules.ExternalResource;

/** Test rule: the replacement backend on 127.0.0.1, with the app pointed at it. */
public class Backend extends ExternalResource {

    public BackendServer server;

    @Override
    protected void before() throws Exception {
        start();
    }

    @Override
    protected void after() {
        stop();
        System.setProperty(ApiBaseUrl.PROPERTY, "http://127.0.0.1:9");
    }

    public void start() throws Exception {
        server = new BackendServer(0, BackendServer.DATA);
        System.setProperty(ApiBaseUrl.PROPERTY, server.baseUrl());
    }

    public void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** Runs the main looper until the condition holds (background work runs on real threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs a blocking call (a database query) off the main thread, as the app does. */
    public static <T> T offMain(Callable<T> call) throws Exception {
        return Executors.newSingleThreadExecutor().submit(call).get();
    }
}
