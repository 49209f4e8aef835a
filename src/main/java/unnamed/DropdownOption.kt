package unnamed

import androidx.compose.runtime.MutableState
import com.zoho.dashboards.components.listItem.ZDListItemTypes

/**
 * One option of a dropdown list (InsightsOptionsPopup's text/visual options): its title, optional short label, icon,
 * trailing layout (the kit's list-item types), selection state, enabled flag and message.
 */
class DropdownOption(
    val title: String,
    val shortLabel: String?,
    val icon: Int,
    val trailingConfig: ZDListItemTypes,
    val isSelected: MutableState<Boolean>,
    val isEnabled: Boolean,
    val message: String,
)
