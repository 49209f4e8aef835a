package com.zoho.charts.plot.charts;
import android.graphics.Paint;
import android.util.Log;
import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.plot.components.XAxis;
import com.zoho.charts.plot.components.YAxis;
import com.zoho.charts.plot.formatter.ValueFormatter;
import com.zoho.charts.plot.helper.DialHelper;
import com.zoho.charts.plot.plotdata.BarPlotOptions;
import com.zoho.charts.plot.plotdata.FunnelPlotOption;
import com.zoho.charts.plot.plotdata.PiePlotOptions;
import com.zoho.charts.plot.utils.FSize;
import com.zoho.charts.plot.utils.Utils;

public class ZChart extends SingleChart {

    protected float mMinOffset;

    private boolean mCustomViewPortEnabled;
    public boolean showPlot;

    public enum ChartType {
        PIE, BAR, LINE, AREA, AREA_RANGE, SCATTER, BUBBLE, FUNNEL, HEAT_MAP, DIAL, RADAR, PACKED_BUBBLE, WORD_CLOUD, BUBBLE_PIE, GEO_HEATMAP, WATERFALL, BOXPLOT, BAR_RANGE, MARIMEKKO, SANKEY, SUNBURST
    }


    /**
     * Sets the content rect margins for the registered plot types. When a custom viewport is
     * enabled, nothing here runs and the viewport stays as set.
     */
    @Override
    public void calculateOffsets() {
        if (!mCustomViewPortEnabled) {
            float offsetLeft = 0f, offsetRight = 0f, offsetTop = 0f, offsetBottom = 0f;
            // space taken by the axes on each side of the plot
            float xAxisOffsetLeft = 0f, xAxisOffsetRight = 0f, xAxisOffsetTop = 0f, xAxisOffsetBottom = 0f;

            // mMinOffset is in dp; every side gets at least this many pixels.
            float minOffset = Utils.convertDpToPixel(mMinOffset);

            if (getPlotObjects().containsKey(ChartType.PACKED_BUBBLE) || getPlotObjects().containsKey(ChartType.GEO_HEATMAP)) {

                // These chart types have no axes, so only the extra offsets and minOffset count.
                this.mViewPortHandler.restrainViewPort(Math.max(minOffset, getExtraLeftOffset()), Math.max(minOffset, getExtraTopOffset()), Math.max(minOffset, getExtraRightOffset()), Math.max(minOffset, getExtraBottomOffset()));
                prepareValuePxMatrix();
                prepareOffsetMatrix();
                return;
            } else if (isXYChart()) {

                float limitValPosOffsetLeft = 0, limitValPosOffsetRight = 0, limitValPosOffsetTop = 0, limitValPosOffsetBottom = 0;

                if (this.isRotated()) {
                    // rotated: left y axes go on top, right y axes at the bottom, the x axis on the left or right

                    for (YAxis yAxis : yAxisList) {
                        // An axis that is enabled but hidden can still reserve room for its
                        // limit-line values. Across such axes the widest value wins per side,
                        // rather than a sum. These offsets compete with the visible-axis offsets
                        // only through the max at the restrainViewPort call.
                        if (yAxis.isEnabled() && !yAxis.isVisible() && yAxis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART && yAxis.isOffsetNeededForLimitLine()) {
                            float maxHeight = yAxis.getLimitValueMaxHeight();
                            // Label padding is added only when there is a limit value to show, so
                            // a zero height stays zero.
                            maxHeight += maxHeight > 0 ? yAxis.getLabelOffset().top + yAxis.getLabelOffset().bottom : 0f;
                            if (yAxis.getAxisDependency() == YAxis.AxisDependency.LEFT) {
                                limitValPosOffsetTop = Math.max(limitValPosOffsetTop, maxHeight);
                            } else {
                                limitValPosOffsetBottom = Math.max(limitValPosOffsetBottom, maxHeight);
                            }
                            yAxis.axisOffset = 0;
                        }
                    }

                    for (YAxis yAxis : yAxisList) {
                        if (yAxis.isEnabled() && yAxis.isVisible()) {
                            boolean isLabelDrawn = yAxis.isDrawLabelsEnabled();
                            boolean isTitleDrawn = yAxis.isDrawAxisTitle() && !yAxis.getAxisTitle().isEmpty();
                            float labelHeightOffset = 0f, limitValMaxHeight = 0f;
                            if (yAxis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART && yAxis.isOffsetNeededForLimitLine()) {
                                limitValMaxHeight = yAxis.getLimitValueMaxHeight();
                                labelHeightOffset = (limitValMaxHeight > 0 ? yAxis.getLabelOffset().top + yAxis.getLabelOffset().bottom : 0f) + limitValMaxHeight;
                            }
                            if (isLabelDrawn) {
                                yAxis.computeRequiredOffset();
                                // Drawn labels replace the limit-value estimate from above. It
                                // comes back below only through Math.max.
                                labelHeightOffset = yAxis.getRequiredLabelHeightOffset();
                            }
                            if (yAxis.getAxisDependency() == YAxis.AxisDependency.LEFT) {
                                if (isLabelDrawn) {

                                    labelHeightOffset = Math.max(labelHeightOffset, limitValMaxHeight);
                                    labelHeightOffset += yAxis.getDescriptionOffset();
                                    labelHeightOffset = yAxis.getLabelOffset().top + yAxis.getLabelOffset().bottom + labelHeightOffset + (yAxis.isDrawAxisTitle() ? yAxis.getAxisTitleOffset().top + yAxis.getAxisTitleOffset().bottom : 0.f);
                                } else if (isTitleDrawn) {
                                    labelHeightOffset = Math.max(labelHeightOffset, limitValMaxHeight);
                                    labelHeightOffset += yAxis.getDescriptionOffset();
                                    labelHeightOffset = yAxis.getLabelOffset().top + yAxis.getLabelOffset().bottom + labelHeightOffset + (yAxis.isDrawAxisTitle() ? yAxis.getAxisTitleOffset().top + yAxis.getAxisTitleOffset().bottom : 0.f);
                                }
                                // When rotated, left y axes stack upward from the plot. For
                                // example, heights 24 and 18 give axisOffsets 0 and -24 and a top
                                // offset of 42.
                                yAxis.axisOffset = -xAxisOffsetTop;
                                // An axis never takes less than its minimum size, even with labels
                                // and title off.
                                xAxisOffsetTop += Math.max(labelHeightOffset, yAxis.getMinimumAxisSize());
                            } else {
                                if (isLabelDrawn) {

                                    labelHeightOffset = Math.max(labelHeightOffset, limitValMaxHeight);
                                    labelHeightOffset += yAxis.getDescriptionOffset();
                                    labelHeightOffset = yAxis.getLabelOffset().top + yAxis.getLabelOffset().bottom + labelHeightOffset + (yAxis.isDrawAxisTitle() ? yAxis.getAxisTitleOffset().top + yAxis.getAxisTitleOffset().bottom : 0.f);
                                }
                                yAxis.axisOffset = xAxisOffsetBottom;
                                xAxisOffsetBottom += Math.max(labelHeightOffset, yAxis.getMinimumAxisSize());
                            }
                        }
                    }

                    if (mXAxis.isEnabled()) {

                        boolean isLabelDrawn = mXAxis.isDrawLabelsEnabled() && mXAxis.isVisible();
                        boolean isTitleDrawn = mXAxis.isDrawAxisTitle() && !mXAxis.getAxisTitle().isEmpty() && mXAxis.isVisible();


                        float labelWidthOffset = 0;
                        float limitValMaxWidth = 0;
                        // Limit-value room is always reserved for a BOTTOM axis, and for a TOP
                        // axis only when its limit lines need it. Inside positions reserve none.
                        if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM || (mXAxis.getPosition() == XAxis.XAxisPosition.TOP && mXAxis.isOffsetNeededForLimitLine())) {

                            limitValMaxWidth = mXAxis.getLimitValueMaxWidth();
                            labelWidthOffset = mXAxis.getLabelOffset().left + mXAxis.getLabelOffset().right + limitValMaxWidth;
                        }
                        if (isLabelDrawn) {
                            mXAxis.computeRequiredOffset();

                            float maxLabelWidth = Math.max(limitValMaxWidth, mXAxis.getRequiredLabelWidthOffset());
                            labelWidthOffset = mXAxis.getLabelOffset().left + mXAxis.getLabelOffset().right + mXAxis.getDescriptionOffset() + (mXAxis.isDrawAxisTitle() ? mXAxis.getAxisTitleOffset().left + mXAxis.getAxisTitleOffset().right : 0.f) + maxLabelWidth;


                        } else if (isTitleDrawn) {
                            // With a title but no labels, the title spacing is added to any
                            // limit-value width already counted.
                            labelWidthOffset += mXAxis.getLabelOffset().left + mXAxis.getLabelOffset().right + mXAxis.getDescriptionOffset() + (mXAxis.isDrawAxisTitle() ? mXAxis.getAxisTitleOffset().left + mXAxis.getAxisTitleOffset().right : 0.f);

                        }
                        // When rotated, a BOTTOM x axis takes space on the left and a TOP one on
                        // the right.
                        if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM || mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM_INSIDE) {

                            xAxisOffsetLeft += Math.max(labelWidthOffset, mXAxis.getMinimumAxisSize());
                        } else if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP || mXAxis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE) {
                            xAxisOffsetRight += Math.max(labelWidthOffset, mXAxis.getMinimumAxisSize());
                        }
                    }
                } else {

                    for (YAxis yAxis : yAxisList) {
                        // Unrotated counterpart of the hidden-axis pass. Here widths reserve room
                        // on the left and right.
                        if (yAxis.isEnabled() && !yAxis.isVisible() && yAxis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART && yAxis.isOffsetNeededForLimitLine()) {
                            float maxWidth = yAxis.getLimitValueMaxWidth();
                            maxWidth += maxWidth > 0 ? yAxis.getLabelOffset().left + yAxis.getLabelOffset().right : 0f;
                            if (yAxis.getAxisDependency() == YAxis.AxisDependency.LEFT) {
                                limitValPosOffsetLeft = Math.max(limitValPosOffsetLeft, maxWidth);
                            } else {
                                limitValPosOffsetRight = Math.max(limitValPosOffsetRight, maxWidth);
                            }
                            yAxis.axisOffset = 0;
                        }
                    }

                    for (YAxis yAxis : yAxisList) {
                        if (yAxis.isEnabled() && yAxis.isVisible()) {
                            boolean isLabelDrawn = yAxis.isDrawLabelsEnabled();
                            boolean isTitleDrawn = yAxis.isDrawAxisTitle() && !yAxis.getAxisTitle().isEmpty();
                            float labelWidthOffset = 0f, limitValMaxWidth = 0f;
                            if (yAxis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART && yAxis.isOffsetNeededForLimitLine()) {
                                limitValMaxWidth = yAxis.getLimitValueMaxWidth();
                                // The left and right label padding is counted only when a limit
                                // value has width.
                                labelWidthOffset = (limitValMaxWidth > 0 ? yAxis.getLabelOffset().left + yAxis.getLabelOffset().right : 0f) + limitValMaxWidth;
                            }
                            if (isLabelDrawn) {
                                yAxis.computeRequiredOffset();
                                labelWidthOffset = yAxis.getRequiredLabelWidthOffset();
                            }
                            if (yAxis.getAxisDependency() == YAxis.AxisDependency.LEFT) {
                                if (isLabelDrawn) {
                                    labelWidthOffset = Math.max(labelWidthOffset, limitValMaxWidth);
                                    labelWidthOffset += yAxis.getDescriptionOffset();
                                    labelWidthOffset = yAxis.getLabelOffset().left + yAxis.getLabelOffset().right + labelWidthOffset + (yAxis.isDrawAxisTitle() ? yAxis.getAxisTitleOffset().left + yAxis.getAxisTitleOffset().right : 0.f);
                                } else if (isTitleDrawn) {

                                    labelWidthOffset = Math.max(labelWidthOffset, limitValMaxWidth);
                                    labelWidthOffset += yAxis.getDescriptionOffset();
                                    labelWidthOffset = yAxis.getLabelOffset().left + yAxis.getLabelOffset().right + labelWidthOffset + (yAxis.isDrawAxisTitle() ? yAxis.getAxisTitleOffset().left + yAxis.getAxisTitleOffset().right : 0.f);
                                }
                                // Left axes stack outward in list order. Each axis's axisOffset is
                                // minus the width of the axes already placed. For example, widths
                                // 40 and 30 give axisOffsets 0 and -40 and a left offset of 70.
                                yAxis.axisOffset = -xAxisOffsetLeft;
                                xAxisOffsetLeft += Math.max(labelWidthOffset, yAxis.getMinimumAxisSize());
                            } else {
                                if (isLabelDrawn) {
                                    labelWidthOffset = Math.max(labelWidthOffset, limitValMaxWidth);
                                    labelWidthOffset += yAxis.getDescriptionOffset();
                                    labelWidthOffset = yAxis.getLabelOffset().left + yAxis.getLabelOffset().right + labelWidthOffset + (yAxis.isDrawAxisTitle() ? yAxis.getAxisTitleOffset().left + yAxis.getAxisTitleOffset().right : 0.f);
                                } else if (isTitleDrawn) {

                                    labelWidthOffset = Math.max(labelWidthOffset, limitValMaxWidth);
                                    labelWidthOffset += yAxis.getDescriptionOffset();
                                    labelWidthOffset = yAxis.getLabelOffset().left + yAxis.getLabelOffset().right + labelWidthOffset + (yAxis.isDrawAxisTitle() ? yAxis.getAxisTitleOffset().left + yAxis.getAxisTitleOffset().right : 0.f);
                                }
                                // Right axes stack the same way with positive offsets. For
                                // example, widths 40 and 30 give 0 and 40.
                                yAxis.axisOffset = xAxisOffsetRight;
                                xAxisOffsetRight += Math.max(labelWidthOffset, yAxis.getMinimumAxisSize());
                            }

                        }
                    }


                    if (mXAxis.isEnabled()) {
                        boolean isLabelDrawn = mXAxis.isDrawLabelsEnabled() && mXAxis.isVisible();
                        boolean isTitleDrawn = mXAxis.isDrawAxisTitle() && !mXAxis.getAxisTitle().isEmpty() && mXAxis.isVisible();

                        float labelHeightOffset = 0;
                        float limitValMaxHeight = 0;
                        if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM || (mXAxis.getPosition() == XAxis.XAxisPosition.TOP && mXAxis.isOffsetNeededForLimitLine())) {

                            limitValMaxHeight = mXAxis.getLimitValueMaxHeight();
                            labelHeightOffset = mXAxis.getLabelOffset().top + mXAxis.getLabelOffset().bottom + limitValMaxHeight;
                        }
                        if (isLabelDrawn) {
                            mXAxis.computeRequiredOffset();
                            float maxLabelHeight = Math.max(limitValMaxHeight, mXAxis.getRequiredLabelHeightOffset());
                            labelHeightOffset = mXAxis.getLabelOffset().top + mXAxis.getLabelOffset().bottom + mXAxis.getDescriptionOffset() + (mXAxis.isDrawAxisTitle() ? mXAxis.getAxisTitleOffset().top + mXAxis.getAxisTitleOffset().bottom : 0.f) + maxLabelHeight;
                        } else if (isTitleDrawn) {
                            labelHeightOffset += mXAxis.getLabelOffset().top + mXAxis.getLabelOffset().bottom + mXAxis.getDescriptionOffset() + (mXAxis.isDrawAxisTitle() ? mXAxis.getAxisTitleOffset().top + mXAxis.getAxisTitleOffset().bottom : 0.f);
                        }
                        if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM || mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM_INSIDE) {

                            xAxisOffsetBottom += Math.max(labelHeightOffset, mXAxis.getMinimumAxisSize());
                        } else if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP || mXAxis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE) {
                            xAxisOffsetTop += Math.max(labelHeightOffset, mXAxis.getMinimumAxisSize());
                        }
                    }
                }

                // User-set extra offsets are added on top of the axis space.
                offsetTop = getExtraTopOffset() + xAxisOffsetTop;
                offsetRight = getExtraRightOffset() + xAxisOffsetRight;
                offsetBottom = getExtraBottomOffset() + xAxisOffsetBottom;
                offsetLeft = getExtraLeftOffset() + xAxisOffsetLeft;
                // Each side gets the largest of three values: minOffset, the stacked axis space
                // plus the extra offset, and the hidden-axis limit-value space. The argument order
                // is left, top, right, bottom.
                this.mViewPortHandler.restrainViewPort(Math.max(minOffset, Math.max(offsetLeft, limitValPosOffsetLeft)), Math.max(minOffset, Math.max(offsetTop, limitValPosOffsetTop)), Math.max(minOffset, Math.max(offsetRight, limitValPosOffsetRight)), Math.max(minOffset, Math.max(offsetBottom, limitValPosOffsetBottom)));


                if (getPlotObjects().containsKey(ChartType.BAR)) {
                    // The options registered under BAR must be BarPlotOptions.
                    BarPlotOptions barPlotOptions = ((BarPlotOptions) getPlotOptions().get(ChartType.BAR));
                    if (barPlotOptions.isRestrictViewPortToLevelMarkerWidth()) {
                        // A level marker width of 0 leaves the viewport from the general XY call
                        // unchanged.
                        if (barPlotOptions.levelMarkerWidthPixel != 0f) {
                            // Width the bars need is (the wider of the level marker and the max
                            // bar width, plus bar spacing) times the axis range. For example,
                            // (max(20, 16) + 10) * 5 = 150 px.
                            float layoutWidth = (float) ((Math.max(barPlotOptions.levelMarkerWidthPixel, barPlotOptions.barMaxWidPx) + barPlotOptions.barSpacePx) * mXAxis.mAxisRange);
                            // Bars wider than the content keep the axis-based offsets.
                            if (layoutWidth < mViewPortHandler.contentWidth()) {
                                if (!isRotated()) {
                                    // Splits the spare width evenly so the bars are centred. For
                                    // example, a chart width of 400 and a layout width of 150 give
                                    // 125 px on each side.
                                    offsetLeft = getViewPortHandler().getChartWidth() / 2.f - layoutWidth / 2.f;
                                    offsetRight = getViewPortHandler().getChartWidth() - (getViewPortHandler().getChartWidth() / 2.f + layoutWidth / 2.f);
                                } else {
                                    offsetTop = getViewPortHandler().getChartHeight() / 2.f - layoutWidth / 2.f;
                                    offsetBottom = getViewPortHandler().getChartHeight() - (getViewPortHandler().getChartHeight() / 2.f + layoutWidth / 2.f);
                                }
                            }
                            // This second call replaces the viewport from the general XY call
                            // above. The hidden-axis limit-value offsets are not part of these
                            // four values.
                            this.mViewPortHandler.restrainViewPort(Math.max(minOffset, offsetLeft), Math.max(minOffset, offsetTop), Math.max(minOffset, offsetRight), Math.max(minOffset, offsetBottom));

                        }
                    }

                }
                if (mLogEnabled)
                    Log.i("ZChart", "offsetLeft: " + offsetLeft + ", offsetTop: " + offsetTop + ", offsetRight: " + offsetRight + ", offsetBottom: " + offsetBottom);

                if (mLogEnabled) {
                    Log.i("ZChart", "Content: " + mViewPortHandler.getContentRect().toString());
                }

                prepareOffsetMatrix();
                prepareValuePxMatrix();
            } else if (getPlotObjects().containsKey(ChartType.FUNNEL)) {
                FunnelPlotOption option = (FunnelPlotOption) getPlotOptions().get(ChartType.FUNNEL);
                // The outer padding replaces minOffset as the floor on every side. This branch
                // returns without preparing the matrices.
                float outerPadding = option.getOuterPadding();
                this.mViewPortHandler.restrainViewPort(Math.max(outerPadding, getExtraLeftOffset()), Math.max(outerPadding, getExtraTopOffset()), Math.max(outerPadding, getExtraRightOffset()), Math.max(outerPadding, getExtraBottomOffset()));
                return;
            } else {
                if (getPlotObjects().containsKey(ChartType.PIE)) {
                    PiePlotOptions piePlotOptions = (((PiePlotOptions) getPlotOptions().get(ChartType.PIE)));
                    // Assumes at least one PIE data set; only the first one is measured.
                    DataSet dataSet = (DataSet) getData().getDataSetByType(ChartType.PIE).get(0);
                    // This sentinel means "nothing measured". If no visible label lies outside a
                    // slice, -999 + 10 stays negative, so minOffset wins on both sides.
                    float valuesWidth = -999;
                    if (dataSet.isDrawValuesEnabled() || (piePlotOptions.isDrawEntryLabel() && (piePlotOptions.mXValuePosition == PiePlotOptions.ValuePosition.OUTSIDE_SLICE || piePlotOptions.mYValuePosition == PiePlotOptions.ValuePosition.OUTSIDE_SLICE))) {

                        Paint textPaint = new Paint();
                        textPaint.setTextSize(dataSet.getValueTextSize());

                        int entryCount = dataSet.getEntryCount();
                        ValueFormatter formatter = dataSet.getValueFormatter();

                        for (int i = 0; i < entryCount; i++) {
                            Entry entry = dataSet.getEntryForIndex(i);
                            String s = formatter.getFormattedValue(entry, entry.getY());

                            // Hidden slices never widen the label margin.
                            if (!entry.isVisible) continue;
                            if (entry.getxString() != null && piePlotOptions.mXValuePosition == PiePlotOptions.ValuePosition.OUTSIDE_SLICE) {
                                valuesWidth = Math.max(valuesWidth, Utils.calcTextWidth(textPaint, entry.getxString()));
                            }
                            if (!Double.isNaN(entry.getY()) && piePlotOptions.mYValuePosition == PiePlotOptions.ValuePosition.OUTSIDE_SLICE) {
                                valuesWidth = Math.max(valuesWidth, Utils.calcTextWidth(textPaint, s));
                            }

                        }
                    }
                    // Only the left and right sides reserve room for outside-slice labels. For
                    // example, a widest label of 52 px gives 62 px on each side. The top and
                    // bottom get just minOffset.
                    mViewPortHandler.restrainViewPort(Math.max(minOffset, valuesWidth + 10f), Math.max(minOffset, 0f), Math.max(minOffset, valuesWidth + 10f), Math.max(minOffset, 0f));
                    centerPlotForPieDial(ChartType.PIE);

                } else if (getPlotObjects().containsKey(ChartType.DIAL)) {
                    float labelWidthOffset = 0, labelHeightOffset = 0;


                    for (YAxis yAxis : yAxisList) {
                        if (yAxis.isEnabled() && yAxis.isDrawLabelsEnabled() && yAxis.isVisible()) {
                            yAxis.computeRequiredOffset();

                            // Each qualifying axis overwrites the offsets instead of adding to
                            // them, so the last qualifying axis in the list decides.
                            if (yAxis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
                                labelWidthOffset = yAxis.getRequiredLabelWidthOffset();
                                // One padding serves both directions: the largest of the four
                                // label offset sides.
                                labelWidthOffset += Math.max(Math.max(yAxis.getLabelOffset().left, yAxis.getLabelOffset().right), Math.max(yAxis.getLabelOffset().top, yAxis.getLabelOffset().bottom));
                                labelHeightOffset = yAxis.getRequiredLabelHeightOffset();
                                labelHeightOffset += Math.max(Math.max(yAxis.getLabelOffset().left, yAxis.getLabelOffset().right), Math.max(yAxis.getLabelOffset().top, yAxis.getLabelOffset().bottom));
                            } else {
                                // an axis with its labels inside the chart discards the offsets found so far
                                labelWidthOffset = 0;
                                labelHeightOffset = 0;
                            }
                        }

                    }
                    // Refreshes the x axis's own required offsets. The dial margins below don't
                    // read them.
                    if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled() && mXAxis.isVisible()) {
                        mXAxis.computeRequiredOffset();
                    }

                    FSize fSize = DialHelper.getOffsetNeededForMinMaxLAbel(this);
                    // The margin is never smaller than the space the dial's min and max labels
                    // need.
                    labelWidthOffset = labelWidthOffset < fSize.width ? fSize.width : labelWidthOffset;
                    labelHeightOffset = labelHeightOffset < fSize.height ? fSize.height : labelHeightOffset;


                    this.mViewPortHandler.restrainViewPort(Math.max(minOffset, getExtraLeftOffset() + labelWidthOffset + 10.f), Math.max(minOffset, getExtraTopOffset() + labelHeightOffset), Math.max(minOffset, getExtraRightOffset() + labelWidthOffset + 10.f), Math.max(minOffset, getExtraBottomOffset() + labelHeightOffset));

                    centerPlotForPieDial(ChartType.DIAL);
                    prepareValuePxMatrix();
                    prepareOffsetMatrix();
                    // The FSize is returned to its pool once its width and height have been read.
                    FSize.recycleInstance(fSize);

                } else if (getPlotObjects().containsKey(ChartType.RADAR)) {
                    float labelWidthOffset = 0, labelHeightOffset = 0;
                    if (mXAxis.isEnabled() && mXAxis.isVisible()) {
                        mXAxis.computeRequiredOffset();
                        if (mXAxis.isDrawLabelsEnabled()) {
                            labelWidthOffset = mXAxis.getRequiredLabelWidthOffset();

                            // Radar labels sit around the whole plot, so one padding per direction
                            // is added to every side.
                            labelWidthOffset += Math.max(mXAxis.getLabelOffset().left, mXAxis.getLabelOffset().right);
                            labelHeightOffset = mXAxis.getRequiredLabelHeightOffset();
                            labelHeightOffset += Math.max(mXAxis.getLabelOffset().top, mXAxis.getLabelOffset().bottom);
                        }
                    }


                    // Y axes only refresh their required offsets here. The radar margins come from
                    // the x axis labels alone.
                    for (YAxis axis :
                            this.yAxisList) {
                        if (axis.isEnabled() && axis.isVisible()) {
                            axis.computeRequiredOffset();
                        }
                    }

                    this.mViewPortHandler.restrainViewPort(Math.max(minOffset, getExtraLeftOffset() + labelWidthOffset + 10.f), Math.max(minOffset, getExtraTopOffset() + labelHeightOffset + 10.f), Math.max(minOffset, getExtraRightOffset() + labelWidthOffset + 10.f), Math.max(minOffset, getExtraBottomOffset() + labelHeightOffset + 10.f));

                    prepareValuePxMatrix();
                    prepareOffsetMatrix();
                }
            }

            // When showPlot is false, every branch here sets the bottom offset to the chart height
            // minus the top offset, so the content rect keeps zero height and only its vertical
            // position changes. Pie, dial and radar never assign the local offsets, so they stay 0
            // and the content line sits at half the chart height. Funnel, packed bubble and geo
            // heat map return before this point.
            if (!showPlot) {
                // The content line moves to the x axis band only when the top or bottom offset
                // exceeds half the chart height. For example, with a height of 400 and a bottom
                // offset of 250, the line sits at 400 - 250 plus the description and label bottom
                // offsets.
                if (getViewPortHandler().getChartHeight() / 2 < offsetBottom || getViewPortHandler().getChartHeight() / 2 < offsetTop) {
                    if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP || mXAxis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE) {
                        this.mViewPortHandler.restrainViewPort(Math.max(minOffset, offsetLeft), offsetTop - mXAxis.getDescriptionOffset() - mXAxis.getLabelOffset().bottom, Math.max(minOffset, offsetRight), getViewPortHandler().getChartHeight() - (offsetTop - mXAxis.getDescriptionOffset() - mXAxis.getLabelOffset().bottom));
                    }
                    if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM || mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM_INSIDE) {
                        this.mViewPortHandler.restrainViewPort(Math.max(minOffset, offsetLeft), getViewPortHandler().getChartHeight() - offsetBottom + mXAxis.getDescriptionOffset() + mXAxis.getLabelOffset().bottom, Math.max(minOffset, offsetRight), getViewPortHandler().getChartHeight() - (getViewPortHandler().getChartHeight() - offsetBottom + mXAxis.getDescriptionOffset() + mXAxis.getLabelOffset().bottom));
                    }
                } else {
                    this.mViewPortHandler.restrainViewPort(Math.max(minOffset, offsetLeft), getViewPortHandler().getChartHeight() / 2f, Math.max(minOffset, offsetRight), getViewPortHandler().getChartHeight() / 2f);
                }
            }


        }
    }

}
