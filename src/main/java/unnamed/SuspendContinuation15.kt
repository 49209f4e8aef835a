/*
 * A continuation for owner.clearAllCaches. On resumption it stores the result, sets the top bit of
 * stateBits, and re-enters clearAllCaches with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed


class SuspendContinuation15(val owner: AppDataManager, completion: ContinuationImpl) : ContinuationImpl(completion) {
    var resultValue: Result<Any?> = Result.success(null)
    var stateBits: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.resultValue = result
        this.stateBits = this.stateBits or Int.MIN_VALUE
       return owner.clearAllCaches( this)
}

}
