package com.zoho.dashboards.zdapp.tips

import com.zoho.dashboards.zdcore.tips.ZDTipsChartId

/**
 * How the tips surface is entered, resolved from the optional cold-open
 * intent extra.
 */
internal sealed interface ZDTipsLaunchMode {

    /** No chart extra: the list opens first. */
    data object ListFirst : ZDTipsLaunchMode

    /** A resolvable chart extra: the detail opens straight away. */
    data class DirectDetail(val chartId: ZDTipsChartId) : ZDTipsLaunchMode

    /** A chart extra that names no known chart: the Activity finishes. */
    data object Invalid : ZDTipsLaunchMode
}
