// The analytics SDK's request config (the registration record keeper DependencyFactory maker [6] builds); stand-in.
// Plain: it keeps what the maker hands it; the analytics service can't be had, so a record request sends nothing.
package unnamed

import android.content.Context
import android.content.SharedPreferences

class SdkRequestConfig(
    val context: Context,
    val dataStore: DataStore2,
    val appticsManager: AppticsManager,
    val configSource: ConfigSource,
    val feedbackTask: FeedbackTask,
    val contextCache: ContextCache,
    val sharedPrefs: SharedPreferences
) {
    companion object {
        /** Sends the [record]'s request of kind [code]; without the analytics service nothing is sent: a failed response. */
        @JvmStatic
        fun fetchRecord(config: SdkRequestConfig, record: Any?, batch: Any?, code: Int): ApiResponse = ApiResponse(null)
    }
}
