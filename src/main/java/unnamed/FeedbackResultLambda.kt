/*
 * Builds a block that ends the feedback send: the progress dialog is closed either way, and only
 * success finishes the activity.
 */
package unnamed

import com.zoho.apptics.feedback.ui.IZAFeedbackActivity
import com.zoho.zadashboards.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

// Closes the progress dialog and reports the feedback result
internal fun FeedbackResultLambda(
    success: Boolean,
    progressDialog: Ref.ObjectRef<ge>,
    activity: IZAFeedbackActivity
): suspend CoroutineScope.() -> Unit = {
    if (success) {
        // progressDialog is a Ref, so element is read when the block runs and must be set by then.
        progressDialog.element.dismiss()
        activity.v(activity.getString(R.string.apptics_thank_you))
        activity.finish()
    } else {
        progressDialog.element.dismiss();
        activity.v(activity.getString(R.string.apptics_something_went_wrong))
    }
}
