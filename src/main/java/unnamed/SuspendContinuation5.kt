/*
 * Resumption frame for DashboardRepository3.clearSessionAndRefresh: it stores the resumed value,
 * sets label's top bit and re-enters that static function with the repository and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package unnamed


class SuspendContinuation5(
  @JvmField val repository: DashboardRepository3,
  completion: ContinuationImpl?
) : ContinuationImpl(completion) {
  @JvmField var result: Any? = null
  @JvmField var label: Int = 0
  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result.value
    this.label = this.label or Integer.MIN_VALUE
    return DashboardRepository3.clearSessionAndRefresh(repository, this)
  }
}
