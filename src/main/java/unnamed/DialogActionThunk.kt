/*
 * Runs one of three DialogUtils dismissals on the shared ref, chosen by kind. Any other kind
 * invokes the function held in ref and returns Unit.
 */
package unnamed

import com.zoho.dashboards.common.DialogUtils
import kotlin.jvm.internal.Ref

class DialogActionThunk(
    val ref: Ref.ObjectRef<Any>,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> DialogUtils.dismissShareDialog(ref)
        1 -> DialogUtils.dismissRestoreDialog(ref)
        2 -> DialogUtils.dismissDeleteDialog(ref)
        else -> {
            (ref.element as Function0<*>).invoke()
            Unit
        }
    }
}
