package com.example.tomasyb.baselib.net;

import java.io.IOException;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit services (Gson, RxJava2). Every entry of the headers map, as it is when a request goes out,
 * is sent as a header. When the system property "sem.server" (e.g. http://127.0.0.1:8080) is set,
 * every request's scheme, host and port are replaced by it.
 */
public class Api {

    public static <T> T getApiService(Class<T> service, String baseUrl, Map<String, String> headers) {
        return retrofit(baseUrl, headers).create(service);
    }

    public static <T> T getWeatherApiService(Class<T> service, String baseUrl, Map<String, String> headers) {
        return retrofit(baseUrl, headers).create(service);
    }

    private static Retrofit retrofit(String baseUrl, final Map<String, String> headers) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Request.Builder builder = request.newBuilder();
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    if (header.getValue() != null) {
                        builder.header(header.getKey(), header.getValue());
                    }
                }
                String server = System.getProperty("sem.server");
                HttpUrl url = server == null ? null : HttpUrl.parse(server);
                if (url != null) {
                    builder.url(request.url().newBuilder().scheme(url.scheme()).host(url.host()).port(url.port()).build());
                }
                return chain.proceed(builder.build());
            }
        }).build();
        return new Retrofit.Builder().baseUrl(baseUrl).client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
