/*
 * Shows ZDPopupError with the alert message and confirm callback inside a Compose Dialog.
 */
@file:JvmName("ZDShareErrorDialogKt")

package com.zoho.dashboards.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.zoho.dashboards.components.ZDPopupError
import com.zoho.dashboards.shareview.AlertViewData

@Composable
fun ZDShareAlertDialog(data: AlertViewData) {
    // Outside taps and back presses go to onDismissClick.
    Dialog(
        onDismissRequest = data.onDismissClick,
        properties = DialogProperties(usePlatformDefaultWidth = false),
        content = {
            ZDPopupError(data.message, null, data.onConfirmClick)
        }
    )
}
