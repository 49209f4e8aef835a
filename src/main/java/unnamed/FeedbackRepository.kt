// Stand-in for the Apptics feedback SDK's feedback store (outside code that no registry serves), as
// AppticsFeedbackModuleImpl, SendFeedbackWorker and SendFeedbackLambda reach it: it posts the feedback the AppticsFeedback
// stand-in kept unsent to the local server.
package unnamed

import android.util.Log
import androidx.work.ListenableWorker
import com.zoho.apptics.feedback.AppticsFeedback
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FeedbackRepository {
    /** The dispatcher the store's work runs on. */
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /** Posts the kept unsent feedback; a failure is logged and leaves it kept. */
    suspend fun sendPendingFeedbacks() {
        withContext(dispatcher) {
            try {
                sendKept()
            } catch (e: IOException) {
                Log.w("Apptics", "pending feedback not sent: " + e.message)
            }
        }
    }

    /**
     * The send worker's step for a stored feedback row: the stand-in keeps no rows (AppticsFeedback posts a feedback at
     * once and keeps only what it could not send), so this posts what is kept; a failure asks the worker to retry.
     */
    suspend fun sendFeedback(rowId: Int): ListenableWorker.Result = withContext(dispatcher) {
        try {
            sendKept()
            ListenableWorker.Result.success()
        } catch (e: IOException) {
            ListenableWorker.Result.retry()
        }
    }

    private fun sendKept() {
        val pending = AppticsFeedback.getPendingFeedback()
        if (!pending.isNullOrBlank()) AppticsFeedback.sendPendingFeedback(pending)
    }
}
