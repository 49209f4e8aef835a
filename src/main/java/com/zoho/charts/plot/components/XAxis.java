/*
 * Configures and measures the horizontal category or value axis of a chart. calculate turns a data
 * range into the padded axis bounds and range, and computeRequiredOffset then picks a tick
 * interval from that range, measures the tick labels and passes the largest width and height to
 * the scale object. For ordinal axes, setCurrentAxisCategory measures category labels instead,
 * since computeRequiredOffset has no ordinal branch. getRequiredLabelHeightOffset and
 * getRequiredLabelWidthOffset report the space the labels need from those measurements.
 * getCurrentAxisMin and getCurrentAxisMax give the visible range, read from the viewport when
 * zoomed in and from the stored bounds otherwise.
 */
package com.zoho.charts.plot.components;

import android.graphics.Paint;

import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.formatter.ValueFormatter;
import com.zoho.charts.plot.utils.FSize;
import com.zoho.charts.plot.utils.Transformer;
import com.zoho.charts.plot.utils.Utils;
import com.zoho.charts.plot.utils.ViewPortHandler;

import java.util.Iterator;
import java.util.List;

/**
 * Class representing the x-axis labels settings.
 */
public class XAxis extends AxisBase {

    private final String longestLabelForOrdinal = "";
    /**
     * Labels are placed at the top unless setPosition changes it; both inside positions make the
     * offset getters return 0.
     */
    private XAxisPosition mPosition = XAxisPosition.TOP;
    /**
     * Only stored and returned in this class.
     */
    private boolean mAvoidFirstLastClipping = false;

    public XAxis(ZChart chart, ViewPortHandler mViewPortHandler, Transformer transformer) {
        super(chart, mViewPortHandler, transformer);
        // Shares this axis's scale object with the transformer, so pixel-to-value conversions in
        // getCurrentAxisMin and getCurrentAxisMax use the same scale as the tick layout.
        transformer.scale = scaleObject;
        // 4dp on each of the four label offset values.
        this.labelOffset.set(
                Utils.convertDpToPixel(4f),
                Utils.convertDpToPixel(4f),
                Utils.convertDpToPixel(4f),
                Utils.convertDpToPixel(4f));
        // Only the first and last of the four title offset values are 4dp; the middle two stay
        // zero.
        this.axisTitleOffset.set(
                Utils.convertDpToPixel(4f),
                0f,
                0f,
                Utils.convertDpToPixel(4f));

        // Used as the divisor that turns the axis span into a tick interval in
        // computeRequiredOffset.
        this.setLabelCount(15);
    }

    private String getLongestLabelOfAllDataForOrdinal() {
        return "";
    }

    @Override
    public void calculate(double min, double max) {
        double absoluteMin = min ;
        double absoluteMax = max ;
        // dataMin and dataMax keep the unwidened values, so computeRequiredOffset can still tell
        // single-value data by testing dataMax == dataMin.
        this.dataMin = absoluteMin;
        this.dataMax = absoluteMax;

        // widen a zero-width range by one order of magnitude on both sides
        if (Math.abs(dataMax - dataMin) == 0) {
            // For min = max = 250, log10 gives about 2.4, ceil gives 3, and the range becomes -750
            // to 1250. A value of zero uses log10(1) = 0, widening to -1 to 1.
            double val = (int) Math.ceil(Math.log10(dataMin == 0.0 ? 1 : dataMin));
            max = max + Math.pow(10, val);
            min = min - Math.pow(10, val);
        }

        // A custom bound replaces the computed one, and only the non-custom sides get the extra
        // space below.
        double newMin = (mCustomAxisMin) ? customAxisMin : min;
        double newMax = (mCustomAxisMax) ? customAxisMax : max;

        if(!mCustomAxisMin) {
            newMin -= mSpaceMin;
        }
        if(!mCustomAxisMax) {
            newMax += mSpaceMax;
        }

        // The pad values apply even to custom bounds.
        mAxisMinimum = newMin - minPadVal;
        mAxisMaximum = newMax + maxPadVal;

        mAxisRange = Math.abs(mAxisMaximum - mAxisMinimum);
    }

