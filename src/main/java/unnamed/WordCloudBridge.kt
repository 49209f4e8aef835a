/*
 * Turns word-cloud layout JSON into text shapes on a chart, and supplies the asset page URL and
 * JSON converters used around it. wordsJson must be set before loadWords runs. loadWords reads
 * each entry's set and entry index, position, font size, font family and rotation, builds one
 * TextShape2 per kept entry, and stores the shapes as children of a fresh BarResult on the word
 * cloud series. After parsing it notifies the styles listener, runs and clears pendingCallback,
 * and redraws if asked. listToJson, arrayToJson and mapToJson call each other to turn nested maps,
 * lists and arrays into kotlinx JSON trees.
 */
package unnamed

import androidx.compose.foundation.border
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.util.Log

import java.util.ArrayList
import java.util.LinkedHashMap

import kotlin.math.abs

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive

import org.json.JSONException

class WordCloudBridge(@JvmField val state: PlotBase) {

    /**
     * Must be non-null when loadWords runs; otherwise the !! throws NullPointerException before
     * any series state changes.
     */
    @JvmField
    var wordsJson: String? = null
    /**
     * Built by buildAssetUrls on its first call and reused after that.
     */
    @JvmField
    var queryParams: String? = null
    /**
     * Run by loadWords after parsing and then set to null, so later loads skip it unless it is
     * assigned again.
     */
    @JvmField
    var pendingCallback: BridgeCallback? = BridgeCallback(this, 6)


    fun loadWords(redraw: Boolean) {
        val str = wordsJson!!
        val chart = state
        val certifiedInfoProvider =
            chart.seriesByType.get(ChartType.WORD_CLOUD) as WordCloudSeries

        // JSON, parse and number-format errors are caught. Any other exception leaves this method before the
        // listener, callback and redraw run.
        try {
            var definedTypeface = BarResult()
            // The series gets this empty result before parsing starts; children are attached only
            // after the whole array has been read.
            certifiedInfoProvider.result = definedTypeface

            val wordCloudLayouts = ArrayList<Any?>()
            var dataSet = chart.dataSource.dataSet

            // The horizontal zoom factor scales every font size, so at scaleX 2 an entry with
            // fontSize 12 gets 24.
            val innerSize = chart.zoomPan.scaleX
            val chartXScale = chart.xScale
            val chartYScale = chart.yScale

            var wordBlockStyle = (chart.dataSource.styles.byType[ChartType.WORD_CLOUD] as WordCloudStyle)

            val textContainer = Json.parseToJsonElement(str).jsonArray
            for (td in textContainer) {

                val wc = td as JsonObject
                // Each entry names a data set and a point inside it; a missing key throws
                // NullPointerException from !!, which neither catch handles.
                val dataSetIndex = wc["setIndex"]!!.jsonPrimitive.int
                var dataGroup = dataSet.setAt(dataSetIndex)
                // A set that carries an attachment raises ClassCastException, which is not caught
                // here, so the listener, callback and redraw do not run.
                if (dataGroup.attachment != null) throw ClassCastException()

                val dataPoint =
                    dataGroup.points[wc["entryIndex"]!!.jsonPrimitive.int]
                // A null point at that index is skipped without error.
                if (dataPoint != null) {

                    val wordCloudLayout = TextShape2()

                    val x0 = java.lang.Double.parseDouble(wc["x"]!!.jsonPrimitive.content)
                    val y0 = java.lang.Double.parseDouble(wc["y"]!!.jsonPrimitive.content)
                    val fontSize = java.lang.Double.parseDouble(wc["fontSize"]!!.jsonPrimitive.content).toFloat()
                    // Entries with zero position and zero size are skipped
                    if (x0 != 0.0 || y0 != 0.0 || fontSize != 0.0f) {
                        wordCloudLayout.fontSize = (innerSize.toDouble() * fontSize).toFloat()
                        wordCloudLayout.typeface = null
                        val fontFamily = wc["fontFamily"]!!.jsonPrimitive.content
                        // A named font family sets the typeface; "null" keeps the default
                        if (fontFamily != "null") {
                            wordCloudLayout.typeface = Typeface.create(fontFamily, Typeface.NORMAL)
                        }
                        wordCloudLayout.text = wc["text"]!!.jsonPrimitive.content
                        // Rotation arrives in radians and is converted to degrees, so 1.5708
                        // becomes about 90.
                        wordCloudLayout.rotation =
                            java.lang.Double.parseDouble(wc["rotation"]!!.jsonPrimitive.content).toFloat() * 57.29578f
                        // Positions are normalized and then mapped through the chart's axis scales
                        // into chart coordinates.
                        wordCloudLayout.originX = chartXScale.getValueAt(DataAccessor.normalize(x0).toDouble()).toFloat()
                        // The shared companion paint is set up again for every entry, so its size
                        // and typeface reflect the last word measured.
                        val paint: Paint = measurePaint
                        paint.textSize = wordCloudLayout.fontSize * ChartConstants.textScale
                        paint.typeface = wordCloudLayout.typeface as? Typeface
                        val fm = paint.fontMetrics
                        // Half the font height minus the descent: for ascent -20 and descent 5
                        // this is 25 / 2 - 5 = 7.5.
                        val ascentOffset = abs(fm.descent - fm.ascent) / 2f - fm.descent
                        wordCloudLayout.originY = chartYScale.getValueAt(DataAccessor.normalize(y0).toDouble()).toFloat()
                        wordCloudLayout.ascentOffset = ascentOffset
                        wordCloudLayout.point = dataPoint
                        // The fill colour is resolved by the chart from this set and point.
                        val color = chart.resolveColor(dataGroup, dataPoint)

                        wordCloudLayout.setFill(color)
                        wordCloudLayout.textStyle = wordBlockStyle.textStyle
                        wordCloudLayout.anchor = Anchor(0.5, 0.0)
                        wordCloudLayout.border = Border2Defaults.DEFAULT
                        wordCloudLayouts.add(wordCloudLayout)
                    }
                }
            }
            definedTypeface.children = wordCloudLayouts
        } catch (e: JSONException) {

            // JSONException, and IllegalArgumentException (which includes NumberFormatException
            // from parseDouble), leave the series with an empty result and are logged rather than
            // rethrown.
            certifiedInfoProvider.result = BarResult()
            Log.e("WORDCLOUDERROR", " ON PARSING WORD CLOUD DATA$e")
        } catch (e: IllegalArgumentException) {

            certifiedInfoProvider.result = BarResult()
            Log.e("WORDCLOUDERROR", " ON PARSING WORD CLOUD DATA$e")
        }
        (chart.dataSource.styles.listener)?.onSeriesReady(chart, chart.seriesByType)

        // Runs after the listener, whether parsing succeeded or ended in a caught error.
        pendingCallback?.invoke()
        pendingCallback = null

        // Redraws only when the caller asks; otherwise the new series result waits for the next
        // draw.
        if (redraw) chart.redraw()
    }


