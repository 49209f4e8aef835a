/*
 * Lays out a linear numeric axis by working on the AxisBase it is given. computeSize measures one
 * label, may shrink it to the tick width, and then picks axis.interval and the label rotation.
 * isOverLapping and getInterval support that choice. computeAxisValues then turns axis.interval
 * into evenly spaced tick values, decimals and a count, so it relies on an interval already stored
 * on the axis. The value conversions are identities here and are overridden by LogScale, which
 * reuses both passes. Overlap tests work in two static scratch sizes that every instance shares.
 */
package com.zoho.charts.plot.components;

import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.utils.FSize;
import com.zoho.charts.plot.utils.Utils;

import java.math.BigDecimal;

/**
 * Holds no per-instance state; every result is written onto the AxisBase passed in.
 */
public class LinearScale extends AxisScaleBase {

    /**
     * Scratch sizes shared by every instance, LogScale included; isOverLapping overwrites both on
     * each call, so their contents mean something only within one call.
     */
    private static final FSize COPY_SIZE = FSize.getInstance(0, 0);
    private static final FSize COPY_ROTATED_SIZE = FSize.getInstance(0, 0);

    /**
     * Gives the spacing along a line at which rects of the given width, tilted by angleInDegrees,
     * sit edge to edge: |width / sin(angle)|. The constant converts degrees to radians, so width
     * 20 at 30 degrees gives 40, and 0 degrees gives infinity.
     */
    private float distBetweenRotatedRect(float angleInDegrees, float width)
    {
        return (float)Math.abs(width / Math.sin((float) (angleInDegrees * 0.017453292519943295)));
    }

    /**
     * True when labels run horizontally: an X axis on an unrotated chart or a Y axis on a rotated
     * one.
     */
    private boolean isHorizontal(AxisBase axis, boolean isRotated) {
        return axis instanceof XAxis && isRotated == false || axis instanceof YAxis && isRotated == true;
    }

    /**
     * Tells whether labels spaced interval pixels apart collide once both sizes are padded by 10
     * px. They are clear when the padded extent along the axis fits in interval. Otherwise some
     * cases count as overlap outright, and the rest compare the gap across tilted labels with the
     * padded height.
     */
    private boolean isOverLapping(float interval, float angle, FSize copySize, FSize copyRotatedSize, boolean isXAxis) {
        // Padded sizes go into shared scratch instances so the callers' sizes stay untouched
        FSize paddedSize = COPY_SIZE;
        paddedSize.width = copySize.width + 10;
        paddedSize.height = copySize.height + 10;
        FSize paddedRotatedSize = COPY_ROTATED_SIZE;
        paddedRotatedSize.width = copyRotatedSize.width + 10;
        paddedRotatedSize.height = copyRotatedSize.height + 10;

        // isXAxis carries the caller's horizontal flag. A vertical axis takes both values from the
        // padded rotated height.
        float labelWidth = isXAxis ? paddedRotatedSize.width : paddedRotatedSize.height;
        float labelHeight = isXAxis ? paddedSize.height : paddedRotatedSize.height;

        if (labelWidth <= interval) {
            return false;
        }

        // Overlap is assumed when the padded rotated height lies within one padded height of the
        // unrotated one (strictly between 0 and twice it), or when the spacing is shorter than the
        // label height.
        if (Math.abs(paddedSize.height - paddedRotatedSize.height) < paddedSize.height || interval < labelHeight) {
            return true;
        }

        float a = normalizeAngleTo0To90(angle);

        // hyp, side and interval form a right triangle: side = interval * tan(a), and input
        // reduces to interval * sin(a), the gap across neighbouring tilted labels. Interval 40 at
        // 60 degrees gives about 34.6, so a padded height of 30 does not overlap.
        float hyp = (float) (interval / Math.cos(a * 0.017453292f));

        float side = (float) Math.sqrt(Math.pow(hyp, 2) - Math.pow(interval, 2));

        float input = ((side * interval / 2) * 2) / hyp;

        return input < paddedSize.height;
    }

    /**
     * Folds any angle to its acute equivalent. Negative angles are first moved into [0, 360), so
     * -30 becomes 330 and then 30; 135 gives 45 and 200 gives 20.
     */
    private float normalizeAngleTo0To90(float angle) {
        if (angle < 0)
            angle = 360.0f + (angle % 360.0f);

        //fold the angle into the range [0 to 90]
        if (angle >= 0 && angle <= 90) {
            return angle;
        } else if (angle > 90 && angle <= 180) {
            return 180 - angle;
        } else if (angle > 180 && angle <= 270) {
            return angle - 180;
        } else {
            return 360 - angle;
        }
    }

