/*
 * A two-argument callback that stores a start and an end value into two shared Long references.
 * The number in which chooses how the arguments are cast and stored.
 */
package unnamed

import com.zoho.dashboards.comments.views.commentitem.saveDragPosition
import com.zoho.dashboards.zdfeature.reports.utils.storeClickOffsets
import com.zoho.dashboards.zdfeature.reports.utils.storeCombinedOffsets
import kotlin.jvm.internal.Ref
import androidx.compose.ui.geometry.Offset

class LongRefFunction(
    val s: Ref.LongRef,
    val e: Ref.LongRef,
    val which: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(start: Any?, end: Any?): Any? {
        // Any value of which outside 0 to 3 goes to storeCombinedOffsets, and an argument of the
        // wrong type for the chosen branch throws ClassCastException.
        return when (which) {
            0 -> saveDragPosition(s, e, start as ChartView, end as ZRect)
            1 -> storeClickOffsets(s, e, start as Offset, end as Offset)
            2 -> {
                val startDate = start as Offset
                val endDate = end as Offset
                // Cases 2 and 3 assign each Offset's value directly rather than calling a helper,
                // and return Unit like the other branches.
                s.element = startDate.value
                e.element = endDate.value
                Unit
            }
            3 -> {
                val from = start as Offset
                val to = end as Offset
                s.element = from.value
                e.element = to.value
                Unit
            }
            else -> storeCombinedOffsets(s, e, start as Offset, end as Offset)
        }
    }
}
