// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (Firebase Analytics): logEvent
// writes the event to android.util.Log and keeps it in an in-memory list that tests can read
// (getLoggedEvents / clearLoggedEvents are stand-in additions).
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseAnalytics {

    private static final String TAG = "FA";

    private static FirebaseAnalytics instance;

    private static final List<LoggedEvent> loggedEvents = Collections.synchronizedList(new ArrayList<LoggedEvent>());

    /** One logged event: its name and a copy of its parameters. */
    public static final class LoggedEvent {
        public final String name;
        public final Bundle params;

        LoggedEvent(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }

        @Override
        public String toString() {
            return name + " " + params;
        }
    }

    private final FirebaseApp app;

    private FirebaseAnalytics(FirebaseApp app) {
        this.app = app;
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        FirebaseApp app = FirebaseApp.initializeApp(context);
        if (instance == null || instance.app != app) {
            // A new app (process) starts with an empty record.
            instance = new FirebaseAnalytics(app);
            loggedEvents.clear();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Bundle copy = params == null ? new Bundle() : new Bundle(params);
        loggedEvents.add(new LoggedEvent(name, copy));
        Log.i(TAG, "Logging event: name=" + name + ", params=" + copy);
    }

    /** Stand-in addition: the events logged so far, oldest first. */
    public static List<LoggedEvent> getLoggedEvents() {
        synchronized (loggedEvents) {
            return new ArrayList<>(loggedEvents);
        }
    }

    /** Stand-in addition: forgets the logged events. */
    public static void clearLoggedEvents() {
        loggedEvents.clear();
    }
}
