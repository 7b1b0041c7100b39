/*
 * Builds the Retrofit ServerApi client on an OkHttp client whose interceptors run in the order
 * they were added, followed by scalar and Gson converters. The shared api field is created once
 * when the class loads, while createApi builds a fresh, separate client on every call.
 */
package app.network.api;

import app.json.BooleanDeserializer;

import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class ServerApiFactory {
    public static final ServerApi api = createApi();

    public static final ServerApi createApi() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.level(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(ApiBaseUrl.INSTANCE)
                .addInterceptor(interceptor)
                .build();

        // Retrofit tries converters in registration order, so strings and primitives go through
        // the scalars converter and only other types reach Gson.
        return new Retrofit.Builder()
                .baseUrl("https://203.0.113.10/api/v1/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                        .registerTypeAdapter(boolean.class, new BooleanDeserializer())
                        .create()))
                .client(client)
                .build()
                .create(ServerApi.class);
    }
}