    /**
     * Fills mAxisValueEntries with the multiples of axis.interval inside [min, max] and sets
     * mEntryCount and mDecimals. The step is read from the axis rather than passed in, so it is
     * whatever computeSize or another caller last stored.
     */
    @Override
    public void computeAxisValues(double min, double max, AxisBase axis) {
        double interval = axis.interval;
        double range = Math.abs(max - min);

        // A zero interval, an empty range (min equal to max) or an infinite range yields no
        // entries. Returning here also keeps the later divisions by interval away from zero.
        if (interval == 0.0 || range <= 0.0 || Double.isInfinite(range)) {
            axis.mAxisValueEntries = new double[0];
            axis.mEntryCount = 0;
            return;
        }

        // An X axis whose data holds one distinct value gets that value as its only entry,
        // matching the single-entry case in computeSize.
        if(axis instanceof XAxis && axis.dataMin == axis.dataMax) {
            axis.mAxisValueEntries = new double[] {axis.dataMax};
            axis.mEntryCount = 1;
            return;
        }

        if(axis instanceof YAxis) {
            // showOnlyMinMaxLabels ignores the interval and labels only the axis bounds.
            if(((YAxis) axis).showOnlyMinMaxLabels) {
                axis.mAxisValueEntries = new double[2];
                axis.mAxisValueEntries[0] = axis.getAxisMinimum();
                axis.mAxisValueEntries[1] = axis.getAxisMaximum();
                axis.mEntryCount = 2;
                return;
            }
        }

        // first is the smallest multiple of interval at or above min, and last the largest at or
        // below max. For example, min 3, max 47 and interval 10 give 10 and 40, and the count
        // below comes to 4.
        double first = interval == 0.0 ? 0.0 : Math.ceil(min / interval) * interval;
        double last = interval == 0.0 ? 0.0 : Utils.nextUp(Math.floor(max / interval) * interval);

        double f;
        int n = 0;

        if (interval != 0.0) {
            // This happens when interval is smaller than the gap between doubles near first. A
            // double loop would then never advance and never end, so the values are stepped
            // exactly in BigDecimal.
            if ((first + interval) == first) {

                // The interval is too small to change first in double precision, so count with BigDecimal
                BigDecimal dInterval = new BigDecimal(String.valueOf(interval));
                BigDecimal dFirst = new BigDecimal(String.valueOf(first));

                for (; dFirst.doubleValue() <= last; dFirst = dFirst.add(dInterval)) {
                    ++n;
                }

            } else {
                for (f = first; f <= last; f += interval) {
                    ++n;
                }
            }
        }

        // mEntryCount, not the array length, tells how many entries are valid. The array is
        // reallocated only when too small, so a longer reused array keeps old values past n.
        axis.mEntryCount = n;
        if (axis.mAxisValueEntries.length < n) {

            // Ensure the entries array holds at least n elements.
            axis.mAxisValueEntries = new double[n];
        }

        /* Where the interval is lost in double precision, the entries are
         * accumulated with BigDecimal instead.
         * */
        if (first + interval == first) {
            BigDecimal dInterval = new BigDecimal(String.valueOf(interval));
            BigDecimal dFirst = new BigDecimal(String.valueOf(first));
            for (int i = 0; i < n; i++) {
                // Fix for negative zero case (Where value == -0.0, and 0.0 == -0.0)
                if (dFirst.doubleValue() == -0.0) {
                    dFirst = new BigDecimal("0.0");
                }
                axis.mAxisValueEntries[i] = dFirst.doubleValue();
                dFirst = dFirst.add(dInterval);
            }
        } else {
            for (int i = 0; i < n; i++) {
                // Fix for negative zero case (Where value == -0.0, and 0.0 == -0.0)
                if (first == -0.0)
                    first = 0.0;
                axis.mAxisValueEntries[i] = first;
                first += interval;
            }
        }

        // set decimals
        if (interval < 1) {
            // The number of fractional digits needed to show the interval: 0.25 gives ceil(0.60) =
            // 1 and 0.05 gives ceil(1.30) = 2; intervals of 1 or more need none.
            axis.mDecimals = (int) Math.ceil(-Math.log10(interval));
        } else {
            axis.mDecimals = 0;
        }
    }

