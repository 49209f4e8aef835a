// Stand-in for the Apptics core SDK's network client (outside code that no registry serves): the sender that
// DependencyFactory maker [14] builds without arguments and that CrashConfig hands, with a token, to each request
// the SDK sends (ResourceFetchCoroutine's action, FeedbackRequestHelper, the upload lambdas). Plain stand-in: only
// what callers use. The Apptics service can't be had (no route for it on the local server), so every request ends
// as the failed response the callers already handle (UNKNOWN_FAILURE); nothing is sent.
package unnamed

import android.util.Log

class DataStore2 {
    /** Sends [request] to the Apptics service; without that service the answer is a failed response. */
    suspend fun runSuspending(request: Any?): ApiResponse {
        Log.d("Apptics", "Apptics service not available; request not sent")
        return ApiResponse(null)
    }

    /** The Apptics user record the service would return; without that service there is none (callers read null as ready). */
    fun read(): UserInfo? = null

    /** Sends a user flag change to the Apptics service; without that service nothing is sent or kept. */
    fun write(flag: Int, enabled: Boolean): Any? = null
}
