package unnamed

import android.content.Context
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley

/**
 * The sign-in code's shared HTTP client ([HttpRequester.instance]), under the name the revoke call
 * reaches its Volley queue by: [getInstance] builds it on first use (an OkHttp client and a Volley
 * queue over the application context) and [requestQueue] is its queue.
 */
object VolleyQueue {
    @JvmStatic
    fun getInstance(context: Context): HttpRequester {
        HttpRequester.instance?.let { return it }
        val requester = HttpRequester()
        requester.client = HttpRequester.createClient()
        requester.requestQueue = Volley.newRequestQueue(context.applicationContext)
        HttpRequester.instance = requester
        return requester
    }

    /** The shared client's queue; [getInstance] must have run first. */
    val requestQueue: RequestQueue get() = HttpRequester.instance.requestQueue
}
