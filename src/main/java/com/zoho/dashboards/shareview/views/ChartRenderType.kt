/*
 * Lists the two chart-rendering choices, interactive or image, each with the string resource used
 * as its label.
 */
package com.zoho.dashboards.shareview.views

import androidx.annotation.StringRes
import com.zoho.dashboards.R

enum class ChartRenderType(@StringRes val typeName: Int) {
    AsInterActive(R.string.zdb_share_settings_chart_rendering_interactive_option),
    AsImage(R.string.zdb_share_settings_chart_rendering_image_option)
}
