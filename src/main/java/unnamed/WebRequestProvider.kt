package unnamed

/**
 * What a web view's request carries: the address to load, the body posted to it and the headers
 * (authorization ...) it is sent with.
 */
interface WebRequestProvider {
    val authHeaders: Map<String, Any>
    val postData: String
    val url: String
}
