package unnamed

/**
 * How a pivot shows its values: as data only, as data bars or sparklines, each alone or with the
 * data. The names are the report's sparkLineConfig values (valueOf reads them).
 */
enum class VisualizationType {
    onlyData,
    dataBars,
    dataBarsWithData,
    sparklineAlone,
    dataWithSparkline;

    /** Data bars, alone or with the data. */
    fun isDataBar(): Boolean = this == dataBars || this == dataBarsWithData

    /** Sparklines, alone or with the data. */
    fun isSparkline(): Boolean = this == sparklineAlone || this == dataWithSparkline

    /** Whether the values are shown beside the bars or sparklines. */
    fun showsTotals(): Boolean = this == dataBarsWithData || this == dataWithSparkline
}
