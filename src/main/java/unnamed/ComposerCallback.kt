/*
 * A no-argument callback that forwards to a composer handler chosen by mode. Mode 0 calls
 * onAddViewsClicked and any other value calls onAddAttachmentClicked, both with the same actions
 * and startTime reference.
 */
package unnamed

import com.zoho.dashboards.comments.views.ComposerOutActions
import com.zoho.dashboards.comments.views.onAddAttachmentClicked
import com.zoho.dashboards.comments.views.onAddViewsClicked
import kotlin.jvm.internal.Ref

class ComposerCallback(
    @JvmField val actions: ComposerOutActions,
    @JvmField val startTime: Ref.LongRef,
    @JvmField val mode: Int
) : Function0<Unit> {
    override fun invoke() {
        when (mode) {
            0 -> onAddViewsClicked(actions, startTime)
            else -> onAddAttachmentClicked(actions, startTime)
        }
    }
}
