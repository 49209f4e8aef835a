/*
 * Declares resuming a continuation after a delay and scheduling a timeout block that returns a
 * Disposable.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuation;

public interface DelayScheduler {
   void resumeAfterDelay(long timeMillis, CancellableContinuation continuation);

   Disposable scheduleTimeout(long timeMillis, Runnable block, CoroutineContext context);
}
