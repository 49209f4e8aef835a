/*
 * Holds runQuery's state across suspension in its fields. Each resume stores the result and calls
 * runQuery again with null and this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed


internal class StateContinuation4(
   private val model: DashboardRepository3,
   completion: ContinuationImpl
) : ContinuationImpl(completion) {
   var query: AssistantQuery? = null
   var text: String? = null
   var result: Result<Any?> = Result.success(null)
   var label: Int = 0

   public override fun invokeSuspend(result: Result<Any?>): Any? {
      this.result = result
      // The OR keeps the step in the low bits and sets the sign bit; for example, label 2 becomes
      // Int.MIN_VALUE + 2.
      this.label = this.label or Int.MIN_VALUE
      return DashboardRepository3.runQuery(this.model, null, this)
   }
}
