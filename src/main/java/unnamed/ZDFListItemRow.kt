package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A share-sheet list row with a mark before its title (the apply-permissions checkboxes: the check mark while
 * [type] is selected), drawn as the [ListItemRow] of the same fields; a tap runs [onClick] while [clickable].
 */
@Composable
fun ZDFListItemRow(
    modifier: Modifier = Modifier,
    titleText: String,
    type: MenuLeadingSelection,
    clickable: Boolean = true,
    onClick: () -> Unit,
) {
    ListItemRow(
        modifier = modifier,
        title = titleText,
        startContent = type,
        enabled = clickable,
        onClick = onClick,
    )
}
