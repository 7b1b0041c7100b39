// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (Firebase Remote Config).
// The "server" is an in-memory map a test fills with setServerValues (a stand-in addition);
// fetch() copies it into the fetched set, activate() makes the fetched set active, getString()
// answers the active value, then the default (setDefaultsAsync), then "". Tasks complete on the
// main looper.
package com.google.firebase.remoteconfig;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {

    public static final String DEFAULT_VALUE_FOR_STRING = "";

    private static FirebaseRemoteConfig instance;

    private static final Map<String, String> serverValues = new HashMap<>();

    private final FirebaseApp app;
    private final Map<String, String> defaults = new HashMap<>();
    private Map<String, String> fetched;
    private final Map<String, String> active = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig(FirebaseApp app) {
        this.app = app;
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseRemoteConfig(app);
        }
        return instance;
    }

    /** Stand-in addition: the values the next fetch() receives. */
    public static void setServerValues(Map<String, String> values) {
        synchronized (serverValues) {
            serverValues.clear();
            if (values != null) {
                serverValues.putAll(values);
            }
        }
    }

    private <T> Task<T> completeLater(final T result) {
        final TaskCompletionSource<T> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                source.setResult(result);
            }
        });
        return source.getTask();
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        synchronized (this) {
            // The settings are only stored here; no fetch in this stub reads the timeout or the
            // minimum interval that the real client applies.
            this.settings = settings;
        }
        return completeLater(null);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaultsMap) {
        synchronized (this) {
            defaults.clear();
            for (Map.Entry<String, Object> e : defaultsMap.entrySet()) {
                defaults.put(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        return completeLater(null);
    }

    /**
     * In this stub the fetch always succeeds and copies the server map during the call; the real
     * fetch goes over the network, can fail and is throttled by the minimum fetch interval.
     */
    public Task<Void> fetch() {
        Map<String, String> copy;
        synchronized (serverValues) {
            copy = new HashMap<>(serverValues);
        }
        synchronized (this) {
            fetched = copy;
        }
        return completeLater(null);
    }

    /** Answers true when a fetched set was made active. */
    public Task<Boolean> activate() {
        boolean changed;
        synchronized (this) {
            changed = fetched != null;
            if (changed) {
                active.clear();
                active.putAll(fetched);
                fetched = null;
            }
        }
        return completeLater(changed);
    }

    public Task<Boolean> fetchAndActivate() {
        fetch();
        return activate();
    }

    public synchronized String getString(String key) {
        String value = active.get(key);
        if (value == null) {
            value = defaults.get(key);
        }
        return value == null ? DEFAULT_VALUE_FOR_STRING : value;
    }
}
