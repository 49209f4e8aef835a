package com.zoho.dashboards.dashboardView.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.ui.theme.getCaptureButtonColor
import com.zoho.dashboards.ui.theme.getTextColor

/**
 * The screenshot mode's capture button: a round button in the capture colour; a tap runs [onCaptureClicked].
 */
@Composable
fun CaptureButton(onCaptureClicked: () -> Unit) {
    IconButton(
        onClick = { invokeCaptureButtonAction(onCaptureClicked) },
        modifier = Modifier.size(48.dp).clip(CircleShape).background(getCaptureButtonColor())
    ) {
        Icon(painterResource(R.drawable.capture_icon), contentDescription = "Capture", tint = getTextColor())
    }
}

/**
 * What to do with the captured screen: download it ([onDownloadClicked]) or share it ([onShareClicked]).
 */
@Composable
fun CaptureOptions(onDownloadClicked: () -> Unit, onShareClicked: () -> Unit) {
    Row(modifier = Modifier.clip(RoundedCornerShape(24.dp)).background(getCaptureButtonColor())) {
        IconButton(onClick = { invokeCaptureOptionsAction(onDownloadClicked) }) {
            Icon(painterResource(R.drawable.download_icon), contentDescription = "Download", tint = getTextColor())
        }
        IconButton(onClick = { invokeCaptureOptionsNestedAction(onShareClicked) }) {
            val shareIcon = if (AppProperties.isNightMode()) R.drawable.share_icon_white else R.drawable.share_icon_black
            Icon(painterResource(shareIcon), contentDescription = "Share", tint = getTextColor())
        }
    }
}

/**
 * The screenshot mode's share icon in the action bar, shown once the screen is captured.
 */
@Composable
fun ActionBarShareIcon() {
    val shareIcon = if (AppProperties.isNightMode()) R.drawable.share_icon_white else R.drawable.share_icon_black
    Icon(painterResource(shareIcon), contentDescription = "Share", tint = getTextColor())
}

/** The capture button's tap: runs [action]. */
fun invokeCaptureButtonAction(action: () -> Unit): Any {
    action()
    return Unit
}

/** The download option's tap: runs [action]. */
fun invokeCaptureOptionsAction(action: () -> Unit): Any {
    action()
    return Unit
}

/** The share option's tap: runs [action]. */
fun invokeCaptureOptionsNestedAction(action: () -> Unit): Any {
    action()
    return Unit
}
