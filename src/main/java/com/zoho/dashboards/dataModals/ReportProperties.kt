/*
 * Holds one dashboard report's metadata, cached JSON, layout configuration and parsed data, and
 * works out from them a chart kind and grid sizes. Each constructor fills the object from a
 * database row and marks cached data stale when it is over five minutes old or older than the last
 * theme update. prepareData is the main path: it classifies the report with getChartType, has
 * reportData parse jsonString, classifies again using that parsed data, then builds widget, table
 * or chart data and reconciles metaChartType with the type the chart data reports. Most read-only
 * properties come from zdViewMeta, with fixed defaults when it is null. Size getters and setters
 * read and write reportConfig's landscape measurement on landscape screens or large tablets, and
 * its portrait measurement otherwise; the setters snap to the allowed sizes in AppProperties.
 */
package com.zoho.dashboards.dataModals

import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.ReportHelperFunctions
import com.zoho.dashboards.common.ZDDashboardViewThemeProperties
import com.zoho.dashboards.common.copy
import com.zoho.dashboards.database.DashboardReportData
import com.zoho.dashboards.database.ReportEntity
import com.zoho.zdcore.modals.ZDViewMeta
import java.io.Serializable
import java.math.BigDecimal
import java.util.Objects
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import unnamed.FeatureItem
import unnamed.ListUtils
import com.zoho.zdcore.zdtable.modal.ZDCommonTable
import unnamed.ZDReportMeta as ReportMeta

/**
 * Java serialization covers every non-transient field, so reportConfig, reportData, drillInfo and
 * zdViewMeta are written along with the simple values.
 */
class ReportProperties : Serializable {
    /**
     * index and origIndex are only carried across by copyTo; nothing else in this class reads
     * them.
     */
    var index = 0
    var origIndex = 0
    var isDashFilterApplied = false
    /**
     * Three states. getHeight's portrait placeholder height of 2 applies only when this is
     * explicitly false, so null behaves like true there.
     */
    var isFetching: Boolean? = null
    var isWebConfigAdded = false

    // Report Configs
    var reportConfig: ReportLayoutModal? = null

    // Report Model
    var reportData: ReportDataModal? = null

    // Cached Report
    var dbid = "0"

    /**
     * prepareReportEntity parses this with toLongOrNull and falls back to 0, whereas dbid and the
     * ids go through toLong and throw on non-numeric text.
     */
    var folderId = "0"

    /**
     * An empty string means not shared: prepareReportEntity derives its shared flag from sharedBy
     * != "".
     */
    var sharedBy = ""

    // Chart Type and Sub Type
    private var multiSeries = true
    /**
     * Starts as None. prepareData skips chart-data preparation for None and for Unknown.
     */
    var metaChartType: DashboardsChartType = DashboardsChartType.None

    /**
     * Stays null until getChartType handles an SBR chart, or a BAR chart other than a histogram.
     */
    var rotated: Boolean? = null

    // Json
    var jsonString = "null"

    // Drill
    private var drillInfo = HashMap<String, Any>()

    /**
     * Source for most getters below. Updates replace it with a modified copy(...) and never change
     * its fields in place.
     */
    var zdViewMeta: ZDViewMeta.DashboardReport? = null

    /**
     * Set by both row constructors from the staleness rule; the no-arg constructor leaves it
     * false.
     */
    var shouldFetchdata = false

    var isFavourite: Boolean = false

    /**
     * prepareReportEntity writes 0 when this is null.
     */
    var orgId: Long? = null

    /**
     * Leaves every field at its default, with zdViewMeta null, so the getters return their
     * fallbacks until state is filled in directly or through copyTo.
     */
    constructor()

    constructor(dashboardReportData: DashboardReportData) {
        this.zdViewMeta = dashboardReportData.reportMeta
        this.dbid = dashboardReportData.dashboardId.toString()
        // A missing JSON payload is stored as the text "null", the same value as the field's
        // default.
        this.jsonString = dashboardReportData.jsonData ?: "null"

        // Current time in milliseconds minus 300000 ms, which is five minutes; the Duration round
        // trip returns the same millisecond value. For example, if now is 1,000,000 the threshold
        // is 700,000, and a row updated at 800,000 is fresh only if themeUpdateTime is also at
        // most 800,000.
        val fiveMinutesAgo = System.currentTimeMillis().toDuration(DurationUnit.MILLISECONDS)
            .toLong(DurationUnit.MILLISECONDS) - 300000L

        // Data older than five minutes or older than the last theme update is fetched again
        this.shouldFetchdata = !(dashboardReportData.lastUpdatedAt >= fiveMinutesAgo && dashboardReportData.lastUpdatedAt >= AppProperties.themeUpdateTime)
    }