    @Suppress("UNCHECKED_CAST")
    fun buildAssetUrls(): ArrayList<String> {
        // The query string is computed only while queryParams is null, and is cached for later
        // calls.
        if (queryParams == null) {
            queryParams = buildString {
                ArrayList<Any?>()
                var dataSet = state.dataSource.dataSet
                for (set in dataSet.sets as ArrayList<ChartDataSet>) {
                    set.chartType
                }
            }
        }

        // Returns a one-element list holding the bundled HTML page URL, with queryParams appended
        // after the question mark.
        val list = ArrayList<String>(1)
        list.add("file:///android_asset/ZC-WordCloudLayout.html?$queryParams")
        return list
    }


    @Suppress("UNCHECKED_CAST")
    fun listToJson(list: List<*>): JsonArray {
        val arr = list.mapTo(ArrayList<JsonElement?>()) { value ->
            if (value == null) null
            else when (value) {
                is Map<*, *> -> mapToJson(value)
                is List<*> -> listToJson(value)
                is Array<*> -> arrayToJson(value as Array<Any?>)
                is Double -> JsonPrimitive(value)
                is Float -> JsonPrimitive(value)
                is Int -> JsonPrimitive(value)
                else -> JsonPrimitive(value.toString())
            }
        }
        return JsonArray(arr as List<JsonElement>)
    }


    @Suppress("UNCHECKED_CAST")
    fun arrayToJson(arr: Array<Any?>): JsonArray {
        val list = ArrayList<JsonElement?>(arr.size)
        for (value in arr) {
            if (value == null) list.add(null) else when (value) {
                is Map<*, *> -> list.add(mapToJson(value))
                is List<*> -> list.add(listToJson(value))
                is Array<*> -> list.add(arrayToJson(value as Array<Any?>))
                is Double -> list.add(JsonPrimitive(value))
                is Float -> list.add(JsonPrimitive(value))
                is Int -> list.add(JsonPrimitive(value))
                else -> list.add(JsonPrimitive(value.toString()))
            }
        }
        return JsonArray(list as List<JsonElement>)
    }


    @Suppress("UNCHECKED_CAST")
    fun mapToJson(map: Map<*, *>): JsonObject {
        val content = LinkedHashMap<String, JsonElement>()
        for ((rawKey, value) in map) {
            val key = rawKey as? String ?: continue
            if (value == null) continue
            val jsonElement: JsonElement = when (value) {
                is Map<*, *> -> mapToJson(value)
                is List<*> -> listToJson(value)
                is Array<*> -> arrayToJson(value as Array<Any?>)
                is Double -> JsonPrimitive(value)
                is Float -> JsonPrimitive(value)
                is Int -> JsonPrimitive(value)
                else -> JsonPrimitive(value.toString())
            }
            content[key] = jsonElement
        }
        return JsonObject(content)
    }

    companion object {
        /**
         * One TextPaint is shared by every WordCloudBridge instance and is used only to measure
         * font metrics.
         */
        @JvmField
        val measurePaint = TextPaint()
    }
}
