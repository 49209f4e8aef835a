package com.zoho.charts.plot.charts;

import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;
import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.highlights.AreaRangeHighlighter;
import com.zoho.charts.model.highlights.BarHighlighter;
import com.zoho.charts.model.highlights.BubblePieHighlighter;
import com.zoho.charts.model.highlights.ChartHighlighter;
import com.zoho.charts.model.highlights.DialHighlighter;
import com.zoho.charts.model.highlights.FunnelHighlighter;
import com.zoho.charts.model.highlights.GeoMapHighlighter;
import com.zoho.charts.model.highlights.MariMekkoHighlighter;
import com.zoho.charts.model.highlights.PackedBubbleHighlighter;
import com.zoho.charts.model.highlights.PieHighlighter;
import com.zoho.charts.model.highlights.PolyUtils.SunBurstHighlighter;
import com.zoho.charts.model.highlights.RadarHighlighter;
import com.zoho.charts.model.highlights.SankeyHighlighter;
import com.zoho.charts.model.highlights.WordCloudHighlighter;
import com.zoho.charts.plot.helper.PieHelper;
import com.zoho.charts.plot.listener.GestureState;
import com.zoho.charts.plot.plotdata.AreaPlotOption;
import com.zoho.charts.plot.plotdata.AreaRangePlotOption;
import com.zoho.charts.plot.plotdata.BarPlotOptions;
import com.zoho.charts.plot.plotdata.BarRangePlotOption;
import com.zoho.charts.plot.plotdata.BoxPlotOptions;
import com.zoho.charts.plot.plotdata.BubblePiePlotOption;
import com.zoho.charts.plot.plotdata.BubblePlotOptions;
import com.zoho.charts.plot.plotdata.DialPlotOption;
import com.zoho.charts.plot.plotdata.FunnelPlotOption;
import com.zoho.charts.plot.plotdata.GeoMapPlotOptions;
import com.zoho.charts.plot.plotdata.HeatMapPlotOption;
import com.zoho.charts.plot.plotdata.LinePlotOption;
import com.zoho.charts.plot.plotdata.MariMekkoPlotOption;
import com.zoho.charts.plot.plotdata.PackedBubblePlotOption;
import com.zoho.charts.plot.plotdata.PiePlotOptions;
import com.zoho.charts.plot.plotdata.RadarPlotOptions;
import com.zoho.charts.plot.plotdata.SankeyPlotOption;
import com.zoho.charts.plot.plotdata.ScatterPlotOption;
import com.zoho.charts.plot.plotdata.SunBurstPlotOption;
import com.zoho.charts.plot.plotdata.WaterFallPlotOptions;
import com.zoho.charts.plot.plotdata.WordCloudPlotOption;
import com.zoho.charts.plot.preprocessors.BarPlotScaleAdjuster;
import com.zoho.charts.plot.preprocessors.BubblePlotScaleAdjuster;
import com.zoho.charts.plot.preprocessors.FunnelPlotScaleAdjuster;
import com.zoho.charts.plot.preprocessors.HeatMapPlotScaleAdjuster;
import com.zoho.charts.plot.preprocessors.LinePlotScaleAdjuster;
import com.zoho.charts.plot.preprocessors.PiePlotScaleAdjuster;
import com.zoho.charts.plot.preprocessors.PxPaddingScaleAdjuster;
import com.zoho.charts.plot.preprocessors.ScatterPlotScaleAdjuster;
import com.zoho.charts.plot.recognizer.ScrollEventRecognizer;
import com.zoho.charts.plot.utils.ScreenPxMapper;
import com.zoho.charts.plot.utils.Utils;
import com.zoho.charts.shape.AreaRangePlotObject;
import com.zoho.charts.shape.BarPlotObject;
import com.zoho.charts.shape.BarRangePlotObject;
import com.zoho.charts.shape.BoxPlotObject;
import com.zoho.charts.shape.BubblePiePlotObject;
import com.zoho.charts.shape.BubblePlotObject;
import com.zoho.charts.shape.DialPlotObject;
import com.zoho.charts.shape.FunnelPlotObject;
import com.zoho.charts.shape.GeoMapPlotObject;
import com.zoho.charts.shape.HeatMapPlotObject;
import com.zoho.charts.shape.LineAreaPlotObject;
import com.zoho.charts.shape.MariMekkoPlotObject;
import com.zoho.charts.shape.PackedBubblePlotObject;
import com.zoho.charts.shape.PiePlotObject;
import com.zoho.charts.shape.RadarPlotObject;
import com.zoho.charts.shape.SankeyPlotObject;
import com.zoho.charts.shape.ScatterPlotObject;
import com.zoho.charts.shape.SunBurstPlotObject;
import com.zoho.charts.shape.WaterFallPlotObject;
import com.zoho.charts.shape.WordCloudPlotObject;
import java.util.List;