    /**
     * Copies the entity's columns into a new DashboardReport meta. Fields not passed here, such as
     * title, layout and configId, keep whatever defaults DashboardReport declares.
     */
    constructor(reportEntity: ReportEntity) {
        val rvId = reportEntity.id
        val widgetId = reportEntity.wid
        val title = reportEntity.name
        val gType = reportEntity.graphType
        val gSubType = reportEntity.graphSubType
        val mTime = reportEntity.modifiedTime
        val cTime = reportEntity.createdTime
        val mBy = reportEntity.modifiedBy
        val type = reportEntity.type
        val cBy = reportEntity.createdBy
        val perm = reportEntity.hasAdminPermission
        val desc = reportEntity.description

        this.zdViewMeta = ZDViewMeta.DashboardReport(
            modifiedTime = mTime,
            graphType = gType,
            graphSubType = gSubType,
            hasModifyPermission = perm,
            type = type,
            viewId = rvId,
            viewName = title,
            createdBy = cBy,
            createdTime = cTime,
            modifiedBy = mBy,
            databaseId = widgetId,
            description = desc
        )

        // Ids are held as strings here and parsed back to Long by prepareReportEntity and
        // prepareDashboardReportEntity.
        this.dbid = reportEntity.did.toString()
        this.folderId = reportEntity.folderId.toString()
        this.isFavourite = reportEntity.isFavorite
        this.sharedBy = reportEntity.sharedBy
        this.orgId = reportEntity.orgId

        // Same five-minute and theme-update rule as the DashboardReportData constructor.
        val fiveMinutesAgo = System.currentTimeMillis().toDuration(DurationUnit.MILLISECONDS)
            .toLong(DurationUnit.MILLISECONDS) - 300000L

        // Data older than five minutes or older than the last theme update is fetched again
        this.shouldFetchdata =
            !(reportEntity.lastUpdatedAt >= fiveMinutesAgo && reportEntity.lastUpdatedAt >= AppProperties.themeUpdateTime)
    }

    /**
     * Takes only dbid, favourite state and orgId from the other report. Any existing reportData is
     * replaced by a new empty ReportDataModal, and zdViewMeta, layout and chart type are left
     * untouched.
     */
    fun copy(report: ReportProperties) {
        this.dbid = report.dbid
        this.isFavourite = report.isFavourite
        this.reportData = ReportDataModal()
        this.orgId = report.orgId
    }

    /**
     * Transfers nearly all state to the target. reportData goes through copy(), while zdViewMeta,
     * drillInfo and reportConfig are assigned as references, so both objects then point at the
     * same instances. isDashFilterApplied and isWebConfigAdded are not transferred.
     */
    fun copyTo(report: ReportProperties) {
        report.zdViewMeta = this.zdViewMeta
        report.dbid = this.dbid
        report.folderId = this.folderId
        report.isFavourite = this.isFavourite
        report.sharedBy = this.sharedBy
        report.shouldFetchdata = shouldFetchdata
        report.isFetching = isFetching
        report.index = index
        report.origIndex = origIndex
        report.rotated = rotated
        report.multiSeries = multiSeries
        report.metaChartType = metaChartType
        report.jsonString = jsonString
        report.reportData = reportData?.copy()
        report.drillInfo = drillInfo
        report.reportConfig = reportConfig
        report.orgId = orgId
    }

    /**
     * Compares only zdViewMeta, metaChartType and reportData. hashCode combines the same three, so
     * objects that differ only in layout, index or JSON are equal and hash alike.
     */
    override fun equals(other: Any?): Boolean {
        return other is ReportProperties && other.zdViewMeta == zdViewMeta
                && other.metaChartType == metaChartType && other.reportData == reportData
    }

