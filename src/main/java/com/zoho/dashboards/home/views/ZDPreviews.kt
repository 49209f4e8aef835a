package com.zoho.dashboards.home.views

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/**
 * The home views' previews, drawn once in the light and once in the dark theme.
 */
@Preview(name = "Light", showBackground = true)
@Preview(name = "Dark", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class ZDPreviews
