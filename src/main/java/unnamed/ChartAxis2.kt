/*
 * Holds one chart axis: its scale, value extent, tick labels and the largest label size measured
 * so far. setData stores the raw values, takes minValue and maxValue from the first and last
 * entries, and can measure label sizes. setRange turns a numeric start and end into padded
 * minValue/maxValue and unpadded axisMin/axisMax, widened by enabled limit lines and the baseline.
 * computeLayout then derives step, builds labels through the scale renderer picked in init,
 * measures them, and passes the sizes to that renderer to offset and measure the axis. For linear
 * and date-time scales computeLayout casts minValue and maxValue to Double, so numeric values must
 * be set first.
 */
package unnamed

import java.util.ArrayList
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.log10
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin
import com.zoho.charts.plot.utils.MPPointF

class ChartAxis2(@JvmField var chartOptions: Axis, scaleType: ScaleType) {
    /**
     * Created in init with two placeholder [0, 1] lists, which updateScaleData later replaces.
     */
    lateinit var zScale: ChartScale

    /** The axis' scale under the name the highlighters and series renderers read it by. */
    fun getScale(): ChartScale = zScale

    /**
     * maxHeight and maxWidth hold the largest label size measured. computeLayout and setData reset
     * them to 0, and the measuring methods only ever raise them.
     */
    var maxHeight: Float = 1f
    var maxWidth: Float = 1f
    @JvmField var gridScale: Float = 1f
    @JvmField var markerScale: Float = 1f
    @JvmField var labelScale: Float = 1f
    @JvmField var lineScale: Float = 1f
    /**
     * Tick spacing set by computeLayout: a nice step over the value span for linear scales, or a
     * whole number of time units for date-time scales.
     */
    @JvmField var step: Double = 0.0
    /**
     * Result of scaleRenderer.measureSegment, refreshed at the end of computeLayout on every scale
     * type except ORDINAL.
     */
    var extentPair: Pair<Any?,Any?> = Pair(null,null)
    /**
     * Tick values to draw. generateLabels replaces them with custom labels or the two extremes, or
     * passes a seed list to the scale renderer.
     */
    @JvmField var labels: ArrayList<Any?> = arrayListOf()
    var scaleRenderer: PathMeasureListener = UtilityHub(19)
    @JvmField var rawValues: ArrayList<Any?> = arrayListOf()
    /**
     * rangeStart and rangeEnd keep the unpadded arguments of the last setRange call.
     */
    var rangeStart: Double? = 0.0
    var rangeEnd: Double? = 0.0
    /**
     * minValue and maxValue are NaN until setData takes the first and last raw value, or an empty
     * string when there is no data. setRange overwrites them with padded Doubles.
     */
    @JvmField var minValue: Any? = Double.NaN
    @JvmField var maxValue: Any? = Double.NaN
    /**
     * axisMin and axisMax are the range before rangePadding is applied, or the fixed bounds when
     * those are set.
     */
    var axisMin: Double = Double.NaN
    var axisMax: Double = Double.NaN
    var labelFormatter: Formatter = MultiTypeAdapter(17)

    /**
     * The scale type must be set before the renderer is chosen, because isDateTime and the linear
     * check read zScale.scaleType. Date-time axes get a day-granular calculator in the system time
     * zone, linear and polar-linear axes get a TickCalculator, and all other types get a
     * UtilityHub(19).
     */
    init {
        val placeHolderList = arrayListOf<Any>(0.0, (1.0))
        val placeHolderList1 = arrayListOf<Any>(0.0, (1.0))
        this.zScale = ChartScale()
        this.zScale.setScaleType(scaleType)
        this.zScale.setData(placeHolderList, placeHolderList1)
        this.scaleRenderer = if (isDateTime()) {
            val timeCalculator = TimeAxisTickCalculator()
            timeCalculator.granularity = DateGrouping.DAY
            timeCalculator.timeZone = ZoneIdConverter.systemZone()
            timeCalculator
        } else if ((zScale.scaleType == ScaleType.LINEAR) || (zScale.scaleType == ScaleType.POLAR_LINEAR)) {
            val tickCalculator = TickCalculator()
            tickCalculator
        } else {
            val fallbackRenderer = UtilityHub(19)
            fallbackRenderer
        }
    }

