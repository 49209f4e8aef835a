/*
 * Lists the chart and widget kinds a dashboard can show and answers questions about them. It maps
 * each kind to a drawable icon and a plot-option key, and groups kinds into families such as bar,
 * line, geo and non-axis. Most feature checks, such as trend lines, forecasts and split tooltips,
 * are built by combining those family predicates. Property getters repeat the predicates under
 * separate JVM names. The companion scans lists of types and parses a type from its name.
 */
package com.zoho.dashboards.dataModals

import com.zoho.dashboards.R

/**
 * getType matches these constant names exactly, so renaming a constant changes which strings
 * parse.
 */
enum class DashboardsChartType {
    Pie,
    Funnel,
    HalfDonut,
    Donut,
    SemiPie,
    ConversionBar,
    Bar,
    HBar,
    Stacked,
    HStacked,
    Grouped,
    HGrouped,
    VPercentBar,
    HPercentBar,
    Histogram,
    Butterfly,
    Line,
    SmoothLine,
    Area,
    SmoothArea,
    SArea,
    SSmoothArea,
    StepLine,
    AreaRange,
    AreaRangeStepped,
    Scatter,
    Bubble,
    PackedBubble,
    Word,
    BubblePie,
    HeatMap,
    Combo,
    Web,
    WebFill,
    Table,
    Pivot,
    Bullet,
    Dial,
    FullDial,
    TextCard,

    GeoFilled,
    GeoScatter,
    GeoBubble,
    GeoBubblePie,
    GeoPie,
    GeoHeatMap,


    /**
     * NoData, None, SpecialWidget and Unknown appear in none of the supported-chart lists.
     */
    NoData,
    None,
    SpecialWidget,
    Unknown;


    /**
     * Only the bar, grouped, line, area, scatter, bubble and bubble-pie kinds have their own icon.
     * Every other kind, including HBar, Pie and all geo types, gets the combinatoion_bar drawable.
     */
    fun getChartIcon(): Int {
        return when (this) {

            Bar, Stacked -> {
                R.drawable.bar
            }

            Grouped -> {
                R.drawable.g_bar
            }

            Line, SmoothLine, StepLine -> R.drawable.line
            Area, SmoothArea, SArea -> R.drawable.area
            Scatter -> R.drawable.scattered
            Bubble -> R.drawable.bubble
            BubblePie -> R.drawable.bubble_pie_white
            else -> {
                R.drawable.combinatoion_bar
            }
        }
    }

    /**
     * Returns the chart family key, for example "bar" for HStacked and Butterfly or "pie" for
     * SemiPie. Histogram, Combo, AreaRangeStepped, GeoFilled, Table, Pivot, the widgets and the
     * non-chart kinds all return "".
     */
    fun getPlotOption(): String {
        return when (this) {
            Bar, HBar, Stacked, HStacked, Grouped, HGrouped, VPercentBar, HPercentBar, Butterfly -> {
                "bar"
            }

            StepLine, Line, SmoothLine -> {
                "line"
            }

            SSmoothArea, SArea, Area, SmoothArea -> "area"
            Bubble -> "bubble"
            Scatter -> "scatter"
            BubblePie -> "bubblepie"
            Pie, HalfDonut, Donut, SemiPie -> "pie"
            Funnel, ConversionBar -> "funnel"
            AreaRange -> "arearange"
            Web, WebFill -> "web"
            PackedBubble -> "packedbubble"
            Word -> "wordcloud"
            HeatMap -> "heatmap"
            GeoScatter -> "geoscatter"
            GeoBubble -> "geobubble"
            GeoBubblePie -> "geobubblepie"
            GeoHeatMap -> "geoheatmap"
            GeoPie -> "geopie"
            else -> {
                ""
            }
        }
    }