public class ZChart extends SingleChart {
    private float touchStartX;
    private float touchStartY;
    boolean isScrollEndCalled = false;
    private boolean sendOnScrollEndActionListener = true;
    ChartHighlighter chartHighlighter;
    private long decelerationLastTime;
    private float velocityX;
    private float velocityY;
    private float cPointX;
    private float cPointY;

    public enum ChartType {
        PIE,
        BAR,
        LINE,
        AREA,
        AREA_RANGE,
        SCATTER,
        BUBBLE,
        FUNNEL,
        HEAT_MAP,
        DIAL,
        RADAR,
        PACKED_BUBBLE,
        WORD_CLOUD,
        BUBBLE_PIE,
        GEO_HEATMAP,
        WATERFALL,
        BOXPLOT,
        BAR_RANGE,
        MARIMEKKO,
        SANKEY,
        SUNBURST
    }

    private void initiatePlotObjects() {
        // Cleared first so types no longer in the data leave no plot object behind.
        plotObjects.clear();
        for (DataSet dataset : mData.getDataSets()) {
            // Only the first dataset of each chart type creates a plot object; later datasets of
            // that type do not create another.
            if (!plotObjects.containsKey(dataset.chartType)) {
                switch (dataset.chartType) {
                    case PIE: plotObjects.put(ChartType.PIE,new PiePlotObject()); break;
                    case BAR: plotObjects.put(ChartType.BAR, new BarPlotObject()); break;
                    case LINE: plotObjects.put(ChartType.LINE, new LineAreaPlotObject()); break;
                    case AREA: plotObjects.put(ChartType.AREA, new LineAreaPlotObject()); break;
                    case AREA_RANGE: plotObjects.put(ChartType.AREA_RANGE, new AreaRangePlotObject()); break;
                    case SCATTER: plotObjects.put(ChartType.SCATTER, new ScatterPlotObject()); break;
                    case BUBBLE: plotObjects.put(ChartType.BUBBLE, new BubblePlotObject()); break;
                    case FUNNEL: plotObjects.put(ChartType.FUNNEL,new FunnelPlotObject()); break;
                    case HEAT_MAP: plotObjects.put(ChartType.HEAT_MAP,new HeatMapPlotObject()); break;
                    case DIAL: plotObjects.put(ChartType.DIAL,new DialPlotObject()); break;
                    case RADAR: plotObjects.put(ChartType.RADAR,new RadarPlotObject()); break;
                    case PACKED_BUBBLE: plotObjects.put(ChartType.PACKED_BUBBLE,new PackedBubblePlotObject()); break;
                    case WORD_CLOUD: plotObjects.put(ChartType.WORD_CLOUD, new WordCloudPlotObject()); break;
                    case BUBBLE_PIE: plotObjects.put(ChartType.BUBBLE_PIE, new BubblePiePlotObject()); break;
                    case GEO_HEATMAP: plotObjects.put(ChartType.GEO_HEATMAP, new GeoMapPlotObject()); break;
                    case SUNBURST: plotObjects.put(ChartType.SUNBURST, new SunBurstPlotObject()); break;
                    case WATERFALL: plotObjects.put(ChartType.WATERFALL, new WaterFallPlotObject()); break;
                    case BOXPLOT: plotObjects.put(ChartType.BOXPLOT, new BoxPlotObject()); break;
                    case BAR_RANGE: plotObjects.put(ChartType.BAR_RANGE, new BarRangePlotObject()); break;
                    case MARIMEKKO: plotObjects.put(ChartType.MARIMEKKO, new MariMekkoPlotObject()); break;
                    case SANKEY: plotObjects.put(ChartType.SANKEY, new SankeyPlotObject()); break;
                }
            }
        }
    }

