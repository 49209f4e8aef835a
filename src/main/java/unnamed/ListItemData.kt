package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * One item of a toolbar or an option list: its [title], its icon ([iconRes]; none for a text-only item) and
 * whether it is selected ([selectionState], which the list sets before it reports the item to its callback).
 */
class ListItemData(
    val title: String,
    val iconRes: Int? = null,
    val selectionState: MutableState<Boolean> = mutableStateOf(false),
)
