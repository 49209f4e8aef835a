package com.zoho.zdcore.zdcommon.libs

import io.ktor.http.encodeURLParameter

object ZDUtils {

    /**
     * Percent-encodes a value for a query parameter, e.g. {"a":1} becomes %7B%22a%22%3A1%7D;
     * spaces become %20.
     */
    fun encodeURL(value: String): String = value.encodeURLParameter()

    private val emailRegex = Regex("^[A-Za-z0-9._%+'-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")

    /**
     * True for a plain address such as user@example.com; surrounding spaces are not allowed.
     */
    fun isValidEmail(value: String): Boolean = emailRegex.matches(value)
}
