/*
 * Shows a text (KPI) widget in a dashboard card through the card's Compose view. The holder calls
 * updateOutLine once when it is built, and every configureView call composes a new
 * ZDWidgetTextView for the given widget.
 */
package com.zoho.dashboards.dashboardView.new_

import android.view.View
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import com.zoho.dashboards.common.LocalReportViewThemeProvider
import com.zoho.dashboards.common.ZDWidgetTextView
import com.zoho.dashboards.databinding.ZdDashboardBaseContentBinding
import unnamed.ImageFetcher
import unnamed.KpiWidget
import unnamed.ZDReportMeta as ReportMeta

/**
 * Dashboard card of a text (KPI) widget: the widget is drawn by ZDWidgetTextView in the card's
 * compose content, with the card's theme.
 */
class ZDDashTextWidget(
    view: View,
    val binding: ZdDashboardBaseContentBinding = ZdDashboardBaseContentBinding.bind(view),
    provider: DashboardCardThemePropertiesProvider
) : ZDashViewHolder(view, provider) {

    init {
        updateOutLine()
    }

    fun configureView(textCardData: KpiWidget, zdReportMeta: ReportMeta?, imageFetcher: ImageFetcher?) {
        // setContent replaces what an earlier bind composed, so a recycled holder shows only the
        // latest widget.
        binding.composeContent.setContent {
            // The widget reads its theme through LocalReportViewThemeProvider, so the holder's
            // reportViewTheme is provided around it.
            CompositionLocalProvider(LocalReportViewThemeProvider provides reportViewTheme) {
                ZDWidgetTextView(Modifier, textCardData, false, null, zdReportMeta, imageFetcher)
            }
        }
    }
}
