/*
 * Stand-ins for the sign-in SDK's token-request helpers (an outside sign-in service that no registry serves), as
 * AuthTokenManager calls them: its request headers, the account-manager and enhanced-scope checks, the scope store,
 * the stored DC-location data (PayloadWrapper) and the revoke request's answer (RevokeCallback, RevokeListener).
 * Plain stand-ins: only the members the app calls.
 */
package unnamed

import android.content.Context
import com.android.volley.Response
import com.android.volley.VolleyError
import com.zoho.accounts.zohoaccounts.DeviceIDHelper
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import org.json.JSONArray

/** The headers every sign-in request carries; the stand-in's local server asks for none. */
fun NetworkUtils.getDefaultHeaders(context: Context): HashMap<String, String> = HashMap()

/**
 * The headers of a token request: the default ones and the device id, "NOT_CONFIGURED" while none is stored (as
 * AuthTokenManager.requestAddExtraScopes sets it). [flag]: true from the SSO refresh, false from the plain one; the
 * stand-in adds no other header for either.
 */
fun NetworkUtils.getTokenHeaders(context: Context, flag: Boolean): HashMap<String, String> =
    getDefaultHeaders(context).also { it["X-Device-Id"] = DeviceIDHelper.a(context) ?: "NOT_CONFIGURED" }

/** Whether an SSO user may go without its account-manager entry: never, so the check stays in force. */
fun NetworkUtils.canSkipAccountCheck(context: Context): Boolean = false

/** The value an enhanced scope is recorded with (the user's enhancedVersion): the app's version code. */
@Suppress("DEPRECATION")
fun NetworkUtils.getEnhancedScopeFlag(context: Context): Int =
    context.packageManager.getPackageInfo(context.packageName, 0).versionCode

/** Stores [scopes] as the user's current scopes. */
fun IAMOAuth2SDK.Companion.saveScopes(user: UserProfile, scopes: String) {
    user.currScopes = scopes
    AccountsDatabase.saveUser(user)
}

/** A user's stored DC-location data: the location metadata and the user's location. */
class PayloadWrapper(val locationMeta: JSONArray, val location: String) {
    companion object {
        /** Null when either is missing; metadata that is no JSON array throws. */
        fun parse(locationMeta: String?, location: String?): PayloadWrapper? =
            if (locationMeta.isNullOrEmpty() || location == null) null else PayloadWrapper(JSONArray(locationMeta), location)
    }
}

/** What a revoke request does once answered: the user's local data is cleared and the listener told. */
class RevokeCallback(
    @JvmField val manager: AuthTokenManager,
    @JvmField val user: UserProfile,
    @JvmField val listener: ViewLifecycleListener?,
    @JvmField val kind: Int,
) {
    fun onRevoked() {
        manager.clearUserData(user)
        listener?.onComplete()
    }
}

/** The revoke request's answer and error listener: either hands over to the callback. */
class RevokeListener(private val callback: RevokeCallback?) : Response.Listener<Any?>, Response.ErrorListener {
    override fun onResponse(response: Any?) {
        callback?.onRevoked()
    }

    override fun onErrorResponse(error: VolleyError?) {
        callback?.onRevoked()
    }
}
