/*
 * Handles a successful task whose result is a String device id by posting a log-disconnect request
 * for it. A new API client is built on each call, and LogDisconnectCallback ignores the response.
 */
package app.vpn.ui;

import app.network.api.ServerApi;
import app.network.api.ServerApiFactory;

import com.google.android.gms.tasks.OnSuccessListener;

public final class FirebaseDisconnectListener<TResult> implements OnSuccessListener {
    public static final FirebaseDisconnectListener INSTANCE;

    @Override
    public void onSuccess(Object result) {
        String deviceId = (String) result;
        ServerApi api = ServerApiFactory.createApi();
        api.logDisconnect(deviceId).enqueue(new LogDisconnectCallback(this));
    }

    static {
        INSTANCE = new FirebaseDisconnectListener();
    }
}
