// Stand-in for the Apptics analytics SDK's upload of its stored pending data (outside code that no registry serves), which
// AppticsFeatureController.uploadPendingData launches as PendingUploadTask(value, null, 0) (the SDK's suspend lambda:
// the value StoredValueLoader read, completion, case). Plain stand-in: only what that caller uses. It posts the pending
// feedback to the local server through the AppticsFeedback stand-in, which then drops what was sent; a failure is logged
// and leaves it pending.
package unnamed

import android.util.Log
import com.zoho.apptics.feedback.AppticsFeedback
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

@Suppress("UNUSED_PARAMETER")
class PendingUploadTask(private val value: String, completion: Continuation<Any?>?, kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            AppticsFeedback.sendPendingFeedback(value)
        } catch (e: IOException) {
            Log.w("Apptics", "pending feedback not sent: " + e.message)
        }
    }
}
