/*
 * Holds fixed layout sizes for charts in two sets: smaller values when isPreview is true and
 * larger ones otherwise. Every value is computed once, at construction, from that flag, and as a
 * data class two instances with the same flag are equal. The mapper passes it to scatter marker
 * sizing, and reads the bullet target marker width and the dial value text size from it.
 */
package com.zoho.dashboards.zdfeature.reports.chart

data class ZDChartMetrics(val isPreview: Boolean) {
    val dialMinOffsetPx = if (isPreview) 10f else 20f
    val dialExtraSideOffsetPx = if (isPreview) 5f else 50f
    val webAxisMaxTickDp = if (isPreview) 40f else 70f
    val xAxisMinimumSizeDp = if (isPreview) 3f else 28f
    val xAxisMaxTickHeightDp = if (isPreview) 40f else 70f
    val axisTitleSizeDp = if (isPreview) 10f else 12f
    val showAxisScaleSuffix = !isPreview
    val scatterMarkerWidthDp = if (isPreview) 5f else 7f
    val dataLabelTextSizeSp = if (isPreview) 6f else 12f
    val widgetTargetMarkerWidthPx = if (isPreview) 90f else 120f
    val widgetValueTextSizeSp = if (isPreview) 15f else 20f
    val thresholdBarSpaceBarFamilyDp = if (isPreview) 3f else 8f
    val thresholdBarSpaceOtherDp = if (isPreview) 0.5f else 1f
    val thresholdGroupSpaceDp = if (isPreview) 1.5f else 8f
    val funnelOuterPaddingDp = if (isPreview) 10f else 15f
    val funnelStemHeightDp = if (isPreview) 30f else 80f
    val funnelStemWidthDp = if (isPreview) 50f else 30f
    /**
     * Unlike the other sizes, this one is an Int.
     */
    val pieCenterTextSizeDp = if (isPreview) 10 else 20
    val bulletBarWidthPx = if (isPreview) 60f else 80f
    val bulletLevelMarkerWidthPx = if (isPreview) 120f else 160f
    val barMaxWidthDp = if (isPreview) 50f else 100f
    val barMinWidthDp = if (isPreview) 8f else 18f
    val barSpaceDp = if (isPreview) 3f else 8f
    val barSpaceNarrowDp = if (isPreview) 0.5f else 1f
    val barGroupSpaceDp = if (isPreview) 1.5f else 8f
    val barSegmentSpacePx = if (isPreview) 1f else 2f
    val bubbleMinShapeDp = if (isPreview) 13f else 26f
    val bubbleMaxShapeDp = if (isPreview) 50f else 100f
    val bubbleZoomRestrictionDp = if (isPreview) 100f else 200f

    /**
     * In preview the height scales with the ratio against 12: null or 12 gives 30, 6 gives 15 and
     * 24 gives 60. Outside preview it is 80 whatever the ratio.
     */
    fun funnelMaxSliceHeightDp(ratio: Int?): Float {
        return if (isPreview) {
            (ratio ?: 12).toFloat() * 30f / 12f
        } else {
            80f
        }
    }
}