    fun isNoData(): Boolean = this == NoData
    /**
     * Table, Pivot, TextCard, None, NoData and SpecialWidget are excluded, as is anything
     * isChartSupported rejects. So Bullet and Dial count as charts, while AreaRange and Unknown do
     * not.
     */
    fun isChart(): Boolean = !isTexCard() && !isTable() && !listOf(None, NoData).contains(this) && isChartSupported() && !isSpecialWidget()
    fun isTable() = Table == this || Pivot == this
    /**
     * Every geo type is supported through isGeoChart. AreaRange, AreaRangeStepped and the four
     * non-chart kinds are not.
     */
    fun isChartSupported() =
        listOf(
            Pie, Donut, HalfDonut, SemiPie, Funnel, Bar, HBar, Grouped, HGrouped, Stacked, HStacked, Histogram,
            Butterfly, HPercentBar, VPercentBar, ConversionBar, Line, SmoothLine, Area, SmoothArea, StepLine, SArea,
            SSmoothArea, Scatter, Bubble, PackedBubble, HeatMap, Combo, Web, WebFill, TextCard, Bullet, Dial,
            FullDial, Table, Word, Pivot, BubblePie
        ).contains(this) || isGeoChart()

    fun isTexCard() = TextCard == this
    fun isWidget() = listOf(TextCard, Bullet, Dial, FullDial).contains(this)
    fun isArea() = Area == this || SmoothArea == this || SArea == this || SSmoothArea == this
    fun isWeb() = Web == this || WebFill == this
    fun isSpecialWidget(): Boolean = this == SpecialWidget
    fun isDial() = Dial == this || FullDial == this
    /**
     * True for Donut, HalfDonut, SemiPie, NoData, Web, WebFill and the whole line family,
     * including all four area kinds.
     */
    val shouldIgnoreTypeFromData: Boolean
        get() = isDoughNut() || this == NoData || isWeb() || isLineFamily() || this == SemiPie

    fun isAreaRange() = AreaRange == this || AreaRangeStepped == this

    fun isDoughNut() = listOf(Donut, HalfDonut).contains(this)
    /**
     * Gives the same answers as isStackPercentBar: true only for HPercentBar and VPercentBar.
     */
    fun isPercentBar(): Boolean = Stacked != this && (HPercentBar == this || VPercentBar == this)
    fun isStackPercentBar(): Boolean = HPercentBar == this || VPercentBar == this
    /**
     * Butterfly counts as horizontal along with the H-prefixed bar kinds.
     */
    fun isHorizontal(): Boolean = listOf(HBar, HGrouped, HStacked, HPercentBar, Butterfly).contains(this)
    /**
     * Unlike isNoData and isNone, this also treats Unknown as empty.
     */
    fun isNoDataOrNone() = listOf(NoData, None, Unknown).contains(this)
    /**
     * Includes Word, HeatMap and Bullet, but no pie, geo, web or area-range kind.
     */
    fun isAxisChart(): Boolean = listOf(
        Bar, HBar, Grouped, HGrouped, Stacked, HStacked, Histogram, Butterfly, HPercentBar, VPercentBar,
        ConversionBar, Line, SmoothLine, Area, SmoothArea, StepLine, SArea, SSmoothArea, Scatter, Bubble, Word,
        HeatMap, Combo, BubblePie, Bullet
    ).contains(this)
    fun isInteractiveChart(): Boolean = listOf(
        Pie, Donut, HalfDonut, Funnel, SemiPie, Bar, HBar, Grouped, HGrouped, Stacked, HStacked, Histogram,
        Butterfly, HPercentBar, VPercentBar, ConversionBar, Line, SmoothLine, Area, SmoothArea, StepLine, SArea,
        SSmoothArea, Scatter, Bubble, PackedBubble, Combo, HeatMap, Web, WebFill, BubblePie, Table, Pivot, Word
    ).contains(this) || isGeoChart()
    fun isGroupedBar(): Boolean = Grouped == this || HGrouped == this
    /**
     * A categorical X axis applies to the bar family, web and packed bubble, the pie and funnel
     * kinds, HeatMap and Word. Line, area, scatter and bubble charts fall outside it.
     */
    fun isOrdinalX(): Boolean = isBarFamily() || isWebOrPackedBubble() || isNonAxisChart() || HeatMap == this || isWordCloud()
    fun isOrdinalY(): Boolean = HeatMap == this && !isBarFamily()

    /** The chart's tooltip is split from it (beside it in landscape), filling the height rather than under it. */
    val isTooltipSplittingEnabled: Boolean get() = isSplitTooltipInLandscape()

