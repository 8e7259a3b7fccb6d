package com.rensatia.meilv.net.tools.cookie.persistence;

import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;

/**
 * A Persistor for storing cookies.
 */
public interface CookiePersistor {

    /**
     * @return All the cookies stored in the cache
     */
    List<Cookie> loadAll();

    /**
     * Persist all the provided cookies, adding them to any cookies already stored.
     */
    void saveAll(Collection<Cookie> cookies);

    /**
     * Remove specified cookies from the cache. If they are not present no change in cache.
     */
    void removeAll(Collection<Cookie> cookies);

    /**
     * Deletes any persisted cookie
     */
    void clear();
}
