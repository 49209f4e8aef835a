// Stand-in for the Apptics core SDK's token manager (outside code that no registry serves): the store of the
// tokens the Apptics service issues, which DependencyFactory maker [26] builds from the Apptics manager, the
// application context and the SDK's preferences, and which CrashConfig reads before each request (its tokenStore).
// Plain stand-in: only what callers use. The Apptics service that issues the tokens can't be had, so no token is
// handed out and the callers take their own no-token branch (UNKNOWN_FAILURE).
package unnamed

import android.content.Context
import android.content.SharedPreferences

class AppticsTokenManager(
    val appticsManager: AppticsManager,
    val appContext: Context,
    val sharedPrefs: SharedPreferences
) {
    /** The token for [scope] (a new one when [forceRefresh]); null: the Apptics service issues none here. */
    suspend fun loadToken(scope: String?, forceRefresh: Boolean = false): String? = null
}
