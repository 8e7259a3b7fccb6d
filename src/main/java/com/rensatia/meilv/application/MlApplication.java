/*
 * Sets up process-wide state when the application starts. It stores the application context in a
 * static field and registers a NetProvider with XApi that supplies the request interceptor, a
 * persistent cookie jar and the JSON converter factory. It then initialises JPush.
 */
package com.rensatia.meilv.application;

import android.app.Application;
import android.content.Context;

import cn.droidlover.xdroidmvp.net.NetProvider;
import cn.droidlover.xdroidmvp.net.XApi;
import cn.jpush.android.api.JPushInterface;

import com.rensatia.meilv.net.tools.Interceptor.NetInterceptor;
import com.rensatia.meilv.net.tools.converter.JsonConverterFactory;
import com.rensatia.meilv.net.tools.cookie.PersistentCookieJar;
import com.rensatia.meilv.net.tools.cookie.cache.SetCookieCache;
import com.rensatia.meilv.net.tools.cookie.persistence.SharedPrefsCookiePersistor;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import retrofit2.Converter;

/**
 * 应用入口：保存全局 Context，给 XApi 注册网络配置（拦截器、Cookie、Json 转换），初始化极光推送。
 */
public class MlApplication extends Application {

    /**
     * Null until onCreate runs, so getContext() must not be relied on before the application has
     * been created.
     */
    private static Context context;
    /**
     * 退出登录时置为 true，表示当前用户已换掉。
     */
    private static boolean userApp;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the provider is registered because configCookie reads this static field
        // to build its persistor.
        context = getApplicationContext();
        XApi.registerProvider(new NetProvider() {
            @Override
            public Interceptor[] configInterceptors() {
                return new Interceptor[]{new NetInterceptor()};
            }

            @Override
            public CookieJar configCookie() {
                // Each call builds a new jar over the application context rather than an activity,
                // so it is not tied to any one screen.
                return new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(context));
            }

            @Override
            public Converter.Factory configConverter() {
                return JsonConverterFactory.create();
            }
        });
        //极光推送，别名在登录/退出时设置
        JPushInterface.init(this);
    }

    public static Context getContext() {
        return context;
    }

    public static void setUserApp(boolean userApp) {
        MlApplication.userApp = userApp;
    }
}
