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

/**
 * Four untyped slots whose meaning depends on the method: renderer, bubble lists and callback for
 * the bubble layout; key size, tag size, hash and variant for build; cached permission results;
 * page commands and pager for accessibility. Each method casts its slots, so a slot holding
 * another type makes the cast fail.
 */
class HttpRequest {
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    @JvmField
    var fourth: Any? = null

    constructor()

    /**
     * Mode 4 puts empty lists in the second to fourth slots. Any other mode leaves the first three
     * null and puts an empty deque in the fourth.
     */
    constructor(mode: Int) {
        when (mode) {
            4 -> {
                second = ArrayList<Any?>()
                third = ArrayList<Any?>()
                fourth = ArrayList<Any?>()
            }
            else -> {
                first = null
                second = null
                third = null
                fourth = ArrayDeque<Any?>()
            }
        }
    }

    /**
     * Erzeugt die Shapes der Packed-Bubble-Serie und ruft danach den ausstehenden Callback auf.
     */
    fun layoutPackedBubbles() {
        // Slot one must hold the renderer, slot two the bubble lists keyed by data set index, and
        // slot three an optional callback.
        val cr = first as ChartRenderer3
        val groupData = second as LinkedHashMap<Number, Any?>

        val packedBubbleSeries = cr.seriesNodes[ChartType.PACKED_BUBBLE] as? Series2

        if (packedBubbleSeries != null) {
            val nodeGroup = NodeGroup()
            val bubbleShapes = mutableListOf<Node2>()
            // Any exception ends shape creation at that point and skips the detector's onStart.
            run shapes@{
                try {
                    // Without both scales no shapes are assigned to the group
                    val xAxis = cr.xScale ?: return@shapes
                    val yAxis = cr.yScale ?: return@shapes
                    // One size object is shared. state.size points to it, and each bubble
                    // overwrites it before its circle is made.
                    val chartSize = ChartSize.sizeOf(0f, 0f)

                    val align = Anchor(0.5, 0.5)

                    // get base style for packed bubble series
                    val seriesStyle = cr.config.layout.options[ChartType.PACKED_BUBBLE]!! as PackedBubbleStyle

                    val shapeOverrideDetector: LifecycleHandler? = cr.getAxisStyle(ChartType.PACKED_BUBBLE)
                    // The detector is stopped while shapes are built and started again after the
                    // loop.
                    shapeOverrideDetector?.onStop()
                    val overrideList = cr.overrideShapes

                    // Attach and detach notifications are sent only when both the override list
                    // and the detector exist.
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

                        dataSet = cr.config.dataSet?.getSeries(dataSetIndex)

                        // Load Series Style for current data set.
                        val sc: Measurement? = if(dataSet != null) dataSet.style as? Measurement else null
                        val state: SegmentStyle
                        val measurer: Formatter?
                        if(dataSet != null) {
                            // A data set without a matching lookup entry gets no bubbles at all.
                            val lookupResult = cr.model.lookup.find(ChartConstants.primaryKey(dataSet), ChartConstants.secondaryKey(dataSet))
                                ?: continue // can not create shapes cause no attached segment
                            measurer = lookupResult.segment().formatter()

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
                        val strokeWidth = state.lineWidth
                        // Each key needs a non-null list of maps with Double radius, x and y
                        // entries; value may be absent.
                        val list = groupData[dataSetIndex]!! as List<*>

                        for (item in list) {
                            val x: Double
                            val y: Double
                            val value: Double?
                            val radius: Float
                            var point: DataPoint? = null
                            val map = item!! as Map<*, *>
                            radius = (map["radius"]!! as Double).toFloat()
                            x = map["x"]!! as Double
                            y = map["y"]!! as Double
                            value = map["value"] as Double?

                            // bounding box of the bubble in pixel space
                            // (ChartScale.mapValue: a domain value to its screen coordinate, as the other renderers map values)
                            val r = radius.toDouble()
                            val pxX0 = xAxis.mapValue(x - r)
                            val pxX1 = xAxis.mapValue(x + r)
                            val pxY0 = yAxis.mapValue(y - r)
                            val pxY1 = yAxis.mapValue(y + r)

                            val stroke = strokeWidth.toFloat()
                            // Example: if the axis maps one data unit to 4 px and the radius is 5,
                            // the bubble spans 40 px. With a 2 px line the size is 38 px.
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
                            if (dataSet != null && !UiUtils.isNullOrNaN(ref)) {
                                val a = map["indexArray"]
                                // A value that is not a list leaves the point null.
                                val indexArray: List<*>? = if (a is MutableList<*>) a else null

                                if (indexArray != null) {
                                    // walks down the hierarchy: first index picks the root point, the rest pick children
                                    var depth = 0
                                    // Example: path [2, 0] picks point 2 of the set, then that
                                    // point's first child. Non-numeric entries are skipped without
                                    // counting as a level, and once the point is null it stays
                                    // null.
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
                            // The colour is resolved for legend bubbles too, with a null data set
                            // and point.
                            circle.setColor(cr.resolveColorFor(dataSet, point))

                            circle.alpha = state.alpha
                            circle.dataPoint = point

                            if (dataSet != null && dataSet.showValues && value != null && !java.lang.Double.isNaN(value)) {
                                // The label must fit within the bubble's inner width in both
                                // directions; otherwise no label is added.
                                val maxTextSize = chartSize.width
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
                                // A NaN height or width passes this check, since both comparisons
                                // are false.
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
                                // Points listed in overrideShapes are detached; all others are
                                // attached.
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
                    System.out.print("packed bubble" + "error on creating shapes for packed bubble in generator" + e)
                }
                // Also reached after a caught exception, keeping the bubbles made so far.
                nodeGroup.children = bubbleShapes
            }
            // The series gets a new group on every call. The group is empty when no shapes were
            // assigned.
            packedBubbleSeries.group = nodeGroup
        }

        // pending callback runs once and is cleared afterwards
        val callback = third as (() -> Unit)?
        if (callback != null) {
            // The callback runs even when the renderer has no packed bubble series. The slot is
            // cleared only after invoke returns, so a throwing callback stays set.
            callback.invoke()
            third = null
        }
    }

    /**
     * Collects indexed Values from dataPoints and stores them in a list
     *
     * @param list List in which the collected values are stored
     * @param point DataPoint to be processed
     */
    fun collectIndexedValues(
        point: DataPoint,
        idx: Int,
        list: ArrayList<Any?>,
        collector: ArrayList<Any?>
    ) {
        val cr = first as ChartRenderer3
        val child: List<DataPoint> = point.children
        // Only visible leaves with a non-null, non-NaN value are collected. Inner points are never
        // added themselves.
        if (child.size == 0) {
            val value: Any? = cr.layoutEngine.getValue(
                point
            )
            val shouldRecurse = !point.visible || UiUtils.isNullOrNaN(value)
            if (shouldRecurse) {
                return
            } else {
                val collectedValue = HashMap<String, Any>()
                // String.valueOf turns a null label into the text "null".
                collectedValue.put("name", java.lang.String.valueOf(cr.layoutEngine.getLabel(point)))
                collectedValue.put("value", value!!)

                collectedValue.put("setIndex", idx)

                // The path list itself is stored, not a copy. For a root leaf it is the caller's
                // list.
                collectedValue.put("indexArray", collector)

                list.add(collectedValue)
            }
        } else {

            // collect
            val size = point.children.size
            for (i in 0 until size) {
                // Each child gets its own copy of the path, so siblings never share or extend one
                // list. Example: path [1] gives children [1, 0] and [1, 1].
                val tmp = ArrayList(collector)
                tmp.add(i)
                // child list not empty -> Next recursion deeper in hierarchy of child
                collectIndexedValues(
                    point.children[i] as DataPoint,
                    idx,
                    list,
                    tmp
                )
            }
        }
    }

    /**
     * Creates a mapping for a given data point.
     *
     * @param idx The set index.
     * @return A mapping containing the name, set index, value and index array, plus the children list for inner
     * points, or null for a leaf that is hidden or has no value.
     */
    fun collectNodes(point: DataPoint, idx: Int, digits: ArrayList<Any?>): HashMap<String, Any?>? {
        val cr = first as ChartRenderer3
        // if point has children, call this function recursively
        val pointChildren = point.children

        // base case reached if all children are done
        if (pointChildren.size == 0) {
            // get value of point
            val value: Any? = cr.layoutEngine.getValue(point)

            // point is visible and not null or NaN?
            if (point.visible && !UiUtils.isNullOrNaN(value) ) {
                val leaf = HashMap<String, Any?>()
                // Unlike collectIndexedValues, the label is stored as returned, possibly null.
                leaf.put("name", cr.layoutEngine.getLabel(point))
                leaf.put("value", value)
                leaf.put("setIndex", idx)
                leaf.put("indexArray", digits)
                return leaf
            } else {
                return null
            }
        } else {
            // create list for children
            val children = ArrayList<Any?>()

            for (i in 0 until pointChildren.size) {
                val iterDp = pointChildren[i] as DataPoint

                // i can change, so we create new arrays
                val childrenInheritedDigits = ArrayList<Any?>(digits)
                childrenInheritedDigits.add(i);

                // mapping containing point info and children list
                val value = collectNodes(iterDp, idx, childrenInheritedDigits)
                if (value != null) {
                    children.add(value)
                }
            }

            // Inner points are always returned with a null value, even when every child was
            // dropped.
            val node = HashMap<String, Any?>()
            node.put("name", cr.layoutEngine.getLabel(point))
            node.put("children", children)
            node.put("setIndex", idx)
            node.put("value", null)
            node.put("indexArray", digits)
            return node
        }
    }

    /**
     * Null elements are dropped, so later positions shift. Maps and lists recurse, and every other
     * value is passed on as its toString() text.
     */
    fun jsonArrayOf(list: List<*>): JsonArray = buildList<JsonElement> {
        for (value in list) {
            when (value) {
                null -> Unit

                is Map<*, *> -> add(jsonObjectOf(value))

                is List<*> -> add(jsonArrayOf(value))

                else -> add(JsonElementUtils.primitive(value.toString()))
            }
        }
    }.let { JsonArray(it) }

    fun jsonObjectOf(map: Map<*, *>): JsonObject = buildMap<String, JsonElement> {
        for ((key, value) in map.entries) {
            // Entries with non-String keys or null values are left out.
            if (key !is String) continue
            if (value == null) continue
            when (value) {
                is Map<*, *> -> put(key, jsonObjectOf(value))

                is List<*> -> put(key, jsonArrayOf(value))

                else -> put(key, JsonElementUtils.primitive(value.toString()))
            }
        }
    }.let { JsonObject(it) }

    companion object {
        @JvmField
        var instance: HttpRequest? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): HttpRequest {
            // Lazily creates the shared instance in mode 0, so only the fourth slot starts set,
            // with an empty deque. Assigning the public field directly bypasses the lock.
            if (instance == null) {
                instance = HttpRequest(0)
            }
            return instance!!
        }
    }

    @Throws(GeneralSecurityException::class)
    fun build(): KeyParameters? {
        // The slots hold key size and tag size in bytes, the hash type and the variant. A missing
        // one throws GeneralSecurityException (as Tink's HMAC parameters builder does) before any
        // range check.
        val keySize = first as Int?
        if (keySize == null) {
            throw GeneralSecurityException("key size is not set")
            return null
        }
        val tagSize = second as Int?
        if (tagSize == null) {
            throw GeneralSecurityException("tag size is not set")
            return null
        }
        val hkdfHashType2 = third as HashVariant?
        if (hkdfHashType2 == null) {
            throw GeneralSecurityException("hash type is not set")
            return null
        }
        val variant = fourth as KeyVariant?
        if (variant == null) {
            throw GeneralSecurityException("variant is not set")
            return null
        }
        if (keySize < 16) {
            throw InvalidAlgorithmParameterException(
                String.format(
                    "Invalid key size in bytes %d; must be at least 16 bytes",
                    *arrayOf(keySize)
                )
            )
        }
        if (tagSize < 10) {
            throw GeneralSecurityException(
                String.format(
                    "Invalid tag size in bytes %d; must be at least 10 bytes",
                    *arrayOf(tagSize)
                )
            )
        }
        // The tag may not exceed the digest length: 20, 28, 32, 48 or 64 bytes for SHA1 through
        // SHA512. Example: SHA256 with a 33-byte tag throws, while 32 is accepted.
        when (hkdfHashType2) {
            HashVariant.HASH_SHA1 -> if (tagSize > 20) {
                throw GeneralSecurityException(
                    String.format(
                        "Invalid tag size in bytes %d; can be at most 20 bytes for SHA1",
                        *arrayOf(tagSize)
                    )
                )
            }
            HashVariant.HASH_SHA224 -> if (tagSize > 28) {
                throw GeneralSecurityException(
                    String.format(
                        "Invalid tag size in bytes %d; can be at most 28 bytes for SHA224",
                        *arrayOf(tagSize)
                    )
                )
            }
            HashVariant.HASH_SHA256 -> if (tagSize > 32) {
                throw GeneralSecurityException(
                    String.format(
                        "Invalid tag size in bytes %d; can be at most 32 bytes for SHA256",
                        *arrayOf(tagSize)
                    )
                )
            }
            HashVariant.HASH_SHA384 -> if (tagSize > 48) {
                throw GeneralSecurityException(
                    String.format(
                        "Invalid tag size in bytes %d; can be at most 48 bytes for SHA384",
                        *arrayOf(tagSize)
                    )
                )
            }
            HashVariant.HASH_SHA512 -> if (tagSize > 64) {
                throw GeneralSecurityException(
                    String.format(
                        "Invalid tag size in bytes %d; can be at most 64 bytes for SHA512",
                        *arrayOf(tagSize)
                    )
                )
            }
            else -> {
                // Any other hash type throws GeneralSecurityException as well.
                throw GeneralSecurityException("unknown hash type; must be SHA256, SHA384 or SHA512")
                return null
            }
        }
        return KeyParameters(
            keySize,
            tagSize,
            variant,
            hkdfHashType2
        )
    }

    // The permission result is cached in the second slot
    fun hasWakeLockPermission(context: Context): Boolean {
        // 0 is PackageManager.PERMISSION_GRANTED. The check runs once, and later calls return the
        // cached value even if the permission changes.
        if ((second as Boolean?) == null) {
            second = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0
        }
        // Level 3 is Log.DEBUG. While the permission is missing, the message is logged on every
        // call.
        if (!(second as Boolean) && Log.isLoggable("FirebaseInstanceId", 3)) {
            Log.d("FirebaseInstanceId", "Missing Permission: android.permission.WAKE_LOCK this should normally be included by the manifest merger, but may needed to be manually added to your manifest")
        }
        return second as Boolean
    }

    // The permission result is cached in the third slot
    fun hasNetworkStatePermission(context: Context): Boolean {
        if ((third as Boolean?) == null) {
            third = context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0
        }
        if (!(third as Boolean) && Log.isLoggable("FirebaseInstanceId", 3)) {
            Log.d("FirebaseInstanceId", "Missing Permission: android.permission.ACCESS_NETWORK_STATE this should normally be included by the manifest merger, but may needed to be manually added to your manifest")
        }
        return third as Boolean
    }

    fun configureAccessibility() {
        val previousCommand = second as androidx.core.view.accessibility.AccessibilityViewCommand
        val nextCommand = first as androidx.core.view.accessibility.AccessibilityViewCommand
        val pager = fourth as ViewPager2

        // All four page actions are removed first, so a pager without an adapter, without items or
        // without user input ends with none.
        ViewAccessibility.removeActionWithId(pager, android.R.id.accessibilityActionPageLeft)
        ViewAccessibility.notifyAccessibilityChanged(pager, 0)
        ViewAccessibility.removeActionWithId(pager, android.R.id.accessibilityActionPageRight)
        ViewAccessibility.notifyAccessibilityChanged(pager, 0)
        ViewAccessibility.removeActionWithId(pager, android.R.id.accessibilityActionPageUp)
        ViewAccessibility.notifyAccessibilityChanged(pager, 0)
        ViewAccessibility.removeActionWithId(pager, android.R.id.accessibilityActionPageDown)
        ViewAccessibility.notifyAccessibilityChanged(pager, 0)

        if (pager.adapter == null) {
            return
        }

        val itemCount = pager.adapter!!.itemCount

        if (itemCount == 0 || !pager.isUserInputEnabled) {
            return
        }

        // Example: with 3 items, item 0 gets only the next action, item 1 gets both and item 2
        // gets only the previous. A single item gets none.
        if (pager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            val isRTL = (pager.getChildAt(0).layoutDirection == View.LAYOUT_DIRECTION_RTL)
            val rightAction = if (isRTL) android.R.id.accessibilityActionPageLeft else android.R.id.accessibilityActionPageRight
            val leftAction = if (isRTL) android.R.id.accessibilityActionPageRight else android.R.id.accessibilityActionPageLeft

            // in RTL the left and right page actions swap roles

            if (pager.currentItem < itemCount - 1) { // if can scroll to next page
                ViewAccessibility.replaceAccessibilityAction(pager, AccessibilityAction(rightAction, null as String?), nextCommand)
            }
            if (pager.currentItem > 0) { // if can scroll to previous page
                ViewAccessibility.replaceAccessibilityAction(pager, AccessibilityAction(leftAction, null as String?), previousCommand)
            }
        } else {
            if (pager.currentItem < itemCount - 1) {
                ViewAccessibility.replaceAccessibilityAction(
                    pager,
                    AccessibilityAction(android.R.id.accessibilityActionPageDown, null as String?),
                    nextCommand
                )
            }
            if (pager.currentItem > 0) {
                ViewAccessibility.replaceAccessibilityAction(
                    pager,
                    AccessibilityAction(android.R.id.accessibilityActionPageUp, null as String?),
                    previousCommand
                )
            }
        }
    }
}
