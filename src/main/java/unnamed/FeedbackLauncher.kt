package unnamed

import android.app.Activity

/**
 * Opens the analytics SDK's feedback screen from [activity] through the SDK's own launcher (FeedbackHelper).
 * [source] names where it was opened from ("0": the settings screen).
 */
object FeedbackLauncher {
    fun open(activity: Activity, source: String) {
        FeedbackHelper.startFeedbackActivity(activity, source, 0)
    }
}
