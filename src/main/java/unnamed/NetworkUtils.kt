package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.util.Log
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.IAMToken
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Helpers around the app's network results; [AlertBanner] shows a request's outcome. */
object NetworkUtils {
    /**
     * The alert banner of the notification inbox (a request's success or failure, or the inbox
     * prompt): [ZDAlertBanner] with [title] as its message; a null title hides it.
     */
    @Composable
    fun AlertBanner(
        modifier: Modifier = Modifier,
        title: String?,
        style: ZDBannerStyle,
        onAction: () -> Unit,
    ) {
        ZDAlertBanner(modifier, title, style, onAction)
    }

    /**
     * The accounts server that the sign-in kit's requests go to: the signed-in user's accounts URL, else the IAM URL
     * that initializeSSO configured.
     */
    @JvmStatic
    fun accountsUrl(context: Context): String {
        val client = ViewListParser.getInstance(context)
        val userUrl = client.accountInfo?.accountsUrl
        return if (!userUrl.isNullOrBlank()) userUrl else client.serverUrl
    }

    /** The sign-in error code named [error] (a redirect's `error` parameter); a name with no code is general_error. */
    @JvmStatic
    fun parseErrorCode(error: String?): IAMErrorCodes =
        IAMErrorCodes.entries.firstOrNull { it.name == error } ?: IAMErrorCodes.general_error

    /** general_error carrying [message] as its trace (a sign-in step that found no token, secret or user). */
    @JvmStatic
    fun generalError(message: String): IAMErrorCodes =
        IAMErrorCodes.general_error.also { it.setTrace(Throwable(message)) }

    /** general_error carrying [e], the exception that broke the request, as its trace. */
    @JvmStatic
    fun errorFromException(e: Exception): IAMErrorCodes =
        IAMErrorCodes.general_error.also { it.setTrace(e) }

    /** Logs [e], the failure of a sign-in step whose caller goes on without its result. */
    @JvmStatic
    fun logError(e: Throwable) {
        Log.e("NetworkUtils", e.toString(), e)
    }

    /** Whether the device's active network can reach the internet (the running app's connectivity). */
    @JvmStatic
    fun isNetworkAvailable(): Boolean {
        val manager = AppContextHolder.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val capabilities = manager?.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** Whether [token] can be used for a request: it carries a token, its status is OK and it has not expired. */
    @JvmStatic
    fun isValidDevice(token: IAMToken?): Boolean =
        token != null && token.token != null && token.status == IAMErrorCodes.OK && token.expiresAt > System.currentTimeMillis()

    /** [uri] with each entry of [params] appended as a query parameter. */
    @JvmStatic
    fun appendQuery(uri: Uri, params: Map<String, String?>): Uri {
        val builder = uri.buildUpon()
        for ((key, value) in params) {
            if (value != null) builder.appendQueryParameter(key, value)
        }
        return builder.build()
    }
}