    /**
     * prepareData calls this twice: first with withData false, to classify from the meta alone
     * before viewData is built, then with true, once viewData is filled. First, a chart selection
     * in viewData overrides graphType and subtype. Then the report type picks a branch: analysis
     * views map their graph type, widgets map their layout, and the remaining types map directly.
     */
    fun getChartType(withData: Boolean = true) {
        val cm = (reportData?.viewData?.get("chartMetaInfo") as? Map<String, Any>)?.get("chartSelectedEl") as? Map<String, Any>

        // The selected graph in viewData overrides the stored meta, and the graphType and
        // graphSubType getters used below read the updated copy.
        if (cm != null) {
            (cm["selectedGraph"] as? String)?.let { gType ->
                zdViewMeta = zdViewMeta?.copy(graphType = gType)
            }
            (cm["subGraphType"] as? String)?.let { gSubType ->
                zdViewMeta = zdViewMeta?.copy(graphSubType = gSubType)
            }
        }

        if (type == "AnalysisView") {
            val g = graphType
            var seriesIsEmpty = true

            // seriesIsEmpty stays true unless some chartdata entry is a map whose "data" list
            // yields, through ListUtils.itemOrNull, a non-empty list. The scan stops at the first
            // such entry. Non-map entries and entries without a data list are skipped.
            if (withData) {
                val cj = reportData?.viewData?.get("chartJSON") as? Map<String, Any>
                val sd = cj?.get("seriesdata") as? Map<String, Any>
                val chartdata = sd?.get("chartdata") as? ArrayList<*>

                if (chartdata?.isNotEmpty() == true) {
                    for (i in chartdata.indices) {
                        val cData = chartdata[i]

                        if (cData is Map<*, *>) {
                            val cInfo = cData as? Map<String, Any>
                            val xData = cInfo?.get("data") as? ArrayList<*> ?: continue

                            val data = ListUtils.itemOrNull(xData) as? ArrayList<*>

                            if (data?.isNotEmpty() == true) {
                                seriesIsEmpty = false
                                break
                            }
                        }
                    }
                }
            }

            // Maps the graph type and subtype to a chart kind. Any unlisted graph type, or an
            // unlisted PIE subtype, becomes Unknown.
            when (g) {
                "MAPBUBBLE" -> metaChartType = DashboardsChartType.GeoBubble
                "MAPPIEBUBBLE" -> metaChartType = DashboardsChartType.GeoBubblePie
                "MAPSCATTER" -> metaChartType = DashboardsChartType.GeoScatter
                "MAPPIE" -> metaChartType = DashboardsChartType.GeoPie
                "MAPAREA" -> metaChartType = DashboardsChartType.GeoFilled
                "WEB" -> metaChartType = if (graphSubType == "WFILL") {
                    DashboardsChartType.WebFill
                } else {
                    DashboardsChartType.Web
                }
                "PIE" -> {
                    metaChartType = when (graphSubType) {
                        "SEMIPIE" -> DashboardsChartType.SemiPie
                        "RING" -> DashboardsChartType.Donut
                        "SEMIRING" -> DashboardsChartType.HalfDonut
                        "FUNNEL" -> DashboardsChartType.Funnel
                        "DEF" -> DashboardsChartType.Pie
                        "CONVERSION_BAR" -> DashboardsChartType.ConversionBar
                        else -> DashboardsChartType.Unknown
                    }
                }
                "SBR" -> {
                    // The rotated flag comes from chartJSON.chart.axes.rotated and is false when
                    // any level is missing. The two 100-percent subtypes ignore it when choosing
                    // the type, but it is still stored in this.rotated.
                    val cj = reportData?.viewData?.get("chartJSON") as? Map<String, Any>
                    val ch = cj?.get("chart") as? Map<String, Any>
                    val axes = ch?.get("axes") as? Map<String, Any>
                    val rotated = axes?.get("rotated") as? Boolean ?: false

                    metaChartType = when (this.graphSubType) {
                        "100PERC_HSTACKEDBAR" -> {
                            DashboardsChartType.HPercentBar
                        }
                        "100PERC_VSTACKEDBAR" -> {
                            DashboardsChartType.VPercentBar
                        }
                        else -> {
                            if (rotated == true) {
                                DashboardsChartType.HStacked
                            } else {
                                DashboardsChartType.Stacked
                            }
                        }
                    }

                    this.rotated = rotated
                }
                "BAR" -> {
                    // Butterfly takes rotated from its chart type's own isHorizontal, and
                    // Histogram leaves rotated unchanged. Otherwise the axes flag chooses
                    // horizontal or vertical, and multiSeries chooses grouped or single bars.
                    metaChartType = if (graphSubType == "BUTTERFLY") {
                        val chartType = DashboardsChartType.Butterfly
                        this.rotated = chartType.isHorizontal
                        chartType
                    } else if (graphSubType == "HISTOGRAM") {
                        DashboardsChartType.Histogram
                    } else {
                        val cj = reportData?.viewData?.get("chartJSON") as? Map<String, Any>
                        val cm = cj?.get("chart") as? Map<String, Any>
                        val axes = cm?.get("axes") as? Map<String, Any>
                        val rotated = axes?.get("rotated") as? Boolean ?: false
                        this.rotated = rotated
                        if (rotated) {
                            if (multiSeries) {
                                DashboardsChartType.HGrouped
                            } else {
                                DashboardsChartType.HBar
                            }
                        } else {
                            if (multiSeries) {
                                DashboardsChartType.Grouped
                            } else {
                                DashboardsChartType.Bar
                            }
                        }
                    }
                }
                "SAREA" -> {
                    metaChartType = DashboardsChartType.Area
                    // The two spline subtypes give a smooth stacked area; every other subtype
                    // gives SArea.
                    metaChartType = if (this.graphSubType == "STSPAREAWPOINT" || this.graphSubType == "STSPAREA") {
                        DashboardsChartType.SSmoothArea
                    } else {
                        DashboardsChartType.SArea
                    }
                }
                "AREA" -> {
                    // Plain Area, unless the subtype is one of the two spline forms.
                    metaChartType = DashboardsChartType.Area
                    if (this.graphSubType == "SPAREAWPOINT" || this.graphSubType == "SPAREA") {
                        metaChartType = DashboardsChartType.SmoothArea
                    }
                }
                "LINE" -> {
                    metaChartType = DashboardsChartType.Line
                    // Spline subtypes give a smooth line, STEP a step line, and anything else a
                    // plain line.
                    metaChartType = when (this.graphSubType) {
                        "SPLINEWPOINT", "SPLINE" -> DashboardsChartType.SmoothLine
                        "STEP" -> DashboardsChartType.StepLine
                        else -> DashboardsChartType.Line
                    }
                }
                "COMBO" -> {
                    metaChartType = DashboardsChartType.Combo
                }
                "BUBBLE" -> {
                    // BUBBLE subtypes select word cloud, bubble pie or packed bubble; any other
                    // subtype is a plain bubble chart.
                    metaChartType = when (graphSubType) {
                        "WORDCLOUD" -> DashboardsChartType.Word
                        "BUBBLEPIE" -> DashboardsChartType.BubblePie
                        "PACKEDBUBBLE" -> DashboardsChartType.PackedBubble
                        else -> DashboardsChartType.Bubble
                    }
                }
                "TABLE_CHART" -> {
                    metaChartType = DashboardsChartType.Table
                }
                "GEOHEATMAP" -> {
                    // Unknown, the kind that shouldLoadWebView checks for.
                    metaChartType = DashboardsChartType.Unknown
                }
                "HEATMAP" -> {
                    metaChartType = DashboardsChartType.HeatMap
                }
                "SCATTER" -> {
                    metaChartType = DashboardsChartType.Scatter
                }
                else -> metaChartType = DashboardsChartType.Unknown
            }

            // Reclassifies as NoData only on the data pass, when no series had data and the type
            // was recognised. Table charts are exempt. For example, a LINE chart with an empty
            // chartdata list becomes NoData, while a TABLE_CHART with the same data stays Table.
            if (withData && seriesIsEmpty && metaChartType != DashboardsChartType.Unknown && type == "AnalysisView" && g != "TABLE_CHART") {
                metaChartType = DashboardsChartType.NoData
            }
        }
        else if (type == "WIDGET")
        {
            // Layouts 1 to 6 are text cards, 7 is a bullet, 8 a dial and 9 a full dial. Any layout
            // outside 1 to 9 leaves metaChartType as it was. layout falls back to 1 when there is
            // no meta.
            if (layout in 1..9) {
                metaChartType = when (layout) {
                    in 1..6 -> DashboardsChartType.TextCard
                    7 -> DashboardsChartType.Bullet
                    8 -> DashboardsChartType.Dial
                    else -> DashboardsChartType.FullDial
                }

                // For bullets and dials with data: when viewData carries a NODATA flag,
                // formattedTitle, if present, replaces both title and viewName. A true flag then
                // makes the widget NoData and ends the method.
                if ((metaChartType == DashboardsChartType.Bullet || metaChartType.isDial) && withData)
                {
                    var isNoData = false
                    val noData = reportData?.viewData?.get("NODATA") as? Boolean
                    if(noData != null)
                    {
                        isNoData = noData
                        val title = reportData?.viewData?.get("formattedTitle") as? String
                        if(title != null)
                        {
                            zdViewMeta = zdViewMeta?.copy(title = title, viewName = title)
                        }
                    }

                    if (isNoData)
                    {
                        metaChartType = DashboardsChartType.NoData
                        return
                    }
                }
            }
        }
        else if (type == "Pivot")
        {
            // Pivot reports keep their own kind; prepareData routes them through the table branch
            // but does not build a ZDCommonTable for them.
            metaChartType = DashboardsChartType.Pivot
        }
        else if (type == "Table" || type == "SummaryView" || type == "Report" || type == "QueryTable")
        {
            // These four report types all render as a table.
            metaChartType = DashboardsChartType.Table
        }
        else if (type == "HTML" || type == "EMBED")
        {
            // Matches the two types isSpecialWidget checks.
            metaChartType = DashboardsChartType.SpecialWidget
        }
        else {
            // Any other report type, including a null type when there is no meta, is Unknown.
            metaChartType = DashboardsChartType.Unknown
        }
    }

