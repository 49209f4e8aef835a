/*
 * Zero-argument callback that defers one of two calls. The constructor used fixes kind, and invoke
 * passes the stored callback, id and object to MoreOptionUtils.onOptionSelected or
 * openDashboardAction.
 */
package unnamed

import com.zoho.dashboards.components.zdGlobalMore.MoreOptionUtils
import com.zoho.dashboards.zdfeature.gallery.ui.openDashboardAction
import kotlin.jvm.internal.Ref

class DeferredCall4 : Function0<Any?> {
    // 0: more-option call, 1: gallery dashboard call
    private val kind: Int
    private val callback: Function1<*, *>
    private val itemId: Long
    /**
     * Holds the Ref.ObjectRef when kind is 0 and the Dashboard2 when kind is 1; invoke casts it
     * back by kind.
     */
    private val obj: Any?

    constructor(callback: Function1<*, *>, objectRef: Ref.ObjectRef<*>, itemId: Long) {
        this.kind = 0
        this.callback = callback
        this.obj = objectRef
        this.itemId = itemId
    }

    constructor(callback: Function1<*, *>, itemId: Long, dashboard: Dashboard2) {
        this.kind = 1
        this.callback = callback
        this.itemId = itemId
        this.obj = dashboard
    }

    override fun invoke(): Any? {
        return when (kind) {
            0 -> MoreOptionUtils.onOptionSelected(this.callback, this.obj as Ref.ObjectRef<*>, this.itemId)
            else -> openDashboardAction(this.callback, this.itemId, this.obj as Dashboard2)
        }
    }
}
