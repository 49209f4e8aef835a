package unnamed

/**
 * An entry of the items dropdown (ItemsDropdown, in ItemsDropdown.kt): what the dropdown reports through its onItemClick
 * when a row is picked, or [DropdownCancelView] when it is dismissed.
 */
interface DropdownItem

/** The entry the items dropdown reports when it is dismissed without a pick. */
object DropdownCancelView : DropdownItem

/** A row of the items dropdown: the [item] it reports, whether it is a placeholder ([isDummy]) row, and its interaction source. */
class DropdownSelectableItem(
    val item: DropdownItem,
    val isDummy: Boolean,
    val interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource,
)
