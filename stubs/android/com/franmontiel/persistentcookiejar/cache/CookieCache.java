// Stand-in for PersistentCookieJar, written for this project from its callers.
package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;

import okhttp3.Cookie;

/**
 * The cookies in memory; iterating may remove.
 */
public interface CookieCache extends Iterable<Cookie> {
    /**
     * Adds the cookies, each replacing a held one of the same name, domain, path and flags.
     */
    void addAll(Collection<Cookie> cookies);
}