    /**
     * Measures a maxWidth by maxHeight label and may truncate it to the tick width. Then, by
     * axis.labelCountType, it picks axis.interval and the rotation so labels fit the axis content
     * length. The label size fields keep the untruncated measurement.
     */
    @Override
    public void computeSize(ZChart mChart, AxisBase axis, float maxWidth, float maxHeight) {
        // Taken from the FSize pool and handed back at the end. Its width may be replaced by the
        // truncated width below.
        FSize copySize = FSize.getInstance(maxWidth, maxHeight);
        float width = copySize.width;
        float height = copySize.height;

        // Only DEFAULT ticks honour the user rotation; other tick types are measured and laid out
        // flat.
        final float angle = axis.getTickType() == AxisBase.TickType.DEFAULT ? axis.userRotationAngle : 0;
        // Saved along with isCustomRotation and restored after the switch. The caller sees both
        // fields as they were on entry, whatever the setLabelRotationAngle calls change.
        float originalRotatedAngle = axis.userRotationAngle;
        FSize rotatedSize = Utils.getSizeOfRotatedRectangleByDegrees(width, height, angle);

        //Set label width
        axis.mLabelWidth = Math.round(width);
        axis.mLabelHeight = Math.round(height);
        axis.mLabelRotatedWidth = Math.round(rotatedSize.width);
        axis.mLabelRotatedHeight = Math.round(rotatedSize.height);

        double min = axis.getCurrentAxisMin();
        double max = axis.getCurrentAxisMax();

        double range = Math.abs(max - min);

        boolean isSingleEntry = false;
        if(axis instanceof XAxis) {
            if(axis.dataMin == axis.dataMax)
                isSingleEntry = true;
        }

        float truncatedWidth = maxWidth;
        if(axis.isTruncateTick() && axis.getTickType() == AxisBase.TickType.DEFAULT) {
            float tickWidth = axis.getMaxTickWidth();
            // Truncation applies only when a maximum tick width is set (not NaN) and the label is
            // wider than it.
            if(Float.isNaN(tickWidth) == false && copySize.width > tickWidth) {
                // This pairing is the reverse of isHorizontal(): here an X axis counts when the
                // chart is rotated and a Y axis when it is not.
                boolean isHorizontal = axis instanceof XAxis && mChart.isRotated() || axis instanceof YAxis && mChart.isRotated() == false;
                truncatedWidth = tickWidth;

                if(isHorizontal) {
                    // Solves for the width w whose rotated width, w|cos| + h|sin|, equals
                    // tickWidth. With tickWidth 60, height 10 and 45 degrees, w = (60 - 7.07) /
                    // 0.707, about 74.9.
                    if (angle != 0 && axis.mLabelRotatedWidth > tickWidth) {
                        float labelHeight = axis.mLabelHeight;
                        double radians = 0.017453292f * angle;
                        truncatedWidth = (float) ((tickWidth - Math.abs(labelHeight * (float) Math.sin(radians))) / Math.abs(Math.cos(radians)));
                    }
                } else {
                    // Same idea for the rotated height w sin + h|cos|: tickWidth 50, height 10 and
                    // 30 degrees give (50 - 8.66) / 0.5, about 82.7.
                    if (angle != 0 && axis.mLabelRotatedHeight > tickWidth) {
                        float labelHeight = axis.mLabelHeight;
                        double radians = 0.017453292f * angle;
                        truncatedWidth = (float) (((double) tickWidth - Math.abs(labelHeight * (float) Math.cos(radians))) / Math.sin(radians));
                    }
                }

                // Later fitting uses this truncated size, while mLabelWidth and the other label
                // fields keep the measured one.
                copySize.width = truncatedWidth;
                rotatedSize = Utils.getSizeOfRotatedRectangleByDegrees(copySize, angle);
            }
        }

        /*
        * axr = label extent along the axis
        * prw = rotated label extent along the axis
        * labelRange = content length of the axis in pixels
        * */
        boolean isHorizontal = isHorizontal(axis, mChart.isRotated());
        double axr;
        if(isHorizontal) {
            axr = copySize.width;
        }
        else {
            axr = copySize.height;
        }

        double prw;
        if(isHorizontal)
        {
            prw = rotatedSize.width;
        }
        else
        {
            prw = rotatedSize.height;
        }

        double labelRange;
        if(!isHorizontal)
            labelRange = mChart.getViewPortHandler().contentHeight();
        else
            labelRange = mChart.getViewPortHandler().contentWidth();

        float labelCount = axis.getLabelCount();
        boolean labelCustomRotation = axis.isCustomRotation;
        // With no content length nothing is chosen, and axis.interval stays as it was.
        if (labelRange > 0) {

            switch (axis.labelCountType) {
                case AUTO: {

                    if (labelRange > 0) {
                        // A single value gets one flat label, with the value itself, at least 1,
                        // as the interval.
                        if (isSingleEntry == true) {
                            axis.mLabelRotatedWidth = axis.mLabelWidth;
                            axis.mLabelRotatedHeight = axis.mLabelHeight;
                            axis.interval = Math.max(axis.dataMax, 1);
                            axis.setLabelRotationAngle(0);
                            break;
                        }
                        // Candidates are multiples of the custom interval below the range. Each is
                        // taken flat if floor(range / i) labels of extent axr fit, otherwise
                        // tilted if its pixel spacing passes the overlap test. With range 100,
                        // custom 10, axr 50 and 300 px, i = 10 needs 500 px; unless it passes the
                        // overlap test, i = 20 needs 250 px and is taken flat. If none passes, the
                        // custom interval stays and the angle is untouched.
                        if (axis.isValidCustomInterval()) {
                            axis.interval = Math.abs(axis.getCustomInterval());
                            for (double i = axis.interval; i < Math.abs(range); i += Math.abs(axis.getCustomInterval())) {
                                int possibleMaxLabel = (int) Math.floor(range / i);
                                double requiredSize = possibleMaxLabel * axr;
                                if (requiredSize < labelRange) {
                                    axis.mLabelRotatedWidth = axis.mLabelWidth;
                                    axis.mLabelRotatedHeight = axis.mLabelHeight;
                                    axis.interval = i;
                                    axis.setLabelRotationAngle(0);
                                    break;
                                } else if (!isOverLapping(axis.transformer.getPixelRangeForDomainValue(i), angle, copySize, rotatedSize, isHorizontal)) {
                                    axis.interval = i;
                                    axis.setLabelRotationAngle(angle);
                                    break;
                                }
                            }
                            break;
                        }
                        if (axis.scaleType == AxisBase.ScaleType.LINEAR
                                || axis.scaleType == AxisBase.ScaleType.LOG
                                || axis.scaleType == AxisBase.ScaleType.SQUARE_ROOT) {
                            // axhr and prhr count how many flat and tilted labels fit the content
                            // length. If the flat count exceeds labelCount, both are clamped to
                            // it, and that always selects the flat branch below.
                            int axhr = (int) Math.floor(labelRange / axr);
                            int prhr = (int) Math.floor(labelRange / prw);

                            if (axhr > labelCount) {
                                axhr = (int) labelCount;
                                prhr = (int) labelCount;
                            }
                            // Flat wins when it fits at least as many labels as tilted. Tilted
                            // comes next if its count is within labelCount; otherwise the interval
                            // comes from labelCount itself.
                            if (axhr >= prhr && axhr <= labelCount) {
                                axis.mLabelRotatedWidth = axis.mLabelWidth;
                                axis.mLabelRotatedHeight = axis.mLabelHeight;
                                axis.interval = getInterval(axis, range, axhr);
                                axis.setLabelRotationAngle(0);
                            } else if (prhr <= labelCount) {
                                axis.interval = getInterval(axis, range, prhr);
                                axis.setLabelRotationAngle(angle);
                            } else {
                                // Fallback: take the interval for labelCount, and keep the labels
                                // flat only if the count that interval yields fits unrotated.
                                double actualInterval = getInterval(axis, range, labelCount);
                                float actualLabelCount = (float) Math.floor(range / actualInterval);
                                double actualRequiredSize = actualLabelCount * axr;
                                if (actualRequiredSize < labelRange) {
                                    axis.mLabelRotatedWidth = axis.mLabelWidth;
                                    axis.mLabelRotatedHeight = axis.mLabelHeight;
                                    axis.interval = actualInterval;
                                    axis.setLabelRotationAngle(0);
                                } else {
                                    axis.interval = actualInterval;
                                    axis.setLabelRotationAngle(angle);
                                }

                            }
                        } else {
                            // Other scale types always get a flat interval derived from
                            // labelCount.
                            axis.mLabelRotatedWidth = axis.mLabelWidth;
                            axis.mLabelRotatedHeight = axis.mLabelHeight;
                            axis.interval = getInterval(axis, range, labelCount);
                            axis.setLabelRotationAngle(0);
                        }
                    }
                    break;
                }
                // FORCED keeps labelCount as the target and widens the interval only when labels
                // would overlap.
                case FORCED: {
                    if (isSingleEntry == true) {
                        axis.interval = Math.max(axis.dataMax, 1);
                        axis.setLabelRotationAngle(0);
                        break;
                    }
                    // The first multiple whose pixel spacing avoids overlap is used. If none does,
                    // the interval stays at the custom value and no angle is set.
                    if (axis.isValidCustomInterval()) {
                        axis.interval = Math.abs(axis.getCustomInterval());
                        for (double i = axis.interval; i < Math.abs(range); i += Math.abs(axis.getCustomInterval())) {
                            if (!isOverLapping(axis.transformer.getPixelRangeForDomainValue(i), angle, copySize, rotatedSize, isHorizontal)){
                                axis.interval = i;
                                axis.setLabelRotationAngle(angle);
                                break;
                            }
                        }
                        break;
                    }

                    double forcedInterval;
                    if(axis.scaleType == AxisBase.ScaleType.POLAR_LINEAR) {
                        // Polar axes take range / labelCount rounded up, with no overlap test;
                        // range 100 with 7 labels gives 15.
                        forcedInterval = Math.ceil(range / labelCount);
                        axis.interval = forcedInterval;
                        axis.setLabelRotationAngle(angle);
                    }
                    else {
                        forcedInterval = Math.ceil(range / labelCount);
                        // Doubles the interval until labels stop overlapping or it reaches the
                        // range. With range 100 and 10 labels it starts at 10 and, while
                        // overlapping, tries 20, 40 and 80, stopping at 160. The last value is
                        // kept either way.
                        while(forcedInterval < range) {
                            if (isOverLapping(axis.transformer.getPixelRangeForDomainValue(forcedInterval), angle, copySize, rotatedSize, isHorizontal)) {
                                forcedInterval *= 2;
                            }
                            else {
                                axis.interval = forcedInterval;
                                break;
                            }
                        }
                        axis.interval = forcedInterval;
                        axis.setLabelRotationAngle(angle);
                    }
                }
                break;
                // Any other labelCountType leaves interval and rotation unchanged.
                default:
                    break;
            }
        }

        axis.userRotationAngle = originalRotatedAngle;
        axis.isCustomRotation = labelCustomRotation;

        // Both sizes return to the FSize pool, so neither may be used after this point.
        FSize.recycleInstance(rotatedSize);
        FSize.recycleInstance(copySize);
    }