    /**
     * Falls back to "0" when meta or configId is missing; prepareDashboardReportEntity parses it
     * with toLong.
     */
    val configId: String
        get() = zdViewMeta?.configId?.toString() ?: "0"

    val createdBy: String
        get() = zdViewMeta?.createdBy ?: "Me"

    /**
     * Fixed fallback timestamp used when there is no meta.
     */
    val createdTime: Long
        get() = zdViewMeta?.createdTime ?: 1578550431695L

    val description: String
        get() = zdViewMeta?.description ?: ""

    private val graphSubType: String?
        get() = zdViewMeta?.graphSubType

    private val graphType: String?
        get() = zdViewMeta?.graphType

    val hasAdminPermission: Boolean
        get() = zdViewMeta?.hasModifyPermission ?: false

    /**
     * On landscape screens and large tablets the landscape height is used, defaulting to 4. In
     * portrait, a report that has no data, is not a widget and is explicitly not fetching gets a
     * placeholder height of 2; otherwise the portrait height, also defaulting to 4.
     */
    fun getHeight(): Int {
        return if (AppDelegate.isLandscape || AppProperties.deviceType == DeviceType.LargeTablets) {
            reportConfig?.measurement?.landscape?.heightForDevice ?: 4
        } else {

            if (reportData == null && !metaChartType.isWidget && isFetching == false) {
                2
            } else {
                reportConfig?.measurement?.portrait?.heightForDevice ?: 4
            }
        }
    }

