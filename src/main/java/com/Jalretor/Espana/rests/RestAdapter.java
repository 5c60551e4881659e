/*
 * Builds Retrofit clients for ApiInterface with Gson conversion; both factory methods produce the
 * same kind of client.
 */
package com.Jalretor.Espana.rests;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestAdapter {

    /**
     * baseUrl has no trailing slash. Callbacks run on the main thread.
     */
    public static ApiInterface createAPI(String baseUrl) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainHandler::post)
                .build();
        return retrofit.create(ApiInterface.class);
    }

    public static ApiInterface createActionAPI(String baseUrl) {
        return createAPI(baseUrl);
    }

}
