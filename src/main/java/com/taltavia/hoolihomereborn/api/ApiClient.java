/*
 * getInstance builds one Retrofit ApiService with an RxJava2 call adapter and
 * LandarenConverterFactory. It caches the service together with the address it was built for.
 * Every other getter returns that same instance. The method is synchronized, so concurrent first
 * calls build only one service.
 */
package com.taltavia.hoolihomereborn.api;

import com.landaren.taltavia.net.okhttp.HttpParam;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Gives the one ApiService under the names the screens use. The server address is the system
 * property landaren.api.base (default HttpParam.BASE_URL); the service is rebuilt when it changes.
 */
public class ApiClient {

    private static ApiService service;
    private static String serviceBase;

    public static synchronized ApiService getInstance() {
        String base = System.getProperty("landaren.api.base", HttpParam.BASE_URL);
        if (!base.endsWith("/")) {
            base = base + "/";
        }
        // The address is compared after the slash is added, so "x" and "x/" count as the same
        // address and the cached service is reused.
        if (service == null || !base.equals(serviceBase)) {
            service = new Retrofit.Builder()
                    .baseUrl(base)
                    .client(new OkHttpClient())
                    .addConverterFactory(new LandarenConverterFactory())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            serviceBase = base;
        }
        return service;
    }

    public static ApiService getService() {
        return getInstance();
    }

    public static ApiService getApi() {
        return getInstance();
    }

    public static ApiService getUserApi() {
        return getInstance();
    }

    public static ApiService getPayApi() {
        return getInstance();
    }

    public static ApiService getPayService() {
        return getInstance();
    }
}
