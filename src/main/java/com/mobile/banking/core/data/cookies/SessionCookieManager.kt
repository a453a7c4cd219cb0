/*
 * Owns one CookieManager that accepts every cookie and exposes it as cookieJar;
 * clearCookiesExceptLang removes each stored cookie whose upper-cased name is not LANG.
 */
package com.mobile.banking.core.data.cookies

import java.net.CookieManager
import java.net.CookiePolicy
import java.net.CookieStore
import java.net.HttpCookie
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SessionCookieManager @Inject constructor() {

    private val cookieManager = CookieManager()
    private val langCookieName = "LANG"

    val cookieJar: CookieManager
        get() = cookieManager

    init {
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL)
    }

    fun clearCookiesExceptLang() {
        val cookieStore = cookieJar.cookieStore
        cookieStore.cookies
            .filterNot { langCookieName == it.name.toUpperCase() }
            .forEach { cookieStore.remove(cookieStore.findCookieUri(it), it) }
    }

    /**
     * Picks the first stored URI whose text contains the cookie's domain, or null when none does.
     */
    private fun CookieStore.findCookieUri(cookie: HttpCookie) = getURIs().find {
        it.toString().contains(cookie.domain)
    }
}
