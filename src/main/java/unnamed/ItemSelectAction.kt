/*
 * Click handler that routes one selection. Either the presenter handles it, or, for a
 * non-dashboard item, the dateRef and timeRef values are copied into Compose state, item becomes
 * the selected one and the visibility flag is set to true.
 */
package unnamed

import android.content.Context
import com.zoho.dashboards.askZia.ZDAskZiaViewPresenter
import kotlin.jvm.internal.Ref
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.runtime.State

class ItemSelectAction(
    val item: ZiaViewItem,
    val viewItem: ViewItem,
    val presenter: ZDAskZiaViewPresenter,
    val context: Context,
    val dateRef: Ref.LongRef,
    val timeRef: Ref.LongRef,
    val sharedFlag: State<Boolean?>,
    val dateState: MutableState<Offset?>,
    val timeState: MutableState<HourSelection?>,
    val selectedItemState: MutableState<ZiaViewItem?>,
    val visibilityState: MutableState<Boolean?>
) : () -> Unit {
    override fun invoke() {
        // The presenter takes dashboards outside a ListItemState, actions other than OPEN, LIST
        // and SHARE, and any case where sharedFlag is true. sharedFlag.value must be non-null for
        // the cast.
        if ((item.isDashboard() && viewItem !is ListItemState) ||
            (viewItem.action() != ReportAction.OPEN &&
                    viewItem.action() != ReportAction.LIST &&
                    viewItem.action() != ReportAction.SHARE) ||
            sharedFlag.value as Boolean
        ) {
            presenter.onViewItemSelect(context, viewItem, item)
        } else if (!item.isDashboard()) {
            dateState.value = Offset(dateRef.element)
            timeState.value = HourSelection(timeRef.element)
            selectedItemState.value = item
            visibilityState.value = true
        }
    }
}
