/*
 * Holds the suspended state of PivotTableModel.collect between resumptions, with fields for its
 * locals such as lists, indices and the collector. invokeSuspend stores the resumed value, marks
 * label and re-enters collect with this same object. The suppressions let it extend the internal
 * ContinuationImpl and read Result.value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package unnamed

import kotlin.coroutines.CoroutineContext

class CollectContinuation(
  @JvmField val model: PivotTableModel,
  completion: ContinuationImpl?
) : ContinuationImpl(completion) {
  @JvmField var upstream: PivotData? = null
  @JvmField var downstream: PivotData? = null
  @JvmField var items: List<*>? = null
  @JvmField var savedContext: CoroutineContext? = null
  @JvmField var collector: Collector? = null
  @JvmField var resultList: ArrayList<*>? = null
  @JvmField var pendingList: ArrayList<*>? = null
  @JvmField var count: Int = 0
  @JvmField var index: Int = 0
  @JvmField var size: Int = 0
  @JvmField var result: Any? = null
  @JvmField var label: Int = 0

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result.value
    // Sets only the top bit and keeps the lower bits, so label 2 becomes 0x80000002.
    this.label = this.label or 0x80000000.toInt()
    return model.collect(null, this)
  }
}
