// Stand-in for the Apptics analytics SDK's worker dispatcher (outside code that no registry serves), on which
// AppticsFeatureController.uploadPendingData launches the pending upload. Plain stand-in: only what that caller uses; the
// SDK's background work runs on the AppticsExecutor stand-in's one thread.
package unnamed

import com.zoho.apptics.core.AppticsExecutor
import kotlinx.coroutines.CoroutineDispatcher

object WorkerDispatcher {
    @JvmStatic
    val instance: CoroutineDispatcher
        get() = AppticsExecutor.dispatcher
}
