/*
 * Design-time Compose previews of on-premise launcher pieces. They show the dialog header logo
 * drawn from a drawable at 80 dp, and OnPremiseFieldErrorIcon on its own.
 */
package com.zoho.dashboards.zdapp.launcher

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.zoho.dashboards.zdapp.R

/** On-premise dialog header logo only (without dialog). */
@Composable
@Preview(name = "OnPremise - Dialog logo only", showBackground = true)
internal fun onPremiseDialogLogo() {
    // A null contentDescription marks the logo as decorative for accessibility services.
    Image(
        painter = painterResource(id = R.drawable.zd_op_error_dialog_logo),
        contentDescription = null,
        modifier = Modifier.size(80.dp),
    )
}

/**
 * Preview of the on-premise field error icon.
 */
@Preview(name = "OnPremise - Field error icon", showBackground = true)
@Composable
internal fun onPremiseFieldErrorIconPreview() {
    // Rendered without a surrounding theme.
    OnPremiseFieldErrorIcon()
}

@Composable
internal fun onPremiseDialogLogoPreview() {
    // Same drawable and size as onPremiseDialogLogo above, so the two render identically.
    Image(
        painter = painterResource(id = R.drawable.zd_op_error_dialog_logo),
        contentDescription = null,
        modifier = Modifier.size(80.dp),
    )
}
