@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed


class JCallContinuation(val owner: ShareDetailsParser, impl: ContinuationImpl) : ContinuationImpl(impl) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // the sign bit tells the suspend function that it is being resumed
        label = label or 0x80000000.toInt()
        // Zero and null are passed because the sign-bit label makes fetchFolders continue from
        // this continuation.
        return owner.fetchFolders(0L, null, this)
    }
}
