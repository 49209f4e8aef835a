/*
 * Builds a product settings screen from one list of entries, which must not be empty. A top bar
 * gets a back action only when hasNavigationIcon is true. A "visual settings" header sits above a
 * list of every entry except the last. The last entry is split off first. It is shown as a single
 * disclosure row under a "grid settings" header, but only when AppProperties.targetType is
 * DataCenter.Local. Clicks on that row go to listener.onListItemSelection.
 */
@file:JvmName("ZDProductSettingsViewKt")

package com.zoho.dashboards.settingView.views

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.ui.theme.getProductSettingsHeaderColor
import androidx.compose.ui.text.TextStyle
import com.zoho.dashboards.components.styling.getRegular
import unnamed.DataCenter
import unnamed.HighlightedDisclosureRow
import androidx.compose.material.Divider
import com.zoho.dashboards.components.ZDList as SettingsList
import unnamed.ZDTopBar
import com.zoho.dashboards.components.ZDListActionListener as ZDProductSettingListener
import com.zoho.dashboards.components.ZDListItemModal as ZDProductSettings
import unnamed.ActionIcon

@Composable
fun ZDProductSettingsView(
    dataList: List<ZDProductSettings>,
    hasNavigationIcon: Boolean = true,
    listener: ZDProductSettingListener,
    backAction: () -> Unit
) {
    val context = LocalContext.current
    // The last entry is shown on its own as the grid settings row
    val dataListCopy = dataList.toMutableList()
    // On an empty dataList this is removeAt(-1), which throws IndexOutOfBoundsException. For four
    // entries, gridSettingsConfig is the fourth.
    val gridSettingsConfig = dataListCopy.removeAt(dataListCopy.size - 1)
    // dropLast works on a fresh copy, so it yields the same first size-1 entries (three of four)
    // without depending on the removal above.
    val settingsList = ArrayList<ZDProductSettings>(dataList).dropLast(1)

    Surface {
        Column {
            val productSettingsTitle = context.getString(R.string.zd_product_settings_title)

            val navigationItem = if (hasNavigationIcon) {
                // Keyed on backAction, so the remembered lambda is rebuilt when a different
                // callback is passed and never calls a stale one.
                val onClickLambda = remember(backAction) { { backAction() } }
                ActionIcon(
                    icon = com.zoho.zadashboards.R.drawable.zd_nav_back_button,
                    description = "This is Back Button",
                    buttonSize = DpSize(32.dp, 32.dp),
                    color = null,
                    isPopOverIcon = false,
                    tag = "navigationBack",
                    onClick = { onClickLambda() },
                    isDisabled = false,
                    isLoading = false
                )
            } else {
                null
            }

            ZDTopBar(
                title = productSettingsTitle,
                onNavigationClick = if (navigationItem != null) backAction else null
            )

            Column(modifier = Modifier.padding(start = 20.dp, top = 26.dp)) {
                Text(
                    context.getString(R.string.zd_visual_settings_title),
                    style = TextStyle.getRegular(14.sp, getProductSettingsHeaderColor())
                )
                Divider(Modifier.padding(top = 10.dp))
            }
            SettingsList(Modifier, settingsList, listener)

            if (AppProperties.targetType == DataCenter.Local) {
                Column(modifier = Modifier.padding(start = 20.dp, top = 26.dp)) {
                    Text(
                        context.getString(R.string.zd_grid_settings_title),
                        style = TextStyle.getRegular(14.sp, getProductSettingsHeaderColor())
                    )
                    Divider(Modifier.padding(top = 10.dp))
                }

                // Keyed on both listener and gridSettingsConfig, so a new listener or a changed
                // last entry gives a fresh click handler.
                val onItemClickLambda = remember(listener, gridSettingsConfig) {
                    { listener.onListItemSelection(gridSettingsConfig) }
                }
                HighlightedDisclosureRow(
                    Modifier,
                    gridSettingsConfig.title,
                    onClick = onItemClickLambda
                )
            }
        }
    }
}
