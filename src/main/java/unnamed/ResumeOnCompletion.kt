/*
 * A completion handler that works in one of two ways. With mode 0 it cannot be removed and it
 * cancels the continuation with a cause taken from the owning job. With any other mode it resumes
 * the continuation with Unit. For a reusable continuation, mode 0 first settles the shared
 * dispatch state before calling cancel.
 */
package unnamed

class ResumeOnCompletion(
   private val continuation: PendingContinuation,
   private val mode: Int
) : CompletionNode() {

   override fun isNotRemovable(): Boolean {
      return when (mode) {
         0 -> true
         else -> false
      }
   }

   override fun invoke(cause: Throwable?) {
      when (mode) {
         0 -> {
            val cancellation = continuation.cancellationCauseFor(owningJob())
            if (continuation.isReusable()) {
               val dispatched = continuation.delegate as ReusableDispatch
               val updater = ReusableDispatch.STATE_UPDATER
               // Hand the cancellation over while the reusable continuation is still claimed
               claim@ while (true) {
                  val state = updater.get(dispatched)
                  val claimed = ContinuationSymbols.REUSABLE_CLAIMED
                  // While the state is the claimed marker, the cause is stored into the state
                  // itself. A failed compare-and-set retries only while the marker remains;
                  // otherwise the outer loop reads the state again.
                  if (state == claimed) {
                     do {
                        if (updater.compareAndSet(dispatched, claimed, cancellation)) {
                           return
                        }
                     } while (updater.get(dispatched) === claimed)
                     continue
                  }
                  // If a Throwable is already stored, a cause was handed over earlier, so this
                  // call returns before cancel.
                  if (state is Throwable) {
                     return
                  }
                  // Any other state is swapped for null, and control then falls through to cancel.
                  do {
                     if (updater.compareAndSet(dispatched, state, null)) {
                        break@claim
                     }
                  } while (updater.get(dispatched) === state)
               }
            }
            continuation.cancel(cancellation)
            // Only a continuation that is not reusable is detached here.
            if (!continuation.isReusable()) {
               continuation.detachChild()
            }
         }
         else -> continuation.resumeWith(Result.success(Unit))
      }
   }
}
