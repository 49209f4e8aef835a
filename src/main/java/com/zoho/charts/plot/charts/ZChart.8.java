package com.zoho.charts.plot.charts;
import android.graphics.RectF;
import android.view.MotionEvent;
import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Notes;
import com.zoho.charts.plot.ShapeGenerator.AreaRangeShapeGenerator;
import com.zoho.charts.plot.ShapeGenerator.BarRangeShapeGenerator;
import com.zoho.charts.plot.ShapeGenerator.BarShapeGenerator;
import com.zoho.charts.plot.ShapeGenerator.BoxPlotShapeGenerator;
import com.zoho.charts.plot.ShapeGenerator.BubblePieShapeGenerator;
import com.zoho.charts.plot.ShapeGenerator.BubbleShapeGenerator;
import com.zoho.charts.plot.ShapeGenerator.DialShapeGenerator;
import com.zoho.charts.plot.ShapeGenerator.FunnelShapeGenerator;
import com.zoho.charts.plot.ShapeGenerator.HeatMapShapeGenerator;
import com.zoho.charts.plot.ShapeGenerator.HorizontalXAxisGroupGenerator;
import com.zoho.charts.plot.ShapeGenerator.HorizontalYAxisGroupGenerator;
import com.zoho.charts.plot.ShapeGenerator.LineShapeGenerator;
import com.zoho.charts.plot.ShapeGenerator.MariMekkoShapeGenerator;
import com.zoho.charts.plot.ShapeGenerator.PieShapeGenerator;
import com.zoho.charts.plot.ShapeGenerator.PolarAxisGroupGenerator;
import com.zoho.charts.plot.ShapeGenerator.RadarPlotShapeGenerator;
import com.zoho.charts.plot.ShapeGenerator.RadiusAxisGroupGenerator;
import com.zoho.charts.plot.ShapeGenerator.ScatterShapeGenerator;
import com.zoho.charts.plot.ShapeGenerator.WaterFallShapeGenerator;
import com.zoho.charts.plot.ShapeGenerator.XAxisGroupGenerator;
import com.zoho.charts.plot.ShapeGenerator.YAxisGroupGenerator;
import com.zoho.charts.plot.components.AxisBase;
import com.zoho.charts.plot.components.YAxis;
import com.zoho.charts.plot.helper.CommonHelper;
import com.zoho.charts.plot.helper.DialHelper;
import com.zoho.charts.plot.plotdata.PolarPlotBase;
import com.zoho.charts.plot.preprocessors.IPlotScaleAdjuster;
import com.zoho.charts.plot.recognizer.PinchEventRecognizer;
import com.zoho.charts.plot.utils.MPPointF;
import com.zoho.charts.plot.utils.PlotUtils;
import com.zoho.charts.plot.utils.ViewPortHandler;
import com.zoho.charts.shape.AxisObject;
import com.zoho.charts.shape.AxisObjectGroup;
import com.zoho.charts.shape.noteGenerator.NoteShapeGenerator;
import com.zoho.charts.wrapper.GeoMapDataWrapper;
import com.zoho.charts.wrapper.PackedBubbleDataWrapper;
import com.zoho.charts.wrapper.SankeyDataWrapper;
import com.zoho.charts.wrapper.SunBurstDataWrapper;
import com.zoho.charts.wrapper.WordCloudDataWrapper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import unnamed.TextUtils2;

public class ZChart extends SingleChart {

