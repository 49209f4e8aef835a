package com.zoho.dashboards.zdfeature.askzia

import android.widget.LinearLayout
import unnamed.ReportViewTheme

/**
 * Both view and data may be null, so implementations must handle either one being absent.
 */
interface ZDAskZiaLegacyVisualRenderer {
    /**
     * Renders a legacy-visual view into the provided [LinearLayout].
     *
     * @param view target view to host rendered visual content.
     * @param data payload required by the legacy visual renderer.
     * @param viewType identifier of the visual type to render.
     * @param allowInterActions whether user interactions are enabled.
     * @param reportViewTheme theme configuration for the report layout.
     * @param isNightMode whether night mode is enabled.
     */
    fun render(
        view: LinearLayout?,
        data: String?,
        viewType: String,
        allowInterActions: Boolean,
        reportViewTheme: ReportViewTheme,
        isNightMode: Boolean,
    )
}
