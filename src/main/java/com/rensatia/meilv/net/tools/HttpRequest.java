package com.rensatia.meilv.net.tools;

import cn.droidlover.xdroidmvp.net.XApi;

public class HttpRequest {
    // A Java system property points the app at another server (the start and the tests use the stand-in).
    public static final String BASE_URL = System.getProperty("meilv.base.url", "https://www.service.example/api/web/");
    public static final String SOCKETURL=System.getProperty("meilv.socket.url", "ws://live.service.example:9034/websocket?");


    private static volatile ApiService apiService;

    public static ApiService getApiService() {
        if (apiService == null) {
            synchronized (HttpRequest.class) {
                if (apiService == null) {
                    // The second null check inside the lock stops two threads that both passed the
                    // first check from each creating a service; later calls reuse the same one.
                    apiService = XApi.get(BASE_URL, ApiService.class);
                }
            }
        }
        return apiService;
    }
}