    val id: String
        get() = zdViewMeta?.viewId?.toString() ?: "0"

    /**
     * Defaults to 1, which getChartType maps to a text card for WIDGET reports.
     */
    val layout: Int
        get() = zdViewMeta?.layout ?: 1

    val modifiedBy: String
        get() = zdViewMeta?.modifiedBy ?: "Me"

    val modifiedTime: Long
        get() = zdViewMeta?.modifiedTime ?: 0L

    /**
     * A non-blank title wins; otherwise viewName, then "". For example, a title of "  " falls
     * through to viewName.
     */
    val name: String
        get() {
            val t = zdViewMeta?.title

            return if (t.isNullOrBlank()) {
                zdViewMeta?.viewName ?: ""
            } else {
                t
            }
        }

    val type: String?
        get() = zdViewMeta?.type

    /**
     * Built from the meta's databaseId, which the ReportEntity constructor fills from the entity's
     * wid column.
     */
    val wid: String
        get() = zdViewMeta?.databaseId?.toString() ?: "0"

    /**
     * Uses the same orientation rule as getHeight; a missing config gives 4.
     */
    fun getWidth(): Int {
        return if (AppDelegate.isLandscape || AppProperties.deviceType == DeviceType.LargeTablets) {
            reportConfig?.measurement?.landscape?.widthForDevice ?: 4
        } else {
            reportConfig?.measurement?.portrait?.widthForDevice ?: 4
        }
    }

    /**
     * A new ReportMeta is built from the current ids on every read.
     */
    val zdReportMeta: ReportMeta
        get() = ReportMeta(
            id,
            dbid,
            wid,
            configId,
            orgId
        )

    /**
     * The usual 31-multiplier combination over the same three fields that equals compares; null
     * parts contribute 0.
     */
    override fun hashCode(): Int {
        var result = zdViewMeta?.hashCode() ?: 0
        result = 31 * result + metaChartType.hashCode()
        result = 31 * result + (reportData?.hashCode() ?: 0)
        return result
    }

    /**
     * Decided by the type string alone, independent of metaChartType. setHeight uses it in both
     * orientations and setWidth uses it in landscape.
     */
    val isSpecialWidget: Boolean
        get() {
            return type == "HTML" || type == "EMBED"
        }

