/*
 * Renders a full-screen list of notification integration entries inside one rounded card, under a
 * top bar whose back action calls onBack. Each entry becomes a menu row. The row's label is the
 * entry's error message, with one raw key swapped for a localized "failed" string. Its description
 * is the entry's time, formatted by ZDRelativeTimeFormatter. The rows have an empty click handler
 * and no trailing content.
 */
package com.zoho.dashboards.zdfeature.notification.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.zdcore.time.ZDRelativeTimeFormatter
import com.zoho.dashboards.zdfeature.notification.R
import unnamed.LocalZadColors
import unnamed.NotificationIntegrationMeta
import unnamed.ZDMenuRow
import unnamed.ZDMenuItem
import unnamed.NoTrailingContent
import unnamed.topAppBar as ZadTopBar

@Composable
internal fun ZDNotificationDataSyncFailureScreen(
    items: List<NotificationIntegrationMeta>,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = LocalZadColors.current
    val context = LocalContext.current
    // Resolved here because childFailureLabel is a plain function and cannot read string resources
    // itself.
    val failedLabel = stringResource(id = R.string.zrpt_common_js_failed)

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(colors.background),
    ) {
        ZadTopBar(
            modifier = Modifier.testTag("zd_notifications_datasync_failure_top_bar"),
            title = stringResource(id = R.string.zd_notifications_datasync_failure_list_title),
            windowInsets = WindowInsets(0, 0, 0, 0),
            onNavigateBack = onBack,
        )
        // Padding sits before verticalScroll, so the 16dp margin stays fixed outside the scrolling
        // area while the whole card scrolls inside it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp, vertical = 16.dp)
                .verticalScroll(rememberScrollState()),
        ) {
            // Clip and background share the same shape so row content cannot draw past the rounded
            // corners.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(DataSyncFailureCardShape)
                    .background(colors.surface, DataSyncFailureCardShape)
                    .testTag("zd_notifications_datasync_failure_card"),
            ) {
                // Only the last row hides its separator: with three items, indices 0 and 1 show
                // one and index 2 does not. An empty list leaves an empty card. A blank
                // notificationId falls back to the index for the test tag, so a blank id at index
                // 2 is tagged with "2".
                items.forEachIndexed { index, item ->
                    ZDMenuRow(
                        item = ZDMenuItem(
                            label = childFailureLabel(
                                errorMessage = item.errorMessage,
                                failedLabel = failedLabel,
                            ),
                            description = ZDRelativeTimeFormatter.format(context, item.timeVal),
                            trailing = NoTrailingContent,
                            showSeparator = index < items.size - 1,
                            testTag = ZDNotificationsTestTags.dataSyncFailureItem(
                                item.notificationId.ifBlank { index.toString() },
                            ),
                            onClick = {},
                        ),
                    )
                }
            }
        }
    }
}

/**
 * Swaps in the localized label only on an exact match with the raw key. Any other message,
 * including an empty one, is shown as is.
 */
private fun childFailureLabel(
    errorMessage: String,
    failedLabel: String,
): String {
    return if (errorMessage == "zrpt.common.js.failed") {
        failedLabel
    } else {
        errorMessage
    }
}

/**
 * Shared by clip and background so both follow the same 26dp corners.
 */
private val DataSyncFailureCardShape = RoundedCornerShape(26.dp)
private const val ChildFailureKey = "zrpt.common.js.failed"