    /**
     * Applies one pinch step to the viewport. direction 0 scales both axes, 1 only X, 2 only Y; a
     * scale below 1 zooms out, 1 or more zooms in.
     */
    public void performZoom(MotionEvent event, PinchEventRecognizer
            pinchEventRecognizer, MPPointF mid, int direction) {
        MPPointF posForObjAnim = CommonHelper.getTrans(this, mid.x, mid.y);
        ViewPortHandler vpHandler = getViewPortHandler();
        // On a rotated chart the screen axes are swapped, so a horizontal pinch must act on Y and
        // a vertical one on X. Direction 0 is unaffected.
        if (isRotated()) {
            if (direction == 1) {
                direction = 2;
            } else {
                direction = 1;
            }
        }
        boolean isZoomOut = pinchEventRecognizer.scale < 1;
        // Each axis is checked against its own zoom limit, so one axis can still scale after the
        // other has reached its limit.
        if (direction == 0) {
            boolean canZoomMoreX = isZoomOut ? vpHandler.canZoomOutMoreX() : vpHandler
                    .canZoomInMoreX();
            boolean canZoomMoreY = isZoomOut ? vpHandler.canZoomOutMoreY() : vpHandler
                    .canZoomInMoreY();
            // A disabled axis gets factor 1, which keeps that axis unchanged while the other one
            // scales.
            float scaleX = isScaleXEnabled() ? pinchEventRecognizer.scale : 1f;
            float scaleY = isScaleYEnabled() ? pinchEventRecognizer.scale : 1f;
            if (canZoomMoreX) {
                // X and Y keep separate touch matrices. Each is copied into mMatrix, scaled, then
                // written back through refreshX or refreshY.
                mMatrix.set(getViewPortHandler().getXTouchMatrix());
                mMatrix.postScale(scaleX, 1f, posForObjAnim.x, posForObjAnim.y);
                getViewPortHandler().refreshX(mMatrix, this, false);
            }
            if (canZoomMoreY) {
                mMatrix.set(getViewPortHandler().getYTouchMatrix());
                mMatrix.postScale(scaleY, 1f, posForObjAnim.y, posForObjAnim.x);
                getViewPortHandler().refreshY(mMatrix, this, false);
            }
        } else if (direction == 1 && isScaleXEnabled()) {
            boolean canZoomMoreX = isZoomOut ? vpHandler.canZoomOutMoreX() : vpHandler.canZoomInMoreX();
            if (canZoomMoreX) {
                mMatrix.set(getViewPortHandler().getXTouchMatrix());
                mMatrix.postScale(pinchEventRecognizer.scale, 1f, posForObjAnim.x, posForObjAnim.y);
                getViewPortHandler().refreshX(mMatrix, this, false);
            }
        } else if (direction == 2 && isScaleYEnabled()) {
            boolean canZoomMoreY = isZoomOut ? vpHandler.canZoomOutMoreY() : vpHandler.canZoomInMoreY();
            if (canZoomMoreY) {
                mMatrix.set(getViewPortHandler().getYTouchMatrix());
                mMatrix.postScale(pinchEventRecognizer.scale, 1f, posForObjAnim.x, posForObjAnim.y);
                getViewPortHandler().refreshY(mMatrix, this, false);
            }
        }

        // Padding is reset to zero so the axis range is computed from the viewport alone.
        // plotPrepared then sets the padding again for the new scale.
        mXAxis.setMinPadVal(0);
        mXAxis.setMaxPadVal(0);
        for (AxisBase yAxes : yAxisList) {
            yAxes.setMinPadVal(0);
            yAxes.setMaxPadVal(0);
        }
        calcMinMaxInAxis(false, false);
        calculateOffsets();
        plotPrepared(false);

        // Rebuild the screen pixel mapping only once the scale has changed noticeably
        if (Math.abs(previousFixedXScale - getViewPortHandler().getScaleX()) >= 0.02f || Math.abs(previousFixedYScale - getViewPortHandler().getScaleY()) >= 0.02f) {
            // The baseline moves only when a rebuild happens, so small steps add up. Steps of
            // 1.00, 1.01 and 1.02 trigger a rebuild on the second step.
            previousFixedXScale = getViewPortHandler().getScaleX();
            previousFixedYScale = getViewPortHandler().getScaleY();
            setupScreenPxMapping();
        }
        plotAffected();
        invalidate();

        // The listener gets the X range after padding and offsets have been recomputed for this
        // step.
        if (rangeUpdateListener != null) {
            rangeUpdateListener.onXRangeUpdated(getXAxis().getCurrentAxisMin(), getXAxis().getCurrentAxisMax());
        }

        // posForObjAnim comes from the MPPointF pool and must not be used after it is returned
        // here.
        MPPointF.recycleInstance(posForObjAnim);
    }

    public void plotAffected() {
        prepareShapes(false);
    }

    public AxisObjectGroup axisObjectGroup;

    public boolean showPlot;

    public enum ChartType {
        PIE, BAR, LINE, AREA, AREA_RANGE, SCATTER, BUBBLE, FUNNEL, HEAT_MAP, DIAL, RADAR,
        PACKED_BUBBLE, WORD_CLOUD, BUBBLE_PIE,GEO_HEATMAP, WATERFALL,BOXPLOT, BAR_RANGE, MARIMEKKO, SANKEY, SUNBURST
    }
    private PackedBubbleDataWrapper packedBubbleDataWrapper;
    private WordCloudDataWrapper wordCloudDataWrapper;
    private GeoMapDataWrapper geoMapDataWrapper;
    private boolean updatePlotShapesOnPlotChanges;
    private boolean invalidateForWordCloud;
    private SankeyDataWrapper sankeyDataWrapper;
    private SunBurstDataWrapper sunBurstDataWrapper;

