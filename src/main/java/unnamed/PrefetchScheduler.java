/*
 * Turns a request to prefetch an item index under given constraints into a PrefetchRequest and
 * hands it to the executor carried by the current session. Without a session nothing is queued and
 * a shared empty handle is returned. Every request shares this scheduler's PrefetchMetrics object,
 * and each scheduled index is recorded as a trace counter.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.lazy.layout.PrefetchRequest;

public final class PrefetchScheduler {
    public final androidx.compose.foundation.lazy.layout.PrefetchMetrics prefetchQueue = new androidx.compose.foundation.lazy.layout.PrefetchMetrics();
    public PayloadWrapper session;
    public int pendingCount;
    public int startIndex = -1;
    public int endIndex = -1;
    public final Function1 updateScheduledPrefetch;

    public PrefetchScheduler(Function1 function1) {
        this.updateScheduledPrefetch = function1;
    }

    /**
     * z picks the task kind: true queues a PrefetchTask of kind 1 and false one of kind 0. The
     * returned request also serves as the handle.
     */
    public final PrefetchHandle schedulePrefetch(int i, long j, Function1 function1, boolean z) {
        PayloadWrapper payloadWrapper = this.session;
        if (payloadWrapper == null) {
            return EmptyPrefetchHandle.instance;
        }
        // The session's third slot is cast to ResultCallback, so it must hold one.
        ResultCallback resultCallback = (ResultCallback) payloadWrapper.third;
        PrefetchRequest prefetchRequest = new PrefetchRequest(payloadWrapper, i, this.prefetchQueue, function1);
        prefetchRequest.constraints = new ConstraintsBox(j);
        if (resultCallback instanceof PrefetchQueue) {
            if (z) {
                PrefetchQueue prefetchQueue = (PrefetchQueue) resultCallback;
                prefetchQueue.tasks.add(new PrefetchTask(1, prefetchRequest));
                // While the scheduled flag is true, later tasks only join the list, and the queue
                // is not posted to its handler again.
                if (!prefetchQueue.scheduled) {
                    prefetchQueue.scheduled = true;
                    prefetchQueue.handler.post(prefetchQueue);
                }
            } else {
                PrefetchQueue prefetchQueue2 = (PrefetchQueue) resultCallback;
                prefetchQueue2.tasks.add(new PrefetchTask(0, prefetchRequest));
                if (!prefetchQueue2.scheduled) {
                    prefetchQueue2.scheduled = true;
                    prefetchQueue2.handler.post(prefetchQueue2);
                }
            }
        } else {
            // Any other callback receives the request directly, and no queue is involved.
            resultCallback.onResult(prefetchRequest);
        }
        ComposableHelper.setTraceCounter(i, "compose:lazy:schedule_prefetch:index");
        return prefetchRequest;
    }
}
