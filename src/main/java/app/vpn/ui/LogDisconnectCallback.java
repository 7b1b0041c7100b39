package app.vpn.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LogDisconnectCallback implements Callback<Void> {

    public LogDisconnectCallback(FirebaseDisconnectListener listener) {
    }

    // The result of the disconnect log request is ignored.
    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
    }
}
