/*
 * Three composables each draw the same delete-alert drawable as an Image with a null content
 * description, which Compose treats as decorative.
 */
package com.zoho.dashboards.zdfeature.home.trash.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.zoho.dashboards.zdfeature.home.R

/**
 * Gives the same output as the Second and First variants, and editing one leaves the others
 * unchanged.
 */
@Composable
internal fun renderDeleteItemAlert() {
    Image(painter = painterResource(R.drawable.zd_delete_item_alert_icon), contentDescription = null)
}

@Composable
internal fun renderDeleteItemAlertSecond() {
    Image(painter = painterResource(R.drawable.zd_delete_item_alert_icon), contentDescription = null)
}

@Composable
internal fun renderDeleteItemAlertFirst() {
    Image(painter = painterResource(R.drawable.zd_delete_item_alert_icon), contentDescription = null)
}
