package com.zoho.dashboards.common

import androidx.compose.runtime.Composable
import com.zoho.zadashboards.R
import unnamed.ElementMapper
import unnamed.IconColors
import unnamed.ModifierExtensions
import unnamed.NoOpModifier
import unnamed.captionContent

internal val securityWarningContent: @Composable () -> Unit = {
    captionContent(
        ElementMapper.painter(R.drawable.zd_warning_alert), "Security Warning",
        ModifierExtensions.padding(NoOpModifier, 48f),
        IconColors.alertTint
    )
}