    /**
     * Widens maxWidth and maxHeight to the size the configured label renderer reports for each
     * label. With no renderer, nothing changes.
     */
    fun measureLabels() {
        if (labels.isNotEmpty()) {
            labels.forEach { label ->
                val axisSize = chartOptions.labelRenderer?.measureSize(this, label)
                if (axisSize != null) {
                    if (axisSize.width > maxWidth) {
                        maxWidth = axisSize.width
                    }
                    if (axisSize.height > maxHeight) {
                        maxHeight = axisSize.height
                    }
                }
            }
        }
    }
    /**
     * Formats each label with the AXIS spec and the axis tick mode, then measures it at fontSize
     * scaled by screen density. Labels must hold no nulls, since each one is unwrapped with !!.
     */
    fun measureAxisLabels(canvas: PlotBase) {
        val axis = chartOptions
        if (labels.size > 0) {
            val labelLength = labels.size
            for (index in 0..<labelLength) {
                val item = labels[index]!!
                val text = formatLabel(item, "AXIS",getAxisType())
                val size = CanvasKt.pointOf(
                    ShaderPaintUtils.measureTextWidth(text, axis.fontSize * ChartConstants.density, null),
                    ShaderPaintUtils.measureTextHeight(text, axis.fontSize * ChartConstants.density, null)
                )
                if (size.x > maxWidth) {
                    maxWidth = size.x
                }
                if (size.y > maxHeight) {
                    maxHeight = size.y
                }
            }
        }
    }

    /**
     * Rebuilds labels, and the first matching case wins. Custom labels replace everything;
     * includeExtremes together with extremesOnly leaves just minValue and maxValue; otherwise a
     * seed list goes to scaleRenderer.collectSegments. itemCount is set only in the first two
     * cases and when includeExtremes is on.
     */
    fun generateLabels(canvas: PlotBase) {
        val axis = chartOptions
        if (axis.customLabels != null) {
            labels.clear()
            labels.addAll(axis.customLabels!!)
            this.itemCount = labels.size
            return
        }
        if ((axis.includeExtremes) && (axis.extremesOnly)) {
            labels.clear()
            labels.add(minValue)
            labels.add(maxValue)
            itemCount = labels.size
            return
        }
        val t1 = arrayListOf<Any?>()
        // Linear, polar-linear and date-time scales seed the renderer with only the two ends of
        // the domain, while category scales seed it with every raw value.
        if ((zScale.scaleType == ScaleType.LINEAR) || (zScale.scaleType == ScaleType.DATETIME) || (zScale.scaleType == ScaleType.POLAR_LINEAR)) {
            val min = ArrayUtils.domainMin(canvas, this) as Double
            val max = ArrayUtils.domainMax(canvas, this) as Double
            t1.add(min)
            t1.add(max)
        } else {
            t1.addAll(rawValues)
        }
        scaleRenderer.collectSegments(canvas, this, t1)
        // contains compares by equals, so an extreme already present as an equal Double is not
        // added twice. Any missing extreme is appended after the other labels.
        if (axis.includeExtremes) {
            if (!labels.contains(minValue)) {
                labels.add(minValue)
            }
            if(!labels.contains(maxValue)) {
                labels.add(maxValue)
            }
            this.itemCount = labels.size
        }
        return
    }

    /**
     * Derives step and labels for linear and date-time scales and measures them, resetting the
     * size maxima first. ORDINAL returns before offsetSegment and measureSegment, while POINT,
     * BAND and POLAR_POINT skip step and labels but still run both with the current sizes.
     */
    fun computeLayout(canvas: PlotBase) {
        val axis = chartOptions
        when (this.zScale.scaleType) {
            ScaleType.LINEAR,
            ScaleType.POLAR_LINEAR -> {
                maxHeight = 0f
                maxWidth = 0f
                // The step comes from the span |maxValue - minValue| and the configured tickCount.
                this.step = UtilityHelpers.niceStep(
                    this, abs(maxValue as Double - minValue as Double), axis.tickCount
                )
                generateLabels(canvas)
                if (!axis.useLabelRenderer) {
                    measureAxisLabels(canvas)
                } else {
                    measureLabels()
                }
            }

            ScaleType.DATETIME -> {
                maxHeight = 0f
                maxWidth = 0f
                // Throws ClassCastException unless scaleRenderer is still the
                // TimeAxisTickCalculator chosen in init.
                val timeCalculator = scaleRenderer as TimeAxisTickCalculator
                val d2 = ArrayUtils.domainMax(canvas, this) as Double
                val d1 = ArrayUtils.domainMin(canvas, this) as Double
                val approxMs = abs(d2 - d1)
                // Gives the number of units per step, never below 1: a unit count of 30 with
                // tickCount 5 gives 6, while a count of 3 gives 0.6, which is raised to 1.
                val desiredIntervals = max(1.0, UtilityHelpers.ceilUnitCount(approxMs, timeCalculator.granularity) / axis.tickCount)
                this.step = desiredIntervals * UtilityHelpers.getUnitDuration(timeCalculator.granularity)
                generateLabels(canvas)
                if (!axis.useLabelRenderer) {
                    measureAxisLabels(canvas)
                } else {
                    measureLabels()
                }
            }

            ScaleType.ORDINAL -> return

            else -> {}
        }
        zScale
        // Uses the label maxima just measured, so this call must come after the label measuring
        // above.
        scaleRenderer.offsetSegment(canvas, this, maxWidth, maxHeight)
        extentPair = scaleRenderer.measureSegment(canvas, this)
        return
    }

