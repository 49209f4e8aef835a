/*
 * Computes date-based ticks and label layout for a time axis, acting as a PathMeasureListener.
 * generateTicks clamps the requested span to the axis range rounded to the granularity. It then
 * picks a step in whole calendar units, aligns the first tick down to a multiple of that step and
 * walks forward in timeZone. measureSegment uses those ticks for the axis bounds unless custom
 * labels or raw bounds apply, and collectSegments copies them into axis.labels. offsetSegment
 * sizes, rotates and width-limits tick labels and sets axis.step and rotationDegrees, and
 * generateTicks reads that step as its cap.
 */
package unnamed

import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.plus
import kotlinx.datetime.toInstant
import kotlinx.datetime.toKotlinTimeZone
import kotlinx.datetime.LocalDateTime

class TimeAxisTickCalculator : PathMeasureListener {
  @JvmField
  var enabled = false
  /**
   * Must be assigned before generateTicks or offsetSegment runs; it picks the calendar unit, the
   * alignment branch and the unit duration.
   */
  lateinit var granularity: DateGrouping
  /**
   * Zone used to turn epoch milliseconds into local date-times and back, so ticks land on local
   * calendar boundaries; must be set before ticks are generated.
   */
  lateinit var timeZone: SerializableZoneId

  /**
   * Returns tick positions as epoch milliseconds in ascending order. Returns an empty list when
   * tickCount is 0 on a nonzero span or a bound is infinite, and a single tick at rangeStart when
   * the span is zero or the range has no width.
   */
  fun generateTicks(
    rendererContext: PlotBase,
    axis: ChartAxis2,
    startDate: Long,
    endDate: Long
  ): ArrayList<Double> {
    rendererContext.config.settings!!
    val ticks = ArrayList<Double>()
    // Both range bounds must be non-null; the !! throws otherwise.
    val start = axis.rangeStart!!
    val end = axis.rangeEnd!!
    val d = start.toLong()


    // s is the floored startDate, but when startDate lies before the floored axis start, the
    // floored axis start is used instead.
    val s = if (startDate < UtilityHelpers.floorToUnit(d, granularity, timeZone)) UtilityHelpers.floorToUnit(
      d,
      granularity,
      timeZone
    ) else UtilityHelpers.floorToUnit(startDate, granularity, timeZone)
    // e is the ceiled endDate, lowered to the ceiled axis end when endDate runs past it; the tick
    // loop stops at e inclusive.
    val e = if (endDate > UtilityHelpers.ceilToUnit(end.toLong(), granularity, timeZone)) UtilityHelpers.ceilToUnit(
      end.toLong(),
      granularity,
      timeZone
    ) else UtilityHelpers.ceilToUnit(endDate, granularity, timeZone)
    val unitsApprox = Math.abs(e - s)
    // unitsCount is the clamped span as counted by ceilUnitCount in granularity units, used only
    // to cap the step below.
    val unitsCount = UtilityHelpers.ceilUnitCount(unitsApprox.toDouble(), granularity)

    // Units between ticks: the span plus one, capped by the axis step, at least 1.
    val maxGridLines = Math.max(1.0, Math.min(unitsCount + 1.0, UtilityHelpers.ceilUnitCount(axis.step, granularity))).toInt()

    // granCount is the step in granularity units; for example a span of 10 units with an axis step
    // of 3 units gives min(11, 3) = 3.
    var granCount = maxGridLines

    // Ticks are walked only when a tick count is configured and both the clamped span and the axis
    // range are nonzero and finite.
    if (axis.chartOptions.tickCount != 0 && unitsApprox > 0 && !unitsApprox.toDouble().isInfinite() && start != end && !Math.abs(
        end - start
      ).isInfinite()
    ) {

      val tempDate: Long = e



      // QUARTER and WEEK are stepped and aligned in months and days, so the step is scaled: a
      // QUARTER step of 2 becomes 6 months, a WEEK step of 1 becomes 7 days.
      if (granularity == DateGrouping.QUARTER){
        granCount *= 3
      } else if (granularity == DateGrouping.WEEK){
        granCount *= 7
      }

      // Calendar unit added per step; any granularity not listed steps by days.
      val field = when (granularity) {
        DateGrouping.YEAR -> DateTimeUnit.YEAR
        DateGrouping.QUARTER -> DateTimeUnit.MONTH
        DateGrouping.MONTH -> DateTimeUnit.MONTH
        DateGrouping.WEEK -> DateTimeUnit.DAY
        DateGrouping.DAY -> DateTimeUnit.DAY
        DateGrouping.HOUR -> DateTimeUnit.HOUR
        DateGrouping.MINUTE -> DateTimeUnit.MINUTE
        DateGrouping.SECOND -> DateTimeUnit.SECOND
        else -> DateTimeUnit.DAY
      }

      val zone = timeZone
      // Local date-time of s in the zone; the alignment below works on its fields.
      val startTime = java.time.LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(s), zone.zoneId)
      LocalDateTime(startTime.year, 1, 1, 0, 0, 0, 0)

      // Align the first tick down to a multiple of the step.
      val date = when (granularity) {
        DateGrouping.YEAR -> {
          // Years are aligned to multiples of granCount counted from year 0, with month and day
          // reset to the first.
          val adjustedYear = (startTime.year / granCount) * granCount
          LocalDateTime(adjustedYear, 1, 1, 0, 0, 0, 0)
        }

        DateGrouping.QUARTER, DateGrouping.MONTH -> {
          // Steps are counted from January. For example, month 5 with step 3 aligns to April.
          val adjustedMonth = ((startTime.monthValue - 1) / granCount) * granCount + 1
          LocalDateTime(
            startTime.year,
            if (adjustedMonth in 1..12) adjustedMonth else 1,
            1,
            0,
            0,
            0,
            0
          )
        }

        DateGrouping.HOUR -> {
          // For example hour 17 with a step of 6 aligns to hour 12 on the same day.
          val adjustedHour = (startTime.hour / granCount) * granCount
          LocalDateTime(
            startTime.year,
            startTime.monthValue,
            startTime.dayOfMonth,
            adjustedHour,
            0,
            0,
            0
          )
        }

        DateGrouping.MINUTE -> {
          // Minutes align within the hour, so minute 47 with a step of 15 gives 45.
          val adjustedMinute = (startTime.minute / granCount) * granCount
          LocalDateTime(
            startTime.year,
            startTime.monthValue,
            startTime.dayOfMonth,
            startTime.hour,
            adjustedMinute,
            0,
            0
          )
        }

        DateGrouping.SECOND -> {
          // Seconds align within the minute, so second 59 with a step of 20 gives 40.
          val adjustedSecond = (startTime.second / granCount) * granCount
          LocalDateTime(
            startTime.year,
            startTime.monthValue,
            startTime.dayOfMonth,
            startTime.hour,
            startTime.minute,
            adjustedSecond,
            0
          )
        }

        else -> {
          // Days, which also covers WEEK and unlisted granularities, are divided from 0 rather
          // than 1: day 15 with a 7-day step gives 14, and day 5 gives 0, which falls back to day
          // 1.
          val adjustedDay = (startTime.dayOfMonth / granCount) * granCount
          LocalDateTime(
            startTime.year,
            startTime.monthValue,
            if (adjustedDay > 0) adjustedDay else 1,
            0,
            0,
            0,
            0
          )
        }
      }
      // The aligned local time becomes an instant in the zone; it can lie before s, so the first
      // tick may precede the clamped start.
      var currentLocalDateTime = date.toInstant(zone.zoneId.toKotlinTimeZone())

      // Each step adds granCount calendar units in the zone, so month and day steps follow real
      // month lengths; a tick exactly at e is included.
      while (currentLocalDateTime.toEpochMilliseconds() <= tempDate) {
        ticks.add(currentLocalDateTime.toEpochMilliseconds().toDouble())
        currentLocalDateTime = currentLocalDateTime.plus(granCount, field, timeZone.zoneId.toKotlinTimeZone())
      }

    } else if (unitsApprox == 0L || start == end) {
      // A zero-width span or range yields one tick at rangeStart.
      ticks.add(start)
      return ticks
    }
    return ticks
  }

  /**
   * Returns the first and last axis values: custom labels win, then raw min and max when
   * useRawBounds is set, otherwise the first and last generated ticks, and a NaN pair when no tick
   * comes back.
   */
  override fun measureSegment(rendererContext: PlotBase, axis: ChartAxis2): Pair<Any?, Any?> {

    val options = axis.chartOptions
    val ranges = options.customLabels
    if (ranges != null && !ranges.isEmpty()) {
      return Pair(options.customLabels!!.first(), options.customLabels!!.last())
    }

    if (options.useRawBounds) {
      return Pair(axis.minValue, axis.maxValue)
    }

    // minValue and maxValue must be Doubles here, or the casts throw; they are truncated to whole
    // milliseconds.
    val ticks = generateTicks(
      rendererContext,
      axis,
      (axis.minValue as Double).toLong(),
      (axis.maxValue as Double).toLong()
    )

    if (ticks.isNotEmpty()) return Pair(ticks.first(), ticks.last())

    return Pair(Double.NaN, Double.NaN)
  }

  /**
   * values holds the start and end as Doubles at indexes 0 and 1; the generated ticks replace
   * axis.labels entirely and itemCount tracks their number.
   */
  override fun collectSegments(
    rendererContext: PlotBase,
    axis: ChartAxis2,
    values: ArrayList<Any?>
  ) {
    val ticks = generateTicks(
      rendererContext,
      axis,
      (values[0] as Double).toLong(),
      (values[1] as Double).toLong()
    )
    axis.labels.clear()
    axis.itemCount = ticks.size
    for (index in ticks) {
      axis.labels.add(index)
    }
  }

  /**
   * Treats centerX and centerY as the upright label width and height, and from them sets the axis
   * size scales, step and rotation; results go onto the axis, nothing is returned.
   */
  override fun offsetSegment(
    rendererContext: PlotBase,
    axis: ChartAxis2,
    centerX: Float,
    centerY: Float
  ) {

    // The axis counts as the X axis when it is the context's renderState.
    val isXAxis = rendererContext.renderState == axis
    val scaleInfo = ChartSize.pool
    val unitPoint = ChartSize.sizeOf(centerX, centerY)
    val labelWidth = unitPoint.width
    val labelHeight = unitPoint.height
    val chartOptions = axis.chartOptions
    val tickAngleDegrees = if (chartOptions.noRotation) 0f else chartOptions.tickLabelRotation
    val sineVal = 0.017453292f * tickAngleDegrees
    var lineEnd = PointUtils.rotate(labelWidth, labelHeight, sineVal)

    // gridScale and markerScale keep the rounded upright width and height, labelScale and
    // lineScale the rounded rotated ones; branches below copy the upright pair over the rotated
    // one when labels stay unrotated.
    axis.gridScale = Math.rint(labelWidth.toDouble()).toFloat()
    axis.markerScale = Math.rint(labelHeight.toDouble()).toFloat()
    axis.labelScale = Math.rint(lineEnd.width.toDouble()).toFloat()
    axis.lineScale = Math.rint(lineEnd.height.toDouble()).toFloat()

    val axisStart = axis.rangeStart!!
    val axisEnd = axis.rangeEnd!!
    // The rounded distance between the domain's max and min is the span the ticks must cover,
    // unless trimmed below.
    val markerLimit = ArrayUtils.domainMax(rendererContext, axis) as Double
    val labelLimit = ArrayUtils.domainMin(rendererContext, axis) as Double
    var dataSizeX = Math.rint(Math.abs(labelLimit - markerLimit))
    // noDataX marks an X axis whose range has zero width; it later gets a single step over the
    // whole domain.
    val noDataX = isXAxis && axisStart == axisEnd
    val labelScale = chartOptions.position.isHorizontal()
    val isHorizontal = chartOptions.position.isHorizontal()

    // Limit the label width and recompute the rotated bounds.
    if (!(!chartOptions.tickLabelSizeLimited || chartOptions.noRotation)) {
      // Applies only when a finite tickLabelMaxWidth is smaller than the label width.
      var _labelScale = chartOptions.tickLabelMaxWidth
      if (!_labelScale.isNaN()) {
        if (unitPoint.width > _labelScale) {
          // Both tests reduce to isHorizontal, so horizontal axes take the subtractAbsProduct
          // branch and the others the inline formula.
          if (isXAxis && isHorizontal || !isXAxis && isHorizontal) {
            if (tickAngleDegrees != 0f && axis.labelScale > _labelScale) {
              _labelScale = ReportUtils.subtractAbsProduct(
                axis.markerScale,
                Math.cos(sineVal.toDouble()).toFloat(),
                _labelScale
              ) / Math.sin(sineVal.toDouble()).toFloat()
            }
          } else if (tickAngleDegrees != 0f && axis.lineScale > _labelScale) {
            // Width becomes (limit minus abs(cos times height)) divided by sin; for example limit
            // 100, height 20, cos 0.6 and sin 0.8 give 110.
            _labelScale =
              (_labelScale - Math.abs(Math.cos(sineVal.toDouble())
                .toFloat() * axis.markerScale)) / Math.sin(sineVal.toDouble()).toFloat()
          }
          // The limited width replaces the label width and the rotated size is recomputed from it.
          unitPoint.width = _labelScale
          lineEnd = PointUtils.rotateDegrees(unitPoint, tickAngleDegrees)
        }
      }
    }

    // Space one upright label needs along the axis, plus a 2 dp or 3 dp gap.
    val lineScale = if (isHorizontal) {
      unitPoint.height.toDouble() + DisplayUtils.dpToPx(2.0)
    } else {
      unitPoint.width.toDouble() + DisplayUtils.dpToPx(3.0)
    }

    // Extent of the rotated label in the same direction.
    val markerScale = (if (isHorizontal) lineEnd.height else lineEnd.width).toDouble()
    // Available length comes from the zoomPan rect: its height for horizontal positions, its width
    // otherwise.
    var assignedSpace =
      (if (isHorizontal) rendererContext.zoomPan.rect.height else rendererContext.zoomPan.rect.width).toDouble()

    // When the domain runs past both ends of the axis range, only the range is covered and the
    // space shrinks in proportion: a range of 50 with getSpan of 100 cuts 400 units of space to
    // 200.
    if (!noDataX && labelLimit < axisStart && markerLimit > axisEnd) {
      dataSizeX = Math.rint(Math.abs(axisEnd - axisStart))
      assignedSpace *= (dataSizeX / axis.getSpan())
    }

    // tickCount is the target tick count: spans up to two units beyond it may keep a one-unit
    // step, larger ones start from span divided by tickCount units.
    val pointsPerStep = chartOptions.tickCount.toFloat()
    val durationMs = UtilityHelpers.getUnitDuration(granularity)
    // The zScale measure of one unit, compared against label sizes to test whether a label fits
    // one unit.
    val pointsPerDuration = axis.zScale.measure(durationMs)

    val pointsPerTick = dataSizeX
    val dataSizeOfTicks = UtilityHelpers.ceilUnitCount(pointsPerTick, granularity)

    // With no space available, step and rotation keep their current values.
    if (assignedSpace > 0.0) {
      when (chartOptions.scaleMode) {
        ScaleMode.AUTO -> {

          if (assignedSpace > 0.0) {

            // A zero-width X range gets one upright step reaching rangeEnd, at least 1.
            if (noDataX) {
              axis.labelScale = axis.gridScale
              axis.lineScale = axis.markerScale
              axis.step = Math.max(axisEnd, 1.0) /*  entire domain area..  */
              axis.rotationDegrees = 0f
            } else {

              val maxLabelsByLabels = Math.floor(assignedSpace / lineScale)
              val maxLabelsByLines = Math.floor(assignedSpace / markerScale)

              if (lineScale <= pointsPerDuration && dataSizeOfTicks <= pointsPerStep + 2.0f) {
                // unrotated labels fit one unit
                axis.labelScale = axis.gridScale
                axis.lineScale = axis.markerScale
                axis.rotationDegrees = 0f
                axis.step = durationMs
              } else if (markerScale <= pointsPerDuration && dataSizeOfTicks <= 2.0f + pointsPerStep) {
                // rotated labels fit one unit
                axis.step = durationMs
                axis.rotationDegrees = tickAngleDegrees
              } else {
                // Grow the step until the labels fit, unrotated or rotated.
                var ticksPerDuration = Math.max(
                  1.0,
                  Math.ceil(UtilityHelpers.ceilUnitCount(pointsPerTick, granularity) / pointsPerStep) * durationMs
                )
                // Candidates grow by twice the first value: 30 units with tickCount 10 and unit
                // length D try 3D, 9D, 15D and so on while below the span.
                val resolution = ticksPerDuration * 2.0

                // If no candidate fits before reaching the span, step and rotation are left
                // unchanged.
                while (ticksPerDuration < pointsPerTick) {
                  val maxTicks = Math.rint(pointsPerTick / ticksPerDuration)
                  if (maxTicks * lineScale < assignedSpace) { /* fits the assigned space unrotated */
                    axis.labelScale = axis.gridScale
                    axis.lineScale = axis.markerScale
                    axis.step = ticksPerDuration
                    axis.rotationDegrees = 0f
                    break
                  } else {
                    // Otherwise the rotated layout is accepted once isPointInCone reports false
                    // for the measured step.
                    val zi = axis.zScale.measure(ticksPerDuration).toFloat()
                    if (AccountsDatabase.isPointInCone(
                        zi, tickAngleDegrees, unitPoint, lineEnd, labelScale
                      ).not()
                    ) {
                      axis.step = ticksPerDuration
                      axis.rotationDegrees = tickAngleDegrees
                      break
                    }
                  }
                  ticksPerDuration += resolution
                }
              }
            }
          }
        }

        ScaleMode.FORCED -> {

          // FORCED always applies the configured angle and grows the step from the same start
          // while isPointInCone stays true, until the step reaches the span.
          var ticksPerDuration = Math.max(
            1.0,
            Math.ceil(UtilityHelpers.ceilUnitCount(pointsPerTick, granularity) / pointsPerStep) * durationMs
          )
          val resolution = ticksPerDuration * 2.0

          while (ticksPerDuration < pointsPerTick) {
            val inTheCone = AccountsDatabase.isPointInCone(
              axis.zScale.measure(ticksPerDuration).toFloat(),
              tickAngleDegrees,
              unitPoint,
              lineEnd,
              labelScale
            )
            if (inTheCone) {
              ticksPerDuration += resolution
            } else {
              break
            }
          }
          axis.step = ticksPerDuration
          axis.rotationDegrees = tickAngleDegrees
        }

      }
    }
    // Both size objects go to ChartSize.pool's accepts once this method is done with them.
    scaleInfo.accepts(lineEnd)
    scaleInfo.accepts(unitPoint)
  }
}