    /**
     * True for pie and funnel kinds, web, packed bubble, both dials and every geo type;
     * isTooltipSplittingEnabled reads this.
     */
    fun isSplitTooltipInLandscape(): Boolean {
        return isNonAxisChart() || isWebOrPackedBubble() || isDial() || isGeoChart()
    }

    fun isNonAxisChart() = listOf(Pie, Donut, HalfDonut, SemiPie, Funnel).contains(this)
    fun isWebOrPackedBubble(): Boolean = Web == this || WebFill == this || PackedBubble == this
    fun isWordCloud() = Word == this
    /**
     * The bar family includes Bullet, Histogram, Butterfly and ConversionBar, so all of them also
     * count for the trend, anomaly, threshold and forecast checks below.
     */
    fun isBarFamily(): Boolean = listOf(
        Bar, Stacked, Grouped, HBar, HGrouped, HStacked, Bullet, VPercentBar, HPercentBar, Histogram, Butterfly,
        ConversionBar
    ).contains(this)
    /**
     * The line family includes the area kinds, whereas isLine only matches Line, SmoothLine and
     * StepLine.
     */
    fun isLineFamily(): Boolean =
        listOf(Line, SmoothLine, Area, SmoothArea, StepLine, SArea, SSmoothArea).contains(this)
    fun isMultiBar(): Boolean = listOf(Grouped, HGrouped).contains(this)
    /**
     * Besides the stacked bars, SArea, SSmoothArea, both percent bars and Butterfly count as
     * stacked.
     */
    fun isStacked(): Boolean =
        listOf(Stacked, HStacked, VPercentBar, HPercentBar, SArea, SSmoothArea, Butterfly).contains(this)
    fun isGeoChart(): Boolean =
        listOf(GeoFilled, GeoScatter, GeoBubble, GeoBubblePie, GeoPie, GeoHeatMap).contains(this)
    fun isFilledMap() = GeoFilled == this
    fun isGeoPieFamily() = GeoPie == this || GeoBubblePie == this
    fun isGeoBubbleFamily() = isGeoPieFamily() || GeoBubble == this
    fun isXSelectionChart(): Boolean = listOf(
        Bar, HBar, Grouped, HGrouped, Stacked, HStacked, Histogram, Butterfly, Line, SmoothLine, StepLine, Area,
        SmoothArea, SArea, SSmoothArea, Web, WebFill, VPercentBar, HPercentBar, Scatter, Bubble, BubblePie, HeatMap,
        Combo
    ).contains(this)
    /**
     * Axis charts other than Bullet and Word, so for example HeatMap and Combo qualify.
     */
    fun isChartBorderSupportedChart(): Boolean = isAxisChart() && !isBullet() && !isWordCloud()
    fun isBullet() = Bullet == this
    /**
     * Adds Scatter, Bubble and Combo to the line and bar families.
     */
    fun isTrendLineSupported(): Boolean =
        isLineFamily() || isBarFamily() || setOf(Scatter, Bubble, Combo).contains(this)
    /**
     * Bubble is not included here, unlike in isTrendLineSupported.
     */
    fun isAnomalySupportedChart(): Boolean =
        isBarFamily() || isLineFamily() || Combo == this || Scatter == this
    /**
     * Has the widest of the analytics sets and is the only one that accepts BubblePie.
     */
    fun isThresholdPerCellSupported(): Boolean =
        isLineFamily() || isBarFamily() || setOf(Scatter, Bubble, BubblePie, Combo).contains(this)
    /**
     * Has the same members as isAnomalySupportedChart.
     */
    fun isForecastSupported(): Boolean = isLineFamily() || isBarFamily() || setOf(Scatter, Combo).contains(this)
    /**
     * These kinds carry a size measure; GeoPie is not among them, although it is in the geo bubble
     * family.
     */
    fun isSizeChart(): Boolean = listOf(Bubble, BubblePie, GeoBubblePie, GeoBubble, HeatMap).contains(this)
    fun isPackedBubble(): Boolean = PackedBubble == this
    fun isPackedBubbleOrHeatMap(): Boolean = PackedBubble == this || HeatMap == this
    fun isLine(): Boolean = this == Line || this == SmoothLine || this == StepLine
    fun isNone(): Boolean = this == None

