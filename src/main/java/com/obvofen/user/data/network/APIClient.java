/*
 * Builds, on the first call, the one Retrofit ApiInterface that all presenters use, and returns
 * that same instance afterwards. Gson parses responses and RxJava 2 wraps them as Observables,
 * while an OkHttp interceptor adds headers to every request.
 */
package com.obvofen.user.data.network;

import com.obvofen.user.MvpApplication;
import com.obvofen.user.data.SharedHelper;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIClient {

    /** The back end's address: by default this machine, where the server of stubs/ listens. */
    public static String BASE_URL = "http://127.0.0.1:8090/";

    private static ApiInterface apiInterface;

    public static ApiInterface getAPIClient() {
        // BASE_URL is read only here, so changing it after the first call has no effect.
        if (apiInterface == null) {
            // The token is read from preferences on each request, so one stored after sign-in is
            // sent without rebuilding the client; this needs MvpApplication's instance, which its
            // onCreate sets.
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                            .header("X-Requested-With", "XMLHttpRequest")
                            .header("Authorization", SharedHelper.getKey(MvpApplication.getInstance(), "access_token"))
                            .build()))
                    .build();
            apiInterface = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(client)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiInterface.class);
        }
        return apiInterface;
    }
}
