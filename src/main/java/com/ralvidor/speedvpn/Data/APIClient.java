/*
 * Builds the Retrofit instance used for remote calls: an OkHttp client with two interceptors and a
 * Gson converter for JSON bodies. The second interceptor loads each whole response body into its
 * source buffer before passing the response on. getResponseString then reads that buffer as text
 * without using it up, so the converter can still parse the same body afterwards.
 */
package com.ralvidor.speedvpn.Data;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIClient {


    public static Retrofit getClient() {

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.addInterceptor(app.network.api.ApiBaseUrl.INSTANCE);

        // Buffers each response body as it passes through
        httpClient.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response response = chain.proceed(chain.request());
                APIClient.getResponseString(response);
                return response;
            }
        });


        // Each call builds a fresh OkHttp client and Retrofit instance, so callers that call
        // getClient repeatedly get separate instances.
        return new Retrofit.Builder().baseUrl("https://203.0.113.10/").client(httpClient.build()).addConverterFactory(GsonConverterFactory.create(new Gson())).build();
    }

    public static String getResponseString(Response response) {
        ResponseBody body = response.body();
        BufferedSource source = body.source();
        try {
            // Asks the source to pull the entire body into its buffer. An IOException is only
            // printed, and whatever was already buffered is still used below.
            source.request(Long.MAX_VALUE);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Buffer buffer = source.getBuffer();
        Charset charset = Charset.forName("UTF-8");
        MediaType contentType = body.contentType();
        if (contentType != null) {
            charset = contentType.charset(Charset.forName("UTF-8"));
        }
        // Reads from a clone of the buffer, so the original bytes stay in the body for the Gson
        // converter to parse.
        return charset == null ? " " : buffer.clone().readString(charset);
    }
}
