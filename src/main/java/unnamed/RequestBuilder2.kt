/*
 * A mutable builder that holds a relative URL, optional headers, query parameters, body and
 * multipart data, and turns them into an HttpRequest through build(). Equality and hashing cover
 * all five fields.
 */
package unnamed

import java.net.URL
import java.net.URLEncoder

class RequestBuilder2(url: String) {
    var url: String = url
    var headers: HashMap<String, String>? = null
    var queryParams: HashMap<String, String>? = null
    var body: String? = null
    var multipart: MultipartFormData? = null

    // Appends the encoded query parameters to url and resolves it against the server address
    fun build(): HttpRequest {
        // A null map adds nothing, but an empty non-null map still appends a bare '?'.
        if (queryParams != null) {
            url += "?"
            var i = 0
            for (entry in queryParams!!.entries) {
                val i1 = i + 1
                // Guards the running index against wrapping past Int.MAX_VALUE.
                if (i < 0) {
                    ArrayUtils.throwIndexOverflow()
                }
                val param: MutableMap.MutableEntry<String, String> = entry
                // Only values are URL-encoded; keys are appended as they are.
                url += param.key + "=" + URLEncoder.encode(param.value)
                // The separator goes after every entry except the last, so the params a=1 and b=2
                // give '?a=1&b=2'.
                if (i != queryParams!!.size - 1) {
                    url += "&"
                }
                i = i1
            }
        }
        val path = url
        AppServices.getAppContext()
        val requestUrl: URL = URL(ReportUtils.concat(CoroutineUtils.getInstance().getBaseUrl(), path))
        return HttpRequest(requestUrl, headers, body, multipart)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RequestBuilder2) {
            return false
        }
        return url == other.url && headers == other.headers && queryParams == other.queryParams &&
            body == other.body && multipart == other.multipart
    }

    /**
     * Combines the fields with the multiplier 31, counting nulls as 0, so objects equal under
     * equals share a hash.
     */
    override fun hashCode(): Int {
        var result = url.hashCode()
        result = result * 31 + (headers?.hashCode() ?: 0)
        result = result * 31 + (queryParams?.hashCode() ?: 0)
        result = result * 31 + (body?.hashCode() ?: 0)
        result = result * 31 + (multipart?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "Builder(url=$url, headers=$headers, queryParams=$queryParams, body=$body, multipart=$multipart)"
}
