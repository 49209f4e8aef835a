/*
 * Renders a 32dp-high horizontal strip of chart-type tabs used to pick which series of a combo
 * chart are shown. The parameterless overload draws a fixed sample: an "All" label, icons for Pie,
 * BubblePie and Bubble, and a close icon, with no colors or click handling. The state-driven
 * overload reads colors from LocalReportViewThemeProvider. It draws either the expanded strip
 * (All, one tab per combo type, close) or a single collapsed tab. Every tap goes through
 * action.onItemSelected: Combo for All, the tapped type for its icon, and null for the close icon
 * and for the collapsed tab.
 */
package com.zoho.dashboards.reportView

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.R
import com.zoho.dashboards.common.LocalReportViewThemeProvider
import com.zoho.dashboards.dataModals.DashboardsChartType

/**
 * Reusable row-scoped content showing only the close icon, with no description for accessibility.
 */
internal val drawCloseIcon: @Composable RowScope.() -> Unit = {
    Icon(painter = painterResource(id = R.drawable.close_white), contentDescription = null)
}

/**
 * Row-scoped content with a literal, untranslated "All" label, unlike the string resource the
 * strips use.
 */
internal val drawAllLabel: @Composable RowScope.() -> Unit = {
    Text("All")
}

@Composable
fun ZDComboChartSelectionView(){
    LazyRow(
        modifier = Modifier.height(32.dp),
        verticalAlignment = Alignment.CenterVertically
    ){

        item {
            Text(
                stringResource(R.string.dashboardList_searchAll_tab_title),
                modifier = Modifier.width(50.dp),
                textAlign = TextAlign.Center
            )
            VerticalDivider(modifier = Modifier.padding(vertical = 4.dp))
        }

        // The sample always lists these three types in this order, whatever the chart holds.
        val items = listOf(DashboardsChartType.Pie, DashboardsChartType.BubblePie, DashboardsChartType.Bubble)
        items(items){ type ->
            Icon(
                painter = painterResource(type.getChartIcon()),
                contentDescription = null
            )
        }

        item {
            VerticalDivider(modifier = Modifier.padding(vertical = 4.dp))
            Icon(
                painter = painterResource(R.drawable.close_white),
                contentDescription = null,
                modifier = Modifier.width(50.dp)
            )
        }

    }
}

@Composable
fun ZDComboChartSelectionView(
    state: ZDComboChartState,
    action: ZDComboChartSelectionAction
) {
    // Read all theme colors at the Composable level (in a Composable context)
    val reportViewTheme = LocalReportViewThemeProvider
    val themeColors = reportViewTheme.current.colors
    // The selected color is used for active tabs, the close icon and the collapsed tab; the
    // alpha-25 variant dims tabs that are not selected.
    val selectedTab = Color(themeColors.baseColor.toArgb())
    val nonSelectedTab = Color(themeColors.alpha25BaseColor.toArgb())
    val selectionRectBg = Color(themeColors.tickColor.toArgb())
    val selectionRectBorder = Color(themeColors.borderColor.toArgb())

    val cornerShape = RoundedCornerShape(16.dp)

    // clip comes before background so the fill is rounded too; the border reuses the same 16dp
    // shape so its outline matches the clip.
    val layoutModifier =
        Modifier
            .clip(cornerShape)
            .background(selectionRectBg)
            .border(1.dp, selectionRectBorder, cornerShape)
            .height(32.dp)

    LazyRow(
        modifier = layoutModifier,
        verticalAlignment = Alignment.CenterVertically
        ) {

        // Expanded shows every choice; collapsed shows a single summary tab.
        if (state.isExpanded){

            item {
                Text(
                    stringResource(R.string.dashboardList_searchAll_tab_title),
                    color = if (state.isAllSelected) selectedTab else nonSelectedTab,
                    modifier = Modifier.width(50.dp).clickable {
                        // Choosing All is reported as the Combo type, not as null.
                        action.onItemSelected(DashboardsChartType.Combo)
                    },
                    textAlign = TextAlign.Center
                )
                VerticalDivider(
                    modifier = Modifier.padding(vertical = 4.dp),
                    color = selectionRectBorder
                )
            }

            // Tabs follow the iteration order of comboTypes, one per entry.
            val combineTypes : List<DashboardsChartType> = state.reportData.chartData.comboTypes.toList()
            items(combineTypes){ type ->

                val isTabSelected = state.isSelected(type)

                // Each icon is tinted from state.isSelected, so several tabs can look active at
                // once.
                val tint = if (isTabSelected) selectedTab else nonSelectedTab

                Icon(
                    painter = painterResource(type.getChartIcon()),
                    contentDescription = null,
                    tint = tint,
                    modifier = Modifier.width(50.dp).clickable {
                        action.onItemSelected(type)
                    }
                )

            }

            item {
                VerticalDivider(
                    modifier = Modifier.padding(vertical = 4.dp),
                    color = selectionRectBorder
                )
                Icon(
                    painter = painterResource(R.drawable.close_white),
                    contentDescription = null,
                    tint = selectedTab,
                    modifier = Modifier.width(50.dp).clickable {
                        // The close icon reports null, the same value the collapsed tab sends.
                        action.onItemSelected(null)
                    }
                )
            }

        }else{

            // null means the All label is shown. Exactly one current type shows that type's icon;
            // any other count, including zero, shows the Combo icon. Example: {Pie} shows the Pie
            // icon, and {Pie, Bubble} shows the Combo icon.
            val tabIcon = if (state.isAllSelected){
                null
            } else {
                if (state.reportData.chartData.currentComboTypes.size == 1){
                    state.reportData.chartData.currentComboTypes.first().getChartIcon()
                }else{
                    DashboardsChartType.Combo.getChartIcon()
                }
            }

            item {
                if (tabIcon == null) {
                    Text(
                        stringResource(R.string.dashboardList_searchAll_tab_title),
                        color = selectedTab,
                        modifier = Modifier.width(50.dp).clickable {
                            // Tapping the collapsed tab reports null, whichever label or icon it
                            // shows.
                            action.onItemSelected(null)
                        },
                        textAlign = TextAlign.Center
                    )
                } else {
                    // Unlike the fixed 50dp tabs above, this icon takes its natural width plus 8dp
                    // on each side.
                    Icon(
                        painter = painterResource(tabIcon),
                        contentDescription = null,
                        tint = selectedTab,
                        modifier = Modifier.padding(horizontal = 8.dp).clickable {
                            action.onItemSelected(null)
                        }
                    )
                }
            }

        }

    }

}
