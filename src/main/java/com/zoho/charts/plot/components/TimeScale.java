/*
 * Maps a chart axis onto time, with every domain value read as epoch milliseconds. Scale
 * conversions pass values through unchanged, while getScaleMin and getScaleMax snap the axis ends
 * outward to whole units of intervalType through getMin and getMax. During layout computeSize
 * picks axis.interval in milliseconds and a label rotation from the label size, the pixel width of
 * one unit and the available space. computeAxisValues then calls getTickLabels, which turns
 * axis.interval back into a count of units and walks a Calendar from a floored start to produce
 * tick positions. intervalType and timeZone feed every step, so both calls should see the same
 * values.
 */
package com.zoho.charts.plot.components;

import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.utils.FSize;
import com.zoho.charts.plot.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class TimeScale extends AxisScaleBase {

    /**
     * Unit used for flooring, ceiling, unit lengths and tick stepping throughout the class.
     */
    public ScaleType intervalType=ScaleType.QUARTER;

    /**
     * Zone ID set on the calendars built in getMin, getMax and getTickDateForInterval; an empty
     * string skips that step, and TimeZone.getTimeZone maps an unknown ID to GMT.
     */
    public String timeZone = "UTC";

    public TimeScaleMode timeScaleMode = TimeScaleMode.FORCED;

    /**
     * Scratch sizes that isOverLapping fills with padded label sizes; being static, they are
     * shared by all TimeScale instances.
     */
    private static final FSize COPY_SIZE          = FSize.getInstance(0, 0);

    private static final FSize COPY_ROTATED_SIZE  = FSize.getInstance(0, 0);

    /**
     * Counts how many units of intervalType cover a span, rounding up. Example: a span of 10
     * average months (26297460000 ms) over the QUARTER length of 7889238000 ms gives 3.33, so 4.
     */
    public double convertToNormalDate(double domainValue){
        return Math.ceil(domainValue / getValue(intervalType));
    }

    @Override
    public double getScaleMin(double min) {
        return getMin((long) min);
    }

    @Override
    public double getScaleMax(double max) {
        return getMax((long) max);
    }

    @Override
    public double getScaleConvertedValue(double domainValue) {
        return domainValue;
    }

    /**
     * Returns the approximate length of one unit in milliseconds. YEAR uses 31556952 seconds, the
     * mean Gregorian year of 365.2425 days, and QUARTER and MONTH divide it by 4 and 12, so those
     * are averages rather than calendar lengths. WEEK through SECOND are fixed lengths and DATE
     * equals DAY. These values only estimate counts and pixel widths; the tick walk itself steps
     * by calendar fields.
     */
    public static double getValue(ScaleType intervalType) {
        switch (intervalType) {
            case YEAR:
                return  (double)31556952L * 1000L;
            case QUARTER:
                return (double)31556952L * 1000L / 4;
            case MONTH:
                return (double)31556952L * 1000L / 12;
            case WEEK:
                return 60L * 60L * 24L * 7L * 1000L;
            case DAY:
            case DATE:
                return 60L * 60L * 24L * 1000L;
            case HOUR:
                return 60L * 60L * 1000L;
            case MINUTE:
                return 60L * 1000L;
            case SECOND:
                return 1000L;
            default:
                return 0L;
        }
    }

    /**
     * DATE has the same unit length, flooring and stepping as DAY everywhere in this class.
     */
    public static enum ScaleType {
        YEAR,
        QUARTER,
        MONTH,
        WEEK,
        DAY,
        HOUR,
        MINUTE,
        SECOND,
        DATE,
    }

    public static enum TimeScaleMode {
        AUTO,
        FORCED
    }

    /**
     * Gives the Calendar field that getTickLabels adds to on each step. WEEK shares the day field
     * because its interval is first multiplied by 7, and QUARTER, absent from the switch, falls
     * through to MONTH, matching its interval being multiplied by 3.
     */
    private int getCalendarField(ScaleType intervalType) {
        switch (intervalType) {
            case YEAR:
                return Calendar.YEAR;
            case MONTH:
                return Calendar.MONTH;
            case WEEK:
            case DAY:
            case DATE:
                return Calendar.DATE;
            case HOUR:
                return Calendar.HOUR_OF_DAY;
            case MINUTE:
                return Calendar.MINUTE;
            case SECOND:
                return Calendar.SECOND;
        }
        return Calendar.MONTH;
    }

    /**
     * Builds the first candidate tick at or before startTimeMillis by flooring the field that
     * matches intervalType down to a multiple of interval, which is already in months for QUARTER
     * and in days for WEEK. Example: MONTH with interval 3 and zero-based month 7 gives month 6,
     * day 1; YEAR with interval 5 floors the year to a multiple of 5.
     */
    private Calendar getTickDateForInterval(Long startTimeMillis, int interval) {
        Calendar startTime = new GregorianCalendar();
        startTime.setTimeInMillis(startTimeMillis);
        Calendar needCal = new GregorianCalendar();
        switch (intervalType) {
            case YEAR:
                needCal = new GregorianCalendar(startTime.get(Calendar.YEAR) / interval * interval, Calendar.JANUARY, 1);
                break;
            case QUARTER:
                needCal = new GregorianCalendar(startTime.get(Calendar.YEAR), startTime.get(Calendar.MONTH) / interval * interval, 1);
                break;
            case MONTH:
                needCal = new GregorianCalendar(startTime.get(Calendar.YEAR), startTime.get(Calendar.MONTH) / interval * interval, 1);
                break;
            // Day-based types floor the day of month; when interval exceeds the day the result is
            // 0, which the lenient calendar reads as the last day of the previous month, as with
            // day 3 and interval 5.
            case WEEK:
            case DAY:
                needCal = new GregorianCalendar(startTime.get(Calendar.YEAR),startTime.get(Calendar.MONTH) , startTime.get(Calendar.DAY_OF_MONTH) / interval * interval);
                break;
            // The constructor zeroes the time of day and only the named field is then floored, so
            // HOUR starts at the floored hour while MINUTE and SECOND start within midnight's
            // first hour or minute; getTickLabels skips the early ticks that fall before minv.
            case HOUR:
                needCal = new GregorianCalendar(startTime.get(Calendar.YEAR),startTime.get(Calendar.MONTH) , startTime.get(Calendar.DAY_OF_MONTH));
                needCal.set(Calendar.HOUR_OF_DAY, startTime.get(Calendar.HOUR_OF_DAY) / interval * interval);
                break;
            case MINUTE:
                needCal = new GregorianCalendar(startTime.get(Calendar.YEAR),startTime.get(Calendar.MONTH) , startTime.get(Calendar.DAY_OF_MONTH));
                needCal.set(Calendar.MINUTE, startTime.get(Calendar.MINUTE) / interval * interval);
                break;
            case SECOND:
                needCal = new GregorianCalendar(startTime.get(Calendar.YEAR),startTime.get(Calendar.MONTH) , startTime.get(Calendar.DAY_OF_MONTH));
                needCal.set(Calendar.SECOND, startTime.get(Calendar.SECOND) / interval * interval);
                break;
            case DATE:
                needCal = new GregorianCalendar(startTime.get(Calendar.YEAR),startTime.get(Calendar.MONTH),  startTime.get(Calendar.DAY_OF_MONTH) / interval * interval);
                break;
        }

        // The fields were read in the JVM default zone; the configured zone is set on the result
        // before its millis are read.
        if (!timeZone.isEmpty()) {
            needCal.setTimeZone(TimeZone.getTimeZone(timeZone));
        }
        return needCal;
    }

    /**
     * Returns tick positions in milliseconds between the clamped ends, spaced by axis.interval
     * rounded up to whole units. A degenerate axis yields a single tick or an empty list.
     */
    private ArrayList<Double> getTickLabels(long minv, long maxv, AxisBase axis) {
        ArrayList<Double> tickLabels = new ArrayList<>();
        double actualMin = Double.POSITIVE_INFINITY, actualMax = Double.NEGATIVE_INFINITY;
        // The data extent comes from the chart's X range or from the Y range of this axis index.
        if (axis instanceof XAxis) {
            actualMin = axis.getChart().getData().getXMin();
            actualMax = axis.getChart().getData().getXMax();
        } else {
            int axisIndex = axis.getAxisIndex();
            actualMin = axis.getChart().getData().getYMin(axisIndex);
            actualMax = axis.getChart().getData().getYMax(axisIndex);
        }

        // Each end is clamped to the data after snapping: minv becomes the later of the two floors
        // and maxv the earlier of the two ceilings, so ticks do not run past the data's whole
        // units.
        minv = minv < getMin((long) actualMin) ? getMin((long) actualMin) : getMin(minv);
        maxv = maxv > getMax((long) actualMax) ? getMax((long) actualMax) : getMax(maxv);


        long range = Math.abs(maxv - minv);
        // Step in whole units, at least 1 and at most one more than the units in the range.
        // Example: DAY with axis.interval of two days and a 10 day range gives min(11, 2) = 2.
        int interval = (int) Math.max(1d,  Math.min((convertToNormalDate(range) + 1), convertToNormalDate((long)axis.interval)));
        // With no label count, an empty or infinite range, or single-valued data, no walk is done;
        // a zero range or equal data ends return the data minimum alone.
        if (axis.getLabelCount() == 0 || range <= 0 || Double.isInfinite(range) || actualMin == actualMax || Double.isInfinite(Math.abs(actualMax - actualMin))) {
            if (range == 0 || actualMin == actualMax) {
                tickLabels.add(actualMin);
                return tickLabels;
            }
            return tickLabels;
        }

        // Steps are counted in calendar fields, so a quarter becomes 3 months and a week 7 days
        // before flooring and stepping.
        if (intervalType == ScaleType.QUARTER) {
            interval *= 3;
        } else if (intervalType == ScaleType.WEEK) {
            interval *= 7;
        }
        int calendarField = getCalendarField(intervalType);
        // Ticks are anchored at the floored axis minimum rather than at minv, keeping them on
        // multiples of interval; adding through Calendar keeps month and year ticks on real
        // boundaries despite uneven lengths.
        Calendar calendar = getTickDateForInterval((long) axis.getAxisMinimum(), interval);
        while (calendar.getTimeInMillis() <= maxv) {
            if (calendar.getTimeInMillis() >= minv) {
                tickLabels.add((double) calendar.getTimeInMillis());
            }
            calendar.add(calendarField, interval);
        }
        return tickLabels;
    }

    /**
     * Chooses axis.interval in milliseconds and the label rotation from the label box of
     * outerWidth by outerHeight. AUTO first tries one unit per tick, unrotated and then rotated,
     * and otherwise searches wider spacings; FORCED only searches and keeps the requested angle.
     * Nothing is chosen when availableSpace is not positive.
     */
    @Override
    public void computeSize(ZChart chart, AxisBase axis, float outerWidth, float outerHeight) {
        FSize fsize = FSize.getInstance(outerWidth, outerHeight);

        float maxwidth = fsize.width;
        float maxHeight = fsize.height;

        AxisBase.TickType tickType = axis.getTickType();
        // Rotation is only considered for DEFAULT ticks; other tick types are measured unrotated.
        float angle = tickType == AxisBase.TickType.DEFAULT ? axis.userRotationAngle : 0.0F;
        float userGivenRotation = axis.userRotationAngle;

        FSize rotatedSize = Utils.getSizeOfRotatedRectangleByDegrees(maxwidth, maxHeight, angle);

        // The unrotated and rotated label boxes are stored rounded to whole pixels; branches that
        // drop rotation later copy the unrotated pair over the rotated one.
        axis.mLabelWidth = Math.round(maxwidth);
        axis.mLabelHeight = Math.round(maxHeight);
        axis.mLabelRotatedWidth = Math.round(rotatedSize.width);
        axis.mLabelRotatedHeight = Math.round(rotatedSize.height);

        double min = axis.getCurrentAxisMin();
        double max = axis.getCurrentAxisMax();
        double diff = Math.abs(max - min);
        long roundedDiff = Math.round(diff);

        // An X axis whose data minimum equals its maximum is laid out as a single value.
        boolean singleValue = axis instanceof XAxis && (axis.dataMin == axis.dataMax);

        // When labels may be truncated and are wider than the allowed tick width, the width is cut
        // to fit and the rotated box is recomputed from it.
        if (axis.isTruncateTick() && axis.getTickType() == AxisBase.TickType.DEFAULT) {
            float maxTickWidth = axis.getMaxTickWidth();
            if (!Float.isNaN(maxTickWidth) && fsize.width > maxTickWidth) {
                double rotationRadians = angle * 0.017453292f;
                if (axis instanceof XAxis && chart.isRotated() || axis instanceof YAxis && !chart.isRotated()) {
                    if (angle != 0 && axis.mLabelRotatedWidth > maxTickWidth) {
                        // Solves w·sin θ + |h·cos θ| = maxTickWidth for w, so the slanted label's
                        // extent across the axis fits the limit.
                        maxTickWidth = (float) ((maxTickWidth - Math.abs(axis.mLabelHeight * (float) Math.cos(rotationRadians))) / Math.sin(rotationRadians));
                    }
                } else {
                    if (angle != 0 && axis.mLabelRotatedHeight > maxTickWidth) {
                        maxTickWidth = (float) (((double) maxTickWidth - Math.abs(axis.mLabelHeight * (float) Math.cos(rotationRadians))) / Math.sin(rotationRadians));
                    }
                }
                fsize.width = maxTickWidth;
                rotatedSize = Utils.getSizeOfRotatedRectangleByDegrees(fsize, angle);
            }
        }

        // The label extent along the axis is its width on a horizontal axis and its height on a
        // vertical one.
        boolean isHorizontal = isHorizontal(axis, chart.isRotated());
        double tickWidth = !isHorizontal ? fsize.height : fsize.width;
        double rotatedTickWidth = !isHorizontal ? rotatedSize.height : rotatedSize.width;
        double availableSpace = !isHorizontal ? chart.getViewPortHandler().contentHeight() : chart.getViewPortHandler().contentWidth();

        // When the visible window reaches past the data on both sides, only the data's share of
        // the space is used. Example: 10 days of data on a 20 day axis range with 400 px of
        // content leaves 200 px.
        if (!singleValue &&  (min < axis.dataMin && max > axis.dataMax)) {
            roundedDiff = Math.round(Math.abs(axis.dataMax - axis.dataMin));
            availableSpace = (double) roundedDiff / axis.mAxisRange * availableSpace;
        }

        boolean isCustomRotation = axis.isCustomRotation;
        float labelCount = axis.getLabelCount();
        // One unit in milliseconds and its pixel width give the densest possible spacing, and
        // minimumCount is the number of units in the span.
        double testInterval = getValue(intervalType);
        double tickWidthInPixels = axis.getTransformer().getPixelRangeForDomainValue(testInterval);
        double minimumCount = convertToNormalDate(roundedDiff);
        double optimalCount = 0;
        if (availableSpace > 0) {
            switch (axis.labelCountType) {
                case AUTO:
                    if (availableSpace > 0) {
                        if (singleValue) {
                            axis.mLabelRotatedWidth = axis.mLabelWidth;
                            axis.mLabelRotatedHeight = axis.mLabelHeight;
                            // A single value gets an interval of at least 1 ms, so there is always
                            // a positive step.
                            axis.interval = Math.max(axis.dataMax, 1d);
                            axis.setLabelRotationAngle(0.0F);
                        } else {
                            optimalCount = Math.floor(availableSpace / tickWidth);
                            double rotatedOptimalCount = Math.floor(availableSpace / rotatedTickWidth);
                            // One unit per tick is accepted only when a label fits inside one
                            // unit's pixel width and the unit count does not exceed labelCount by
                            // more than 2.
                            if (tickWidth <= tickWidthInPixels && minimumCount <= labelCount + 2) {
                                axis.mLabelRotatedWidth = axis.mLabelWidth;
                                axis.mLabelRotatedHeight = axis.mLabelHeight;
                                axis.setLabelRotationAngle(0.0f);
                                axis.interval = testInterval;
                            } else if (rotatedTickWidth <= tickWidthInPixels && minimumCount <= labelCount + 2) {
                                axis.interval = testInterval;
                                axis.setLabelRotationAngle(angle);
                            } else {
                                // Starting candidate spreads the units over labelCount labels;
                                // Math.max keeps it at least 1 ms so the loop always advances.
                                // Example: 30 days of DAY data with labelCount 6 gives 5 days.
                                double initialInterval = Math.ceil(convertToNormalDate(roundedDiff) / labelCount);
                                double calculatedInterval = Math.max(1, initialInterval * getValue(intervalType));
                                double intervalIncrement = 2 * calculatedInterval;
                                // Candidates are c, 3c, 5c and so on below the span; each is
                                // tested first unrotated with a 20 pixel gap per label, using
                                // round(span / candidate) as the label count.
                                for (double testIntervalValue = calculatedInterval; testIntervalValue < roundedDiff; testIntervalValue += intervalIncrement) {
                                    // all labels fit side by side without rotation
                                    if ((tickWidth + 20.0) * (float) Math.round(roundedDiff / testIntervalValue) < availableSpace) {
                                        axis.mLabelRotatedWidth = axis.mLabelWidth;
                                        axis.mLabelRotatedHeight = axis.mLabelHeight;
                                        axis.interval = testIntervalValue;
                                        axis.setLabelRotationAngle(0.0F);
                                        break;
                                    }

                                    // Otherwise the candidate is kept with the requested angle if
                                    // slanted labels one spacing apart do not overlap; if no
                                    // candidate passes, axis.interval keeps its previous value.
                                    if (!isOverLapping(axis.transformer.getPixelRangeForDomainValue(testIntervalValue), angle, fsize, rotatedSize, isHorizontal)) {
                                        axis.interval = testIntervalValue;
                                        axis.setLabelRotationAngle(angle);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    break;
                case FORCED:
                    // axis.scaleObject is cast, so it must be a TimeScale here; the candidates
                    // then follow the same series as in AUTO.
                    double initialInterval = Math.ceil(((TimeScale) axis.scaleObject).convertToNormalDate(roundedDiff) / labelCount);
                    double calculatedInterval = Math.max(1, initialInterval * getValue(intervalType));
                    double intervalIncrement = 2 * calculatedInterval;
                    double testIntervalValue = calculatedInterval;
                    for (; testIntervalValue < roundedDiff; testIntervalValue += intervalIncrement) {
                        if (!isOverLapping(axis.transformer.getPixelRangeForDomainValue(testIntervalValue), angle, fsize, rotatedSize, isHorizontal)) {
                            axis.interval = testIntervalValue;
                            break;
                        }
                    }
                    // Set after the loop as well, so when no candidate fits the interval becomes
                    // the first candidate at or above the span, e.g. 35 days after 5, 15 and 25
                    // days over a 30 day span.
                    axis.interval = testIntervalValue;
                    axis.setLabelRotationAngle(angle);
                    break;
            }
        }

        // Rotation settings read at entry are restored, whatever the calls above changed.
        axis.userRotationAngle = userGivenRotation;
        axis.isCustomRotation = isCustomRotation;
        // Both sizes go back to the FSize pool and must not be used after this point.
        FSize.recycleInstance(rotatedSize);
        FSize.recycleInstance(fsize);
    }

    /**
     * Fills axis.mAxisValueEntries with the positions from getTickLabels, or with just the axis
     * minimum and maximum for a Y axis set to show only those.
     */
    @Override
    public void computeAxisValues(double yMin, double yMax, AxisBase axis) {
        final ArrayList<Double> list = new ArrayList<>(0);

        ArrayList<Double> tickLabels = getTickLabels((long)yMin, (long)yMax, axis);

        if (axis instanceof YAxis && ((YAxis) axis).showOnlyMinMaxLabels) {
            axis.mAxisValueEntries = new double[2];
            axis.mAxisValueEntries[0] = axis.getAxisMinimum();
            axis.mAxisValueEntries[1] = axis.getAxisMaximum();
            axis.mEntryCount = 2;
            return;
        }

        // The entry array is reallocated only when the tick count changes; otherwise it is
        // overwritten in place, and the loop below refills every slot.
        if (axis.mEntryCount!=tickLabels.size()) {
            axis.mEntryCount = tickLabels.size();
            axis.mAxisValueEntries = new double[tickLabels.size()];
        }

        int count = 0;
        for (Double label : tickLabels) {
            axis.mAxisValueEntries[count] = label;
            count++;
        }
    }

    /**
     * Folds an angle to its acute angle with the axis for inputs up to 360 degrees. Examples: -30
     * becomes 330 and then 30, 135 gives 45 and 200 gives 20.
     */
    private float normalizeAngleTo0To90(float angle){
        if(angle<0){
            angle = 360 + angle%360;
        }

        if(angle>=0 && angle<=90){
            return angle;
        }else if(angle>90 && angle<=180){
            return 180 - angle;
        }else if(angle>180 && angle<=270){
            return angle - 180;
        }else{
            return 360 - angle;
        }
    }

    /**
     * Decides whether labels one tick spacing apart, in pixels, would collide, with 10 px of
     * padding added to each side of both label boxes.
     */
    private boolean isOverLapping(float tickWidthValue, float angle, FSize tickSize, FSize rotatedSize, boolean isHorizontal) {

        // padding
        float padding = 10;
        COPY_SIZE.width = tickSize.width + padding;
        COPY_SIZE.height = tickSize.height + padding;
        COPY_ROTATED_SIZE.width = rotatedSize.width + padding;
        COPY_ROTATED_SIZE.height = rotatedSize.height + padding;

        float tickWidth = !isHorizontal ? COPY_ROTATED_SIZE.height : COPY_ROTATED_SIZE.width;

        // No overlap when the padded extent along the axis fits within the pixel spacing.
        if (tickWidth <= tickWidthValue) {
            return false;
        } else {
            float currentTickWidth = isHorizontal ? COPY_SIZE.height : COPY_ROTATED_SIZE.height;
            // Overlap is reported when the padded rotated height lies strictly between 0 and twice
            // the padded height, or when the spacing is smaller than the label's padded height
            // across the axis.
            if (Math.abs(COPY_SIZE.height - COPY_ROTATED_SIZE.height) < COPY_SIZE.height) {
                return true;
            } else if(tickWidthValue<currentTickWidth) {
                return true;
            }

            angle = normalizeAngleTo0To90(angle);

            double angleInRadians = angle * 0.017453292f;
            // angularWidth is spacing / cos θ and the base is spacing·tan θ, so the returned value
            // reduces to spacing·sin θ, the perpendicular gap between neighbouring slanted labels.
            // Example: 40 px at 30 degrees gives 20, an overlap when the padded height is more
            // than 20.
            float angularWidth = (float)(tickWidthValue / Math.cos(angleInRadians));
            float mProejctionBaseLength = (float) Math.sqrt(Math.pow(angularWidth, 2) - Math.pow(tickWidthValue, 2));
            return ((mProejctionBaseLength * tickWidthValue / 2) * 2) / angularWidth < COPY_SIZE.height;
        }

    }

    /**
     * An X axis is horizontal unless the chart is rotated, and a Y axis only when it is.
     */
    private boolean isHorizontal(AxisBase axis, boolean isRotated) {
        return (axis instanceof XAxis && !isRotated) || (axis instanceof YAxis && isRotated);
    }

    /**
     * Picks the coarsest unit that fits at least once in the span, using whole truncated counts.
     * Examples: 400 days gives YEAR, 45 days MONTH, 90 seconds MINUTE; under one second gives
     * DATE. QUARTER is never returned.
     */
    public ScaleType getAutoIntervalType(double startTime, double endTime) {
        long diffMs= (long) (endTime-startTime);
        long diffSecond= diffMs/1000;
        long diffMin=diffSecond/60;
        long diffHour=diffMin/60;
        long diffDay=diffHour/24;
        if(diffDay>=365)
        {
            return ScaleType.YEAR;
        }
        else if(diffDay>=30)
        {
            return ScaleType.MONTH;
        }
        else if(diffDay>=7)
        {
            return ScaleType.WEEK;
        }
        else if(diffDay>=1)
        {
            return ScaleType.DAY;
        }
        else if(diffHour>=1)
        {
            return ScaleType.HOUR;
        }
        else if(diffMin>=1)
        {
            return ScaleType.MINUTE;
        }
        else if(diffSecond>=1)
        {
            return ScaleType.SECOND;
        }
        return ScaleType.DATE;
    }

    @Override
    public double getOriginalValueFromScale(double scaleValue) {
        return scaleValue;
    }

    /**
     * Ceiling of maxTime to a unit boundary: the value is returned unchanged when flooring leaves
     * it as is, otherwise one unit is added to its floor. Example: MONTH turns the 15th of a month
     * into the 1st of the next.
     */
    public long getMax(long maxTime) {

        Calendar calendar = new GregorianCalendar();
        calendar.setTimeInMillis(maxTime);
        Calendar nextCalendar = new GregorianCalendar();
        nextCalendar.setTimeInMillis(getMin(maxTime));
        // Both calendars still use the default zone here, so equal millis mean maxTime already
        // lies on a boundary.
        if (calendar.equals(nextCalendar)) {
            return calendar.getTimeInMillis();
        }
        if(!timeZone.isEmpty()) {
            nextCalendar.setTimeZone(TimeZone.getTimeZone(timeZone));
        }

        switch (intervalType) {
            case YEAR:
                nextCalendar.add(Calendar.YEAR, 1);
                break;
            case QUARTER:
                nextCalendar.add(Calendar.MONTH, 3);
                break;
            case MONTH:
                nextCalendar.add(Calendar.MONTH, 1);
                break;
            case WEEK:
                // WEEK moves 7 days, landing on the next week's first day.
                nextCalendar.add(Calendar.DAY_OF_MONTH, 7);
                break;
            case DAY:
                nextCalendar.add(Calendar.DAY_OF_MONTH, 1);
                break;
            case HOUR:
                nextCalendar.add(Calendar.HOUR_OF_DAY, 1);
                break;
            case MINUTE:
                nextCalendar.add(Calendar.MINUTE, 1);
                break;
            case SECOND:
                nextCalendar.add(Calendar.SECOND, 1);
                break;
            case DATE:
                nextCalendar.add(Calendar.DAY_OF_MONTH, 1);
                break;
        }

        return nextCalendar.getTimeInMillis();
    }

    /**
     * Floors time to the start of its unit by rebuilding a calendar from the fields that are kept,
     * so dropped fields become zero or the first day. QUARTER rounds the zero-based month down to
     * 0, 3, 6 or 9; month 7 becomes 6.
     */
    public long getMin(long time) {
        Calendar calendar = new GregorianCalendar();
        calendar.setTimeInMillis(time);
        GregorianCalendar result = null;
        switch (intervalType) {
            case YEAR:
                 result = new GregorianCalendar(calendar.get(Calendar.YEAR), Calendar.JANUARY, 1);
                break;
            case QUARTER:
                int floorValue = (calendar.get(Calendar.MONTH) / 3) *3;
                result = new GregorianCalendar(calendar.get(Calendar.YEAR), floorValue, 1);
                break;
            case MONTH:
                result = new GregorianCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1);
                break;
            case WEEK:
                result = new GregorianCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                if(!timeZone.isEmpty()) {
                    result.setTimeZone(TimeZone.getTimeZone(timeZone));
                }
                // Steps back one day at a time until the week's first day, which the calendar's
                // locale decides; this takes at most six steps.
                while (result.get(Calendar.DAY_OF_WEEK) != result.getFirstDayOfWeek())
                    result.add(Calendar.DAY_OF_MONTH, -1);
                break;
            case DAY:
                result = new GregorianCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                break;
            case HOUR:
                result = new GregorianCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), 0);
                break;
            case MINUTE:
                result = new GregorianCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
                break;
            case SECOND:
                result = new GregorianCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));
                break;
            case DATE:
                result = new GregorianCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                break;
        }
        if(intervalType!=ScaleType.SECOND && !timeZone.isEmpty()) {
            result.setTimeZone(TimeZone.getTimeZone(timeZone));
        }
        return result.getTimeInMillis();
    }
}