    fun formatLabel(value: Any, spec: String, tickMode: AxisTickMode): String {
        return labelFormatter.format(this, value, spec, tickMode)
    }

    /**
     * Ordinal axes return the first raw value, or an empty string when there is none. Numeric axes
     * return the baseline value, else 0.0 when inverted, else minValue.
     */
    fun getMinimum(): Any {
        if (isOrdinal()) {
            return rawValues.getOrNull(0) ?: ""
        }
        val opt = chartOptions
        val lo = opt.baseline?.value ?: (if (inverted) 0.0 else minValue as Double)
        return lo
    }
    /**
     * Returns the value setRange should also include: the first raw value on ordinal axes,
     * otherwise the baseline value, otherwise 0.0 when inverted. Only when none of these applies
     * is the input returned unchanged.
     */
    fun clampToRange(value: Double?): Any? {
        if (isOrdinal()) {
            val first = rawValues.getOrNull(0)
            if (first != null) {
                return first
            }
        } else {
            val opt = chartOptions
            val lo = opt.baseline?.value
            if (lo != null) {
                return lo
            }
            if (inverted) {
                return 0.0
            }
        }
        return value
    }

    /**
     * Maps the scale type to the tick mode passed to the label formatter. Every type that is
     * neither ordinal nor linear gets DATETIME.
     */
    fun getAxisType(): AxisTickMode {
        return if (isOrdinal()) {
            AxisTickMode.ORDINAL
        } else if (
            (zScale.scaleType == ScaleType.LINEAR) ||
            (zScale.scaleType == ScaleType.POLAR_LINEAR)
        ) {
            AxisTickMode.LINEAR
        } else {
            AxisTickMode.DATETIME
        }
    }

    /**
     * Returns the category count for ordinal axes and the numeric width otherwise, so on a numeric
     * axis minValue and maxValue must be Doubles.
     */
    fun getSpan(): Double {
        return if (isOrdinal()) {
            rawValues.size.toDouble()
        } else abs((maxValue as Double) - (minValue as Double))
    }

    /**
     * Returns the room needed by the largest enabled limit line that shows a label. Each label box
     * is rotated by rotationDegrees: width becomes |cos|·w + |sin|·h and height |sin|·w + |cos|·h,
     * so a 40×10 label at 90° needs 10×40. Twice the line thickness is then added to both sides.
     * Axis padding is added once whenever the list is non-empty; a null or empty list gives (0,
     * 0).
     */
    fun measureLimits(canvas: PlotBase): MPPointF {
        val measure = MPPointF(0f, 0f)
        val axis = chartOptions
        val limitLines = axis.limitLines
        if ((limitLines != null) && (limitLines.size > 0)) {
            for (limitLine in limitLines) {
                val show = limitLine.enabled
                val lineThickness = limitLine.lineThickness
                val value = limitLine.value
                if (show && limitLine.showLabel) {
                    val w = ShaderPaintUtils.measureTextWidth(
                        formatLabel(value,"LIMITLINE",getAxisType()), (limitLine.fontSize * ChartConstants.density), null
                    )
                    val v = ShaderPaintUtils.measureTextHeight(
                        formatLabel(value,"LIMITLINE",getAxisType()), (limitLine.fontSize * ChartConstants.density), null
                    )
                    // rotation in radians, computed in float precision
                    val h = (rotationDegrees * 0.017453292f).toDouble()
                    val mt = abs(cos(h).toFloat() * w) + abs(sin(h).toFloat() * v)
                    val mx = abs(w * sin(h).toFloat()) + abs(v * cos(h).toFloat())
                    val p = CanvasKt.pointOf(mt, mx)
                    measure.x =
                        max(measure.x, (p.x + (lineThickness * ChartConstants.density * 2)))
                    measure.y =
                        max(measure.y, (p.y + (lineThickness * ChartConstants.density * 2)))
                }
            }
            measure.x += axis.padding.left + axis.padding.right
            measure.y += axis.padding.top + axis.padding.bottom
        }
        return measure
    }

