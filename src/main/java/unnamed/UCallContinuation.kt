/*
 * Continuation frame that records the resumed value, sets the sign bit of label, and re-enters
 * client.performCall with zeros, nulls and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed


class UCallContinuation(
    @JvmField val client: WorkspaceViewClient,
    completion:
        ContinuationImpl?
) :
        ContinuationImpl(completion) {
        @JvmField
        var result: Any? = null

        @JvmField
        var label: Int = 0

        override fun invokeSuspend(result: Result<Any?>): Any? {
            this.result = result.value;
            this.label = this.label or Integer.MIN_VALUE;
            return this.client.performCall(0L, 0L, null, null, null, this);
        }
    }
