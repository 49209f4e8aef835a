package unnamed

/**
 * Ktor's request builder under the name the decompiled request code uses (its `headers`, `url`,
 * `attributes`; StateFactory2.appendParameter takes it): io.ktor.client.request.HttpRequestBuilder.
 */
typealias RequestBuilder = io.ktor.client.request.HttpRequestBuilder
