/*
 * Lists the chart kinds that tips can be shown for and converts legacy chart type names into them.
 * Several legacy names fold into one id, for example "smoothline", "line" and "stepline" all give
 * LINE, so the mapping cannot be reversed to recover the original name.
 */
package com.zoho.dashboards.zdcore.tips

/**
 * The entries are not in alphabetical order, so any use of ordinal or values() sees them in the
 * order written here.
 */
enum class ZDTipsChartId {
    AREA,
    BAR,
    BUBBLE,
    BUBBLE_PIE,
    BUTTERFLY,
    COMBO,
    CONVERSION_BAR,
    DONUT,
    SEMI_RING,
    FUNNEL,
    GROUPED,
    HALF_DONUT,
    HEAT_MAP,
    H_BAR,
    H_GROUPED,
    H_STACKED,
    LINE,
    PACKED_BUBBLE,
    PIE,
    SCATTER,
    STACKED,
    TABLE,
    WEB,
    WORD,
    ;

    companion object {
        /** Maps a legacy chart type name to its tips chart id, or null when there is none. */
        fun fromLegacyName(name: String): ZDTipsChartId? {
            // Input is trimmed and lowercased first, so " StepLine " becomes "stepline" and maps
            // to LINE. Blank input, the four listed placeholder names and every unlisted name all
            // return null, so callers must handle a missing id.
            return when (name.trim().lowercase()) {
                "ssmootharea", "smootharea", "sarea", "area" -> AREA
                "packedbubble" -> PACKED_BUBBLE
                "stacked", "vpercentbar" -> STACKED
                "halfdonut" -> HALF_DONUT
                "smoothline", "line", "stepline" -> LINE
                "bubble" -> BUBBLE
                "funnel" -> FUNNEL
                "hstacked", "hpercentbar" -> H_STACKED
                "bar", "histogram" -> BAR
                "pie", "semipie" -> PIE
                "web", "webfill" -> WEB
                "butterfly" -> BUTTERFLY
                "hbar" -> H_BAR
                "word" -> WORD
                "combo" -> COMBO
                "donut" -> DONUT
                "pivot", "table" -> TABLE
                "grouped" -> GROUPED
                "bubblepie" -> BUBBLE_PIE
                "heatmap" -> HEAT_MAP
                "hgrouped" -> H_GROUPED
                "conversionbar" -> CONVERSION_BAR
                "scatter" -> SCATTER
                "", "none", "unknown", "unsupported" -> null
                else -> null
            }
        }
    }
}