    private void initiatePlotOptions() {
        plotOptions.clear();

        for (DataSet dataset : mData.getDataSets()) {

            if (!plotOptions.containsKey(dataset.chartType)) {
                switch (dataset.chartType) {
                    case PIE:
                        plotOptions.put(ChartType.PIE, new PiePlotOptions());
                        // mHighlighter is overwritten for every new type, so it ends up as the
                        // highlighter of the last new chart type in dataset order.
                        mHighlighter = new PieHighlighter(this);
                        break;

                    case BAR:

                        List<DataSet> bardataSets = mData.getDataSetByType(ChartType.BAR);

                        BarPlotOptions barPlotOptions = new BarPlotOptions();

                        int[][] barGroupDatasets = mData.getBarGroup();

                        int number_of_barDataset = 0;

                        for (int[] barGroupDatasetIndex : barGroupDatasets) {
                            number_of_barDataset += barGroupDatasetIndex.length;
                        }

                        int number_of_barGroups = mData.getBarGroup().length;

                        // Ungrouped bar datasets count as one slot each, and each group counts as
                        // one slot. With 5 bar datasets and one group of 3 indices, this is (5 -
                        // 3) + 1 = 3.
                        float number_of_bars = (bardataSets.size() - number_of_barDataset) + number_of_barGroups;

                        // Bar width, bar space and group space split one category as 0.7, 0.2 and
                        // 0.1, so they always sum to 1. With 3 slots they come to about 0.233,
                        // 0.067 and 0.033.
                        barPlotOptions.fBarWidth = (0.7f / number_of_bars);
                        barPlotOptions.fBarSpace = (0.2f / number_of_bars);
                        barPlotOptions.fGroupSpace = (0.1f / number_of_bars);

                        plotOptions.put(ChartType.BAR, barPlotOptions);

                        BarHighlighter barHighlighter = new BarHighlighter(this, ChartType.BAR);
                        mHighlighter = barHighlighter;
                        // Only the bar highlighter is added with true; every other combo entry
                        // passes false.
                        comboHighlighter.add(barHighlighter, true);
                        break;

                    case LINE:
                        plotOptions.put(ChartType.LINE, new LinePlotOption());
                        // Line, area, scatter, bubble and heat map share the one chartHighlighter
                        // instance, so a combo of several of these adds that same instance to
                        // comboHighlighter once per type.
                        mHighlighter = chartHighlighter;
                        comboHighlighter.add(chartHighlighter, false);
                        break;

                    case AREA:
                        plotOptions.put(ChartType.AREA, new AreaPlotOption());
                        mHighlighter = chartHighlighter;
                        comboHighlighter.add(chartHighlighter, false);
                        break;

                    case AREA_RANGE:
                        plotOptions.put(ChartType.AREA_RANGE, new AreaRangePlotOption());
                        AreaRangeHighlighter areaRangeHighlighter = new AreaRangeHighlighter(this);
                        mHighlighter = areaRangeHighlighter;
                        comboHighlighter.add(areaRangeHighlighter, false);
                        break;

                    case SCATTER:
                        plotOptions.put(ChartType.SCATTER, new ScatterPlotOption());
                        mHighlighter = chartHighlighter;
                        comboHighlighter.add(chartHighlighter, false);
                        break;

                    case BUBBLE:
                        plotOptions.put(ChartType.BUBBLE, new BubblePlotOptions());
                        mHighlighter = chartHighlighter;
                        comboHighlighter.add(chartHighlighter, false);
                        break;

                    case FUNNEL:
                        plotOptions.put(ChartType.FUNNEL,new FunnelPlotOption());
                        mHighlighter = new FunnelHighlighter(this);
                        break;

                    case HEAT_MAP:
                        plotOptions.put(ChartType.HEAT_MAP,new HeatMapPlotOption());
                        mHighlighter = chartHighlighter;
                        comboHighlighter.add(chartHighlighter, false);
                        break;

                    case DIAL:
                        plotOptions.put(ChartType.DIAL,new DialPlotOption());
                        mHighlighter = new DialHighlighter(this);
                        break;

                    case RADAR:
                        plotOptions.put(ChartType.RADAR,new RadarPlotOptions());
                        mHighlighter = new RadarHighlighter(this);
                        break;

                    case PACKED_BUBBLE:
                        plotOptions.put(ChartType.PACKED_BUBBLE,new PackedBubblePlotOption());
                        mHighlighter = new PackedBubbleHighlighter(this);
                        break;

                    case WORD_CLOUD:
                        plotOptions.put(ChartType.WORD_CLOUD, new WordCloudPlotOption());
                        mHighlighter = new WordCloudHighlighter(this);
                        break;

                    case BUBBLE_PIE:
                        plotOptions.put(ChartType.BUBBLE_PIE, new BubblePiePlotOption());
                        mHighlighter = new BubblePieHighlighter(this);
                        break;

                    case GEO_HEATMAP:
                        plotOptions.put(ChartType.GEO_HEATMAP, new GeoMapPlotOptions());
                        mHighlighter = new GeoMapHighlighter(this);
                        break;

                    case SUNBURST:
                        plotOptions.put(ChartType.SUNBURST, new SunBurstPlotOption());
                        mHighlighter = new SunBurstHighlighter(this);
                        break;
                    case WATERFALL:
                        plotOptions.put(ChartType.WATERFALL, new WaterFallPlotOptions());
                        BarHighlighter waterfallHighlighter = new BarHighlighter(this, ChartType.WATERFALL);
                        mHighlighter = waterfallHighlighter;
                        comboHighlighter.add(waterfallHighlighter, false);
                        break;

                    case BOXPLOT:
                        plotOptions.put(ChartType.BOXPLOT, new BoxPlotOptions());
                        BarHighlighter boxPlotHighlighter = new BarHighlighter(this, ChartType.BOXPLOT);
                        mHighlighter = boxPlotHighlighter;
                        comboHighlighter.add(boxPlotHighlighter, false);
                        break;

                    case BAR_RANGE:
                        plotOptions.put(ChartType.BAR_RANGE, new BarRangePlotOption());
                        BarHighlighter barRangeHighlighter = new BarHighlighter(this, ChartType.BAR_RANGE);
                        mHighlighter = barRangeHighlighter;
                        comboHighlighter.add(barRangeHighlighter, false);
                        break;

                    case MARIMEKKO:
                        plotOptions.put(ChartType.MARIMEKKO, new MariMekkoPlotOption());
                        mHighlighter = new MariMekkoHighlighter(this);
                        break;

                    case SANKEY:
                        plotOptions.put(ChartType.SANKEY, new SankeyPlotOption());
                        mHighlighter = new SankeyHighlighter(this);
                        break;
                }
            }
        }
    }