    //Methods overridden by Log Scale
    @Override
    public double getOriginalValueFromScale(double x) {
        // Linear values are already in scale units, so all four conversions are identities.
        // LogScale overrides them to map values through a logarithm and back.
        return x;
    }

    @Override
    public double getScaleConvertedValue(double x) {
        return x;
    }

    @Override
    public double getScaleMin(double min) {
        return min;
    }

    @Override
    public double getScaleMax(double max) {
        return max;
    }

    /**
     * Rounds the same way as getInterval up to the leading-digit step but never rounds up to a
     * whole number. LogScale relies on this to judge its interval in log units, where steps below
     * 1 matter.
     */
    public double getActualInterval(AxisBase mAxis, double range, double maxLabel) {
        double rawInterval = range / maxLabel;
        rawInterval = Utils.roundToNextSignificant(rawInterval);

        double intervalMagnitude = Utils.roundToNextSignificant(Math.pow(10, (int) Math.log10(rawInterval)));
        int intervalSigDigit = (int) (rawInterval / intervalMagnitude);

        if (intervalSigDigit > 6) {  // Use one order of magnitude higher, to avoid intervals like 0.9 or
            // 90
            rawInterval = Math.floor(10 * intervalMagnitude);
        }

        double input = Math.abs(rawInterval);
        double maxDecimalInterval = mAxis.getMaximumDecimalInterval();

        return rawInterval;
    }

