/*
 * Lists the two chart-rendering settings screens, each with its title string resource, and maps a
 * stored screen name back to its entry.
 */
package com.zoho.dashboards.shareview.views

import androidx.annotation.StringRes
import com.zoho.dashboards.R

enum class ChartRenderSettingScreenType(@StringRes val title: Int) {
    ChangeChartRender(R.string.zdb_share_settings_chart_rendering_label),
    ChangeLegendPosition(R.string.zdb_share_settings_legend_position_label);

    companion object {
        /**
         * Any name other than ChangeChartRender, including unknown names, falls back to
         * ChangeLegendPosition.
         */
        fun getType(name: String) =
            if (name == ChangeChartRender.name) ChangeChartRender else ChangeLegendPosition
    }
}
