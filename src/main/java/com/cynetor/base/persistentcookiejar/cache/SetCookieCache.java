/*
 * In-memory cookie set keyed on name, domain, path, secure and hostOnly through the
 * IdentifiableCookie wrapper, so a newer cookie with the same key replaces the older one. Its
 * iterator unwraps the cookies and supports remove, which PersistentCookieJar uses to drop expired
 * ones.
 */
package com.cynetor.base.persistentcookiejar.cache;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import okhttp3.Cookie;

/**
 * 内存中的cookie，名字、域名、路径、secure、hostOnly相同的cookie只留最新的一个
 */
public class SetCookieCache implements Iterable<Cookie> {

    private final Set<IdentifiableCookie> cookies = new HashSet<>();

    public synchronized void addAll(Collection<Cookie> newCookies) {
        for (Cookie cookie : newCookies) {
            IdentifiableCookie c = new IdentifiableCookie(cookie);
            //先删后加，用新的替换旧的
            cookies.remove(c);
            // HashSet.add keeps an existing equal element, so without the remove the old cookie
            // would stay.
            cookies.add(c);
        }
    }

    @Override
    public synchronized Iterator<Cookie> iterator() {
        // The returned iterator walks the live set without locking, so callers must hold their own
        // lock while iterating; PersistentCookieJar does so through its synchronized methods.
        final Iterator<IdentifiableCookie> it = cookies.iterator();
        return new Iterator<Cookie>() {
            @Override
            public boolean hasNext() {
                return it.hasNext();
            }

            @Override
            public Cookie next() {
                return it.next().cookie;
            }

            @Override
            public void remove() {
                it.remove();
            }
        };
    }

    private static class IdentifiableCookie {
        final Cookie cookie;

        IdentifiableCookie(Cookie cookie) {
            this.cookie = cookie;
        }

        @Override
        public boolean equals(Object other) {
            // Value and expiry are left out, so two cookies differing only there count as equal.
            if (!(other instanceof IdentifiableCookie)) return false;
            Cookie that = ((IdentifiableCookie) other).cookie;
            return that.name().equals(cookie.name())
                    && that.domain().equals(cookie.domain())
                    && that.path().equals(cookie.path())
                    && that.secure() == cookie.secure()
                    && that.hostOnly() == cookie.hostOnly();
        }

        @Override
        public int hashCode() {
            int hash = 17;
            hash = 31 * hash + cookie.name().hashCode();
            hash = 31 * hash + cookie.domain().hashCode();
            hash = 31 * hash + cookie.path().hashCode();
            // Uses the same five parts as equals, so equal wrappers always land in the same hash
            // bucket.
            hash = 31 * hash + (cookie.secure() ? 0 : 1);
            hash = 31 * hash + (cookie.hostOnly() ? 0 : 1);
            return hash;
        }
    }
}
