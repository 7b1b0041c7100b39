package app.network.api;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the backend calls to another server when the system property {@value #PROPERTY} holds
 * its address (e.g. "http://127.0.0.1:8080"): scheme, host and port of each request are replaced,
 * the path stays. Unset, the addresses written in the code are used. Read on every request.
 */
public final class ApiBaseUrl implements Interceptor {

    public static final String PROPERTY = "api_base_url";

    public static final ApiBaseUrl INSTANCE = new ApiBaseUrl();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String base = System.getProperty(PROPERTY);
        HttpUrl target = base == null ? null : HttpUrl.parse(base);
        if (target != null) {
            HttpUrl url = request.url().newBuilder()
                    .scheme(target.scheme())
                    .host(target.host())
                    .port(target.port())
                    .build();
            request = request.newBuilder().url(url).build();
        }
        return chain.proceed(request);
    }
}
