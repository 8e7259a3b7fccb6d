/*
 * Implements OkHttp's cookie jar over two collaborators: the in-memory CookieCache answers every
 * request, while the CookiePersistor mirrors it on disk. The constructor seeds the cache from disk
 * once, so the persistor is read only at startup. After that, every change is applied to the cache
 * first and then written through. All public methods are synchronized on the jar, so OkHttp calls
 * from different threads see a consistent cache.
 */
package com.rensatia.meilv.net.tools.cookie;

import com.rensatia.meilv.net.tools.cookie.cache.CookieCache;
import com.rensatia.meilv.net.tools.cookie.persistence.CookiePersistor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * 功能：持久化CookieJar<br>
 * Cookies live in the cache and are also written to the persistor, session cookies included, so
 * the login session comes back after an app restart. Expired cookies are dropped from both when
 * a request is made.
 */
public class PersistentCookieJar implements ClearableCookieJar {

    private final CookieCache cache;
    private final CookiePersistor persistor;

    public PersistentCookieJar(CookieCache cache, CookiePersistor persistor) {
        this.cache = cache;
        this.persistor = persistor;
        // A cookie stored earlier, even one already expired, sits in the cache until the first
        // loadForRequest drops it.
        this.cache.addAll(persistor.loadAll());
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        cache.addAll(cookies);
        persistor.saveAll(cookies);
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> expired = new ArrayList<>();
        List<Cookie> valid = new ArrayList<>();
        long now = System.currentTimeMillis();
        // Expiry is checked before matching, so an expired cookie for another host is also
        // removed, not just ones for this URL.
        for (Iterator<Cookie> it = cache.iterator(); it.hasNext(); ) {
            Cookie cookie = it.next();
            if (cookie.expiresAt() < now) {
                expired.add(cookie);
                it.remove();
            } else if (cookie.matches(url)) {
                valid.add(cookie);
            }
        }
        if (!expired.isEmpty()) {
            persistor.removeAll(expired);
        }
        return valid;
    }

    /**
     * 清除会话Cookies：没有过期时间的Cookie从内存和持久化中都删掉
     */
    @Override
    public synchronized void clearSession() {
        List<Cookie> session = new ArrayList<>();
        for (Iterator<Cookie> it = cache.iterator(); it.hasNext(); ) {
            Cookie cookie = it.next();
            if (!cookie.persistent()) {
                session.add(cookie);
                it.remove();
            }
        }
        persistor.removeAll(session);
    }

    @Override
    public synchronized void clear() {
        cache.clear();
        persistor.clear();
    }
}