    /**
     * Reads the keys of plotObjects, so initiatePlotObjects has to run before this. Types with no
     * case here, such as DIAL or RADAR, get only the padding adjuster.
     */
    private void initiatePreProcessors() {
        // Cleared so a repeated call does not stack a second set of adjusters.
        plotScaleAdjusterManager.getListOfViewPortProcessor().clear();
        // Only BAR sets this flag; waterfall, box plot and bar range do not.
        boolean hasBarChart = plotObjects.containsKey(ChartType.BAR);

        for (ChartType type : plotObjects.keySet()) {
            switch (type) {

                case SCATTER:
                    plotScaleAdjusterManager.add(new ScatterPlotScaleAdjuster(hasBarChart));
                    break;

                case BUBBLE:
                case BUBBLE_PIE:
                    plotScaleAdjusterManager.add(new BubblePlotScaleAdjuster(type, hasBarChart));
                    break;

                case LINE:
                    plotScaleAdjusterManager.add(new LinePlotScaleAdjuster(ChartType.LINE, hasBarChart));
                    break;

                case AREA:
                    plotScaleAdjusterManager.add(new LinePlotScaleAdjuster(ChartType.AREA, hasBarChart));
                    break;

                case AREA_RANGE:
                    plotScaleAdjusterManager.add(new LinePlotScaleAdjuster(ChartType.AREA_RANGE, hasBarChart));
                    break;

                case BAR:
                case BOXPLOT:
                case WATERFALL:
                case BAR_RANGE:
                    plotScaleAdjusterManager.add(new BarPlotScaleAdjuster(type));
                    break;

                case FUNNEL:
                    plotScaleAdjusterManager.add(new FunnelPlotScaleAdjuster());
                    break;

                case HEAT_MAP:
                    plotScaleAdjusterManager.add(new HeatMapPlotScaleAdjuster());
                    break;

                case PIE:
                    plotScaleAdjusterManager.add(new PiePlotScaleAdjuster());
                    break;
            }
        }
        // Always added after the chart-specific adjusters.
        plotScaleAdjusterManager.add(new PxPaddingScaleAdjuster());
    }

