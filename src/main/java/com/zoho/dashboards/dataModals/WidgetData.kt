/*
 * Turns a loosely typed view map from the dashboard payload into one widget's display state, and
 * resolves that widget's colours. generateWidgetData reads LAYOUT first, because the layout number
 * decides how DATA is read. Layouts 1–6 hand the whole map to KpiWidget. Layouts 7, 8 and 9 parse
 * bullet-chart data into BulletData and value formatters, then build a BulletWidgetStyle from the
 * ranges and the resolved background and text colours. getWidgetBgColor and getRangeColorArray
 * read that stored state back when the widget is drawn.
 */
package com.zoho.dashboards.dataModals

import android.graphics.Color
import com.zoho.dashboards.common.ChartDataUtils
import java.math.BigDecimal
import unnamed.BulletWidgetStyle
import unnamed.ColorParser
import unnamed.KpiWidget
import unnamed.UtilityHelpers
import unnamed.WidgetConfigReader
import com.zoho.zdcore.zdcommon.libs.ZDColor

/**
 * Mutable holder that generateWidgetData fills in; fields keep their defaults or earlier values
 * when the matching keys are absent.
 */
class WidgetData {

    var widgetTitle:String = ""
    /**
     * Raw formattedTitle, markup included; widgetTitle holds the same text after stripHtml, or
     * "Unknown" when no title string is present.
     */
    internal var widgetTitleSource = ""
    var widgetLayout: Int = 0
    var dialVariables:Map<String, Any>? = null
    var dialVariableKeys:Map<String, Any>? = null
    var isTextCardSupported = false
    var valueFormaters:ArrayList<ValuesFormatter>? = null
    var isWidgetWithData = true
    /**
     * Set to 1 for layouts 1–6 and 2 for any other layout, but only when DATA is present;
     * otherwise it stays null.
     */
    var WidgetType:Int? = null
    var bulletData: BulletData? = null
    var zdTextCardData: KpiWidget? = null
    var zdWidgetItemDataModel: BulletWidgetStyle? = null
    /**
     * Filled only from the widget.backgroundColor config entry during bullet parsing; no
     * dashboard-level fallback is stored here.
     */
    var widgetViewBG: ZDColor? = null
    /**
     * Shallow copy: the maps, lists and model objects are shared by reference with the source, so
     * changing one of them shows through both instances.
     */
    fun copy(): WidgetData {
        val newObject = WidgetData()
        newObject.widgetTitle = widgetTitle
        newObject.widgetTitleSource = widgetTitleSource
        newObject.widgetLayout = widgetLayout
        newObject.dialVariables = dialVariables
        newObject.dialVariableKeys = dialVariableKeys
        newObject.isTextCardSupported = isTextCardSupported
        newObject.valueFormaters = valueFormaters
        newObject.isWidgetWithData = isWidgetWithData
        newObject.WidgetType = WidgetType
        newObject.bulletData = bulletData
        newObject.zdTextCardData = zdTextCardData
        newObject.zdWidgetItemDataModel = zdWidgetItemDataModel
        newObject.widgetViewBG = widgetViewBG
        return newObject
    }
    /**
     * Nothing here clears earlier state, so calling it twice on one instance can leave fields from
     * the first call.
     */
    fun generateWidgetData(
        viewData: Map<String, Any>,
        dashboardReportCardBgColor: String?,
        dashboardViewDefaultTextColor: String?,
    ) {
        // The value goes through its string form, so "7.0" gives 7 and 7 gives 7; a missing or
        // non-numeric LAYOUT leaves widgetLayout unchanged.
        val layout = viewData["LAYOUT"].toString().toDoubleOrNull()?.toInt()
        layout?.let { this.widgetLayout = it }

        // dialVariables and dialVariableKeys are replaced only when VALUE and KEY are maps;
        // otherwise they keep their previous values.
        val variables = viewData["VARIABLES"] as? Map<String, Any>
        variables?.let {
            (it["VALUE"] as? Map<String, Any>)?.let { value ->
                this.dialVariables = value
            }
            (it["KEY"] as? Map<String, Any>)?.let { key ->
                this.dialVariableKeys = key
            }
        }

        // When DATA is absent, the elvis block at the end runs instead of all of this, and only
        // isTextCardSupported changes.
        viewData["DATA"]?.let { dialDataObj ->
            if (this.widgetLayout in 1..6) {
                this.WidgetType =1
                if(dialDataObj !is Map<*,*>){
                    this.isWidgetWithData = false
                    // let is inline, so this returns from generateWidgetData itself; no KpiWidget
                    // is built and the layout-specific work is skipped.
                    return
                }
            } else {
                this.WidgetType = 2
            }
            when (widgetLayout) {
                1, 2, 3, 4, 5, 6 -> {
                    this.zdTextCardData = KpiWidget(viewData)
                }
                7 ->{
                    (viewData["formattedTitle"] as? String)?.let { title ->
                        this.widgetTitleSource = title
                        this.widgetTitle = UtilityHelpers.stripHtml(title)
                    } ?: {
                        this.widgetTitleSource = ""
                        this.widgetTitle = "Unknown"
                    } ()


                    (viewData["DATA"] as? ArrayList<Any>)?.let { dataArray ->
                        if (dataArray.size > 2) {
                            this.bulletData = BulletData().apply {
                                // Expected DATA shape is index 1 = value, index 2 = range list,
                                // index 3 = optional target; a non-numeric value becomes zero.
                                bulletValue = dataArray[1].toString().toBigDecimalOrNull() ?: BigDecimal(0.0)
                                (dataArray[2] as? ArrayList<*>)?.let { rangeArray ->
                                    this.bulletRanges = ArrayList()

                                    // Entries that do not parse as numbers are dropped, so
                                    // ["10","x",30] yields ranges [10, 30].
                                    rangeArray.forEach { range ->
                                        range.toString().toBigDecimalOrNull()?.let { this.bulletRanges?.add(it) }
                                    }
                                }
                                this.bulletType = 1
                                // A target is read only from a fourth element; with exactly three
                                // elements bulletWithTarget keeps its default.
                                if (dataArray.size > 3) {
                                    this.bulletTarget = dataArray[3].toString().toBigDecimalOrNull() ?: BigDecimal(0.0)
                                    this.bulletWithTarget = true
                                }
                            }
                            (viewData["metadata"] as? Map<String,Any>)?.let { metaData ->
                                (metaData["columns"] as? ArrayList<Any>)?.let { columnArray ->
                                    this.valueFormaters = ArrayList()
                                    columnArray.forEach {
                                        // Each column must be a Map or this cast throws; the
                                        // formatters keep column order.
                                        val obj = it as Map<String,Any>
                                        this.valueFormaters?.add(ChartDataUtils.getValueFormatter(obj))
                                    }
                                }

                            }
                        }
                    } ?: {
                        // Reached only when DATA is not an ArrayList; a list with three or fewer
                        // elements leaves isWidgetWithData true but bulletData null.
                        this.isWidgetWithData = false
                    }()
                    this.isTextCardSupported = false
                }
                8 ->{
                    (viewData["formattedTitle"] as? String)?.let { title ->
                        this.widgetTitleSource = title
                        this.widgetTitle = UtilityHelpers.stripHtml(title)
                    } ?: {
                        this.widgetTitleSource = ""
                        this.widgetTitle = "Unknown"
                    } ()


                    (viewData["DATA"] as? ArrayList<Any>)?.let { dataArray ->
                        if (dataArray.size > 2) {
                            this.bulletData = BulletData().apply {
                                bulletValue = dataArray[1].toString().toBigDecimalOrNull() ?: BigDecimal(0.0)
                                (dataArray[2] as? ArrayList<*>)?.let { rangeArray ->
                                    this.bulletRanges = ArrayList()

                                    rangeArray.forEach { range ->
                                        range.toString().toBigDecimalOrNull()?.let { this.bulletRanges?.add(it) }
                                    }
                                }
                                this.bulletType = 2
                                if (dataArray.size > 3) {
                                    this.bulletTarget = dataArray[3].toString().toBigDecimalOrNull() ?: BigDecimal(0.0)
                                    this.bulletWithTarget = true
                                }
                            }

                            (viewData["metadata"] as? Map<String,Any>)?.let { metaData ->
                                (metaData["columns"] as? ArrayList<Any>)?.let { columnArray ->
                                    this.valueFormaters = ArrayList()
                                    columnArray.forEach {
                                        val obj = it as Map<String,Any>
                                        this.valueFormaters?.add(ChartDataUtils.getValueFormatter(obj))
                                    }
                                }

                            }
                        }
                    } ?: {
                        this.isWidgetWithData = false
                    }()
                    this.isTextCardSupported = false
                }
                9 ->{
                    (viewData["formattedTitle"] as? String)?.let { title ->
                        this.widgetTitleSource = title
                        this.widgetTitle = UtilityHelpers.stripHtml(title)
                    } ?: {
                        this.widgetTitleSource = ""
                        this.widgetTitle = "Unknown"
                    } ()


                    (viewData["DATA"] as? ArrayList<Any>)?.let { dataArray ->
                        if (dataArray.size > 2) {
                            this.bulletData = BulletData().apply {
                                // Unlike layouts 7 and 8, an unparsable value stays null here, the
                                // range list always exists even when it is empty, and no target is
                                // read.
                                bulletValue = dataArray[1].toString().toBigDecimalOrNull()
                                this.bulletRanges = ArrayList()
                                val rangeArray = (dataArray[2] as? ArrayList<Any>)?.map { it.toString().toBigDecimalOrNull() } ?: emptyList()
                                rangeArray.forEach { range ->
                                    range?.let { this.bulletRanges?.add(it) }
                                }
                                this.bulletType = 3

                            }

                            (viewData["metadata"] as? Map<String,Any>)?.let { metaData ->
                                (metaData["columns"] as? ArrayList<Any>)?.let { columnArray ->
                                    this.valueFormaters = ArrayList()
                                    columnArray.forEach {
                                        val obj = it as Map<String,Any>
                                        this.valueFormaters?.add(ChartDataUtils.getValueFormatter(obj))
                                    }
                                }

                            }
                        }
                    } ?: {
                        this.isWidgetWithData = false
                    }()
                    this.isTextCardSupported = false
                }
                else -> {
                    // Unknown layouts store no card or bullet data, but WidgetType is still set to
                    // 2 above.
                    this.isTextCardSupported = false
                }
            }
            if (this.widgetLayout == 9 || this.widgetLayout == 8 || this.widgetLayout == 7) {
                val zawidgetdata = bulletData
                if(zawidgetdata?.bulletRanges != null ){
                    val bulletRanges = (bulletData?.bulletRanges ?: arrayListOf())
                    if(bulletRanges.count() > 0){
                        // Largest range clamped at zero from below: [10, 30, 20] gives 30, while
                        // [-5, -2] gives 0.
                        this.bulletData?.bulletMaxRange = this.bulletData?.bulletRanges?.maxOrNull()?.max(BigDecimal(0.0))
                    }
                }
                // dataRange is the same list object as bulletRanges. Below, every matching config
                // entry overwrites widgetViewBG, so the last match wins, and unparsable colours
                // are skipped.
                val dataRange = bulletData?.bulletRanges ?: arrayListOf()
                // A background color set in the widget's config properties takes precedence
                ((viewData["widgetConfigProps"] as? Map<String, Any>)?.get("ZAWidgetKeyValue") as? List<LinkedHashMap<String, Any>>)?.forEach { prop ->
                    if (prop["key"] == "widget.backgroundColor") {
                        (prop["val"] as String?)?.let { colorString ->
                            ColorParser.parseHexColor(colorString)?.let { this.widgetViewBG = it }
                        }
                    }
                }
                // The builder gets a Double copy of the ranges in their original, unsorted order.
                // The background falls back to the dashboard card colour when no config colour was
                // found, and a null dashboard string is parsed as empty.
                val scaleModal = WidgetConfigReader.buildBulletWidget(0.0, ArrayList(dataRange.map { it.toDouble() }), viewData,this.widgetViewBG ?: ColorParser.parseHexColor(dashboardReportCardBgColor ?: ""), ColorParser.parseHexColor(dashboardViewDefaultTextColor ?: ""))
                this.zdWidgetItemDataModel = scaleModal
                // Sorting happens after the builder call, so only bulletRanges ends up ascending:
                // [30, 10, 20] becomes [10, 20, 30], and the builder's copy is not reordered.
                this.bulletData?.bulletRanges?.let { it ->
                    it.sort()
                }
            }
        } ?: {
            // Without DATA, widgetType, bulletData and zdWidgetItemDataModel stay at their
            // previous values.
            this.isTextCardSupported = false
        }()
    }

    /**
     * The KPI card's own colour wins unless it is null or ZDColor.TRANSPARENT; otherwise the
     * config-derived widgetViewBG is returned, which may itself be null.
     */
    fun getWidgetBgColor (): ZDColor? {
        if(this.zdTextCardData?.backgroundColor != null && this.zdTextCardData?.backgroundColor != ZDColor.TRANSPARENT ){
            return this.zdTextCardData?.backgroundColor
        }
        return this.widgetViewBG
    }

}

/**
 * Turns the style's colour strings into packed ARGB ints for drawing the range bands, in the same
 * order as the source list.
 */
fun BulletWidgetStyle.getRangeColorArray(withZeroRangeColor: Boolean = true): IntArray {
    var colorArray = intArrayOf()
    // With withZeroRangeColor false and a non-empty visibleLevelColors, only the visible levels
    // are used; every other case returns all levelColors.
    val colors = if (withZeroRangeColor || visibleLevelColors.isEmpty()) levelColors else visibleLevelColors
    // Color.parseColor throws IllegalArgumentException on an unrecognised string, and each +=
    // allocates a new array.
    colors.forEach { color ->
        colorArray += Color.parseColor(color)
    }
    return colorArray
}