    /**
     * Computes a rounded interval for showing about maxLabel labels over the range.
     */
    public double getInterval(AxisBase mAxis, double range, double maxLabel) {

        // Starts from range / maxLabel, rounded by Utils.roundToNextSignificant. Its power of ten
        // comes from the integer part of log10.
        double rawInterval = range / maxLabel;
        rawInterval = Utils.roundToNextSignificant(rawInterval);

        double intervalMagnitude = Utils.roundToNextSignificant(Math.pow(10, (int) Math.log10(rawInterval)));
        int intervalSigDigit = (int) (rawInterval / intervalMagnitude);

        // With a magnitude of 100, a raw interval of 800 has leading digit 8, so it becomes
        // floor(10 * 100) = 1000.
        if (intervalSigDigit > 6) {  // Use one order of magnitude higher, to avoid intervals like 0.9 or
            // 90
            rawInterval = Math.floor(10 * intervalMagnitude);
        }

        double input = Math.abs(rawInterval);
        double maxDecimalInterval = mAxis.getMaximumDecimalInterval();

        // Intervals below the axis's maximum decimal interval keep their fraction. Larger ones are
        // rounded up, so 2.5 becomes 3 when that limit is 1.
        if (input < maxDecimalInterval) {
            return rawInterval;
        }
        return Math.ceil(rawInterval);
    }
}
