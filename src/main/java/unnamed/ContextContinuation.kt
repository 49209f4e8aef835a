/*
 * On resume, this continuation stores the result, sets the label's sign bit and re-enters
 * SsoKitHelper.loadWithContext, passing itself.
 */
package unnamed

import android.content.Context

class ContextContinuation(val helper: SsoKitHelper, impl: ContinuationImpl?) : ContinuationImpl(impl) {
    var appContext: Context? = null
    var result: Any? = null

    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        return helper.loadWithContext(null, null, this)
    }
}
