/*
 * Supported HTTP verbs, each mapped to Ktor's HttpMethod.
 */
package com.zoho.dashboards.common

import io.ktor.http.HttpMethod

enum class HTTPMethod {
    GET,
    PUT,
    POST,
    DELETE;

    fun toKtorHTTPMethod() : HttpMethod {
        // This exhaustive when does not compile until every constant has a mapping, including any
        // newly added one.
        return when(this) {
            GET -> HttpMethod.Get
            PUT -> HttpMethod.Put
            DELETE -> HttpMethod.Delete
            POST -> HttpMethod.Post
        }
    }
}
