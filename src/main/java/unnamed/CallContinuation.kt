/*
 * Continuation frame that records the resumed value and re-enters CrashSyncer.sync with itself as
 * the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed


class CallContinuation(@JvmField val syncer: CrashSyncer, completion: ContinuationImpl?) :
        ContinuationImpl(completion) {
        @JvmField
        var result: Any? = null
        @JvmField
        var label: Int = 0

        override fun invokeSuspend(result: Result<Any?>): Any? {
            this.result = result.value;
            // ORing Integer.MIN_VALUE sets only the sign bit; the lower bits of label stay
            // unchanged.
            this.label = this.label or Integer.MIN_VALUE;
            return CrashSyncer.sync(this.syncer, null, null, this);
        }
    }