    fun isOrdinal(): Boolean {
        return (zScale.scaleType == ScaleType.ORDINAL) || (zScale.scaleType == ScaleType.POINT) || (zScale.scaleType == ScaleType.BAND) || (zScale.scaleType == ScaleType.POLAR_POINT)
    }
    fun isDateTime(): Boolean {
        return (zScale.scaleType == ScaleType.DATETIME)
    }

    /**
     * Ordinal axes accept any value. Numeric axes read the item via UiUtils.asDouble and compare
     * it only against the lower bound (baseline, else 0.0 when inverted, else minValue).
     */
    fun isInRange(item: Any?): Boolean {
        if (isOrdinal()) {
            return true
        }else{
            val response = UiUtils.asDouble(item)
            val opt = chartOptions
            val minRange = opt.baseline?.value ?: (if (inverted) (0.0) else {
                minValue as Double
            })
            return response >= minRange
        }
    }

    /**
     * Added below and above the range in setRange, including around a fixed minimum and maximum.
     */
    var rangePadding: Double = 0.0
    var minSpacing: Float = 0f
    /**
     * Angle by which measureLimits rotates limit-line label boxes.
     */
    @JvmField var rotationDegrees: Float = 0f
    @JvmField var itemCount: Int = 0

    /** True when the tick-label padding is the same on all four sides. */
    fun hasUniformPadding(): Boolean {
        val padding = chartOptions.padding
        return padding.left == padding.right && padding.left == padding.top && padding.left == padding.bottom
    }

    fun isPolar(): Boolean {
        return zScale.scaleType == ScaleType.POLAR_LINEAR || zScale.scaleType == ScaleType.POLAR_POINT
    }

    /**
     * True only for linear or polar-linear scales whose interval is not NaN, not zero and no wider
     * than getSpan. With a span of 100, an interval of 25 passes and 150 does not.
     */
    fun isValidInterval(): Boolean {
        val interval = chartOptions.interval
        val type = zScale.scaleType
        return (type == ScaleType.LINEAR || type == ScaleType.POLAR_LINEAR)
                && !interval.isNaN()
                && interval != 0.0
                && interval <= getSpan()
    }

