package com.zoho.dashboards.zdfeature.askzia

import unnamed.MarkdownBlock
import unnamed.ReportDataHandler

/**
 * Render-ready block for the Ask Zia response: a markdown block or a visual entry.
 */
sealed interface ZDAskZiaRenderBlock {
    /**
     * Holds a markdown block, rendered as text rather than a visual.
     */
    data class Markdown(val block: MarkdownBlock) : ZDAskZiaRenderBlock
    /**
     * Holds report data to draw as a visual.
     */
    data class Visual(val entry: ReportDataHandler) : ZDAskZiaRenderBlock
}
