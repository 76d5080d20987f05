/*
 * OkHttp CookieJar that keeps every cookie in a SetCookieCache and mirrors persistent ones into
 * SharedPrefsCookiePersistor. The constructor seeds the cache from storage, responses add to both
 * stores, and each request drops expired cookies from both and returns those matching the URL.
 */
package com.cynetor.base.persistentcookiejar;

import com.cynetor.base.persistentcookiejar.cache.SetCookieCache;
import com.cynetor.base.persistentcookiejar.persistence.SharedPrefsCookiePersistor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * cookie放在内存里，持久的cookie同时存到SharedPreferences，过期的丢掉
 */
public class PersistentCookieJar implements CookieJar {

    private final SetCookieCache cache;
    private final SharedPrefsCookiePersistor persistor;

    public PersistentCookieJar(SetCookieCache cache, SharedPrefsCookiePersistor persistor) {
        this.cache = cache;
        this.persistor = persistor;
        // Stored cookies are loaded once here, so cookies saved before a restart are sent again.
        this.cache.addAll(persistor.loadAll());
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        cache.addAll(cookies);
        List<Cookie> persistentCookies = new ArrayList<>();
        for (Cookie cookie : cookies) {
            // Session cookies stay only in memory and are lost when the process ends.
            if (cookie.persistent()) {
                persistentCookies.add(cookie);
            }
        }
        persistor.saveAll(persistentCookies);
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> removedCookies = new ArrayList<>();
        List<Cookie> validCookies = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Iterator<Cookie> it = cache.iterator(); it.hasNext(); ) {
            Cookie cookie = it.next();
            // Expired cookies are removed during iteration through it.remove(), then deleted from
            // storage after the loop, so later requests never see them.
            if (cookie.expiresAt() < now) {
                removedCookies.add(cookie);
                it.remove();
            } else if (cookie.matches(url)) {
                validCookies.add(cookie);
            }
        }
        persistor.removeAll(removedCookies);
        return validCookies;
    }
}
