package unnamed

import com.zoho.dashboards.common.DialogUtils
import kotlin.jvm.internal.Ref

class DialogAction(
    private val action: () -> Any?,
    private val resultRef: Ref.ObjectRef<Any?>,
    private val kind: Int
) : () -> Any? {
    constructor(action: () -> Any?, resultRef: Ref.ObjectRef<Any?>) : this(action, resultRef, 0)

    /**
     * Kind 0 stores the action's result in resultRef and returns Unit. Kinds 1, 2 and any other
     * value delegate to DialogUtils helpers.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                resultRef.element = action()
                Unit
            }
            1 -> DialogUtils.runAndDismissDeleteDialog(action, resultRef)
            2 -> DialogUtils.runDialogAction(action, resultRef)
            else -> DialogUtils.runDismissAction(action, resultRef)
        }
    }
}
