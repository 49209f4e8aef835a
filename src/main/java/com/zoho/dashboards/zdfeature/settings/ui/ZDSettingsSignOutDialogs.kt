/*
 * Renders the two dialogs of the settings sign-out flow. The first is a confirmation dialog whose
 * cancel and confirm buttons hand control back through the caller's onDismiss and onConfirm
 * callbacks. The second is a modal loading dialog that shows a spinning icon. Neither dialog
 * closes itself, so the caller decides when each one is in composition. SignOutDialogButton draws
 * each action button and SignOutSpinnerIcon rotates a drawable endlessly, and test tags let UI
 * tests find the dialogs and buttons.
 */
package com.zoho.dashboards.zdfeature.settings.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.zoho.dashboards.zdfeature.settings.R
import unnamed.LocalZDColors
import unnamed.ZDText
import unnamed.ZDTextStyle
import unnamed.ZDShadowLevel
import unnamed.zdAlertDialogColors
import unnamed.zdShadow

/**
 * Test tags on each dialog's root so UI tests can find that dialog on screen.
 */
internal const val ZD_SETTINGS_SIGN_OUT_CONFIRMATION_DIALOG_TAG =
    "zd_settings_sign_out_confirmation_dialog"
internal const val ZD_SETTINGS_SIGN_OUT_LOADING_DIALOG_TAG =
    "zd_settings_sign_out_loading_dialog"

/**
 * Asks the user to confirm signing out. Cancel calls onDismiss and confirm calls onConfirm. The
 * dialog stays open until the caller stops composing it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ZDSettingsSignOutConfirmationDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    val zdColors = LocalZDColors.current
    // Dialog palette from the shared design system, whose fields are turned into Compose colors
    // with Color(value.toULong()). The confirm label instead uses the error color from zdColors.
    val colors = zdAlertDialogColors()
    // Dismissal only happens through the dialog's own buttons.
    BasicAlertDialog(onDismissRequest = {}) {
        // Shape given to zdShadow so the shadow's outline follows the same 40dp corners as the
        // Surface.
        val dialogShape = RoundedCornerShape(40.dp)
        // The width is fixed at 312dp, and the height grows with the wrapped title and message.
        Surface(
            modifier = Modifier
                .width(312.dp)
                .zdShadow(ZDShadowLevel.Dialog, dialogShape)
                .testTag(ZD_SETTINGS_SIGN_OUT_CONFIRMATION_DIALOG_TAG),
            shape = RoundedCornerShape(40.dp),
            color = Color(colors.containerColor.toULong())
        ) {
            Column {
                // Text block with 24dp side padding and 8dp between the title and the message.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp, vertical = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // The title and the message both wrap onto as many lines as they need instead
                    // of being cut off.
                    ZDText(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.zd_settings_sign_out_dialog_title),
                        style = ZDTextStyle.BodyTextSemiBoldSmall,
                        color = Color(colors.titleColor.toULong()),
                        textAlign = TextAlign.Left,
                        maxLines = Int.MAX_VALUE
                    )
                    ZDText(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.zd_settings_sign_out_dialog_message),
                        style = ZDTextStyle.BodyTextMediumSmall,
                        color = Color(colors.contentColor.toULong()),
                        textAlign = TextAlign.Left,
                        maxLines = Int.MAX_VALUE
                    )
                }
                // Both buttons take weight 1f, so they split the width left after the 16dp padding
                // and the 9dp gap equally, for example (312 - 32 - 9) / 2 = 135.5dp each.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(9.dp)
                ) {
                    SignOutDialogButton(
                        text = stringResource(R.string.zd_settings_sign_out_dialog_cancel),
                        textColor = Color(colors.secondaryContentColor.toULong()),
                        containerColor = Color(colors.buttonContainerColor.toULong()),
                        onClick = onDismiss,
                        modifier = Modifier
                            .weight(1f)
                            .testTag("zd_alert_dialog_secondary")
                    )
                    // Both buttons share a container color, but only this confirm label is drawn
                    // in the theme's error color.
                    SignOutDialogButton(
                        text = stringResource(R.string.zd_settings_sign_out_dialog_confirm),
                        textColor = zdColors.error,
                        containerColor = Color(colors.buttonContainerColor.toULong()),
                        onClick = onConfirm,
                        modifier = Modifier
                            .weight(1f)
                            .testTag("zd_alert_dialog_primary")
                    )
                }
            }
        }
    }
}

/**
 * Modal spinner dialog. Back press, outside taps and onDismissRequest all do nothing, so it stays
 * until the caller removes it. Turning off the platform default width lets the window wrap the
 * 40dp spinner.
 */
@Composable
internal fun ZDSettingsSignOutLoadingDialog() {
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        )
    ) {
        SignOutSpinnerIcon(
            modifier = Modifier.testTag(ZD_SETTINGS_SIGN_OUT_LOADING_DIALOG_TAG)
        )
    }
}

/**
 * Pill-shaped clickable button, where a 24dp corner radius on a 48dp height rounds the ends fully.
 * Its width comes from the caller's modifier.
 */
@Composable
private fun SignOutDialogButton(
    text: String,
    textColor: Color,
    containerColor: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Surface(
        onClick = onClick,
        modifier = modifier.height(48.dp),
        shape = RoundedCornerShape(24.dp),
        color = containerColor
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // A single line with an ellipsis means a long label is cut off rather than wrapping
            // inside the fixed height.
            ZDText(
                text = text,
                style = ZDTextStyle.BodyTextSemiBoldSmall,
                color = textColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

/**
 * Spins once per second at a steady speed, going from 0 to 360 degrees over 1000ms with linear
 * easing. It restarts at 0, which is the same angle as 360, so the loop shows no jump.
 */
@Composable
private fun SignOutSpinnerIcon(modifier: Modifier = Modifier) {
    val transition = rememberInfiniteTransition(label = "zdSettingsSignOutSpinner")
    val rotation by transition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "zdSettingsSignOutSpinnerRotation"
    )
    Image(
        painter = painterResource(R.drawable.zd_settings_sign_out_spinner),
        contentDescription = null,
        modifier = modifier
            .size(40.dp)
            .graphicsLayer { rotationZ = rotation }
    )
}
