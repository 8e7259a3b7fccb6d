package com.rensatia.meilv.net.tools.cookie.cache;

import java.util.Collection;

import okhttp3.Cookie;

/**
 * In-memory cookie set. An equivalent new cookie replaces the existing one.
 */
public interface CookieCache extends Iterable<Cookie> {


    /**
     * Add all the new cookies to the current session, replacing existing
     * equivalent cookies.
     */
    void addAll(Collection<Cookie> cookies);

    /**
     * Clear the contents of the cookie jar.
     */
    void clear();

}
