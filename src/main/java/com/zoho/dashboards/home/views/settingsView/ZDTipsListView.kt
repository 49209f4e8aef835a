/*
 * Shows a screen that lists tips under a top app bar, with rows built lazily in a scrolling
 * column. The back button hands control to the activity's back-press dispatcher. Tapping a row
 * passes that row's customData, a DashboardsChartType, to the caller's onItemClick.
 */
package com.zoho.dashboards.home.views.settingsView

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.components.ZDAppBarButtonData
import unnamed.ZDTopAppBar
import com.zoho.dashboards.components.listItem.ZDListItemView
import com.zoho.dashboards.components.styling.getRegular
import com.zoho.dashboards.dataModals.DashboardsChartType
import com.zoho.dashboards.ui.theme.DashboardsTheme
import com.zoho.dashboards.ui.theme.textColor

@Composable
internal fun ZDTipsListView(modifier: Modifier, onItemClick: (DashboardsChartType) -> Unit) {

    // The list is read directly in the composable body with no remember, so every recomposition
    // reads it again.
    val tipsList = ZDSettingViewUtils.geTipViewListData()

    // The owner can be null when none is provided in the composition; the safe calls below then
    // make the back button do nothing.
    val onBackPress = LocalOnBackPressedDispatcherOwner.current

    DashboardsTheme {

        // The transparent background lets whatever is behind the screen show through, and the
        // scaffold's padding is applied to the Surface so the list starts below the app bar.
        Scaffold(modifier = modifier, topBar = {

            ZDTopAppBar(modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 48.dp), title = stringResource(id = R.string.settingsView_tips_title), onNavigationClick = {
                    onBackPress?.onBackPressedDispatcher?.onBackPressed()
                }
            )

        }, backgroundColor = Color.Transparent, content = { padding ->

            Surface(
                modifier = Modifier.padding(padding),
                color = Color.Transparent
            ) {

                // The bottom content padding adds 76 dp of scrollable space after the final row.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(), contentPadding = PaddingValues(bottom = 76.dp)
                ) {
                    // No key is given, so rows are identified by their position in the list.
                    items(tipsList) { tipsItem ->

                        tipsItem.let { anyData ->
                            ZDListItemView(modifier = Modifier
                                .fillMaxWidth()
                                .heightIn(min = 48.dp), data = anyData, onClick = { clickedItem ->
                                onItemClick(clickedItem.customData)
                            })
                        }
                    }
                }
            }

        })
    }
}
