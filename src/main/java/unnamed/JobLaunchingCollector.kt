@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class JobLaunchingCollector(
  private val jobRef: Ref.ObjectRef<Job?>,
  private val scope: CoroutineScope,
  private val block: (Any?, CoroutineScope) -> Unit
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    // Cancel the previous job and wait for it before starting the next one
    jobRef.element?.let { previousJob ->
      // kotlinx.coroutines' own ChildCancelledException (as ScopedFlowCollector's collectLatest copy cancels).
      previousJob.cancel(kotlinx.coroutines.flow.internal.ChildCancelledException())
      previousJob.join()
    }
    // block is not a suspend function, so UNDISPATCHED runs it to completion inside emit before
    // the job is stored.
    jobRef.element = scope.launch(start = CoroutineStart.UNDISPATCHED) {
      block(value, scope)
    }
  }

}
