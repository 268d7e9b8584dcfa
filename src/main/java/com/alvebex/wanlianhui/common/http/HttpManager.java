/*
 * Builds, once per process, the Retrofit client the app uses to reach the shop server, and hands
 * out its generated HttpService. The constructor passes a cookie-keeping OkHttp client to
 * Retrofit, so every service call shares the same cookies, logging and timeouts. get() creates the
 * instance on first use.
 */
package com.alvebex.wanlianhui.common.http;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.alvebex.wanlianhui.WanLHApp;
import com.parkingwang.okhttp3.LogInterceptor.LogInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpManager {
    private static final String TAG = "HttpManager";
    /**
     * Volatile so that a thread which skips the lock in get() sees a fully built instance, not a
     * half-constructed one.
     */
    private static volatile HttpManager instance;

    /**
     * Retrofit requires this base to end with "/". The service paths have no leading slash, so
     * they are appended after it. The system property shop.base_url, when set, replaces it.
     */
    public final String BASE_URL = System.getProperty("shop.base_url", "https://www.shop.example/");
    /**
     * In seconds. It is applied to connecting and to the wait between reads, so a long response
     * can take more than 20 seconds overall.
     */
    private final int TIMEOUT = 20;
    private String cookie = null;
    private HttpService mHttpService;

    private HttpManager() {
        // Cookies are kept in SharedPreferences and outlive the process. WanLHApp.get() must
        // already return a context before the first call to get().
        PersistentCookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(WanLHApp.get()));

        OkHttpClient client = new OkHttpClient.Builder()
                .cookieJar(cookieJar)
                .addInterceptor(new LogInterceptor())
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();

        mHttpService = retrofit.create(HttpService.class);
    }

    public static HttpManager get() {

        if (instance == null) {
            synchronized (HttpManager.class) {
                // This second check, made under the lock, stops two threads that both saw null
                // from each building a client.
                if (instance == null) {
                    instance = new HttpManager();
                }
            }
        }
        return instance;
    }

    /**
     * 普通服务器接口相关的Api
     */
    public HttpService getHttpService() {
        return mHttpService;
    }

}
