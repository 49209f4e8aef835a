/*
 * Computes the tick labels and tick values of a category (ordinal) axis, and chooses the label
 * interval, label rotation and label sizes so that labels fit the space without crowding.
 * computeSize picks a routine by the axis scale type: cartesian ordinal sizing or polar ordinal
 * sizing. Each routine writes the interval, the rotation angle and the rounded plain and rotated
 * label sizes back into the AxisBase. The two computeAxisValues overloads then read
 * axisBase.interval to choose which labels or values become ticks. The scale conversions are
 * identity functions, since category positions are used unchanged.
 */
package com.zoho.charts.plot.components;

import com.zoho.charts.model.data.ChartData;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.utils.FSize;
import com.zoho.charts.plot.utils.Utils;

import java.util.List;

public class OrdinalScale extends AxisScaleBase {

    /**
     * Keeps every interval-th label, starting at index 0, with a fractional interval rounded up.
     * For example, 10 labels with interval 3 keep indices 0, 3, 6 and 9, so there are 4 entries. A
     * null or empty list clears the entries and sets the count to 0.
     */
    public void computeAxisValues(List<String> axisLabels, AxisBase axisBase) {
        if (axisLabels == null || axisLabels.size() == 0) {
            axisBase.mAxisLabelEntries = new String[]{};
            axisBase.mEntryCount = 0;
            return;
        }

        // A zero interval would stop the stride loop below from advancing, so it returns empty
        // entries instead.
        double labelCount = Math.ceil(axisBase.interval);
        double rawCount = Math.max(1, axisLabels.size());
        if (labelCount == 0.0 || rawCount <= 0 || Double.isInfinite(rawCount)) {
            axisBase.mAxisLabelEntries = new String[]{};
            axisBase.mEntryCount = 0;
            return;
        }

        String firstLabel = axisLabels.get(0);
        String secondLabel = kotlin.collections.CollectionsKt.getOrNull(axisLabels, 1);
        int n = 0;
        if (labelCount != 0) {
            // Counts the strides that fit, which equals ceil(size / labelCount).
            for (int i = 0; i < axisLabels.size(); i = (int) (i + labelCount)) {
                ++n;
            }
        }

        axisBase.mEntryCount = n;

        // The existing array is reused when its length already matches; otherwise it is
        // reallocated.
        if (axisBase.mAxisLabelEntries.length != n) {
            axisBase.mAxisLabelEntries = new String[n];
        }

        int j = 0;
        for (int i = 0; i < n; i++) {
            axisBase.mAxisLabelEntries[i] = axisLabels.get(j);
            // The compound assignment narrows the sum back to int. j stays inside the list because
            // n was counted with the same stride.
            j += labelCount;
        }
    }

    /**
     * Converts degrees to radians and returns |height / sin(angle)|. At 0° the sine is zero and
     * the result is infinite.
     */
    private float distBetweenRotatedRect(float angle, float height) {
        float rad = (float) (angle * 0.017453292519943295);
        float dist = (float) (height / Math.sin(rad));
        return Math.abs(dist);
    }

    /**
     * Fits as many labels of width maxWidth as the axis length allows and spreads the range over
     * them, with a minimum of 1. If that still gives more than labelCount + 2 labels, it falls
     * back to ceil(range / labelCount). Example: an axis of 600 px with labels 60 px wide gives 10
     * slots, so range 50 gives factor 5. That yields 10 labels, which is more than 7 for
     * labelCount 5, so the factor becomes ceil(50 / 5) = 10.
     */
    private double getInterval(float maxWidth, float axisLength, double range, int labelCount) {
        float maxTickCount = (float) Math.floor(axisLength / maxWidth);
        double factor = Math.ceil(range / maxTickCount);
        factor = Math.max(factor, 1);
        if (Math.ceil(range / factor) > (labelCount + 2)) {
            factor = Math.ceil(range / labelCount);
        }
        return factor;
    }

