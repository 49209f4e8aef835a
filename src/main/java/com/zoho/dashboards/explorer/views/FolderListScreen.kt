/*
 * Draws a full-screen picker that lists folders so the user can choose a destination, with a
 * search bar above the list and top-bar buttons for leaving or confirming. The caller's folder map
 * is the source of truth, and a remembered copy holds the subset currently shown. The search state
 * writes filtered results into that copy, and a launched effect resets it whenever a new map
 * arrives. Tapping a row hands the item to the actions object. Done calls moveToFolder, and its
 * callback closes the screen and reports the result in a snackbar.
 */
package com.zoho.dashboards.explorer.views

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.dashboards.common.DashboardUtils
import com.zoho.dashboards.common.ErrorUtils
import com.zoho.dashboards.common.SimpleCustomSnackbar
import com.zoho.dashboards.common.ViewType
import com.zoho.dashboards.components.AnimatedFragmentContainer
import com.zoho.dashboards.components.CommonEmptyView
import com.zoho.dashboards.home.views.getFolderDividerColor
import com.zoho.dashboards.ui.theme.getActionBarColor
import com.zoho.dashboards.ui.theme.getHomeCardInfoTextColor
import com.zoho.dashboards.ui.theme.getTextColor
import com.zoho.dashboards.components.ZDAppBarButton
import unnamed.FolderItem
import com.zoho.dashboards.components.ZDAppBarButtonData
import unnamed.ZDTopBar
import unnamed.RefactoredLazyColumn
import com.zoho.dashboards.askZia.ZDSearchBar
import unnamed.SelectionListItem
import androidx.compose.ui.text.TextStyle
import com.zoho.dashboards.components.styling.getMedium
import com.zoho.dashboards.components.styling.getRegular

