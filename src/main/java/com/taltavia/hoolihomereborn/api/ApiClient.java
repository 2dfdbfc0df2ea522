package com.taltavia.hoolihomereborn.api;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Gives the one ApiService under the names the screens use. The server address is the system
 * property landaren.api.base (default DEFAULT_BASE); the service is rebuilt when it changes.
 */
public class ApiClient {

    public static final String BASE_PROPERTY = "landaren.api.base";
    /** The code names no server for these screens: a local default. */
    public static final String DEFAULT_BASE = "http://127.0.0.1:8080/";

    private static ApiService service;
    private static String serviceBase;

    public static synchronized ApiService getInstance() {
        String base = System.getProperty(BASE_PROPERTY, DEFAULT_BASE);
        if (!base.endsWith("/")) {
            base = base + "/";
        }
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