    @Override
    public void computeRequiredOffset() {
        // ORDINAL has no case here, so the tick sizes set by setCurrentAxisCategory are left as
        // they are and reach computeSize unchanged.
        switch (scaleType) {
            case LINEAR:
            case LOG:
            case SQUARE_ROOT:
                    currentTickMaxWidth = 0;
                    currentTickMaxHeight = 0;

                    // With a single data value there is no range to divide, so only that one label
                    // is measured.
                    if(dataMax == dataMin) {

                        double axisVal = dataMax;

                        FSize tempTickSize = null;

                        if (tickType == TickType.DEFAULT) {
                            String formattedLabel = getValueFormatter().getAxisLabel(dataMax, this);
                            tempTickSize = Utils.calcTextSize(getAxisLabelPaint(), formattedLabel);
                        } else {
                            tempTickSize = tickProvider.getTickSizeForData(this, axisVal);
                        }

                        if(tempTickSize != null) {
                            if (tempTickSize.width > currentTickMaxWidth) {
                                currentTickMaxWidth = tempTickSize.width;
                            }
                            if (tempTickSize.height > currentTickMaxHeight) {
                                currentTickMaxHeight = tempTickSize.height;
                            }
                        }

                    } else {

                        // LOG and SQUARE_ROOT also take their interval from the scale object cast
                        // to LinearScale, using the range set by calculate.
                        interval = ((LinearScale)this.scaleObject).getInterval(this, mAxisRange, getLabelCount());

                        // Axis values must exist before the tick-size passes below can measure
                        // them.
                        computeAxisValues();

                        if (tickType == TickType.DEFAULT) {
                            calcMaxDefaultTickSize();
                        } else {
                            calcMaxCustomTickSize();
                        }

                    }
                break;

            case DATETIME:
                currentTickMaxWidth = 0;
                currentTickMaxHeight = 0;

                TimeScale timeScale = (TimeScale) scaleObject;
                // Uses the visible span, so zooming changes the interval.
                double numberSpan = Math.abs(getCurrentAxisMax() - getCurrentAxisMin());
                double normalizedTimeSpan = timeScale.convertToNormalDate(numberSpan);
                // The span in normal date units is divided by the label count, with a floor of 1
                // unit. A span of 30 units gives 2 units per tick, and a span of 5 gives 1.
                double normalInterval = Math.max(1, normalizedTimeSpan / getLabelCount());

                // Converts the unit count back into the axis's numeric units for the scale's
                // interval type.
                interval = normalInterval * TimeScale.getValue(timeScale.intervalType);

                computeAxisValues();

                if (tickType == TickType.DEFAULT) {
                    calcMaxDefaultTickSize();
                } else {
                    calcMaxCustomTickSize();
                }

                break;
        }

        // Reached for every scale type, including ordinal, so the scale always sizes itself from
        // the current maxima.
        this.scaleObject.computeSize(chart, this, currentTickMaxWidth, currentTickMaxHeight);
    }

    /**
     * Calculates the number of pixels the labels of this axis need vertically.
     */
    @Override
    public float getRequiredLabelHeightOffset() {

        // Labels drawn inside the content area take no space outside it.
        boolean useVertical = getPosition() != XAxisPosition.TOP_INSIDE && getPosition() != XAxisPosition.BOTTOM_INSIDE;

        if (!useVertical) {
            return 0;
        }

        if ((scaleType == ScaleType.ORDINAL) || (tickType == TickType.CUSTOM)) {
            // Ordinal and custom ticks use the rotated label height as is, with no truncation or
            // forced width.
            return (mLabelRotatedHeight + (isDrawTickMark() ? getTickMarkSize() : 0));
        }

        if (isForceMaxTickWidth()) {
            if (!Float.isNaN(maxTickWidth)) {
                return maxTickWidth;
            }
        }

        // When truncation is on, the height is capped at maxTickWidth.
        float useHeight = isTruncateTick() ? Math.min(mLabelRotatedHeight, maxTickWidth) : mLabelRotatedHeight;

        float height = useHeight + (isDrawTickMark() ? getTickMarkSize() : 0f);

        return height;
    }

