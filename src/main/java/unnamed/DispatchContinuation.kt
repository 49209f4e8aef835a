/*
 * Continuation frame that records the resumed value, carries a lockHolder slot and re-enters
 * dispatcher.a with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed


class DispatchContinuation(
    @JvmField val dispatcher: dj,
    completion:
        ContinuationImpl?, ) :
        ContinuationImpl(completion) {
        @JvmField
        var result: Any? = null

        @JvmField
        var owner: Int = 0

        @JvmField
        var lockHolder: LockHolder? = null

        override fun invokeSuspend(result: Result<Any?>): Any? {
            this.result = result.value;
            // Only the sign bit of owner is set; its lower bits stay unchanged.
            this.owner = this.owner or Integer.MIN_VALUE;
            return this.dispatcher.a(this);
        }
    }
