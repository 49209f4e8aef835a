package unnamed

import android.app.Activity
import com.zoho.apptics.feedback.AppticsFeedback

/**
 * Opens the analytics SDK's feedback screen from [activity]. [source] names where it was opened from ("0": the
 * settings screen); the SDK's feedback screen takes no source, so it is not passed on.
 */
object FeedbackLauncher {
    fun open(activity: Activity, source: String) {
        AppticsFeedback.openFeedback(activity)
    }
}
