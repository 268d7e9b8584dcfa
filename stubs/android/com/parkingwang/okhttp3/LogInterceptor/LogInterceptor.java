// Stand-in for parkingwang okhttp3 LogInterceptor, written for this project from its callers.
package com.parkingwang.okhttp3.LogInterceptor;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request (method, URL) and its response (code, time, up to 1 MB of body), and passes
 * the call on unchanged.
 */
public class LogInterceptor implements Interceptor {
    private static final String TAG = "LogInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Log.d(TAG, request.method() + " " + request.url());
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        long ms = (System.nanoTime() - start) / 1000000;
        Log.d(TAG, response.code() + " " + request.url() + " (" + ms + "ms) " + response.peekBody(1024 * 1024).string());
        return response;
    }
}
