// Stand-in for com.google.firebase.installations.FirebaseInstallations (Firebase Installations):
// getId() answers a random id made once and kept in SharedPreferences; the task completes on the
// main looper.
package com.google.firebase.installations;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

import java.util.UUID;

public class FirebaseInstallations {

    private static final String PREFS = "com.google.firebase.installations.stand_in";
    private static final String KEY_ID = "fid";

    private static FirebaseInstallations instance;

    private final FirebaseApp app;

    private FirebaseInstallations(FirebaseApp app) {
        this.app = app;
    }

    public static synchronized FirebaseInstallations getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseInstallations(app);
        }
        return instance;
    }

    private synchronized String readOrCreateId() {
        // In this stub the id lives only in local preferences and is never registered with the
        // backend, as the real library does.
        SharedPreferences prefs = app.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_ID, null);
        if (id == null) {
            // This is a random UUID string; real installation ids are 22-character base64 strings
            // that the library creates.
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_ID, id).apply();
        }
        return id;
    }

    public Task<String> getId() {
        final TaskCompletionSource<String> source = new TaskCompletionSource<>();
        final String id = readOrCreateId();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                source.setResult(id);
            }
        });
        return source.getTask();
    }
}