    /**
     * True when any of packed bubble, word cloud, geo heat map, sankey or sunburst is plotted.
     */
    private boolean isPlotTransformerChart() {
        return getPlotObjects().containsKey(ChartType.PACKED_BUBBLE) ||
                getPlotObjects().containsKey(ChartType.WORD_CLOUD) || getPlotObjects().containsKey(ChartType.GEO_HEATMAP) ||
                getPlotObjects().containsKey(ChartType.SANKEY) || getPlotObjects().containsKey(ChartType.SUNBURST);
    }

    private boolean isTouchPointInsidePlot(float x, float y) {
        boolean isTouchPointInside;

        if (isXYChart() || plotObjects.containsKey(ChartType.FUNNEL)) {
            isTouchPointInside = getContentRect().contains(x, y);
        } else {
            float distance = PieHelper.distanceToCenter(this, x, y);
            RectF content = getViewPortHandler().getContentRect();
            // For non-XY charts other than funnel, the hit area is a circle whose radius is half
            // the shorter side of the content rect: a 400 x 300 rect gives a radius of 150. A
            // point exactly on the circle counts as inside.
            boolean isOutSideCircle = distance > Math.min(content.width() / 2f, content.height() / 2f);
            isTouchPointInside = !isOutSideCircle;
        }
        return isTouchPointInside;
    }

    private void prepareGroupXYValuesForBarFamily(ChartType type) {
        // The stored option for this type must be a BarPlotOptions; a missing option or one of
        // another class fails here.
        BarPlotOptions option = (BarPlotOptions) plotOptions.get(type);

        // Grouping for the stack setting is prepared before the XY values are computed from width
        // and spacing.
        getData().prepareCurrentBarGrouping(type, option.isStack);

        getData().prepareGroupXYValues(type, option.fBarWidth, option.fBarSpace, option.fGroupSpace);
    }

    /**
     * Seeds a fling: stores the recognizer's velocity, starts from the current touch point and
     * stamps the time that the first frame measures its interval against.
     */
    private void scrollByVelocity(MotionEvent me, ScrollEventRecognizer scrollEvent) {

        velocityX = scrollEvent.velocityX;
        velocityY = scrollEvent.velocityY;
        cPointX = me.getX();
        cPointY = me.getY();


        touchStartX = cPointX;
        touchStartY = cPointY;
        decelerationLastTime = AnimationUtils.currentAnimationTimeMillis();

        Utils.postInvalidateOnAnimation(this);
    }

