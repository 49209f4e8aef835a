package unnamed

import android.net.Uri
import com.android.volley.Request

/** URLs of the sign-in kit's Volley requests. */
object RequestUrls {
    /**
     * The URL a request of [method] (Volley's Request.Method) goes to: a GET carries [params] in its query; other
     * methods send them as the form body, so their URL stays as given.
     */
    @JvmStatic
    fun withParams(method: Int, url: String, params: Map<String, String?>?): String =
        if (method == Request.Method.GET && !params.isNullOrEmpty()) {
            NetworkUtils.appendQuery(Uri.parse(url), params).toString()
        } else {
            url
        }
}