    /**
     * When true, 0.0 becomes the fallback lower bound. setRange then drops the bottom padding when
     * the range starts at or above 0, and the top padding when it ends at or below 0.
     */
    var inverted = false
    /**
     * Keeps the passed list itself as rawValues and takes its first and last entries as minValue
     * and maxValue, which must not be null. With computeSpan, it resets the size maxima and
     * measures axis.labelValues when that list is non-empty, else the data.
     */
    fun setData(data: ArrayList<Any?>, computeSpan: Boolean, canvas: PlotBase) {
        var vals = data
        val axis = chartOptions
        rawValues = vals
        minValue = ""
        maxValue = ""
        if (rawValues.isNotEmpty()) {
            minValue = rawValues.first()!!
            maxValue = rawValues.last()!!
        }
        if (computeSpan) {
            maxWidth = 0f
            maxHeight = 0f
            if (axis.labelValues.size > 0) {
                vals = axis.labelValues
            }
            if (vals.size > 0) {
                var maxLength = 1
                for (item in vals) {
                    // A label renderer measures every item. Plain text is measured only when its
                    // formatted length is at least the longest seen so far, so for "10", "5",
                    // "100" only "10" and "100" are measured.
                    if (axis.useLabelRenderer) {
                        val mk  = axis.labelRenderer?.measureSize(this,item)
                        if (mk != null) {
                            if (mk.width > maxWidth) {
                                maxWidth = mk.width
                            }
                            if (mk.height > maxHeight) {
                                maxHeight = mk.height
                            }
                        }
                    } else {
                        // Formatted with the ORDINAL tick mode whatever the scale type, and a null
                        // item throws here.
                        val p1 = formatLabel(item!!, "AXIS", AxisTickMode.ORDINAL)
                        if (p1.length >= maxLength) {
                            maxLength = p1.length
                            val measure = CanvasKt.pointOf(
                                ShaderPaintUtils.measureTextWidth(p1, axis.fontSize * ChartConstants.density, null),
                                ShaderPaintUtils.measureTextHeight(p1, axis.fontSize * ChartConstants.density, null)
                            )
                            if (measure.x > maxWidth) {
                                maxWidth = measure.x
                            }
                            if (measure.y > maxHeight) {
                                maxHeight = measure.y
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Turns a data range into minValue and maxValue. Double.MAX_VALUE as start or
     * -Double.MAX_VALUE as end marks a missing bound: both missing gives [-1, 1], and one missing
     * is placed 1 away from the other. The range is then widened to every enabled limit-line value
     * and to what clampToRange returns.
     */
    fun setRange(yStartValue: Double, yEndValue: Double) {
        var retY1 = yStartValue
        var retY2 = yEndValue
        val axis = chartOptions
        if (retY1 == Double.MAX_VALUE && retY2 == -Double.MAX_VALUE) {
            retY1 = -1.0
            retY2 = 1.0
        } else if (retY1 == Double.MAX_VALUE) {
            retY1 = retY2 - 1
        } else if (retY2 == -Double.MAX_VALUE) {
            retY2 = retY1 + 1
        }

        var minls = Double.MAX_VALUE
        var maxls = -Double.MAX_VALUE
        if (this.chartOptions.limitLines != null) {
            for (ix in this.chartOptions.limitLines!!) {
                if (ix.enabled) {
                    if (ix.value > maxls) {
                        maxls = ix.value
                    }
                    if (ix.value < minls) {
                        minls = ix.value
                    }
                }
            }
        }
        minls = min(minls, retY1)
        minls = min(minls, UiUtils.asDouble(clampToRange(retY1)))
        maxls = max(maxls, retY2)
        maxls = max(maxls, UiUtils.asDouble(clampToRange(retY2)))
        // prepare ranges
        var diff = abs(maxls - minls)
        // A flat range is opened by a power of ten taken from the start value. A start of 5 gives
        // 10, so 5..5 becomes -5..15; 250 gives ±1000; zero or a negative start gives ±1. Inverted
        // axes keep their lower end.
        if (diff == 0.0) {
            val abs = yStartValue
            val power = if (abs < 0.0) 0.0 else ceil(log10(if (abs != 0.0) abs else 1.0))
            maxls += 10.0.pow(power)
            if (!inverted) minls -= 10.0.pow(power)
        }
        // This is always 0, so all padding comes from rangePadding.
        val gap = abs(maxls - minls) / 100.0 * 0.0  // padding percentage 0
        val rangePadding = rangePadding

        var bottomPadding = rangePadding + gap
        var topPadding = rangePadding + gap
        if ((inverted && (minls >= 0))) {
            bottomPadding = 0.0
        }
        if ((inverted && (maxls <= 0))) {
            topPadding = 0.0
        }
        // Fixed bounds replace the computed ones but still get rangePadding, even on inverted
        // axes. For example, start 2, end 8 and padding 1, with no limit lines or baseline, gives
        // minValue 1, maxValue 9, axisMin 2 and axisMax 8.
        minValue = if (axis.hasFixedMin) {
            axis.fixedMin - rangePadding
        } else {
            minls - bottomPadding
        }
        maxValue = if (axis.hasFixedMax) {
            axis.fixedMax + rangePadding
        } else {
            maxls + topPadding
        }
        axisMin = if (axis.hasFixedMin) {
            axis.fixedMin
        } else {
            minls
        }
        axisMax = if (axis.hasFixedMax) {
            axis.fixedMax
        } else {
            maxls
        }
        rangeStart = yStartValue
        rangeEnd = yEndValue
    }

    /**
     * Sets the listener as the scale's baseTransform before the two new data lists are passed to
     * the scale.
     */
    fun updateScaleData(placeHolderList: ArrayList<Any?>, placeHolderList1: ArrayList<Any?>, listener: ChartListener) {
        zScale.baseTransform = listener
        zScale.setData(placeHolderList,placeHolderList1)
    }
}
