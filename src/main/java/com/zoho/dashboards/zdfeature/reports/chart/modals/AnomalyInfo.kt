/*
 * Builds anomaly marker data for one chart data point and supplies its tooltip values.
 * prepareAnomalyInfo reads each batch's JSON "conf" map into a Batch holding a shape, colours,
 * paint styles and a name. Batches without a conf are dropped, and the rest keep the input map's
 * iteration order. Unknown shape and style strings fall back to Triangle and STROKE, and missing
 * strings become empty. getAnomalyToolTipEntryDataEntryData reads the expected, difference and
 * deviation values from a data map, formats them and passes each label and value pair to a
 * callback.
 */
package com.zoho.dashboards.zdfeature.reports.chart.modals

import android.content.Context
import android.graphics.Paint.Style
import com.zoho.dashboards.zdfeature.reports.R
import unnamed.JsonElementWrapper
import unnamed.ValueFormat
import unnamed.formatString

/**
 * Anomaly info modal.
 * Contains the anomaly batches of a data point, keyed by batch name.
 */
data class AnomalyInfo(val dataIndex: Int, val batches: Map<String, Batch>) {

    enum class AnomalyShape {
        Star,
        Triangle,
        Arrow,
        Circle,
        Diamond,
        Square;

        companion object {
            /**
             * Matching ignores case, so "STAR" gives Star, while an unrecognised or empty string
             * such as "hexagon" or "" falls back to Triangle.
             */
            fun getShape(shape: String): AnomalyShape {
                return when {
                    shape.equals("Star", true) -> Star
                    shape.equals("Triangle", true) -> Triangle
                    shape.equals("Arrow", true) -> Arrow
                    shape.equals("Circle", true) -> Circle
                    shape.equals("Diamond", true) -> Diamond
                    shape.equals("Square", true) -> Square
                    else -> Triangle
                }
            }
        }
    }

    data class Batch(
        val shape: AnomalyShape,
        val lowerShapeColor: String,
        val lowerShapeFillStyle: Style,
        val anomalyName: String,
        val shapeColor: String,
        val shapeFillStyle: Style,
        val shapeBorderColor: String,
        val lowerShapeBorderColor: String
    )

    companion object {
        /**
         * Unlike getShape, this comparison is case-sensitive, so "fill" yields STROKE, as do an
         * empty string and any other unmatched value.
         */
        private fun getPaintStyle(value: String): Style {
            return when {
                value == "Fill" -> Style.FILL
                value == "Fill with Stroke" -> Style.FILL_AND_STROKE
                else -> Style.STROKE
            }
        }

        /**
         * Used to prepare the [AnomalyInfo] object from the json configuration of each batch
         */
        fun prepareAnomalyInfo(index: Int, batches: Map<String, JsonElementWrapper>): AnomalyInfo {
            // A LinkedHashMap keeps the batches in the order in which the input map iterates them.
            val map = LinkedHashMap<String, Batch>()
            for ((key, element) in batches) {
                val selectedObject = element.asMap()
                val conf = selectedObject?.get("conf")?.asMap()

                // An element that is not a map, or that lacks a "conf" map, is skipped silently,
                // so the result can hold fewer batches than the input, even none.
                if (conf != null) {
                    val batch = Batch(
                        shape = AnomalyShape.getShape(conf["shape"]?.asString() ?: ""),
                        lowerShapeColor = conf["lowerShapeColor"]?.asString() ?: "",
                        lowerShapeFillStyle = getPaintStyle(conf["lowerShapeFillStyle"]?.asString() ?: ""),
                        anomalyName = conf["anomalyName"]?.asString() ?: "",
                        shapeColor = conf["shapeColor"]?.asString() ?: "",
                        shapeFillStyle = getPaintStyle(conf["shapeFillStyle"]?.asString() ?: ""),
                        shapeBorderColor = conf["shapeBorderColor"]?.asString() ?: "",
                        lowerShapeBorderColor = conf["lowerShapeBorderColor"]?.asString() ?: ""
                    )
                    map[key] = batch
                }
            }
            return AnomalyInfo(index, map)
        }

        /**
         * Text identifying an anomaly batch entry key.
         */
        const val ANOMALY_BATCH_TEXT = "batch"

        const val ANOMALY_ENTRY_REVERSE_TEXT = "reverse"
    }

    /**
     * All the details to be used in the tooltip are prepared here.
     * @param dataMap Entire data that is available in the entry
     * @param zoomValueFormat Formatting pattern corresponding to the index where anomaly entry has been selected
     */
    fun getAnomalyToolTipEntryDataEntryData(
        dataMap: Map<String, Any>,
        context: Context,
        zoomValueFormat: ValueFormat,
        onValuePreparedCallPack: (String, String) -> Unit
    ) {
        // A Number is first turned into Double text, so an Int 5 is formatted from "5.0", while
        // any other value uses its toString. The callback fires once per non-null key, in the
        // order Expected, Difference, DeviationPercentage.
        dataMap["Expected"]?.let { value ->
            onValuePreparedCallPack(context.getString(R.string.zd_expected_text), formatString((value as? Number)?.toDouble()?.toString()
                ?: value.toString(), zoomValueFormat)
            )
        }
        dataMap["Difference"]?.let { value ->
            onValuePreparedCallPack(context.getString(R.string.zd_difference_text), formatString((value as? Number)?.toDouble()?.toString()
                ?: value.toString(), zoomValueFormat)
            )
        }
        // The percentage goes through the same zoomValueFormat as the other two values; no
        // percent-specific format is applied here.
        dataMap["DeviationPercentage"]?.let { value ->
            onValuePreparedCallPack(context.getString(R.string.zd_difference_in_percentage_text), formatString((value as? Number)?.toDouble()?.toString()
                ?: value.toString(), zoomValueFormat)
            )
        }

    }

}
