package app.vpn.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LogConnectCallback implements Callback<Void> {

    public LogConnectCallback(FirebaseIdSuccessListener listener) {
    }

    // The result of the connect log request is ignored.
    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
    }
}