    /**
     * Solves w·sin + h·|cos| = maxHeight for the label width w, so that the rotated label is no
     * taller than maxHeight. At 90° the cosine is about 0 and the width equals maxHeight.
     */
    private float getWidthForRestrictedHeight(float maxHeight, float userRotationAngle, float heightOfLabel) {
        double cos = Math.cos(userRotationAngle * 0.017453292F);
        double sin = Math.sin(userRotationAngle * 0.017453292F);
        float oppositeWidth = (float) ((maxHeight - Math.abs(heightOfLabel * (float) cos)) / sin);
        return Math.abs(oppositeWidth);
    }

    /**
     * An axis counts as horizontal when it is an X axis in an unrotated chart or a Y axis in a
     * rotated chart.
     */
    private boolean isHorizontal(AxisBase axisBase, boolean isRotatedChart) {
        return ((axisBase instanceof XAxis) && !isRotatedChart) || ((axisBase instanceof YAxis) && isRotatedChart);
    }

    /**
     * Returns no overlap when the rotated width fits within the gap. It reports overlap when the
     * rotation changed the height by less than one label height, or when the gap is smaller than
     * the label height. Otherwise it compares the label height with the perpendicular spacing
     * between neighbouring rotated labels.
     */
    private boolean isOverLapping(float gapBetweenTicks, float rotationAngle, FSize labelSize, FSize rotatedLabelSize) {
        if (rotatedLabelSize.width <= gapBetweenTicks) {
            return false;
        }

        if (Math.abs(labelSize.height - rotatedLabelSize.height) < labelSize.height || gapBetweenTicks < labelSize.height) {
            return true;
        }

        float angle = normalizeAngleTo0To90(rotationAngle);

        // hyp = gap / cos(angle) and opposite = gap·tan(angle), so the spacing works out to
        // gap·sin(angle). Example: gap 40 at 30° gives hyp 46.19 and opposite 23.09, so the
        // spacing is 923.7 / 46.19 = 20. A label 14 px high therefore does not overlap.
        float hyp = (float) (gapBetweenTicks / Math.cos(angle * 0.017453292F));
        float oppositeHeight = (float) Math.sqrt(Math.pow(hyp, 2) - Math.pow(gapBetweenTicks, 2));
        float effectiveHeight = (gapBetweenTicks * oppositeHeight) / 2 * 2;
        float heightWithoutRotation = effectiveHeight / hyp;

        if (heightWithoutRotation < labelSize.height) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Folds an angle to its acute equivalent between 0 and 90. Negative input is first shifted by
     * modulo: -30 becomes 330 and then 30. Likewise 120 gives 60 and 200 gives 20.
     */
    private float normalizeAngleTo0To90(float rotAngle) {
        if (rotAngle < 0) {
            rotAngle = (360 + (rotAngle % 360));
        }

        if (rotAngle >= 0 && rotAngle <= 90) {
            rotAngle = rotAngle;
        } else if (rotAngle > 90 && rotAngle <= 180) {
            rotAngle = 180 - rotAngle;
        } else if (rotAngle > 180 && rotAngle <= 270) {
            rotAngle = rotAngle - 180;
        } else {
            rotAngle = 360 - rotAngle;
        }

        return rotAngle;
    }


    @Override
    public void computeAxisValues(double min, double max, AxisBase axisBase) {
        double interval = axisBase.interval;
        double range = Math.abs(max - min);

        double rangeInt = Math.max(1, Math.floor(range));
        // rangeInt is at least 1, so a zero interval is what usually empties the entries here.
        if (interval == 0.0 || rangeInt <= 0 || Double.isInfinite(rangeInt)) {
            axisBase.mAxisValueEntries = new double[]{};
            axisBase.mEntryCount = 0;
            return;
        }

        // A Y axis set to show only its extremes gets exactly two entries, the axis minimum and
        // the axis maximum.
        if (axisBase instanceof YAxis && ((YAxis) axisBase).showOnlyMinMaxLabels) {
            axisBase.mAxisValueEntries = new double[2];
            axisBase.mAxisValueEntries[0] = axisBase.getAxisMinimum();
            axisBase.mAxisValueEntries[1] = axisBase.getAxisMaximum();
            axisBase.mEntryCount = 2;
        } else {
            double first = interval == 0.0 ? 0.0 : Math.ceil(Math.round(min) / interval) * interval;
            double last = interval == 0.0 ? 0.0 : Math.floor(Math.round(max) / interval) * interval;
            //reduce the min extra space
            if (axisBase.dataMin != Double.MAX_VALUE) {
                while (first < Math.floor(axisBase.dataMin)) {
                    first += interval;
                }
            }
            //reduce the max extra space
            if (axisBase.dataMax != -(Double.MAX_VALUE)) {
                while (last > Math.ceil(axisBase.dataMax)) {
                    last -= interval;
                }
            }

            int n = 0;
            if (interval != 0.0) {
                double f = first;
                while (f <= last) {
                    ++n;
                    f += interval;
                }
            }

            axisBase.mEntryCount = n;

            if (axisBase.mAxisValueEntries.length != n) {
                axisBase.mAxisValueEntries = new double[n];
            }

            double f = first;
            for (int i = 0; i < n; ++i) {
                // -0.0 == 0.0 is true, so this assignment turns a negative zero into positive
                // zero.
                if (f == 0.0) {
                    f = 0.0;
                }
                axisBase.mAxisValueEntries[i] = f;
                f += interval;
            }
        }

    }

    /**
     * The ordinal scale does not transform values: min, max and both conversions return their
     * input.
     */
    @Override
    public double getScaleMin(double value) {
        return value;
    }

    @Override
    public double getScaleMax(double value) {
        return value;
    }

    @Override
    public double getScaleConvertedValue(double value) {
        return value;
    }

    @Override
    public double getOriginalValueFromScale(double scaleValue) {
        return scaleValue;
    }

    /**
     * The ORDINAL scale type uses cartesian sizing; every other scale type reaching here uses
     * polar sizing.
     */
    @Override
    public void computeSize(ZChart zChartBase, AxisBase axisBase, float heightOfLabel, float widthOfLabel) {
        if (axisBase.scaleType == AxisBase.ScaleType.ORDINAL) {
            computeSizeForOrdinal(axisBase, zChartBase, heightOfLabel, widthOfLabel);
        } else {
            computeSizeForPolarOrdinal(axisBase, zChartBase, heightOfLabel, widthOfLabel);
        }
    }

    /**
     * Derives the label width, which may be cut to fit maxTickWidth or, after rotation,
     * maxTickHeight. It also sets the rotation angle and the interval in domain units.
     * userRotationAngle and isCustomRotation are captured at entry and written back before
     * returning, so both leave with their entry values after the setLabelRotationAngle calls.
     */
    public void computeSizeForOrdinal(AxisBase axisBase, ZChart zChartBase, float heightOfLabel, float widthOfLabel) {
        // Custom tick types size their labels unrotated.
        float userRotAngle = (axisBase.getTickType() == AxisBase.TickType.DEFAULT) ? axisBase.userRotationAngle : 0;
        float userRotAngleCopy = axisBase.userRotationAngle;
        boolean b = axisBase.isCustomRotation;
        boolean isXAxis = (axisBase instanceof XAxis);
        // A Marimekko X axis shows every category with interval 1. AUTO keeps labels flat, while
        // FORCED applies the user angle to the rotated size.
        if (isXAxis && zChartBase.mariMekkoDataManager != null) {
            FSize labelSize = FSize.getInstance(heightOfLabel, widthOfLabel);
            // Starts as an unrotated copy of the label size.
            FSize rotatedLabelSize = FSize.getInstance(labelSize.width, labelSize.height);

            if (axisBase.labelCountType == AxisBase.LabelCountType.AUTO) {
                axisBase.setLabelRotationAngle(0);
            } else if (axisBase.labelCountType == AxisBase.LabelCountType.FORCED) {
                axisBase.setLabelRotationAngle(userRotAngleCopy);
                rotatedLabelSize = Utils.getSizeOfRotatedRectangleByDegrees(labelSize, userRotAngle);
            }

            axisBase.interval = 1;

            axisBase.userRotationAngle = userRotAngleCopy;
            axisBase.isCustomRotation = b;

            axisBase.mLabelWidth = Math.round(labelSize.width);
            axisBase.mLabelHeight = Math.round(labelSize.height);

            axisBase.mLabelRotatedWidth = Math.round(rotatedLabelSize.width);
            axisBase.mLabelRotatedHeight = Math.round(rotatedLabelSize.height);
            return;
        }

        ChartData mData = zChartBase.getData();
        double minValue = isXAxis ? mData.getXMin() : mData.getYMin(axisBase.getAxisIndex());
        double maxValue = isXAxis ? mData.getXMax() : mData.getYMax(axisBase.getAxisIndex());
        double min = axisBase.getCurrentAxisMin();
        double max = axisBase.getCurrentAxisMax();
        double range = Math.abs(max - min);
        // The range is measured in categories, rounded and at least 1.
        range = Math.max(1, Math.round(range));
        boolean isRotated = zChartBase.isRotated();
        boolean isHorizontal = isHorizontal(axisBase, isRotated);
        float availableLength = 0f;
        if (isHorizontal) {
            availableLength = zChartBase.getViewPortHandler().contentWidth();
        } else {
            availableLength = zChartBase.getViewPortHandler().contentHeight();
        }
        // When the view extends past the data on both sides, the range becomes the number of data
        // categories. Example: dataMin 0 and dataMax 9 give a range of 10.
        if (min < axisBase.dataMin && max > axisBase.dataMax) {
            range = Math.abs(axisBase.dataMax - axisBase.dataMin);
            range = Math.round(range) + 1;
        } else {
            // With custom ticks, only the side that lies past the data is clipped to the data
            // bound.
            if (axisBase.getTickType() == AxisBase.TickType.CUSTOM) {    // for custom tick range from axis customizer
                if (min < axisBase.dataMin) {
                    range = Math.abs(max - axisBase.dataMin);
                    range = Math.round(range);
                } else if (max > axisBase.dataMax) {
                    range = Math.abs(axisBase.dataMax - min);
                    range = Math.round(range);
                }
            }
        }
        FSize labelSize;


        labelSize = FSize.getInstance(heightOfLabel, widthOfLabel);
        FSize rotatedLabelSize = FSize.getInstance(labelSize.width, labelSize.height);
        // A NaN maxTickWidth means no width limit; it occurs for custom ticks or when the axis
        // setting is NaN. A single-value X axis in an unrotated chart may use the whole available
        // length.
        float maxTickWidth = (axisBase.getTickType() == AxisBase.TickType.DEFAULT) ? ((isXAxis && !isRotated && minValue == maxValue) ? availableLength : axisBase.maxTickWidth) : Float.NaN;
        // A NaN setting becomes MAX_VALUE, which means unlimited. For custom ticks it becomes NaN,
        // which makes every "> maxTickHeight" test false.
        float maxTickHeight = (axisBase.getTickType() == AxisBase.TickType.DEFAULT) ? (Double.isNaN(axisBase.getMaxTickHeight()) ? Float.MAX_VALUE : axisBase.getMaxTickHeight()) : Float.NaN;
        int labelCount = axisBase.getLabelCount();
        boolean isRestricted = false;
        // FORCED keeps the user angle and shortens the width so the rotated height fits, with the
        // width limit also applied on vertical axes. AUTO rotates only when the label is wider
        // than maxTickWidth; otherwise the axis is marked restricted.
        switch (axisBase.labelCountType) {
            case FORCED:
                rotatedLabelSize = Utils.getSizeOfRotatedRectangleByDegrees(labelSize, userRotAngle);
                if (userRotAngle != 0 && userRotAngle != 180 && userRotAngle != 360) {
                    if ((!isHorizontal && !isXAxis) || !Double.isNaN(maxTickWidth)) {
                        if (isHorizontal && rotatedLabelSize.height > maxTickHeight) {

                            labelSize.width = getWidthForRestrictedHeight(maxTickHeight, userRotAngle, labelSize.height);
                            Utils.getSizeOfRotatedRectangleByDegrees(labelSize.width, labelSize.height, userRotAngle, rotatedLabelSize);
                        } else if (!isHorizontal) {
                            if (rotatedLabelSize.height > maxTickHeight || ((!Double.isNaN(maxTickWidth)) && (rotatedLabelSize.height > maxTickWidth))) {
                                float restrictedHeight = Math.min(rotatedLabelSize.height, maxTickHeight);
                                if (!Double.isNaN(maxTickWidth)) {
                                    restrictedHeight = Math.min(restrictedHeight, maxTickWidth);
                                }
                                labelSize.width = getWidthForRestrictedHeight(restrictedHeight, userRotAngle, labelSize.height);
                                Utils.getSizeOfRotatedRectangleByDegrees(labelSize.width, labelSize.height, userRotAngle, rotatedLabelSize);
                            }
                        }
                    } else {
                        if (rotatedLabelSize.height > maxTickHeight) {
                            labelSize.width = getWidthForRestrictedHeight(maxTickHeight, userRotAngle, labelSize.height);
                            Utils.getSizeOfRotatedRectangleByDegrees(labelSize.width, labelSize.height, userRotAngle, rotatedLabelSize);
                        }
                        // This is a horizontal or X axis with no width limit, so only the height
                        // is capped. The interval then comes from labelCount.
                        isRestricted = true;
                    }
                } else if (!Double.isNaN(maxTickWidth)) {
                    if (labelSize.width > maxTickWidth) {
                        labelSize.width = maxTickWidth;
                        Utils.getSizeOfRotatedRectangleByDegrees(labelSize.width, labelSize.height, userRotAngle, rotatedLabelSize);
                    }
                }
                break;
            case AUTO:
                rotatedLabelSize = FSize.getInstance(labelSize.width, labelSize.height);
                if (!Double.isNaN(maxTickWidth) && labelSize.width > maxTickWidth) {
                    axisBase.setLabelRotationAngle(userRotAngle);
                    rotatedLabelSize = Utils.getSizeOfRotatedRectangleByDegrees(labelSize, userRotAngle);
                    if (userRotAngle != 0.0f && userRotAngle != 180.0f && userRotAngle != 360.0f) {
                        if (rotatedLabelSize.height > maxTickHeight) {
                            labelSize.width = getWidthForRestrictedHeight(maxTickHeight, userRotAngle, labelSize.height);
                            Utils.getSizeOfRotatedRectangleByDegrees(labelSize.width, labelSize.height, userRotAngle, rotatedLabelSize);
                        }
                    } else {
                        // Flat angles cannot reduce width by rotating, so the label is truncated
                        // to maxTickWidth.
                        labelSize.width = maxTickWidth;
                        Utils.getSizeOfRotatedRectangleByDegrees(labelSize.width, labelSize.height, userRotAngle, rotatedLabelSize);
                    }
                } else {
                    isRestricted = true;
                }
                break;

        }
        // Interval 1 is used unless the range exceeds labelCount + 2. Example: labelCount 5 and
        // range 8 give ceil(8 / 5) = 2, while range 7 gives 1.
        if (isRestricted && axisBase.labelCountType == AxisBase.LabelCountType.FORCED) {
            if (range > labelCount) {
                if (range > (labelCount + 2)) {
                    axisBase.interval = Math.ceil(range / labelCount);
                } else {
                    axisBase.interval = 1;
                }
            } else {
                axisBase.interval = 1;
            }
        } else if (isRestricted && axisBase.labelCountType == AxisBase.LabelCountType.AUTO) {
            // This is the pixel width of one category, used both to check whether a label fits one
            // slot and to scale the gaps tested for overlap.
            float distInPxsBetweenConsTicks = axisBase.getTransformer().getPixelRangeForDomainValue(1);
            float width = isHorizontal ? labelSize.width : labelSize.height;

            if ((width < distInPxsBetweenConsTicks) && (range <= (labelCount + 2))) {
                axisBase.interval = 1;
                axisBase.setLabelRotationAngle(0);
            } else {
                if (range > (labelCount + 2)) {
                    axisBase.setLabelRotationAngle(0);
                    // The label size is padded by 20 px horizontally or 10 px vertically as a gap
                    // between labels.
                    axisBase.interval = getInterval(isHorizontal ? rotatedLabelSize.width + 20 : rotatedLabelSize.height + 10, availableLength, range, labelCount);
                } else {
                    axisBase.setLabelRotationAngle(userRotAngle);
                    rotatedLabelSize = Utils.getSizeOfRotatedRectangleByDegrees(labelSize, userRotAngle);
                    double step = 1;
                    // Widens the step one category at a time until rotated labels no longer
                    // overlap; the step stops growing once it reaches the range.
                    while (step < range) {
                        if (isOverLapping((float) (step * distInPxsBetweenConsTicks), userRotAngle, labelSize, rotatedLabelSize)) {
                            step += 1;
                        } else {
                            break;
                        }
                    }
                    axisBase.interval = step;
                    if (userRotAngle != 0.0f && userRotAngle != 180.0f && userRotAngle != 360.0f) {
                        if (rotatedLabelSize.height > maxTickHeight) {
                            labelSize.width = getWidthForRestrictedHeight(maxTickHeight, userRotAngle, labelSize.height);
                            Utils.getSizeOfRotatedRectangleByDegrees(labelSize.width, labelSize.height, userRotAngle, rotatedLabelSize);
                        }
                    }
                }
            }
        } else if ((axisBase.getLabelRotationAngle() == 0 || axisBase.getLabelRotationAngle() == 180 || axisBase.getLabelRotationAngle() == 360)) {
            axisBase.interval = getInterval(isHorizontal ? rotatedLabelSize.width + 20 : rotatedLabelSize.height + 10, availableLength, range, labelCount);
        } else {
            float distInPxsBetweenConsTicks = axisBase.getTransformer().getPixelRangeForDomainValue(1);
            double step = 1;
            // Stops at the first step where range / step ≤ labelCount + 2, or when the step
            // reaches the range. Example: range 20 and labelCount 5 give step 3, since 20 / 3 ≈
            // 6.67 ≤ 7.
            while (step < range) {
                float labelSpaceInXAxis = (float) (step * distInPxsBetweenConsTicks);
                if (!((range / step) > (labelCount + 2))
                        || (!isOverLapping(labelSpaceInXAxis, userRotAngle, labelSize, rotatedLabelSize) && (range / step) <= (labelCount + 2))) {
                    break;
                }
                step += 1;
            }
            axisBase.interval = step;
        }
        axisBase.userRotationAngle = userRotAngleCopy;
        axisBase.isCustomRotation = b;

        // Sizes are stored as rounded integers.
        axisBase.mLabelWidth = Math.round(labelSize.width);
        axisBase.mLabelHeight = Math.round(labelSize.height);

        axisBase.mLabelRotatedWidth = Math.round(rotatedLabelSize.width);
        axisBase.mLabelRotatedHeight = Math.round(rotatedLabelSize.height);
        // Both pooled FSize instances go back to the pool and must not be used afterwards.
        FSize.recycleInstance(rotatedLabelSize);
        FSize.recycleInstance(labelSize);

    }

    /**
     * This is the polar counterpart of computeSizeForOrdinal. It uses the same range rules and
     * label limits, but chooses its interval directly from labelCount.
     */
    public void computeSizeForPolarOrdinal(AxisBase axisBase, ZChart zChartBase, float heightOfLabel, float widthOfLabel) {
        FSize labelSize = FSize.getInstance(heightOfLabel, widthOfLabel);
        float userRotAngle = (axisBase.getTickType() == AxisBase.TickType.DEFAULT) ? axisBase.userRotationAngle : 0;
        float userRotAngleCopy = axisBase.userRotationAngle;
        FSize rotatedLabelSize = Utils.getSizeOfRotatedRectangleByDegrees(labelSize.width, labelSize.height, userRotAngle);
        double min = axisBase.getCurrentAxisMin();
        double max = axisBase.getCurrentAxisMax();
        double range = Math.abs(max - min);
        range = Math.max(1, Math.round(range));
        double contentWidth;
        // This picks the same horizontal or vertical mapping as isHorizontal, returning the
        // content height for vertical axes.
        if ((axisBase instanceof XAxis) && zChartBase.isRotated() || (axisBase instanceof YAxis) && !zChartBase.isRotated()) {
            contentWidth = zChartBase.getViewPortHandler().contentHeight();
        } else {
            contentWidth = zChartBase.getViewPortHandler().contentWidth();
        }

        if (min < axisBase.dataMin && max > axisBase.dataMax) {
            range = Math.abs(axisBase.dataMax - axisBase.dataMin);
            range = Math.round(range) + 1;
            // The content length is scaled to the share of the axis range that the data covers.
            contentWidth = contentWidth * (range / axisBase.mAxisRange);
        }
        float labelCount = axisBase.getLabelCount();
        boolean b = axisBase.isCustomRotation;
        float maxTickHeight = (axisBase.getTickType() == AxisBase.TickType.DEFAULT) ? (Double.isNaN(axisBase.getMaxTickHeight()) ? Float.MAX_VALUE : axisBase.getMaxTickHeight()) : Float.NaN;
        float maxTickWidth = (axisBase.getTickType() == AxisBase.TickType.DEFAULT) ? axisBase.maxTickWidth : Float.NaN;
        // With no positive content length, the interval and angle are left as they were and only
        // the sizes are stored.
        if (contentWidth > 0) {
            switch (axisBase.labelCountType) {
                case FORCED:
                    if (userRotAngle != 0 && userRotAngle != 180 && userRotAngle != 360) {
                        if (rotatedLabelSize.height > maxTickHeight) {
                            labelSize.width = getWidthForRestrictedHeight(maxTickHeight, userRotAngle, labelSize.height);
                            Utils.getSizeOfRotatedRectangleByDegrees(labelSize.width, labelSize.height, userRotAngle, rotatedLabelSize);
                        }
                    } else {
                        if (labelSize.width > maxTickWidth) {
                            labelSize.width = maxTickWidth;
                            rotatedLabelSize = Utils.getSizeOfRotatedRectangleByDegrees(maxTickWidth, labelSize.height, userRotAngle);
                        }
                    }
                    // Example: range 12 with labelCount 5 gives an interval of 3.
                    axisBase.interval = Math.ceil(range / labelCount);
                    axisBase.setLabelRotationAngle(userRotAngle);
                    break;
                case AUTO:
                    if (contentWidth > 0) {
                        if (range <= (labelCount + 2)) {
                            axisBase.interval = 1;
                            axisBase.setLabelRotationAngle(0);
                            if (heightOfLabel > maxTickWidth) {
                                labelSize.width = maxTickWidth;
                            }
                            rotatedLabelSize.width = labelSize.width;
                            rotatedLabelSize.height = labelSize.height;
                        } else {
                            // Example: max 21 with labelCount 5 starts at step 5, and the last
                            // tick at 20 sits 0 from index 20. Step 6 puts the last tick at 18,
                            // only 2 away, and step 7 puts it at 14, 6 away and at least 3.5, so
                            // the step is 7. This trace assumes dataMax is at least 20.
                            double step = Math.ceil(range / labelCount);
                            while (true) {
                                // widen the step until the last label sits at least half a step from the axis end
                                double min1 = (step == 0.0) ? 0.0 : Math.floor(Math.round(max - 1) / step) * step;
                                if (axisBase.dataMax != -(Double.MAX_VALUE)) {
                                    while (min1 > Math.ceil(axisBase.dataMax)) {
                                        min1 -= step;
                                    }
                                }
                                if (step == 1.0 || (max - 1) - min1 >= step / 2) {
                                    break;
                                }
                                step += 1;
                            }
                            axisBase.interval = step;
                            axisBase.setLabelRotationAngle(0);
                            if (heightOfLabel > maxTickWidth) {
                                labelSize.width = maxTickWidth;
                            }
                            rotatedLabelSize.width = labelSize.width;
                            rotatedLabelSize.height = labelSize.height;
                        }
                    }
                    break;
            }
        }
        axisBase.mLabelWidth = Math.round(labelSize.width);
        axisBase.mLabelHeight = Math.round(labelSize.height);

        axisBase.mLabelRotatedWidth = Math.round(rotatedLabelSize.width);
        axisBase.mLabelRotatedHeight = Math.round(rotatedLabelSize.height);
        axisBase.userRotationAngle = userRotAngleCopy;
        axisBase.isCustomRotation = b;

        // Returns both pooled sizes; the rounded copies have already been stored.
        FSize.recycleInstance(rotatedLabelSize);
        FSize.recycleInstance(labelSize);

    }
}
