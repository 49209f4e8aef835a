/*
 * Wraps an action as a no-argument function whose behaviour is fixed by kind. Kind 0 runs the
 * action, stores its result in resultRef and returns Unit. Kinds 1 and 2 go to the delete and
 * restore confirmation handlers, and any other kind goes to the share handler.
 */
package unnamed

import com.zoho.dashboards.common.DialogUtils
import androidx.fragment.app.DialogFragment
import kotlin.jvm.internal.Ref

class DialogAction(
    private val action: () -> Any?,
    private val resultRef: Ref.ObjectRef<Any?>,
    private val kind: Int
) : () -> Any? {
    /**
     * Defaults kind to 0, which means run the action and store its result.
     */
    constructor(action: () -> Any?, resultRef: Ref.ObjectRef<Any?>) : this(action, resultRef, 0)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                resultRef.element = action()
                Unit
            }
            // These generic casts are unchecked at runtime, so a wrong element type fails only
            // where the value is used.
            1 -> DialogUtils.deleteDialogConfirmed(action as () -> Unit, resultRef as Ref.ObjectRef<DialogFragment?>)
            2 -> DialogUtils.restoreDialogConfirmed(action as () -> Unit, resultRef as Ref.ObjectRef<DialogFragment?>)
            else -> DialogUtils.shareConfirmed(action as () -> Unit, resultRef as Ref.ObjectRef<DialogFragment?>)
        }
    }
}