@Composable
fun FolderListScreen(
    title: String,
    folderPath: String,
    isMoveToFolderFullScreen: Boolean,
    folderList: Map<String, FolderItem>,
    actions: FolderListActions,
    folderId: String
) {
    val context = LocalContext.current
    // Set true when Done starts a move. It disables Cancel and shows Done's spinner, and nothing
    // in this screen sets it back to false.
    val isLoading = remember { mutableStateOf(false) }
    // Holds the folders currently displayed, keyed like the source map. It starts as the full list
    // and later holds only search matches.
    val folderItems = remember { mutableStateOf(folderList) }
    // The full-screen mode gets a back arrow, and the other mode gets a Cancel text button. Both
    // only call onBackPressed.
    val navigationIcon = if (isMoveToFolderFullScreen) {
        ZDAppBarButtonData.getBackButton(false) { actions.onBackPressed() }
    } else {
        ZDAppBarButtonData(
            ZDAppBarButtonData.Type.Text, context.getString(com.zoho.zadashboards.R.string.zd_common_cancel), tag = "cancelButton",
            onClick = {
                actions.onBackPressed()
            }, isDisabled = isLoading.value, isLoading = false
        )
    }

    val actionItems = if (!isMoveToFolderFullScreen) {
        // Done exists only outside full-screen mode. It is disabled when folderId equals title, so
        // confirming the same value it already has is not offered.
        listOf(
                ZDAppBarButtonData(
                    ZDAppBarButtonData.Type.Text, context.getString(com.zoho.zadashboards.R.string.zd_common_done), tag = "doneButton",
                    onClick = {
                        isLoading.value = true
                        actions.moveToFolder { isSuccess, error ->
                            actions.onBackPressed()
                            // The screen has already been popped by this point, whether the move
                            // succeeded or failed, so the snackbar appears on whatever screen is
                            // underneath.
                            val message = if (isSuccess) {
                                context.getString(com.zoho.dashboards.R.string.folderView_moved_successMessage)
                            } else {
                                // Falls back to an empty message when no text can be derived from
                                // the error.
                                DashboardUtils.getErrorMessage(error) ?: ""
                            }
                            // The success flag is passed along with the text, and the safe call
                            // skips showing anything when make returns null.
                            SimpleCustomSnackbar.make(message, isSuccess)?.show()
                        }
                    },
                    isDisabled = folderId == title, isLoading = isLoading.value
                )
        )
    } else {
        emptyList()
    }
    // Rebuilt on every recomposition, but both states it wraps are remembered, so typed text and
    // filtered results survive. Its filter always runs over the folderList from the latest
    // composition.
    val searchState = FolderSearchState(folderList, folderItems, remember { mutableStateOf("") })
    // Reset the visible folders whenever a new folder list arrives
    LaunchedEffect(folderList) {
        // Without this reset, a new folder list would stay hidden behind the stale filtered map
        // until the user typed again.
        folderItems.value = folderList
    }
    AnimatedFragmentContainer(!isMoveToFolderFullScreen) {
        // ZDTopBar takes a plain click handler, so the navigation lambda checks isDisabled itself,
        // which keeps Cancel inert while a move is loading.
        Scaffold(
            Modifier,
            topBar = {
                ZDTopBar(
                    Modifier.background(getActionBarColor()).padding(bottom = 8.dp),
                    folderPath,
                    onNavigationClick = { if (!navigationIcon.isDisabled) navigationIcon.onClick() },
                    actions = { actionItems.forEach { ZDAppBarButton(data = it) } }
                )
            }
        ) { paddingValues ->
            Surface(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize(),
                color = getActionBarColor(),
                contentColor = getTextColor()
            ) {
                Column {
                    ZDSearchBar(
                        Modifier.padding(horizontal = 16.dp).fillMaxWidth()
                            .height(32.dp),
                        searchState
                    )
                    // The else-if means at most one empty view shows. No folders at all and no
                    // query gives the move-to-folder empty view. Folders existing but none
                    // matching the query gives the search empty view. An empty source with a typed
                    // query also falls to the search view.
                    if (folderList.isEmpty() && searchState.searchText == "") {
                        CommonEmptyView(Modifier, ErrorUtils.moveToFolderEmptyViewData(context)!!)
                    } else if (folderItems.value.isEmpty()) {
                        CommonEmptyView(Modifier, ErrorUtils.getEmptyData(context, ViewType.FolderSearchView))
                    }

                    // Hiding the list when nothing matches leaves the empty view above as the only
                    // content.
                    AnimatedVisibility(
                        visible = folderItems.value.isNotEmpty(),
                        modifier = Modifier.padding(horizontal = 16.dp)
                    ) {
                        // Each row's groupName is looked up in the full folderList, not the
                        // filtered one. A folder whose parentId points at a folder named Reports
                        // keeps the label Reports even when the search hides Reports itself. A
                        // parent missing from the map yields an empty name.
                        RefactoredLazyColumn(
                            Modifier.verticalScroll(rememberScrollState()),
                            folderItems.value.map { (_, folder) ->
                                SelectionListItem(
                                    itemId = folder.id,
                                    groupName = folderList[folder.parentId]?.name ?: "",
                                    itemType = "Custom",
                                    itemText = folder.name
                                )
                            },
                            actions,
                            { item ->
                                val groupName = item.groupName
                                Row(
                                    modifier = Modifier.height(44.dp).fillMaxWidth()
                                        .clickable { actions.onListItemSelection(item) },
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Column {
                                        Text(
                                            item.itemText,
                                            style = TextStyle.getMedium(14.sp, getTextColor())
                                        )
                                        // The parent-folder caption appears only in the
                                        // non-full-screen mode, and only for folders whose parent
                                        // was found.
                                        if (groupName.isNotEmpty() && !isMoveToFolderFullScreen) {
                                            Text(
                                                context.getString(
                                                    com.zoho.dashboards.R.string.zd_folder_subfolder_prefix,
                                                    groupName
                                                ),
                                                lineHeight = 16.sp,
                                                style = TextStyle.getRegular(10.sp, getHomeCardInfoTextColor())
                                            )
                                        }
                                    }
                                    // The filled radio marks the row whose itemId equals title, so
                                    // the mark follows the caller's title value and not the row
                                    // just tapped.
                                    Image(
                                        painterResource(
                                            if (title == item.itemId) com.zoho.dashboards.R.drawable.selection_radio_on
                                            else com.zoho.dashboards.R.drawable.selection_radio_empty
                                        ),
                                        "Radio button",
                                        Modifier.fillMaxWidth().wrapContentWidth(Alignment.End)
                                    )
                                }
                                // Drawn after each row, including the last.
                                HorizontalDivider(color = getFolderDividerColor())
                            }
                        )
                    }
                }
            }
        }
    }
}