    /**
     * Recomputes padding, data, axis ranges and matrices for the current scale. RADAR, DIAL and
     * PIE charts without a custom adjuster return without changing anything.
     */
    public void plotPrepared(boolean isMinMaxChanged) {
        if (plotObjects.containsKey(ChartType.RADAR) || plotObjects.containsKey(ChartType.DIAL) || plotObjects.containsKey(ChartType.PIE) || customScaleAdjuster != null) {
            // A custom adjuster takes the place of plotScaleAdjusterManager for any chart type,
            // including the polar and pie types above.
            if (customScaleAdjuster != null) {
                float scaleX1 = getViewPortHandler().getScaleX();
                customScaleAdjuster.prepareViewportAdjustmentProperties(this, scaleX1);
                if (mXAxis != null) {
                    mXAxis.setMinPadVal(customScaleAdjuster.getxMinPadVal());
                    mXAxis.setMaxPadVal(customScaleAdjuster.getxMaxPadVal());
                }
                if (yAxisList != null) {
                    for (AxisBase yAxis : yAxisList) {
                        yAxis.setMinPadVal(customScaleAdjuster.getYMinPadVal(yAxis.getAxisIndex()));
                        yAxis.setMaxPadVal(customScaleAdjuster.getYMaxPadVal(yAxis.getAxisIndex()));
                    }
                }
                // Adjust ViewPortScale, based on the current situation
                if (isMinMaxChanged) {
                    float currentTransX = mViewPortHandler.getTransX();
                    float finalScaleX = customScaleAdjuster.getScaleX();
                    // setScale resets the matrix. The old translation is added back afterwards, so
                    // the pan position survives while the scale is replaced.
                    getViewPortHandler().getXTouchMatrix().setScale(finalScaleX, 1f);
                    getViewPortHandler().getXTouchMatrix().postTranslate(currentTransX, 0f);
                    getViewPortHandler().refreshX(getViewPortHandler().getXTouchMatrix(), this, false);
                }
                // Order matters: data first, then axis ranges, then padding correction, then the
                // value and offset matrices, and finally the content offsets that depend on them.
                dataCalculation();
                calcMinMaxInAxis(false, false);
                axisPaddingCorrection();
                prepareValuePxMatrix();
                prepareOffsetMatrix();
                calculateOffsets();
            }
            return;
        }
        plotScaleAdjusterManager.startPreProcessing(isMinMaxChanged);
        if (mXAxis != null) {
            mXAxis.setMinPadVal(plotScaleAdjusterManager.getXMinPadVal());
            mXAxis.setMaxPadVal(plotScaleAdjusterManager.getXMaxPadVal());
        }
        if (yAxisList != null) {
            for (AxisBase yAxis : yAxisList) {
                yAxis.setMinPadVal(plotScaleAdjusterManager.getYMinPadVal(yAxis.getAxisIndex()));
                yAxis.setMaxPadVal(plotScaleAdjusterManager.getYMaxPadVal(yAxis.getAxisIndex()));
            }
        }
        // Adjust ViewPortScale, based on the current situation
        if (isMinMaxChanged) {
            float currentTransX = mViewPortHandler.getTransX();
            float finalScaleX = plotScaleAdjusterManager.getScaleX();
            // Only this path raises the minimum scales to the adjusted values, so the user cannot
            // zoom out below them. The custom-adjuster path leaves the minimums unchanged.
            getViewPortHandler().setMinimumScaleY(plotScaleAdjusterManager.getScaleY());
            getViewPortHandler().setMinimumScaleX(finalScaleX);
            getViewPortHandler().getXTouchMatrix().setScale(finalScaleX, 1f);
            getViewPortHandler().getXTouchMatrix().postTranslate(currentTransX, 0f);
            getViewPortHandler().refreshX(getViewPortHandler().getXTouchMatrix(), this, false);
        }
        dataCalculation();
        calcMinMaxInAxis(false, false);
        axisPaddingCorrection();
        prepareValuePxMatrix();
        prepareOffsetMatrix();
        calculateOffsets();

    }

    private float previousFixedXScale;
    private float previousFixedYScale;

