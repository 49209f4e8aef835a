/*
 * Implements the table width provider with real text measurement and per-instance value
 * formatting. Width, gallery mode and the sort and VUD permissions come straight from constructor
 * arguments. initializeFormatters fills the shared formatter map, which getFormattedValue then
 * reads by instance id. getDataCharacterSpacing builds a Paint from the theme's font to measure
 * each string.
 */
package com.zoho.dashboards.reportView.viewHandlers.table

import android.content.Context
import android.graphics.Paint
import android.util.TypedValue

import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.ChartDataUtils
import com.zoho.dashboards.common.DashboardUtils
import com.zoho.dashboards.dataModals.ValuesFormatter

import kotlin.jvm.internal.Ref

import org.json.JSONObject

import unnamed.FieldDescriptor
import unnamed.UiUtils
import unnamed.TypefaceLoader

/**
 * The formatter map sits in a Ref so the creator and this provider share one holder;
 * initializeFormatters swaps its element wholesale.
 */
class TableWidthProvider(
    override var viewWidth: Float,
    private val isFromDashboardView: Boolean,
    private val isGalleryView: Boolean,
    private val formatterValueMap: Ref.ObjectRef<Map<Int, ValuesFormatter?>>,
 ) : ZDTableReportState.WidthProvider {

    override fun getMaxWidth(): Float
        = viewWidth

    /**
     * Sorting and VUD are both allowed only outside the dashboard view.
     */
    override fun isSortAllowed(): Boolean
        = isFromDashboardView == false

    override fun isVUDAllowed(): Boolean
        = isFromDashboardView == false

    override fun isGallery(): Boolean
        = isGalleryView

    override fun getDataCharacterSpacing(data: String, themeProp: FieldDescriptor?): Float {
        val applicationContext: Context = AppDelegate.applicationContext
        // Font size falls back to 12 sp when the theme is null, has no size, or its size doesn't
        // parse as a float.
        val fontsize = (themeProp?.fontSize?.let {
            it.toFloatOrNull()
        } ?: 12F)
        val fontFamily = themeProp?.fontFamily

        val paint: Paint = Paint().apply {
            textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                fontsize,
                applicationContext.resources.displayMetrics
            )
            typeface = TypefaceLoader.load(applicationContext, fontFamily, "Regular")
        }

        val width = (paint.measureText(data))

        return UiUtils.toDp(width)
    }

    override fun getFormattedValue(value: String?, instanceId: Int): String {
        // With no formatter for the id, or a null formatted result, the raw value is returned, and
        // a null value becomes an empty string.
        val formatter = formatterValueMap.element[instanceId]
        if(formatter != null) {
            val finalValue = formatter.getFormattedString(value)
            if(finalValue!= null)
                return finalValue
        }
        return value ?: ""
    }

    override fun initializeFormatters(formatterStrings: MutableMap<Any?, Any?>) {
        val formatters: MutableMap<Int, ValuesFormatter?> = mutableMapOf()
        for ((instanceId, _) in formatterStrings) {
            // Each key must be an Int and each value a JSON object string, or the cast or the
            // JSONObject parse throws.
            val formatterMap = DashboardUtils.toMap(JSONObject(formatterStrings[instanceId] as String?))
            val valueFormatter = ChartDataUtils.getValueFormatter(formatterMap)
            formatters[instanceId as Int] = valueFormatter
        }
        formatterValueMap.element = formatters
    }
}
