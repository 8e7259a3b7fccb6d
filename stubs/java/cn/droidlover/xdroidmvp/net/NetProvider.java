/*
 * Stand-in for the XDroidMvp fork's NetProvider (the library is not served): what the app
 * supplies (XApi.registerProvider) to configure the OkHttp client and Retrofit converter.
 */
package cn.droidlover.xdroidmvp.net;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import retrofit2.Converter;

public interface NetProvider {
    /** Interceptors added to the client, in order; may be null. */
    Interceptor[] configInterceptors();

    /** The client's cookie jar; may be null (no cookies). */
    CookieJar configCookie();

    /** The Retrofit converter; null means GsonConverterFactory.create(). */
    Converter.Factory configConverter();
}
