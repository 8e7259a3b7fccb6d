/*
 * OkHttp cookie jar that can also drop either session-only cookies or every stored cookie.
 */
package com.rensatia.meilv.net.tools.cookie;

import okhttp3.CookieJar;

public interface ClearableCookieJar extends CookieJar {

    /**
     * 清除会话Cookies（这些只存在在内存中）
     */
    void clearSession();

    /**
     * 清除所有Cookies（会话和持久性）
     */
    void clear();
}
