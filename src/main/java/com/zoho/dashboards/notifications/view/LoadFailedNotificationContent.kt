/*
 * Shows a full-screen list of failed notification entries inside the app theme. The title is
 * picked from the subtype, and the back button calls the holder's actions. Each child of the
 * notification becomes one row: a fixed failure message, an optional relative time and a divider.
 * The holder has to give a context for the title strings.
 */
package com.zoho.dashboards.notifications.view

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.dashboards.R
import com.zoho.dashboards.common.DashboardUtils
import com.zoho.dashboards.components.ZDAppBarButtonData
import com.zoho.dashboards.components.ZDText
import unnamed.ZDTopAppBar
import com.zoho.dashboards.components.styling.getRegular
import com.zoho.dashboards.ui.theme.DashboardsTheme
import com.zoho.dashboards.ui.theme.sectionSeperatorColor
import com.zoho.dashboards.ui.theme.textColor
import com.zoho.zdcore.notification.IntegrationMeta
import com.zoho.zdcore.notification.NotificationModal
import com.zoho.zdcore.notification.NotificationSubType

internal class LoadFailedNotificationContent(
    private val subType: NotificationSubType?,
    private val holder: NotificationPageHolder,
    private val notification: NotificationModal?
) {
    @Composable
    fun Content() {
        DashboardsTheme {
            Scaffold(topBar = {
                ZDTopAppBar(title = if (subType == NotificationSubType.SYNC_FAILURE) {
                    holder.context.getString(R.string.notification_failure_alert_title)
                } else {
                    holder.context.getString(R.string.notification_integration_failed_title)
                }, onNavigationClick = {
                    holder.actions?.backPressed()
                })
            }) {
                // The scaffold's inner padding is applied so that the list starts below the top
                // bar rather than under it.
                Surface(Modifier.padding(it).fillMaxSize()) {
                    LazyColumn(modifier = Modifier.padding(start = 16.dp).fillMaxSize()) {
                        // A null notification or a null child list gives an empty list, so only
                        // the bar and a blank surface show.
                        items(notification?.childNotifications ?: listOf()) {
                            // Every child must be an IntegrationMeta, because any other type makes
                            // this cast throw while the row is composed.
                            it as IntegrationMeta
                            // The message text is the same for every row, so the rows differ only
                            // in their time line.
                            ZDText(modifier = Modifier.padding(top = 12.dp), text = LocalContext.current.getString(R.string.notification_failure_alert_message), style = TextStyle.getRegular(16.sp, textColor))
                            // When getTimeAgo returns null, the row has no time line and the
                            // divider follows the message.
                            DashboardUtils.getTimeAgo(it.timeVal)?.let {
                                ZDText(modifier = Modifier.padding(top = 10.dp), text = it, style = TextStyle.getRegular(12.sp, textColor))
                            }
                            // A divider is drawn after every row, including the last one.
                            Divider(modifier = Modifier.padding(top = 14.dp), color = sectionSeperatorColor)
                        }
                    }
                }
            }
        }
    }
}
