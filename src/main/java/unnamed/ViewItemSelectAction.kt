/*
 * Handles a tap on a view item. It tells the presenter about the selection, then records in the
 * Compose states an Offset made from timestamp's long value, the selected item and a loading flag
 * set to true.
 */
package unnamed

import android.content.Context
import com.zoho.dashboards.askZia.ZDAskZiaViewPresenter
import kotlin.jvm.internal.Ref
import androidx.compose.ui.geometry.Offset
import androidx.compose.runtime.MutableState

class ViewItemSelectAction(
    val presenter: ZDAskZiaViewPresenter,
    val context: Context,
    val item: ViewItem,
    val itemData: ZiaViewItem,
    val timestamp: Ref.LongRef,
    val timeState: MutableState<Offset?>,
    val itemState: MutableState<ZiaViewItem?>,
    val loadingState: MutableState<Boolean?>,
) : Function0<Unit> {
    override fun invoke() {
        presenter.onViewItemSelect(context, item, itemData)
        timeState.value = Offset(timestamp.element)
        itemState.value = itemData
        loadingState.value = true
    }
}