    /**
     * Calculates the number of pixels the labels of this axis need horizontally.
     */
    @Override
    public float getRequiredLabelWidthOffset() {

        boolean useVertical = getPosition() != XAxisPosition.TOP_INSIDE && getPosition() != XAxisPosition.BOTTOM_INSIDE;

        if (!useVertical) {
            return 0;
        }

        // Mirrors the height calculation, using the rotated width instead.
        if ((scaleType == ScaleType.ORDINAL) || (tickType == TickType.CUSTOM)) {
            return (mLabelRotatedWidth + (isDrawTickMark() ? getTickMarkSize() : 0));
        }

        if (isForceMaxTickWidth()) {
            if (!Float.isNaN(maxTickWidth)) {
                return maxTickWidth;
            }
        }

        float useWidth = isTruncateTick() ? Math.min(mLabelRotatedWidth, maxTickWidth) : mLabelRotatedWidth;

        float width = useWidth + (isDrawTickMark() ? getTickMarkSize() : 0f);

        return width;
    }

    @Override
    public double getCurrentAxisMax() {

        float startAt, finishAt;

        // On a rotated chart the x axis runs vertically, so the content top and bottom edges bound
        // it.
        if (chart.isRotated()) {
            startAt = mViewPortHandler.contentTop();
            finishAt = mViewPortHandler.contentBottom();
        } else {
            startAt = mViewPortHandler.contentLeft();
            finishAt = mViewPortHandler.contentRight();
        }

        // The viewport is read only when the content is wider than 10 pixels and zoomed in;
        // otherwise the full axis maximum from calculate is returned.
        if (mViewPortHandler.contentWidth() > 10 && !mViewPortHandler.isFullyZoomedOutX()) {

            // An inverted axis has its largest value at the starting edge, so the start pixel is
            // converted.
            if (isInverted()) {
                return scaleObject.getScaleConvertedValue(transformer.getValueForPixel(startAt));
            } else {
                return scaleObject.getScaleConvertedValue(transformer.getValueForPixel(finishAt));
            }

        } else {
            return mAxisMaximum;
        }
    }

    @Override
    public double getCurrentAxisMin() {

        float startAt, finishAt;

        if (chart.isRotated()) {
            startAt = mViewPortHandler.contentTop();
            finishAt = mViewPortHandler.contentBottom();
        } else {
            startAt = mViewPortHandler.contentLeft();
            finishAt = mViewPortHandler.contentRight();
        }

        if (mViewPortHandler.contentWidth() > 10 && !mViewPortHandler.isFullyZoomedOutX()) {

            // The inverse of getCurrentAxisMax: an inverted axis has its smallest value at the
            // finishing edge.
            if (isInverted()) {
                return scaleObject.getScaleConvertedValue(transformer.getValueForPixel(finishAt));
            } else {
                return scaleObject.getScaleConvertedValue(transformer.getValueForPixel(startAt));
            }

        } else {
            return mAxisMinimum;
        }


    }

    public float getDescriptionOffset() {
        // No title means no space is reserved.
        if (getAxisTitle().equals("")) {
            return 0;
        } else {
            Paint.FontMetrics fontMetrics1 = new Paint.FontMetrics();
            Paint length = new Paint();
            length.setTextSize(getAxisTitleSize() );

            // Paint.getFontMetrics returns the recommended line spacing for a default paint at the
            // title size; that spacing is the offset.
            return length.getFontMetrics(fontMetrics1);
        }
    }

    /**
     * returns the position of the x-labels
     */
    public XAxisPosition getPosition() {
        return mPosition;
    }

    /**
     * sets the position of the x-labels, where they should get drawn.
     */
    public void setPosition(XAxisPosition pos) {
        mPosition = pos;
    }