    /**
     * Builds the final Y values for each enabled Y axis. Disabled axes get no entry in
     * finalYDataValues.
     */
    public void prepareFinalYValuesForChartData() {
        this.finalYDataValues.clear();
        for (AxisBase yAxis : getYAxisList()) {
            tempSetsForType.clear();
            if (yAxis.isEnabled()) {
                Iterator iterator = TextUtils2.chartDataSetIterator(this);
                while (iterator.hasNext()) {
                    DataSet chartDataSet = (DataSet) iterator.next();
                    // Empty sets are skipped. Line-family sets count even when hidden, while other
                    // types count only when visible.
                    if (chartDataSet.getAxisIndex() == yAxis.getAxisIndex() && !chartDataSet.isEmpty() && (PlotUtils.isLineFamily(chartDataSet.chartType) || chartDataSet.isVisible())) {
                        if (!tempSetsForType.containsKey(chartDataSet.chartType)) {
                            tempSetsForType.put(chartDataSet.chartType, new ArrayList<DataSet>());
                        }
                        tempSetsForType.get(chartDataSet.chartType).add(chartDataSet);
                    }
                }
                finalYDataValues.put(yAxis.getAxisIndex(), new HashMap<>());
                HashMap tempYValues = new HashMap<>();
                for (ChartType type : tempSetsForType.keySet()) {
                    boolean isStack = isStack(type);
                    // Bar sets are split into stackable groups, and each group is totalled
                    // separately, so bars in different groups do not stack.
                    if (type == ChartType.BAR) {
                        List<List<DataSet>> stackBarSets = getStackableSets(tempSetsForType.get(type));
                        for (List<DataSet> barSet : stackBarSets) {
                            tempYValues.putAll(PlotUtils.getFinalYValuesForSets(this, barSet, isStack, isStack && isPercentStack(type)));
                        }
                    } else {
                        // putAll lets a later type replace entries with the same key. HashMap key
                        // order is not defined, so the order between types is not fixed.
                        tempYValues.putAll(PlotUtils.getFinalYValuesForSets(this, tempSetsForType.get(type), isStack, isStack && isPercentStack(type)));
                    }
                }
                finalYDataValues.get(yAxis.getAxisIndex()).putAll(tempYValues);
            }
        }
    }

    public void prepareOffsetMatrix() {
        // xOffset feeds the Y transformers and yOffset the X transformer. When not rotated, values
        // run down from contentTop and categories run right from offsetLeft. Rotation swaps the
        // two.
        float xOffset = !isRotated() ? mViewPortHandler.contentTop() : mViewPortHandler.offsetLeft();
        float yOffset = !isRotated() ? mViewPortHandler.offsetLeft() : mViewPortHandler.contentTop();
        if (!plotObjects.containsKey(ChartType.DIAL) && !plotObjects.containsKey(ChartType.RADAR)) {
            if (isPlotTransformerChart()) {
                plotTransformerX.prepareMatrixOffset(yOffset);
                plotTransformerY.prepareMatrixOffset(xOffset);
            } else {
                for (YAxis axis : yAxisList) {
                    axis.getTransformer().prepareMatrixOffset(xOffset);
                }
                getXTransformer().prepareMatrixOffset(yOffset);
            }
        } else {
            // The default radius is half the shorter side of the content rect, for example 150 for
            // a 400 by 300 rect. A dial replaces it with DialHelper's radius.
            float defaultRadius;
            RectF contentRect = getViewPortHandler().getContentRect();
            defaultRadius = Math.min(contentRect.height() / 2f, contentRect.width() / 2f);

            PolarPlotBase dialPlotOption;
            if (plotObjects.containsKey(ChartType.DIAL)) {
                dialPlotOption = (PolarPlotBase) getPlotOptions().get(ChartType.DIAL);
                defaultRadius = DialHelper.getRadius(dialPlotOption, contentRect.width(), contentRect.height());
            } else {
                // One of DIAL or RADAR is present in this branch, so dialPlotOption is set before
                // use.
                dialPlotOption = (PolarPlotBase) getPlotOptions().get(ChartType.RADAR);
            }
            // For example, innerRadiusPercent 0.25 with radius 150 gives an offset of 37.5, so
            // non-polar axes start at the inner ring.
            float innerRadius = dialPlotOption.innerRadiusPercent * defaultRadius;
            for (AxisBase axis : yAxisList) {
                if (axis.getScaleType() != AxisBase.ScaleType.POLAR_ORDINAL && axis.getScaleType() != AxisBase.ScaleType.POLAR_LINEAR) {
                    axis.getTransformer().prepareMatrixOffset(innerRadius);
                }
            }
            if (mXAxis.getScaleType() != AxisBase.ScaleType.POLAR_ORDINAL && mXAxis.getScaleType() !=
                    AxisBase.ScaleType.POLAR_LINEAR) {
                getXTransformer().prepareMatrixOffset(innerRadius);
            }
        }
    }

