package unnamed

import androidx.compose.runtime.MutableState

/**
 * Data for a single list item.
 *
 * @param title Main text/label of the list item
 * @param description Optional secondary text
 * @param startIcon Icon for the leading position
 * @param endIcon Icon for the trailing position
 * @param isIcon Whether the item has an icon
 * @param iconSize Size of the icons, 32 x 32 by default
 * @param itemType Type of list item
 * @param isSelected State for selected/checked state of the item
 * @param showDivider Whether to show bottom divider line
 * @param customData Custom data that can be attached to the item for any purpose
 */
data class ZDListItemData(
    val title: String,
    val description: String? = "",
    val startIcon: Int? = null,
    val endIcon: Int? = null,
    val isIcon: Boolean = true,
    val iconSize: PackedSize = TextLayoutSegmentsKt.sizeOf(32f, 32f),
    val itemType: ListItemType,
    val isSelected: MutableState<Boolean> = StateFactory2.mutableStateOf(false),
    val showDivider: Boolean = true,
    val customData: Any?
)
