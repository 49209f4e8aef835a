/*
 * Turns an anomaly notes map into per-batch drawing settings and formats anomaly tooltip rows.
 * prepareAnomalyInfo reads the "batch" entry, converting each batch's "conf" map into a Batch that
 * holds a shape, colours and paint styles, and it reads "dataIndex". Batches are keyed by the
 * batch map's keys as strings. getAnomalyToolTipEntryDataEntryData then turns one data point's
 * expected, difference and deviation values into localized title and formatted value pairs, which
 * it hands to a callback.
 */
package com.zoho.dashboards.reportView

import android.content.Context
import android.graphics.Paint
import com.zoho.dashboards.R
import com.zoho.dashboards.dataModals.ValuesFormatter

data class AnomalyInfo(val dataIndex : Int, val batches : MutableMap<String,Batch>) {
    /**
     * Emits up to three rows, always in the order expected, difference, then percentage deviation.
     * A key that is absent or maps to null is skipped, so the callback runs between zero and three
     * times.
     */
    fun getAnomalyToolTipEntryDataEntryData(dataMap : Map<String, Any>,context : Context,formatter : ValuesFormatter,onValuePreparedCallPack : (title : String, value : String) -> Unit) {
        dataMap["Expected"]?.let {
            onValuePreparedCallPack.invoke(context.getString(R.string.zd_expected_text),formatter.getFormattedString(it))
        }
        dataMap["Difference"]?.let {
            onValuePreparedCallPack.invoke(context.getString(R.string.zd_difference_text),formatter.getFormattedString(it))
        }
        dataMap["DeviationPercentage"]?.let {
            onValuePreparedCallPack.invoke(context.getString(R.string.zd_difference_in_percentage_text),formatter.getFormattedString(it))
        }
    }

    companion object {
        const val ANOMALY_BATCH_TEXT = "batch"
        const val ANOMALY_ENTRY_REVERSE_TEXT = "reverse"
        fun prepareAnomalyInfo(notes : Map<String, Any>): AnomalyInfo {
            val batchObj = notes[ANOMALY_BATCH_TEXT] as? Map<*,*>
            val batches : MutableMap<String,Batch> = mutableMapOf()
            batchObj?.forEach {
                // A batch without a "conf" map is left out of the result.
                val conf = (it.value as Map<*,*>)["conf"] as? Map<*,*>
                if(conf != null) {
                    // A missing conf key becomes the text "null" through toString, and the shape
                    // then falls back to Triangle.
                    batches[it.key.toString()] = Batch(AnomalyShape.getShape(conf["shape"].toString()),
                        conf["lowerShapeColor"].toString(),
                        getPaintStyle(conf["lowerShapeFillStyle"].toString()),
                        conf["anomalyName"].toString(),
                        conf["shapeColor"].toString(),
                        getPaintStyle(conf["shapeFillStyle"].toString()),
                        conf["shapeBorderColor"].toString(),
                        conf["lowerShapeBorderColor"].toString())
                }
            }
            // Only a value stored as Int is used; an absent key or a value of any other type gives
            // -1.
            val dataIndex = notes["dataIndex"] as? Int ?: -1
            return AnomalyInfo(dataIndex,batches)
        }

        /**
         * The match is exact and case-sensitive, so "fill" in lowercase gives STROKE.
         */
        private fun getPaintStyle(style : String) = when {
            style == "Fill" -> Paint.Style.FILL
            style == "Fill with Stroke" -> Paint.Style.FILL_AND_STROKE
            else -> Paint.Style.STROKE
        }
    }
    data class Batch(val shape : AnomalyShape, val lowerShapeColor : String,
                     val lowerShapeFillStyle : Paint.Style,
                     val anomalyName : String, val shapeColor : String,
                     val shapeFillStyle : Paint.Style,
                     val shapeBorderColor : String, val lowerShapeBorderColor : String)


    enum class AnomalyShape {
        Star,Triangle,Arrow,Circle,Diamond,Square;
        companion object {
            /**
             * The match ignores case, so "circle" gives Circle; any unknown text gives Triangle.
             */
            fun getShape(string : String) : AnomalyShape {
                return when {
                    "Star".equals(string,true) -> Star
                    "Triangle".equals(string,true) -> Triangle
                    "Arrow".equals(string,true) -> Arrow
                    "Circle".equals(string,true) -> Circle
                    "Diamond".equals(string,true) -> Diamond
                    "Square".equals(string,true) -> Square
                    else -> Triangle
                }
            }
        }

    }
}
