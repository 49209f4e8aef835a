/*
 * Exposes the chart renderer to the Ask Zia feature through its legacy visual renderer interface.
 * One chart renderer is created with this object and shared by every renderer that get returns,
 * and each of those forwards all render arguments to it unchanged.
 */
package com.zoho.dashboards.askZia

import android.widget.LinearLayout
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaLegacyVisualRenderer
import unnamed.ReportViewTheme

object ZDAskZiaLegacyVisualRendererProvider {

    private val chartRenderer = ChartRenderer()

    fun get(): ZDAskZiaLegacyVisualRenderer {
        return object : ZDAskZiaLegacyVisualRenderer {
            override fun render(askZiaContainer: LinearLayout?, title: String?, subTitle: String, askZiaVisualData: Boolean, theme: ReportViewTheme, isActionsEnabled: Boolean) =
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
