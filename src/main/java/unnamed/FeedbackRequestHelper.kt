package unnamed

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONObject

class FeedbackRequestHelper(
    private val context: Context?,
    private val client: AppticsManager,
    coroutineScope: TimeProvider,
    private val store: DataStore2,
    private val prefs: SharedPreferences,
    private val dispatcher: ErrorReporter4
) {
}
