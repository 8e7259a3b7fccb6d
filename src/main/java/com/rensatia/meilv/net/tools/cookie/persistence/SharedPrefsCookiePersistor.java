/*
 * Stores each cookie as a JSON string in a private SharedPreferences file, one entry per cookie
 * key, and rebuilds OkHttp cookies from those strings. saveAll and removeAll batch their changes
 * into one editor and commit it once. The key uses the same format as SetCookieCache.keyOf, so a
 * cookie the cache replaces also overwrites its stored copy.
 */
package com.rensatia.meilv.net.tools.cookie.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：用SharedPreferences保存Cookie<br>
 * One entry per cookie; the key tells equivalent cookies apart, so saving a cookie again
 * replaces the stored one. Session cookies (no expiry) are stored as well.
 */
public class SharedPrefsCookiePersistor implements CookiePersistor {
    private static final String PREFS_NAME = "CookiePersistence";

    private final SharedPreferences sharedPreferences;

    public SharedPrefsCookiePersistor(Context context) {
        this(context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE));
    }

    public SharedPrefsCookiePersistor(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public List<Cookie> loadAll() {
        List<Cookie> cookies = new ArrayList<>();
        for (Map.Entry<String, ?> entry : sharedPreferences.getAll().entrySet()) {
            // String.valueOf lets a non-string entry fall through to decode, where it fails to
            // parse and is dropped instead of throwing.
            Cookie cookie = decode(String.valueOf(entry.getValue()));
            if (cookie != null) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }

    @Override
    public void saveAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        for (Cookie cookie : cookies) {
            // putString on an existing key replaces the entry; for example, a refreshed cookie
            // with the same name, domain and path overwrites the old value.
            editor.putString(createCookieKey(cookie), encode(cookie));
        }
        // commit writes synchronously, blocking the calling thread until the file is saved.
        editor.commit();
    }

    @Override
    public void removeAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        for (Cookie cookie : cookies) {
            editor.remove(createCookieKey(cookie));
        }
        editor.commit();
    }

    @Override
    public void clear() {
        sharedPreferences.edit().clear().commit();
    }

    private static String createCookieKey(Cookie cookie) {
        return (cookie.secure() ? "https" : "http") + "://" + cookie.domain() + cookie.path()
                + "|" + cookie.name() + (cookie.hostOnly() ? "|hostOnly" : "");
    }

    private static String encode(Cookie cookie) {
        try {
            JSONObject json = new JSONObject();
            json.put("name", cookie.name());
            json.put("value", cookie.value());
            // persistent is stored separately from expiresAt because decode uses it to decide
            // whether to set an expiry at all.
            json.put("persistent", cookie.persistent());
            json.put("expiresAt", cookie.expiresAt());
            json.put("domain", cookie.domain());
            json.put("path", cookie.path());
            json.put("secure", cookie.secure());
            json.put("httpOnly", cookie.httpOnly());
            json.put("hostOnly", cookie.hostOnly());
            return json.toString();
        } catch (JSONException e) {
            // JSONException is checked, so it is rethrown as an unchecked exception to keep
            // saveAll free of a throws clause.
            throw new IllegalStateException(e);
        }
    }

    /**
     * A stored value that cannot be read back gives null and is skipped.
     */
    private static Cookie decode(String encoded) {
        // Returns null when a key is missing or when OkHttp rejects the name, value or domain.
        try {
            JSONObject json = new JSONObject(encoded);
            Cookie.Builder builder = new Cookie.Builder()
                    .name(json.getString("name"))
                    .value(json.getString("value"))
                    .path(json.getString("path"));
            if (json.getBoolean("persistent")) {
                // Only persistent cookies get expiresAt. A session cookie is rebuilt without one
                // and so comes back non-persistent, which keeps clearSession able to find it after
                // a restart.
                builder.expiresAt(json.getLong("expiresAt"));
            }
            if (json.getBoolean("hostOnly")) {
                // hostOnlyDomain restores a cookie that matches only its exact host; domain would
                // widen it to subdomains as well.
                builder.hostOnlyDomain(json.getString("domain"));
            } else {
                builder.domain(json.getString("domain"));
            }
            if (json.getBoolean("secure")) {
                builder.secure();
            }
            if (json.getBoolean("httpOnly")) {
                builder.httpOnly();
            }
            return builder.build();
        } catch (JSONException | IllegalArgumentException e) {
            return null;
        }
    }
}