    /**
     * enum that defines the positions of the labels of the XAxis, either at top
     * of the chart, bottom, top inside the chart or bottom inside the chart.
     */
    public enum XAxisPosition {
        TOP, BOTTOM, TOP_INSIDE, BOTTOM_INSIDE
    }

    public boolean isAvoidFirstLastClippingEnabled() {
        return mAvoidFirstLastClipping;
    }

    public void setAvoidFirstLastClipping(boolean enabled) {
        mAvoidFirstLastClipping = enabled;
    }

    @Override
    public void setCurrentAxisCategory(List<String> customCategoryOrder, boolean fromModified) {
        super.setCurrentAxisCategory(customCategoryOrder, fromModified);
        // Label sizes are recomputed only when the call says the category order was modified;
        // otherwise the previous maxima stay.
        if(fromModified) {

            currentTickMaxWidth = 0;
            currentTickMaxHeight = 0;

            // Tracks the longest label length in characters so far. Only labels at least that long
            // are measured, which assumes character count predicts pixel width.
            int labelWidthPivot = 1;
            Paint length = this.getAxisLabelPaint();

            ValueFormatter valueChecker = getValueFormatter();

            String testLabel;
            if (this.customCategoryOrder != null && this.customCategoryOrder.size() > 0) {

                for (String val : this.customCategoryOrder) {
                    if (tickType == TickType.DEFAULT) {
                        testLabel = valueChecker.getAxisLabel(val, this);
                        // For labels "Jan", "February" and "May", Jan is measured (3 >= 1),
                        // February is measured (8 >= 3), and May is skipped (3 < 8).
                        if (testLabel.length() >= labelWidthPivot) {
                            labelWidthPivot = testLabel.length();

                            FSize size = Utils.calcTextSize(length, testLabel);

                            if (size.width > currentTickMaxWidth) {
                                currentTickMaxWidth = size.width;
                            }
                            if (size.height > currentTickMaxHeight) {
                                currentTickMaxHeight = size.height;
                            }

                        }
                    } else {

                        // Custom ticks are sized by the tick provider for every category, without
                        // the length filter.
                        FSize tempTickSize = tickProvider.getTickSizeForData(this, val);
                        if (tempTickSize != null) {
                            if (tempTickSize.width > currentTickMaxWidth) {
                                currentTickMaxWidth = tempTickSize.width;
                            }
                            if (tempTickSize.height > currentTickMaxHeight) {
                                currentTickMaxHeight = tempTickSize.height;
                            }
                        }
                    }
                }
            } else {

                // Without a custom order, the categories come from the x strings of entries in
                // visible data sets.
                Iterator itr= chart.getData().getDataSets().iterator();
                while(itr.hasNext()){
                    DataSet set = (DataSet) itr.next();
                    if (!set.isVisible())
                        continue;
                    for (Entry e : set.getValues()) {
                        testLabel = e.getxString();
                        // Entries without an x string have no category label to measure.
                        if (testLabel == null) {
                            continue;
                        }

                        if (tickType == TickType.DEFAULT) {
                            testLabel = valueChecker.getAxisLabel(testLabel, this);
                            if (testLabel.length() >= labelWidthPivot) {
                                labelWidthPivot = testLabel.length();

                                FSize size = Utils.calcTextSize(length, testLabel);

                                if (size.width > currentTickMaxWidth) {
                                    currentTickMaxWidth = size.width;
                                }
                                if (size.height > currentTickMaxHeight) {
                                    currentTickMaxHeight = size.height;
                                }

                            }
                        } else {

                            FSize tempTickSize = tickProvider.getTickSizeForData(this, testLabel);
                            if (tempTickSize != null) {
                                if (tempTickSize.width > currentTickMaxWidth) {
                                    currentTickMaxWidth = tempTickSize.width;
                                }
                                if (tempTickSize.height > currentTickMaxHeight) {
                                    currentTickMaxHeight = tempTickSize.height;
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
