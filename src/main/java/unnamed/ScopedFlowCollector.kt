@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ScopedFlowCollector(
    private val currentJob: Ref.ObjectRef<Job?>,
    private val scope: CoroutineScope,
    private val producer: ScopedFlowProducer,
    private val collector: FlowCollector<Any?>,
) : FlowCollector<Any?> {

    /**
     * Each emitted value replaces the running child. The old child is joined before the launch, so
     * two transforms never run at once.
     */
    override suspend fun emit(value: Any?) {
        // Cancel the previous child and wait for it before starting a new one
        val previousJob = currentJob.element
        if (previousJob != null) {
            // kotlinx.coroutines' own ChildCancelledException ("Child of the scoped flow was cancelled").
            previousJob.cancel(kotlinx.coroutines.flow.internal.ChildCancelledException())
            previousJob.join()
        }

        // UNDISPATCHED runs the transform immediately in this call until its first suspension.
        currentJob.element = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            // The transform is the flow's suspend (collector, value) block (a Function3 with its continuation).
            @Suppress("UNCHECKED_CAST")
            (producer.transform as suspend (FlowCollector<Any?>, Any?) -> Unit).invoke(collector, value)
        }
    }
}
