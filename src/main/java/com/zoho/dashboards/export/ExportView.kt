package com.zoho.dashboards.export

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.zoho.dashboards.R

/**
 * Decorative warning image; the null contentDescription keeps screen readers from announcing it.
 */
internal val warningIcon: @Composable () -> Unit = {
    Image(
        painterResource(R.drawable.warning),
        contentDescription = null
    )
}