    // The same tests for the callers that read them as properties.
    @get:JvmName("isAreaValue") val isArea: Boolean get() = isArea()
    /**
     * The JvmName is needed because a Kotlin property named isAreaRange would get a JVM getter
     * isAreaRange(), clashing with the function of that name.
     */
    @get:JvmName("isAreaRangeValue") val isAreaRange: Boolean get() = isAreaRange()
    @get:JvmName("isAxisChartValue") val isAxisChart: Boolean get() = isAxisChart()
    @get:JvmName("isBarFamilyValue") val isBarFamily: Boolean get() = isBarFamily()
    @get:JvmName("isBulletValue") val isBullet: Boolean get() = isBullet()
    @get:JvmName("isChartValue") val isChart: Boolean get() = isChart()
    @get:JvmName("isChartSupportedValue") val isChartSupported: Boolean get() = isChartSupported()
    @get:JvmName("isDialValue") val isDial: Boolean get() = isDial()
    @get:JvmName("isFilledMapValue") val isFilledMap: Boolean get() = isFilledMap()
    @get:JvmName("isGeoBubbleFamilyValue") val isGeoBubbleFamily: Boolean get() = isGeoBubbleFamily()
    @get:JvmName("isGeoChartValue") val isGeoChart: Boolean get() = isGeoChart()
    @get:JvmName("isGeoPieFamilyValue") val isGeoPieFamily: Boolean get() = isGeoPieFamily()
    @get:JvmName("isHorizontalValue") val isHorizontal: Boolean get() = isHorizontal()
    @get:JvmName("isInteractiveChartValue") val isInteractiveChart: Boolean get() = isInteractiveChart()
    @get:JvmName("isLineValue") val isLine: Boolean get() = isLine()
    @get:JvmName("isNoDataValue") val isNoData: Boolean get() = isNoData()
    @get:JvmName("isNonAxisChartValue") val isNonAxisChart: Boolean get() = isNonAxisChart()
    @get:JvmName("isPackedBubbleValue") val isPackedBubble: Boolean get() = isPackedBubble()
    @get:JvmName("isSplitTooltipInLandscapeValue") val isSplitTooltipInLandscape: Boolean get() = isSplitTooltipInLandscape()
    @get:JvmName("isStackedValue") val isStacked: Boolean get() = isStacked()
    @get:JvmName("isTableValue") val isTable: Boolean get() = isTable()
    @get:JvmName("isTexCardValue") val isTexCard: Boolean get() = isTexCard()
    @get:JvmName("isWidgetValue") val isWidget: Boolean get() = isWidget()
    @get:JvmName("isWordCloudValue") val isWordCloud: Boolean get() = isWordCloud()
    @get:JvmName("isSpecialWidgetValue") val isSpecialWidget: Boolean get() = isSpecialWidget()
    /**
     * Without the JvmName this getter would compile to getPlotOption() and clash with the
     * function.
     */
    @get:JvmName("plotOptionValue") val plotOption: String get() = getPlotOption()

    companion object {

        // Only Line, SmoothLine and StepLine match, so area kinds do not count; an empty list
        // gives false.
        fun hasLine(chartsArray: ArrayList<DashboardsChartType>): Boolean {
            for (chart in chartsArray) {
                if (chart.isLine()) return true
            }
            return false
        }

        // Looks only at index 0: for example, [Bar, Line] gives false and an empty list gives
        // false.
        fun hasLineChartFirst(chartsArray: ArrayList<DashboardsChartType>): Boolean {
            val first = chartsArray.firstOrNull()
            return first?.isLine() ?: false
        }

        // Matches Area, SmoothArea, SArea and SSmoothArea; AreaRange does not count.
        fun hasArea(chartsArray: ArrayList<DashboardsChartType>): Boolean {
            for (chart in chartsArray) {
                if (chart.isArea()) return true
            }
            return false
        }

        // Returns null for a null, blank or unknown type name.
        fun getType(type: String?): DashboardsChartType? {
            var chartType: DashboardsChartType? = null
            if (type != null && !type.isBlank()) {
                try {
                    // valueOf matches names exactly and is case-sensitive, so "Pie" gives Pie
                    // while "pie" throws and the catch leaves null.
                    chartType = valueOf(type)
                } catch (_: Exception) {
                }
            }
            return chartType
        }
    }

}
