/*
 * Renders pieces of a notification card on their own: the alert and warning icons, an
 * accept/decline button pair, and a download button. Every button has an empty onClick handler, so
 * these functions show appearance only. The labels come from the notification module's string
 * resources.
 */
package com.zoho.dashboards.zdfeature.notification.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.zdfeature.notification.R
import unnamed.ButtonKind
import unnamed.SizeCategory
import unnamed.ZdButton

@Composable
internal fun alertIconPreview() { AlertIcon(currentComposer, 0) }

@Composable
internal fun warningIconPreview() { WarningIcon(currentComposer, 0) }

@Composable
internal fun actionButtonsPreview() {
    // Accept comes first as the Primary button and Decline second as Secondary. They are 8dp apart
    // and centred vertically in the row.
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ZdButton(
            text       = stringResource(id = R.string.zd_notifications_action_accept),
            onClick    = {},
            variant    = ButtonKind.Primary,
            size       = SizeCategory.Small,
        )
        ZdButton(
            text       = stringResource(id = R.string.zd_notifications_action_decline),
            onClick    = {},
            variant    = ButtonKind.Secondary,
            size       = SizeCategory.Small,
        )
    }
}

@Composable
internal fun downloadButtonPreview() {
    // Uses the same Primary, Small styling as Accept, so the download action looks like the main
    // action on an alert card.
    ZdButton(
        text          = stringResource(id = R.string.zd_notifications_action_download_now),
        onClick       = {},
        variant       = ButtonKind.Primary,
        size          = SizeCategory.Small,
    )
}