    /**
     * Returns null instead of throwing when dbid or configId is not numeric, or when zdViewMeta is
     * null and the !! fails.
     */
    fun prepareDashboardReportEntity(): DashboardReportData? {
        try {
            return DashboardReportData(
                this.dbid.toLong(),
                this.configId.toLong(),
                this.zdViewMeta!!,
                this.jsonString
            )
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Does nothing when reportData is null or marked isFromBubblePie, or when shouldLoadWebView
     * holds. Otherwise it classifies the report, builds viewData, classifies again, and fills
     * widget, table or chart data. In the chart branch, metaChartType may end up taken from the
     * chart data.
     */
    fun prepareData(dashboardViewThemeProperties: ZDDashboardViewThemeProperties? = null) {
        val reportData = this.reportData

        if (reportData != null) {
            // shouldLoadWebView reads metaChartType as it stands from any earlier run, before
            // getChartType runs in this call.
            if (reportData?.isFromBubblePie == false && !shouldLoadWebView()) {
                // The data-free pass gives initializeViewData a chart type to parse with. The
                // second pass can then apply chart selections from viewData and downgrade the
                // report to NoData.
                this.getChartType(false)
                reportData?.initializeViewData(this.jsonString, this.metaChartType)
                this.getChartType(true)

                // Widgets store their kind on reportData and generate widget data from viewData,
                // using the theme's card background and text colours when a theme is passed.
                if (this.metaChartType.isWidget) {
                    reportData?.chartType = this.metaChartType
                    reportData?.widgetData?.generateWidgetData(
                        reportData.viewData,
                        dashboardViewThemeProperties?.reportCardBackgroundColor,
                        dashboardViewThemeProperties?.dashboardViewDefaultTextColor
                    )

                    if (reportData?.chartType?.isBullet == true) {

                        val widgetData = reportData.widgetData

                        // A missing bulletData is treated as a default BulletData.
                        val bulletData = widgetData.bulletData ?: BulletData()
                        val bulletRanges = bulletData.bulletRanges

                        // Number of ranges equal to zero, null when there are no ranges
                        val zeroCount = bulletRanges?.count { range -> range.compareTo(BigDecimal.ZERO) == 0 }
                        // When bulletRanges is null, both zeroCount and the size are null, so the
                        // range check below passes. For example, ranges [0, 0] with value 0 and no
                        // target is empty, while ranges [0, 5] give a zeroCount of 1, not 2, so
                        // the bullet is drawn.
                        val bulletValue = bulletData.bulletValue
                        val bulletTarget = bulletData.bulletTarget

                        // A bullet whose ranges, value and target are all zero has no data to show
                        if ((zeroCount == bulletRanges?.size)
                            && (bulletValue != null && bulletValue.compareTo(BigDecimal.ZERO) == 0)
                            && (bulletTarget == null || bulletTarget.compareTo(BigDecimal.ZERO) == 0)) {
                            // The empty bullet shows the widget title as its name and becomes
                            // NoData on both reportData and this object, so the bullet chart-data
                            // step below is skipped.
                            zdViewMeta = zdViewMeta?.copy(viewName = widgetData.widgetTitle)
                            reportData.chartType = DashboardsChartType.NoData
                            this.metaChartType = reportData.chartType
                        } else {
                            // Otherwise chartData gets an empty x axis and one empty numeric axis
                            // entry before the bullet chart data is built below.
                            reportData.chartData.xAxis = XAxisData("", null, arrayListOf(), null)
                            reportData.chartData.axisDataList.add(
                                AxisData(
                                    "",
                                    arrayListOf(),
                                    arrayListOf(),
                                    false,
                                    DataType.Numeric,
                                    null,
                                    null
                                )
                            )
                        }
                    }

                    // Bullets and dials get zChart data from ReportHelperFunctions; copy(true) of
                    // the result is what is stored on chartData.
                    if (reportData?.chartType?.isBullet == true || reportData?.chartType?.isDial == true) {
                        val xData = ReportHelperFunctions.prepareBulletChartData(reportData, true)
                        this.reportData?.chartData?.zChartData = xData.copy(true)
                    }
                } else if (this.metaChartType.isTable) {
                    reportData?.chartType = this.metaChartType
                    if (this.metaChartType != DashboardsChartType.Pivot) {
                        reportData?.zdTableModal = ZDCommonTable.initializeTable(this.jsonString)
                    }
                } else if (this.metaChartType != DashboardsChartType.None && this.metaChartType != DashboardsChartType.Unknown) {
                    // Chart data is built from viewData with the theme palette when one is passed.
                    // reportData's chartType is then taken from the type chartData settled on.
                    reportData?.chartData?.prepareChartData(
                        reportData.viewData,
                        dashboardViewThemeProperties?.dashboardViewColorPalette
                    )

                    reportData?.chartType = reportData?.chartData!!.chartType

                    var isImg = false

                    // A geo chart whose geoData is an image map becomes Unknown on both objects
                    // and stops here. On a later prepareData call, shouldLoadWebView is then true
                    // whenever the web view feature is supported.
                    if (this.metaChartType.isGeoChart) {

                        if (this.reportData?.geoData?.isImgMapChart == true) {
                            isImg = true
                        }

                        if (isImg) {
                            this.metaChartType = DashboardsChartType.Unknown
                            reportData?.chartType = DashboardsChartType.Unknown
                            return
                        }
                    }

                    // Reconciles the two types. When shouldIgnoreTypeFromData holds, this object's
                    // type is written to both reportData and chartData. Histogram, Butterfly and
                    // ConversionBar are written to reportData only, and chartData keeps its own
                    // type. In every other case the data's type replaces metaChartType.
                    if (this.metaChartType.shouldIgnoreTypeFromData) {
                        reportData?.chartType = this.metaChartType
                        reportData?.chartData!!.chartType = this.metaChartType
                    } else if (this.metaChartType == DashboardsChartType.Histogram || this.metaChartType == DashboardsChartType.Butterfly || this.metaChartType == DashboardsChartType.ConversionBar) {
                        reportData?.chartType = this.metaChartType
                    } else {
                        this.metaChartType = reportData!!.chartType
                    }
                }
            }
        }
    }

    /**
     * id, wid and dbid are parsed with toLong and throw on non-numeric text, unlike folderId. The
     * shared flag is true whenever sharedBy is non-empty, and a missing orgId, type or graph type
     * becomes 0 or "".
     */
    fun prepareReportEntity(): ReportEntity {
        return ReportEntity(
            this.id.toLong(),
            this.wid.toLong(),
            this.dbid.toLong(),
            this.folderId.toLongOrNull() ?: 0L,
            this.name,
            this.description,
            this.createdBy,
            this.modifiedBy,
            this.createdTime,
            this.modifiedTime,
            this.type ?: "",
            this.isFavourite,
            this.sharedBy != "",
            this.hasAdminPermission,
            this.sharedBy,
            this.jsonString,
            orgId = this.orgId ?: 0L,
            graphType = this.graphType ?: "",
            graphSubType = this.graphSubType ?: ""
        )
    }

    /**
     * Snaps the height to the nearest allowed value, using the same orientation rule as getHeight.
     * Because the comparison is strict, ties keep the earlier value. For example, with heights [2,
     * 4, 6] and an input of 4.9, the differences are 2.9, 0.9 and 1.1, so 4 is chosen. A list for
     * which ListUtils.startValueOrNull gives null yields 0. Nothing is written when reportConfig
     * or its measurement is null.
     */
    fun setHeight(height: Double) {
        if (AppDelegate.isLandscape || AppProperties.deviceType == DeviceType.LargeTablets) {
            if (this.metaChartType.isTexCard) {
                var diff =
                    abs(height - ((ListUtils.startValueOrNull(AppProperties.possibleLandscapeTextCardHeights) ?: 0).toDouble()))
                var resultHeight: Int = ListUtils.startValueOrNull(AppProperties.possibleLandscapeTextCardHeights) ?: 0


                for (possibleHeight in AppProperties.possibleLandscapeTextCardHeights) {
                    val diffForSize = abs(possibleHeight - height)

                    if (diffForSize < diff) {
                        diff = diffForSize
                        resultHeight = possibleHeight
                    }
                }

                reportConfig?.measurement?.landscape?.heightForDevice = resultHeight
            } else if (this.isSpecialWidget) {
                val evenHeight = height.roundToInt()
                reportConfig?.measurement?.landscape?.heightForDevice =
                    if (evenHeight > 10) 10 else evenHeight
            } else {
                var diff =
                    abs(height - ((ListUtils.startValueOrNull(AppProperties.possibleLandscapeHeights) ?: 0).toDouble()))
                var resultHeight: Int = ListUtils.startValueOrNull(AppProperties.possibleLandscapeHeights) ?: 0

                for (possibleHeight in AppProperties.possibleLandscapeHeights) {
                    val diffForSize = abs(possibleHeight - height)

                    if (diffForSize < diff) {
                        diff = diffForSize
                        resultHeight = possibleHeight
                    }
                }

                reportConfig?.measurement?.landscape?.heightForDevice = resultHeight
            }
        } else {
            if (this.metaChartType.isTexCard) {
                var diff =
                    abs(height - ((ListUtils.startValueOrNull(AppProperties.possiblePortraitTextCardHeights) ?: 0).toDouble()))
                var resultHeight: Int = ListUtils.startValueOrNull(AppProperties.possiblePortraitTextCardHeights) ?: 0


                for (possibleHeight in AppProperties.possiblePortraitTextCardHeights) {
                    val diffForSize = abs(possibleHeight - height)

                    if (diffForSize < diff) {
                        diff = diffForSize
                        resultHeight = possibleHeight
                    }
                }

                reportConfig?.measurement?.portrait?.heightForDevice = resultHeight
            } else if (this.isSpecialWidget) {
                val evenHeight = height.roundToInt()
                reportConfig?.measurement?.portrait?.heightForDevice =
                    if (evenHeight > 10) 10 else evenHeight
            } else {
                var diff =
                    abs(height - ((ListUtils.startValueOrNull(AppProperties.possiblePortraitHeights) ?: 0).toDouble()))
                var resultHeight: Int = ListUtils.startValueOrNull(AppProperties.possiblePortraitHeights) ?: 0


                for (possibleHeight in AppProperties.possiblePortraitHeights) {
                    val diffForSize = abs(possibleHeight - height)

                    if (diffForSize < diff) {
                        diff = diffForSize
                        resultHeight = possibleHeight
                    }
                }

                reportConfig?.measurement?.portrait?.heightForDevice = resultHeight
            }
        }
    }

    /**
     * Snaps the width the same way setHeight snaps heights, with its own text-card and general
     * lists. Special widgets take the first allowed width at or above the rounded input, or 12
     * when none is large enough. For example, with [4, 6, 12], an input of 5.2 rounds to 5 and
     * gives 6, while 13 gives 12. In portrait, the special-widget case is chosen by metaChartType
     * instead of by the type string.
     */
    fun setWidth(width: Double) {
        if (AppDelegate.isLandscape || AppProperties.deviceType == DeviceType.LargeTablets) {
            if (this.metaChartType.isTexCard) {
                var diff =
                    abs(width - ((ListUtils.startValueOrNull(AppProperties.possibleLandscapeTextCardWidths) ?: 0).toDouble()))
                var resultWidth: Int = ListUtils.startValueOrNull(AppProperties.possibleLandscapeTextCardWidths) ?: 0


                for (possibleWidth in AppProperties.possibleLandscapeTextCardWidths) {
                    val diffForSize = abs(possibleWidth - width)

                    if (diffForSize < diff) {
                        diff = diffForSize
                        resultWidth = possibleWidth
                    }
                }

                reportConfig?.measurement?.landscape?.widthForDevice = resultWidth
            } else if (this.isSpecialWidget) {
                val evenWidth = width.roundToInt()
                reportConfig?.measurement?.landscape?.widthForDevice = AppProperties.possibleLandscapeSpecialWidgetWidths.firstOrNull { it >= evenWidth } ?: 12
            }  else {
                var diff =
                    abs(width - ((ListUtils.startValueOrNull(AppProperties.possibleLandscapeWidths) ?: 0).toDouble()))
                var resultWidth: Int = ListUtils.startValueOrNull(AppProperties.possibleLandscapeWidths) ?: 0


                for (possibleWidth in AppProperties.possibleLandscapeWidths) {
                    val diffForSize = abs(possibleWidth - width)

                    if (diffForSize < diff) {
                        diff = diffForSize
                        resultWidth = possibleWidth
                    }
                }

                reportConfig?.measurement?.landscape?.widthForDevice = resultWidth
            }
        } else {
            if (this.metaChartType.isTexCard) {
                var diff =
                    abs(width - ((ListUtils.startValueOrNull(AppProperties.possiblePortraitTextCardWidths) ?: 0).toDouble()))
                var resultWidth: Int = ListUtils.startValueOrNull(AppProperties.possiblePortraitTextCardWidths) ?: 0


                for (possibleWidth in AppProperties.possiblePortraitTextCardWidths) {
                    val diffForSize = abs(possibleWidth - width)

                    if (diffForSize < diff) {
                        diff = diffForSize
                        resultWidth = possibleWidth
                    }
                }

                reportConfig?.measurement?.portrait?.widthForDevice = resultWidth
            } else if(metaChartType == DashboardsChartType.SpecialWidget) {
                val evenWidth = width.roundToInt()
                reportConfig?.measurement?.portrait?.widthForDevice = AppProperties.possiblePortraitSpecialWidgetWidths.firstOrNull { it >= evenWidth } ?: 12
            } else {

                var diff =
                    abs(width - ((ListUtils.startValueOrNull(AppProperties.possiblePortraitWidths) ?: 0).toDouble()))
                var resultWidth: Int = ListUtils.startValueOrNull(AppProperties.possiblePortraitWidths) ?: 0


                    for (possibleWidth in AppProperties.possiblePortraitWidths) {
                    val diffForSize = abs(possibleWidth - width)

                    if (diffForSize < diff) {
                        diff = diffForSize
                        resultWidth = possibleWidth
                    }
                }

                reportConfig?.measurement?.portrait?.widthForDevice = resultWidth
            }
        }
    }

    /**
     * True only for Unknown charts, and only when the feature implementation reports the Webview
     * feature as supported.
     */
    fun shouldLoadWebView(): Boolean {
        return this.metaChartType == DashboardsChartType.Unknown && AppDelegate.zdFeatureImpl.isSupported(null, FeatureItem.Webview)
    }
}