    private void setupScreenPxMapping() {
        // Screen pixel mapping runs only when not every data label is shown.
        if (dataLabelRenderingMode != SingleChart.DataLabelRenderingMode.SHOW_ALL) {
            // The pixel array is initialized once, with the width and height current at that call,
            // while the flag stays true. Later calls only refresh translation, scale, rotation and
            // the visible label mapping.
            if (!isScreenPxMapperInitialized) {
                ScreenPxMapper.initializePxArray(this, currentWidth, currentHeight);
                this.isScreenPxMapperInitialized = true;
            }
            ScreenPxMapper.updateTranslationValue(isRotated(), mViewPortHandler.getTransX(), mViewPortHandler.getTransY());
            ScreenPxMapper.updateScaleValue(isRotated(), mViewPortHandler.getScaleX(), mViewPortHandler.getScaleY());
            ScreenPxMapper.isRotated = isRotated();
            ScreenPxMapper.resetVisibleLabelMapping();
        }
    }

    // Advances a decelerating fling by one frame; notifies scroll end once the velocity has reached zero.
    private void startScroll() {

        if (velocityX != 0.f || velocityY != 0.f) {


            long currentTime = AnimationUtils.currentAnimationTimeMillis();


            // Friction is applied before the distance is computed, so each frame moves by the
            // already decayed speed. With velocity 1000, coefficient 0.9 and a 16 ms frame,
            // velocity becomes 900 and the point moves 14.4.
            velocityX *= getDragDecelerationFrictionCoef();
            velocityY *= getDragDecelerationFrictionCoef();

            // Elapsed time is converted to seconds, so velocity is taken as units per second.
            float timeInterval = (float) (currentTime - decelerationLastTime) / 1000.f;

            float distanceDx = velocityX * timeInterval;
            float distanceDy = velocityY * timeInterval;
            cPointX += distanceDx;
            cPointY += distanceDy;


            // Synthetic move event at the advanced point. It is recycled right after scrollPlot
            // and must not be kept past that call.
            MotionEvent eventsUp = MotionEvent.obtain(currentTime, currentTime, MotionEvent.ACTION_MOVE, cPointX, cPointY, 0);

            float x = touchStartX;
            float y = touchStartY;

            // Distance is measured from the previous frame's point, not from where the fling
            // began, and is zero on an axis whose drag is disabled.
            float distanceX = isDragXEnabled() ? cPointX - x : 0;
            float distanceY = isDragYEnabled() ? cPointY - y : 0;

            touchStartX = cPointX;
            touchStartY = cPointY;

            ScrollEventRecognizer scrollEvent = new ScrollEventRecognizer();
            scrollEvent.distanceX = distanceX;
            scrollEvent.distanceY = distanceY;
            // Every frame of the fling is reported with state BEGIN.
            scrollEvent.state = GestureState.BEGIN;
            scrollPlot(eventsUp, scrollEvent);

            eventsUp.recycle();


            // Stamped after scrolling so the next frame's interval starts here.
            decelerationLastTime = currentTime;

            // The fling keeps running while either axis is at least 0.01. Below that, the offsets
            // are recalculated and both velocities are set to exactly zero, so the next call takes
            // the scroll-end branch instead of another frame.
            if (Math.abs(velocityX) >= 0.01 ||
                    Math.abs(velocityY) >= 0.01) {
                plotAffected();
                Utils.postInvalidateOnAnimation(this);
            }
            else {
                calculateOffsets();
                postInvalidate();
                velocityX = velocityY = 0.f;
            }
        }
        else {
            // The scroll-end listener fires on a later call than the stopping frame, and only when
            // isScrollEndCalled was set. Clearing the flag first makes it fire at most once per
            // set.
            if (isScrollEndCalled) {
                isScrollEndCalled = false;
                if (this.chartActionListener != null && sendOnScrollEndActionListener) {
                    this.chartActionListener.onScrollEnd(this);
                }
            }
        }
    }
}
