/*
 * Declares the server endpoints that Retrofit turns into HTTP calls. The list, best, setting and
 * IP lookups are suspend-style methods that return through the given Continuation, while the two
 * log endpoints return a Call that the caller must enqueue or execute itself.
 */
package app.network.api;

import com.ralvidor.speedvpn.models.ServersResponse;
import com.ralvidor.speedvpn.models.Setting;

import kotlin.coroutines.Continuation;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ServerApi {
    /**
     * The path is relative, so it resolves against the base URL, and the version goes out as the v
     * query parameter: version 3 gives list?v=3.
     */
    @GET("list")
    Object listServers(@Query("v") int version, Continuation<? super Response<ServersResponse>> continuation);

    @GET("best")
    Object bestServer(@Query("v") int version, Continuation<? super Response<ServersResponse>> continuation);

    @GET("get-setting")
    Object getSetting(@Query("key") String key, Continuation<? super Response<Setting>> continuation);

    @GET("request-ip")
    Object requestIp(Continuation<? super Response<Setting>> continuation);

    @FormUrlEncoded
    @POST("log-connect")
    Call<Void> logConnect(@Field("server_id") int serverId, @Field("device_id") String deviceId, @Field("ip") String ip);

    @FormUrlEncoded
    @POST("log-disconnect")
    Call<Void> logDisconnect(@Field("device_id") String deviceId);

    /** The one API of ServerApiFactory. */
    static ServerApi getApi() {
        return ServerApiFactory.api;
    }
}
