// Stand-in for the Apptics analytics SDK's loader of its stored pending upload (outside code that no registry serves), which
// AppticsFeatureController.uploadPendingData runs as StoredValueLoader(2, null, 5) (the SDK's suspend lambda: arity,
// completion, case). Plain stand-in: only what that caller uses. It reads the feedback the AppticsFeedback stand-in could
// not send (AppticsFeedback.getPendingFeedback(): a JSON array, or null when none is kept).
package unnamed

import com.zoho.apptics.feedback.AppticsFeedback
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

@Suppress("UNUSED_PARAMETER")
class StoredValueLoader(arity: Int, completion: Continuation<Any?>?, kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = AppticsFeedback.getPendingFeedback()
}
