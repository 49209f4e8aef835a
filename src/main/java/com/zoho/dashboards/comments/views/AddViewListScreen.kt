/*
 * Renders two Compose screens for choosing a view, which is a dashboard or report. One is a
 * placeholder with a top bar, an icon and a message for when there is nothing to list. The other
 * is a searchable list driven by AddViewListState. The list screen reads search mode, title and
 * both view lists from that state, and sends search toggles and text changes back to it. It
 * reports the chosen view's id and type through onViewSelect.
 */
package com.zoho.dashboards.comments.views

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.dashboards.comments.AddViewListState
import com.zoho.dashboards.components.EmptyResultView
import com.zoho.dashboards.components.ZDLazyColumn
import com.zoho.dashboards.ui.theme.actionBarColor
import com.zoho.dashboards.ui.theme.getNo_view_text_color
import com.zoho.zadashboards.R
import unnamed.ZDTopBar
import com.zoho.dashboards.components.ZDTopAppBarWithSearch
import com.zoho.zdcore.share.datamodals.ZDCommentShareViewItem
import unnamed.getIconForType

/**
 * Shows the given title in a top bar and centres the icon above the message in the space below.
 * All texts and the icon come from resource ids, and only the back action leaves through a
 * callback.
 */
@Composable
fun AddViewListEmptyScreen(
    @StringRes titleRes: Int,
    @DrawableRes iconRes: Int,
    @StringRes messageRes: Int,
    onBackClick: () -> Unit
) {
    // Strings are resolved through the composition's context, so they follow the current
    // configuration, such as the locale.
    val context: Context = LocalContext.current
    val title: String = context.getString(titleRes)
    Column(modifier = Modifier) {
        ZDTopBar(
            modifier = Modifier,
            title = title,
            onNavigationClick = { onBackClick() }
        )
        // This column fills the space below the top bar, and the centred arrangement places the
        // icon and message in its middle.
        Column(
            modifier = Modifier
                .background(actionBarColor)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = "No dashboard/report icon"
            )
            // The 39dp top padding is the only gap between the icon and the message.
            Text(
                text = context.getString(messageRes),
                modifier = Modifier.padding(start = 0.dp, top = 39.dp),
                style = TextStyle(fontSize = 18.sp, color = getNo_view_text_color())
            )
        }
    }
}

@Composable
fun AddViewListScreen(
    onViewSelect: (String, String) -> Unit,
    onBackClick: () -> Unit,
    state: AddViewListState
) {
    val context = LocalContext.current
    // The whole screen shares actionBarColor as its background, so the rows and the empty-result
    // view sit on the same colour.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(actionBarColor)
    ) {
        ZDTopAppBarWithSearch(
            isSearchActive = state.isViewSearchActive(),
            title = context.getString(state.title),
            // the search button switches the list into search mode
            onSearchToggle = { state.setViewSearchActive(it) },
            onSearchTextChange = { state.valueChange(it) },
            onBackPressed = { onBackClick() }
        )
        // The empty-result view shows only while searching with no matches. With search active and
        // filteredViews empty it appears, but with search off and viewList empty nothing is shown.
        val showEmptyList =
            state.isViewSearchActive() && state.filteredViews.isEmpty()
        if (showEmptyList) {
            EmptyResultView(Modifier.fillMaxSize())
        }

        ZDLazyColumn(
            modifier = Modifier,
            content = {
                val filteredViews = if (state.isViewSearchActive()) { // filtering only  if it is active
                    state.filteredViews
                } else {
                    state.viewList
                }
                items(filteredViews) { viewMeta: ZDCommentShareViewItem ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(44.dp)
                            .clickable {
                                // Only the id and type go to the caller; the display name stays in
                                // this list.
                                onViewSelect(viewMeta.viewId, viewMeta.viewType)
                            },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The icon is picked from the same view type that is sent on selection.
                        Image(
                            painter = painterResource(getIconForType(viewMeta.viewType)),
                            contentDescription = "Report/Dashboard Icon",
                            modifier = Modifier
                                .padding(start = 10.dp)
                                .size(32.dp)
                        )
                        Text(
                            text = viewMeta.viewName,
                            modifier = Modifier
                                .padding(start = 10.dp)
                        )
                    }
                    // The 52dp inset is 10dp icon padding plus the 32dp icon plus 10dp text
                    // padding, so the divider starts under the name text rather than under the
                    // icon.
                    HorizontalDivider(modifier = Modifier.padding(start = 52.dp))
                }
            }
        )
    }
}
