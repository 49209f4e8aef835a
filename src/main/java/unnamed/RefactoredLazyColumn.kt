package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.zoho.dashboards.explorer.views.FolderListActions

/**
 * The folder picker's selection list (FolderListScreen): each item drawn by [rowContent], in order, in a
 * column with [modifier] (the caller makes it scroll). The rows take their own clicks to [actions]; the list
 * itself only lays them out.
 */
@Composable
fun RefactoredLazyColumn(
    modifier: Modifier,
    items: List<SelectionListItem>,
    actions: FolderListActions,
    rowContent: @Composable (SelectionListItem) -> Unit,
) {
    Column(modifier) {
        items.forEach { rowContent(it) }
    }
}
