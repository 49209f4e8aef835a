package com.zoho.dashboards.dataModals

data class ZDDataSetInfo(
        val dataSetIndex: Int,// based on no of data sets / thresholds
        val seriesIndex: Int,// index of series in the series list of highchart
        val type:Type,
        val parentSeriesIndex:Int = seriesIndex,// pct_line / parent value line
        val priorforecasttime : Long? = null,
        val thresholdIndex : Int? = null,
        val datasetColorInfo: ZDDatasetColorInfo,
        val datasetColors : List<Int> = listOf(),
        val isPaletteColor : Boolean = false
) {
    /**
     * order matches the declaration position, from Actual at 0 to ThresholdPerCell at 6.
     */
    enum class Type(val order: Int) {
        Actual(0),
        TrendLine(1), TrendLineLowerConfidence(2), TrendLineUpperConfidence(3),
        Forecast(4), ForecastConfidence(5),
        ThresholdPerCell(6);

        /**
         * Both confidence bands count as trend lines; ForecastConfidence does not.
         */
        fun isTrendLine() : Boolean {
            return this == TrendLine || this == TrendLineLowerConfidence || this == TrendLineUpperConfidence
        }
    }

}