    @Override
    public void prepareShapes(boolean isMinMaxChanges) {
        // When showPlot is false, plot shapes are skipped but axes, notes and the callback still
        // run.
        if (showPlot) {
            if (getData() == null || isCustomDataEmpty || getData().isEmpty()) {
                // Empty data returns before any axis or note shapes are rebuilt.
                clearOldSeriesForEmptyData();
                return;
            } else {
                // With this flag off, the method returns before axes, notes and the callback are
                // rebuilt too.
                if (!updatePlotShapesOnPlotChanges) {
                    return;
                }
                for (ChartType plotObject : plotObjects.keySet()) {
                    switch (plotObject) {
                        case PIE:
                            PieShapeGenerator.generatePlotShapes(this);
                            break;
                        case DIAL:
                            DialShapeGenerator.generatePlotShapes(this);
                            break;
                        case BAR:
                            BarShapeGenerator.generatePlotShapes(this);
                            break;
                        case AREA:
                        case LINE:
                            LineShapeGenerator.generatePlotShapes(this, plotObject);
                            break;
                        case AREA_RANGE:
                            AreaRangeShapeGenerator.generatePlotShapes(this);
                            break;
                        case RADAR:
                            RadarPlotShapeGenerator.generatePlotShapes(this);
                            break;
                        case SCATTER:
                            ScatterShapeGenerator.generatePlotShapes(this);
                            break;
                        case BUBBLE:
                            BubbleShapeGenerator.generatePlotShapes(this);
                            break;
                        case BUBBLE_PIE:
                            BubblePieShapeGenerator.generatePlotShapes(this);
                            break;
                        case HEAT_MAP:
                            HeatMapShapeGenerator.generatePlotShapes(this);
                            break;
                        case FUNNEL:
                            FunnelShapeGenerator.generatePlotShapes(this);
                            break;
                        case WORD_CLOUD:
                            // The forced-invalidation flag is used once and then cleared. SANKEY
                            // reads and clears the same flag.
                            wordCloudDataWrapper.prepareShapes(isMinMaxChanges, invalidateForWordCloud);
                            invalidateForWordCloud = false;
                            break;
                        case GEO_HEATMAP:
                            // GEO_HEATMAP, PACKED_BUBBLE and SUNBURST return here, which skips the
                            // remaining plot types, axis groups, notes and the pre-render
                            // callback.
                            geoMapDataWrapper.prepareShapes(isMinMaxChanges);
                            return;
                        case PACKED_BUBBLE:
                            packedBubbleDataWrapper.prepareShapes(isMinMaxChanges);
                            return;
                        case WATERFALL:
                            WaterFallShapeGenerator.generatePlotShapes(this);
                            break;
                        case BOXPLOT:
                            BoxPlotShapeGenerator.generatePlotShapes(this);
                            break;
                        case BAR_RANGE:
                            BarRangeShapeGenerator.generatePlotShapes(this);
                            break;
                        case MARIMEKKO:
                            MariMekkoShapeGenerator.generatePlotShapes(this);
                            break;
                        case SANKEY:
                            sankeyDataWrapper.prepareShapes(isMinMaxChanges, invalidateForWordCloud);
                            invalidateForWordCloud = false;
                            break;
                        case SUNBURST:
                            sunBurstDataWrapper.prepareShapes(isMinMaxChanges);
                            return;
                    }
                }
            }
        }
        // Axis values are computed before the axis groups below use them.
        for (AxisBase axis : yAxisList) {
            if (axis.isEnabled() && axis.isVisible()) {
                axis.computeAxisValues();
            }
        }
        if (mXAxis.isEnabled() && mXAxis.isVisible()) {
            mXAxis.computeAxisValues();
        }
        ArrayList<AxisObject> axisGroupList = new ArrayList<>();
        if (mXAxis.isEnabled() && mXAxis.isVisible()) {
            if (plotObjects.containsKey(ChartType.RADAR)) {
                if (mXAxis.isEnabled() && mXAxis.isVisible()) {
                    AxisObject axisGroup = PolarAxisGroupGenerator.generateAxisGroup(this, mXAxis);
                    axisGroupList.add(axisGroup);
                }
            } else if (plotObjects.containsKey(ChartType.DIAL)) {
                if (mXAxis.isEnabled() && mXAxis.isVisible()) {
                    // A dial draws its X axis with the radius generator, paired with the first Y
                    // axis, so yAxisList must not be empty.
                    AxisObject axisGroup = RadiusAxisGroupGenerator.generateAxisGroup(this, mXAxis, yAxisList.get(0));
                    axisGroupList.add(axisGroup);
                }
            } else {
                if (isRotated()) {
                    axisGroupList.add(HorizontalXAxisGroupGenerator.generateAxisGroup(this, mXAxis));
                } else {
                    axisGroupList.add(XAxisGroupGenerator.generateAxisGroup(this, mXAxis));
                }
            }
        } else {
            // A hidden X axis can still need its limit lines. They are put in a group with an
            // empty bound so it takes no layout space.
            if (!mXAxis.isVisible() && mXAxis.isOffsetNeededForLimitLine() && !plotObjects.containsKey(ChartType.DIAL)&& !plotObjects.containsKey(ChartType.RADAR)) {
                AxisObject axisGroup = new AxisObject();
                if (isRotated()) {
                    axisGroup.setLimitLineShapes(HorizontalXAxisGroupGenerator.generateLimitLineShape(this, mXAxis));
                } else {
                    axisGroup.setLimitLineShapes(new ArrayList<>(XAxisGroupGenerator.generateLimitLineShape(this, mXAxis)));
                }
                // The group is added only when at least one limit line exists.
                if (axisGroup.getLimitLineShapes().size() > 0) {
                    axisGroup.setBound(new RectF(0,0,0,0));
                    axisGroupList.add(axisGroup);
                }
            }
        }
        for (AxisBase axis : yAxisList) {
            if (axis.isEnabled() && axis.isVisible()) {
                // On a dial the Y axis is the angular one. On a radar it is the radial one, the
                // reverse of the X axis above.
                if (plotObjects.containsKey(ChartType.DIAL)) {
                    if (axis.isEnabled() && axis.isVisible()) {
                        AxisObject axisGroup = PolarAxisGroupGenerator.generateAxisGroup(this, (YAxis) axis);
                        axisGroupList.add(axisGroup);
                    }
                } else if (plotObjects.containsKey(ChartType.RADAR)) {
                    if (axis.isEnabled() && axis.isVisible()) {
                        AxisObject axisGroup = RadiusAxisGroupGenerator.generateAxisGroup(this, (YAxis) axis, mXAxis);
                        axisGroupList.add(axisGroup);
                    }

                } else {
                    if (isRotated()) {
                        axisGroupList.add(HorizontalYAxisGroupGenerator.generateAxisGroup(this, (YAxis) axis));
                    } else {
                        axisGroupList.add(YAxisGroupGenerator.generateAxisGroup(this, (YAxis) axis));
                    }
                }
            } else {
                if (!axis.isVisible() && !plotObjects.containsKey(ChartType.DIAL) && !plotObjects.containsKey(ChartType.RADAR) && axis.isOffsetNeededForLimitLine()) {
                    AxisObject axisGroup = new AxisObject();
                    if (isRotated()) {
                        axisGroup.setLimitLineShapes(new ArrayList<>(HorizontalYAxisGroupGenerator.generateLimitLineShape(this, (YAxis) axis)));
                    } else {
                        axisGroup.setLimitLineShapes(YAxisGroupGenerator.generateLimitLineShape(this, (YAxis) axis));
                    }
                    if (axisGroup.getLimitLineShapes().size() > 0) {
                        axisGroup.setBound(new RectF(0,0,0,0));
                        axisGroupList.add(axisGroup);
                    }
                }
            }
        }
        // The axis list is replaced as a whole on every call.
        axisObjectGroup.setAxesList(axisGroupList);
        // Without notes, noteShapes is left unchanged.
        if (notes != null) {
            noteShapes = NoteShapeGenerator.generateNotes(this);
        }

        // The callback runs after all plot, axis and note shapes for this pass exist.
        if (preRenderCallBack != null) {
            preRenderCallBack.onShapesPrepared(this, plotObjects);
        }
    }

    private Notes notes;

    private IPlotScaleAdjuster customScaleAdjuster;
}
