/*
 * Builds the circle shapes of a chart's packed-bubble series and then runs a pending callback. The
 * receiver's first holds the plot, second maps each data-set index to a list of bubble maps (x, y,
 * radius, value, name, indexArray), and third an optional callback. Each bubble is sized from its
 * scaled radius and made into a circle. Its data point is found by walking an index path, a value
 * label is added when it fits, and the circle is registered with the override detector. The
 * circles become children of a new NodeGroup set on the series.
 */
package unnamed

import android.content.Context
import android.util.Log
import android.view.View
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat as AccessibilityAction
import androidx.viewpager2.widget.ViewPager2
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.ArrayDeque
import kotlin.math.abs
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

// Moved unchanged out of HttpRequest.kt: nothing calls layoutPackedBubbles (grep Kotlin and Java; only
// itself), and its chart-engine names have no source; an extension on HttpRequest, as the member it was.

/**
 * Erzeugt die Shapes der Packed-Bubble-Serie und ruft danach den ausstehenden Callback auf.
 */
fun HttpRequest.layoutPackedBubbles() {
    // These unchecked casts run outside the try below, so a wrongly typed first or second throws
    // out of this function.
    val cr = first as PlotBase
    val groupData = second as LinkedHashMap<Number, Any?>

    // Without a packed-bubble series node no shapes are built, but the callback at the end still
    // runs.
    val packedBubbleSeries = cr.seriesNodes[ChartType.PACKED_BUBBLE] as? Series2

    if (packedBubbleSeries != null) {
        val nodeGroup = NodeGroup()
        val bubbleShapes = mutableListOf<Node2>()
        // Any exception ends shape creation at that point; the detector is started again.
        run shapes@{
            // Declared outside the try so that the catch can restart the detector that is stopped
            // below.
            var shapeOverrideDetector: LifecycleHandler? = null
            try {
                // Without both scales no shapes are assigned to the group
                val xAxis = cr.xScale ?: return@shapes
                val yAxis = cr.yScale ?: return@shapes
                // One ChartSize object goes into every style's size and is rewritten for each
                // bubble before its circle is made. Its width when a label is checked is therefore
                // the current bubble's.
                val chartSize = ChartSize.sizeOf(0f, 0f)

                val align = Anchor(0.5, 0.5)

                // get base style for packed bubble series
                val seriesStyle = cr.config.layout.options[ChartType.PACKED_BUBBLE]!! as PackedBubbleStyle

                shapeOverrideDetector = cr.getAxisStyle(ChartType.PACKED_BUBBLE)
                // The detector stays stopped while circles are attached or detached, and is
                // started again after the loop, or in the catch.
                shapeOverrideDetector?.onStop()
                val overrideList = cr.overrideShapes

                // The !! on the list and the detector further down rely on this flag being true
                // only when both exist.
                val enableOverrideDetection = overrideList != null && shapeOverrideDetector != null

                val keys = groupData.keys
                for (i in keys)
                {
                    val dataSetIndex = i.toInt()
                    val dataSet: DataGroup?
                    // Legend entry (index -1) is skipped for flat series
                    if(dataSetIndex == -1 && seriesStyle.mode == PackMode.FLAT) {
                        continue
                    }

                    // A null data set, as for the legend entry or an index that getSeries does not
                    // resolve, takes the default legend style below.
                    dataSet = cr.config.dataSet?.getSeries(dataSetIndex)

                    // Load Series Style for current data set.
                    val sc: Measurement? = if(dataSet != null) dataSet.style as? Measurement else null
                    val state: SegmentStyle
                    val measurer: Formatter?
                    if(dataSet != null) {
                        // A data set with no segment found for its two keys adds no bubbles.
                        val lookupResult = cr.model.lookup.find(ChartConstants.primaryKey(dataSet), ChartConstants.secondaryKey(dataSet))
                            ?: continue // can not create shapes cause no attached segment
                        measurer = lookupResult.segment().formatter()

                        // When the series has a marker style, that same object is used and its
                        // size is overwritten below; otherwise a fresh SegmentStyle is used.
                        state = sc?.markerStyle ?: SegmentStyle()
                    } else {
                        // we are at legend area
                        state = SegmentStyle()

                        val color = Colors.defaultColor
                        state.setColor(color)
                        state.alpha = 0.5
                        state.borderColor = color
                        state.fillAlpha = 0.8
                        state.setMarker(LineType2.CIRCLE)
                        state.lineWidth = 1

                        measurer = null
                    }

                    state.size = chartSize
                    // The line width is taken off the pixel width and height of every bubble of
                    // this data set.
                    val strokeWidth = state.lineWidth
                    val list = groupData[dataSetIndex]!! as List<*>

                    for (item in list) {
                        val x: Double
                        val y: Double
                        val value: Double?
                        val radius: Float
                        var point: DataPoint? = null
                        val map = item!! as Map<*, *>
                        // radius, x and y must be present Doubles. Otherwise an exception is
                        // thrown here and caught below, which ends shape creation but keeps the
                        // circles made so far.
                        radius = (map["radius"]!! as Double).toFloat()
                        x = map["x"]!! as Double
                        y = map["y"]!! as Double
                        value = map["value"] as Double?

                        // bounding box of the bubble in pixel space
                        // (ChartScale.mapValue: a domain value to its screen coordinate, as the other renderers map values)
                        val r = radius.toDouble()
                        // Worked example: with x=10, r=2 and a scale of 5px per unit, mapValue(8)
                        // and mapValue(12) lie 20px apart. With line width 1, the width becomes
                        // 19. abs keeps the size positive when a scale maps larger values to
                        // smaller pixels.
                        val pxX0 = xAxis.mapValue(x - r)
                        val pxX1 = xAxis.mapValue(x + r)
                        val pxY0 = yAxis.mapValue(y - r)
                        val pxY1 = yAxis.mapValue(y + r)

                        val stroke = strokeWidth.toFloat()
                        chartSize.width = abs((pxX1 - pxX0)).toFloat() - stroke
                        chartSize.height = abs((pxY1 - pxY0)).toFloat() - stroke

                        val pxX = xAxis.mapValue(x)
                        val pxY = yAxis.mapValue(y)
                        val centerX = pxX.toFloat()
                        val centerY = pxY.toFloat()

                        val circle = ShapeFactory.circle(
                            state,
                            centerX,
                            centerY
                        )
                        val ref = map["name"]
                        // A data point is looked up only for a real data set whose bubble has a
                        // name that is neither null nor NaN.
                        if (dataSet != null && !UiUtils.isNullOrNaN(ref)) {
                            val a = map["indexArray"]
                            val indexArray: List<*>? = if (a is MutableList<*>) a else null

                            // Example: indexArray [2, 0, 3] takes the data set's point 2, then its
                            // child 0, then that point's child 3. Non-number entries are skipped
                            // without counting as a level. Once a level has no children, point
                            // stays null.
                            if (indexArray != null) {
                                // walks down the hierarchy: first index picks the root point, the rest pick children
                                var depth = 0
                                for (index in indexArray) {
                                    if (index is Number) {
                                        val idx = index.toInt()

                                        if (depth == 0) {
                                            point = dataSet.pointAt(idx)
                                        } else if (point != null) {
                                            val childs = point.children
                                            point = if (childs != null) {
                                                childs[idx] as DataPoint
                                            } else {
                                                null
                                            }
                                        } else {
                                            point = null
                                        }
                                        depth++
                                    }
                                }
                            }
                        }
                        // point may still be null here; it is passed to resolveColorFor and stored
                        // on the circle as it is.
                        circle.setColor(cr.resolveColorFor(dataSet, point))

                        circle.alpha = state.alpha
                        circle.dataPoint = point

                        // Labels are made only for data sets with showValues and a value that is
                        // neither null nor NaN.
                        if (dataSet != null && dataSet.showValues && value != null && !java.lang.Double.isNaN(value)) {
                            val maxTextSize = chartSize.width
                            // Without a formatter, as for the legend, the label text is empty.
                            val text: String = measurer?.format(point, value, "DATA", AxisTickMode.LINEAR) ?: ""

                            // check if text is within bounds
                            val height = ShaderPaintUtils.measureTextHeight(
                                text,
                                dataSet.fontSize * ChartConstants.scale,
                                null
                            )
                            val width = ShaderPaintUtils.measureTextWidth(
                                text,
                                dataSet.fontSize * ChartConstants.scale,
                                null
                            )

                            var shape: TextShape2? = null
                            // Both the text's height and its width are checked against the
                            // bubble's width. With width 19, text 24px wide gets no label. Text
                            // 15px wide and 12px high is placed at the centre plus labelOffset,
                            // anchored at its middle.
                            if (!(height > maxTextSize) && !(width > maxTextSize)) {
                                val offset = dataSet.labelOffset
                                shape = TextPlacement.createLabel(
                                    text,
                                    centerX + offset.x,
                                    centerY + offset.y,
                                    align,
                                    0f,
                                    Float.NaN
                                )

                                shape.outline = null
                                shape.setColor(dataSet.valueColor()!!)
                                shape.fontSize = dataSet.fontSize
                            }

                            if (shape != null) {
                                circle.addChild(shape)
                            }
                        }
                        circle.hoverStyle = seriesStyle.hoverStyle
                        val attachNotifier = enableOverrideDetection
                        if (attachNotifier) {
                            // A circle whose point is in the override list is detached from the
                            // detector, and every other circle is attached. This includes circles
                            // whose point is null, which are checked against the list as null.
                            if (overrideList!!.contains(point)) {
                                shapeOverrideDetector!!.onDetach(circle)
                            } else {
                                shapeOverrideDetector!!.onAttach(circle)
                            }
                        }
                        bubbleShapes.add(circle)
                    }
                }
                shapeOverrideDetector?.onStart()
            } catch (e: Exception) {
                // After the error is logged the detector restarts, and the shapes built before the
                // failure are still set as the group's children.
                Log.e("packed bubble", "error on creating shapes for packed bubble in generator", e)
                shapeOverrideDetector?.onStart()
            }
            nodeGroup.children = bubbleShapes
        }
        // The series' group is replaced by this new one even when an axis was missing and it holds
        // no shapes.
        packedBubbleSeries.group = nodeGroup
    }

    // pending callback runs once and is cleared afterwards
    val callback = third as (() -> Unit)?
    if (callback != null) {
        // third is cleared only after the callback returns, so a callback that throws stays set.
        callback.invoke()
        third = null
    }
}
