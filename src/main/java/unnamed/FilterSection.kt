package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/**
 * A searchable folder tree (the Ask Zia folder picker's list): the search field over [query], then the [rows], each
 * indented by its level with [icon], an expand toggle when it has children ([onToggle] with its folder id) and a check
 * on the [selectedId] row; a selectable row picks its folder through [onSelect]. With no rows (and not loading) it shows
 * [noResultsText] while a query is typed, else [emptyText]. Folder ids go out as text, as the picker's events take them.
 */
@Composable
fun FilterSection(
    query: String,
    isLoading: Boolean,
    hasQuery: Boolean,
    rows: List<TreePickerRowUi>,
    icon: IconResource,
    onQueryChange: (String) -> Unit,
    onSelect: (String?) -> Unit,
    onToggle: (String) -> Unit,
    selectedId: SelectedRowId,
    searchPlaceholder: String,
    emptyText: String,
    noResultsText: String,
    listTestTag: String,
    searchTestTag: String,
    emptyTestTag: String,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        OutlinedTextField(
            value = query,
            onValueChange = onQueryChange,
            placeholder = { Text(searchPlaceholder) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp).testTag(searchTestTag),
        )
        if (rows.isEmpty()) {
            if (!isLoading) {
                Text(
                    text = if (hasQuery) noResultsText else emptyText,
                    modifier = Modifier.fillMaxWidth().padding(16.dp).testTag(emptyTestTag),
                )
            }
        } else {
            LazyColumn(modifier = Modifier.fillMaxWidth().testTag(listTestTag)) {
                items(rows) { row ->
                    val id = row.folderId?.toString()
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(enabled = row.isSelectable) { onSelect(id) }
                            .padding(start = (16 + 16 * row.level).dp, end = 16.dp, top = 10.dp, bottom = 10.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        if (row.hasChildren && id != null) {
                            ZDIcon(
                                modifier = Modifier.clickable { onToggle(id) },
                                icon = if (row.isExpanded) ChevronIconRotated90 else ChevronIcon,
                                size = IconSize.Small,
                            )
                        } else {
                            Spacer(modifier = Modifier.width(16.dp))
                        }
                        ZDIcon(modifier = Modifier.padding(horizontal = 8.dp), icon = icon, size = IconSize.Medium)
                        Column(modifier = Modifier.weight(1f)) {
                            Text(text = row.name)
                            // While searching, a match shows where it sits in the tree.
                            val path = row.parentPath
                            if (hasQuery && !path.isNullOrEmpty()) Text(text = path)
                        }
                        if (row.folderId != null && row.folderId == selectedId.id) {
                            ZDIcon(icon = DoneIcon, size = IconSize.Small)
                        }
                    }
                }
            }
        }
    }
}
