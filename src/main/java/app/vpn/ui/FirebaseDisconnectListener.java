package app.vpn.ui;

import app.network.api.ServerApi;
import app.network.api.ServerApiFactory;

import com.google.android.gms.tasks.OnSuccessListener;

public final class FirebaseDisconnectListener<TResult> implements OnSuccessListener {
    public static final FirebaseDisconnectListener INSTANCE;

    @Override
    public void onSuccess(Object t) {
        String it = (String) t;
        ServerApi api = ServerApiFactory.createApi();
        api.logDisconnect(it).enqueue(new LogDisconnectCallback(this));
    }

    static {
        FirebaseDisconnectListener instance = new FirebaseDisconnectListener();
        INSTANCE = instance;
    }
}
