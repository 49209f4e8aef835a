package com.zoho.dashboards.askZia

import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaLegacyVisualRenderer

object ZDAskZiaLegacyVisualRendererProvider {

    /**
     * One chart renderer is shared by every renderer that get() returns.
     */
    private val chartRenderer = ChartRenderer()

    fun get(): ZDAskZiaLegacyVisualRenderer {
        // Each call builds a new wrapper that forwards all six arguments unchanged.
        return ZDAskZiaLegacyVisualRenderer { askZiaContainer, title, subTitle, askZiaVisualData, theme, isActionsEnabled ->
            chartRenderer.zdAskZiaChartRender(
                askZiaContainer,
                title,
                subTitle,
                askZiaVisualData,
                theme,
                isActionsEnabled
            )
        }
    }

}
