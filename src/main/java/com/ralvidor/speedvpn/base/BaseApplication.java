package com.ralvidor.speedvpn.base;

import android.app.Application;

import com.brilelin.vpn.helpers.AdsHelper;
import com.google.firebase.FirebaseApp;

import app.ui.display.NotificationHelper;

/**
 * The application: keeps the one instance for the code that needs an application context, and
 * sets up Firebase, the notification channels and the ads.
 */
public class BaseApplication extends Application {

    public static BaseApplication appInstance;

    public static BaseApplication getInstance() {
        return appInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appInstance = this;
        FirebaseApp.initializeApp(this);
        NotificationHelper.INSTANCE.createChannels(this);
        AdsHelper.INSTANCE.initializeAds();
    }
}
