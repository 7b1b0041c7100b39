// Stand-in for com.google.android.gms.ads.MobileAds (Google Mobile Ads): SDK start-up and the
// global request configuration. initialize answers its listener on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public class MobileAds {

    private static RequestConfiguration requestConfiguration =
            new RequestConfiguration.Builder().setTestDeviceIds(Collections.<String>emptyList()).build();
    private static Context initializedContext;

    private MobileAds() {
    }

    public static void initialize(Context context) {
        initialize(context, null);
    }

    public static void initialize(final Context context, final OnInitializationCompleteListener listener) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null.");
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                synchronized (MobileAds.class) {
                    // Nothing starts here beyond recording the application context; the library
                    // starts the SDK and its adapters before calling the listener.
                    initializedContext = context.getApplicationContext();
                }
                if (listener != null) {
                    listener.onInitializationComplete(new InitializationStatus());
                }
            }
        });
    }

    /** Stand-in addition: the application whose initialize call completed last (null: none yet). */
    public static synchronized Context getInitializedContext() {
        return initializedContext;
    }

    public static synchronized RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }

    public static synchronized void setRequestConfiguration(RequestConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("Null passed to setRequestConfiguration.");
        }
        requestConfiguration = configuration;
    }
}
