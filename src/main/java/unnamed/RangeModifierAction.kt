/*
 * Runs one range-drag step chosen by actionId. Ids 0 and 2, and any id other than 1, 3 or 4, wrap
 * both Ref.LongRef values as PackedOffset and pass them directly to f. Ids 1, 3 and 4 pass f and
 * both refs to onRangeDragEnd, onRangeDragStart and onRangeDragCancel and return what those
 * return.
 */
package unnamed

import com.zoho.dashboards.zdfeature.reports.utils.onRangeDragCancel
import com.zoho.dashboards.zdfeature.reports.utils.onRangeDragEnd
import com.zoho.dashboards.zdfeature.reports.utils.onRangeDragStart
import kotlin.jvm.internal.Ref

class RangeModifierAction(
    private val f: (PackedOffset, PackedOffset) -> Unit,
    private val ref: Ref.LongRef,
    private val other: Ref.LongRef,
    private val actionId: Int
) : () -> Any {

    override fun invoke(): Any {
        when (actionId) {
            0 -> {
                // The refs are read when invoke runs, so a write to them before the next call
                // changes what is passed. ref supplies the first argument and other the second.
                val start = ref.element
                val end = other.element
                f.invoke(PackedOffset(start), PackedOffset(end))
                return Unit
            }

            1 -> return onRangeDragEnd(f, ref, other)
            2 -> {
                val start = ref.element
                val end = other.element
                f.invoke(PackedOffset(start), PackedOffset(end))
                return Unit
            }

            3 -> return onRangeDragStart(f, ref, other)
            4 -> return onRangeDragCancel(f, ref, other)
            else -> {
                val start = ref.element
                val end = other.element
                f.invoke(PackedOffset(start), PackedOffset(end))
                return Unit
            }
        }
    }
}
