/*
 * Builds a compound view in which a small chart and a range slider are stacked, each filling this
 * RelativeLayout. init creates and configures both, but they are attached only once a pre-draw
 * pass finds the layout measured with non-zero width and height. On every data change, the chart's
 * overridden notifyDataSetChanged recomputes the smallest range the slider may select and resets
 * the slider to the full x-axis span. One renderer object serves as both the chart's pre-render
 * callback and the slider's unhighlighted-area renderer: it collects the chart's plot shapes and
 * repaints them, recolored and clipped, inside the marker's bounds.
 */
package com.zoho.charts.plot.container;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.zoho.charts.model.datasetoption.MarkerProperties;
import com.zoho.charts.plot.ShapeGenerator.IMarkerShapeRenderer;
import com.zoho.charts.plot.charts.SingleChart;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.components.AxisBase;
import com.zoho.charts.plot.helper.ScatterBubbleHelper;
import com.zoho.charts.plot.legend.RangeSlider;
import com.zoho.charts.plot.legend.RangeSliderConfig;
import com.zoho.charts.plot.plotdata.AxisChartPlotOption;
import com.zoho.charts.plot.plotdata.IPlotOptions;
import com.zoho.charts.plot.utils.Utils;
import com.zoho.charts.shape.AbstractShape;
import com.zoho.charts.shape.IPlotObject;
import com.zoho.charts.shape.IShape;
import com.zoho.charts.shape.MarkerShape;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Overview extends RelativeLayout {

    /**
     * Ids that init assigns to the chart and the slider through setId.
     */
    public static final int OVERVIEW_CHART_ID = 5;
    public static final int RANGE_SELECTOR_ID = 6;

    public Rect padding = null;
    public ZChart overviewChart;
    public RangeSlider rangeSelector;

    /**
     * Every constructor ends in init, so the children and the pre-draw listener exist however the
     * view is created.
     */
    public Overview(Context context) {
        super(context);
        init(context);
    }

    public Overview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public Overview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public Overview(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * While either measured dimension is zero, the listener stays registered and each draw
     * proceeds unchanged; the first pass with both dimensions positive unregisters it and attaches
     * the children, once.
     */
    private void addViewInParentOnLayout(final RelativeLayout relativeLayout) {
        ViewTreeObserver vto = relativeLayout.getViewTreeObserver();

        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                int measuredHeight = relativeLayout.getMeasuredHeight();
                int measuredWidth = relativeLayout.getMeasuredWidth();
                if (measuredHeight > 0 && measuredWidth > 0) {
                    // Removal uses a fresh getViewTreeObserver call, since the observer captured
                    // at registration may no longer be alive when the callback runs.
                    relativeLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                    addComponentsToRelativeLayout();
                }
                return true;
            }
        });
    }

    /**
     * Fresh MATCH_PARENT params with no rules, so the slider lies exactly over the chart.
     */
    private void addComponents() {
        RelativeLayout.LayoutParams rtParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        overviewChart.setLayoutParams(rtParams);

        RelativeLayout.LayoutParams rspParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        rangeSelector.setLayoutParams(rspParams);

    }

    private void addComponentsToRelativeLayout() {
        // addView throws for a view that already has a parent, so all views are removed first.
        removeAllViews();
        addComponents();
        // The slider is added last, so it draws over the chart.
        addView(overviewChart);
        addView(rangeSelector);
    }

    /**
     * Lint's ResourceType check flags plain integers passed to setId; the annotation silences it
     * for this method.
     */
    @SuppressLint("ResourceType")
    private void init(Context context) {
        if(padding != null){
            this.setPadding(padding.left, padding.top, padding.right, padding.bottom );
        }
        // Lets children draw beyond their own bounds and this view's padding.
        setClipChildren(false);
        setClipToPadding(false);
        overviewChart = new ZChart(context){
            @Override
            public void notifyDataSetChanged(boolean notifyDataRefreshListener) {
                super.notifyDataSetChanged(notifyDataRefreshListener);
                ArrayList<Object> values = new ArrayList<>();
                float minimum = Float.MAX_VALUE;
                ChartType type = null;

                // Keeps the axis plot option with the smallest maxWidthZoomRestrictionPixel and
                // its chart type; the strict comparison keeps the first one met on a tie, and
                // non-axis options are ignored.
                for (ChartType chartType : getPlotOptions().keySet()) {
                    IPlotOptions chartPlotOption = getPlotOptions().get(chartType);

                    if(chartPlotOption instanceof  AxisChartPlotOption){

                        AxisChartPlotOption axisChartPlotOption = (AxisChartPlotOption) chartPlotOption;

                        if(axisChartPlotOption.maxWidthZoomRestrictionPixel < minimum){

                            minimum = axisChartPlotOption.maxWidthZoomRestrictionPixel;
                            type = chartType;
                        }
                    }
                }

                // With no axis plot option found, setMinimumSelectableRange is not called.
                if(minimum != Float.MAX_VALUE && type != null) {
                    float interval = 1;
                    float pixelOfOneValue = overviewChart.getXTransformer().getPixelRangeForDomainValue(interval);
                    // Spacing is the pixel width of one domain unit on an ORDINAL x-axis,
                    // otherwise the largest gap between entries of the chosen type across the
                    // visible data.
                    float entrySpacing = overviewChart.getXAxis().getScaleType() != AxisBase.ScaleType.ORDINAL ? ScatterBubbleHelper.getMaxWidthBetweenEntriesAcrossAllVisibleData(overviewChart, type) : pixelOfOneValue;
                    // Example: a 200 px limit with 20 px spacing gives 10 ranges; an axis range of
                    // 50 then gives a minimum selectable range of 5. A spacing of 0 makes
                    // maximumRanges infinite and the minimum 0.
                    float maximumRanges = minimum / entrySpacing;
                    rangeSelector.setMinimumSelectableRange(overviewChart.getXAxis().mAxisRange / maximumRanges);
                }

                // An inverted axis lists the maximum first, so an axis of 0 to 200 gives values
                // 200 then 0.
                if(overviewChart.getXAxis().isInverted()){
                    values.add(overviewChart.getXAxis().getAxisMaximum());
                    values.add(overviewChart.getXAxis().getAxisMinimum());
                }else {
                    values.add(overviewChart.getXAxis().getAxisMinimum());
                    values.add(overviewChart.getXAxis().getAxisMaximum());
                }
                // Resets the selection to the whole axis, then moves the thumbs to match it.
                rangeSelector.setValues(values);
                rangeSelector.updateThumbViewsToSelectedArea();
            }
        };

        overviewChart.setId(OVERVIEW_CHART_ID);
        overviewChart.setEnabled(false);
        overviewChart.setMinOffset(0f);

        overviewChart.getXAxis().tapEventListener = null;

        // This same instance is the chart's pre-render callback and, further down, the slider's
        // unhighlighted-area renderer, so both share one shape list.
        Overview.OverviewUnhighlightMarker overviewPreRender = new Overview.OverviewUnhighlightMarker();
        overviewChart.setPreRenderCallBack(overviewPreRender);

        RangeSliderConfig rangeSliderConfig = new RangeSliderConfig();

        rangeSliderConfig.setTrackerLengthPercent(1f);
        rangeSliderConfig.setTrackerHeightPercent(1f);
        rangeSliderConfig.setDrawLabels(false);

        MarkerProperties highlightMarkerProperty = new MarkerProperties();
        highlightMarkerProperty.setStyle(Paint.Style.STROKE);
        highlightMarkerProperty.setStrokeWidth(2);
        highlightMarkerProperty.setType(MarkerShape.MarkerType.CUSTOM);
        highlightMarkerProperty.setCustomMarkerRenderer(new Overview.OverviewHighlightMarker());

        rangeSliderConfig.setHighlightMarkerProperty(highlightMarkerProperty);

        MarkerProperties thumbMarkerProperty = new MarkerProperties();
        thumbMarkerProperty.setStyle(Paint.Style.FILL);
        thumbMarkerProperty.setFillColor(Color.BLACK);
        thumbMarkerProperty.setFillAlpha(255);
        thumbMarkerProperty.setStrokeWidth(2);
        thumbMarkerProperty.setType(MarkerShape.MarkerType.CUSTOM);
        // Thumb circle radius of 5 dp, converted to pixels by OverviewThumbMarker.
        thumbMarkerProperty.setCustomMarkerRenderer(new Overview.OverviewThumbMarker(5));

        rangeSliderConfig.setThumbViewMarkerProperty(thumbMarkerProperty);

        MarkerProperties unHighlightMarkerProperty = new MarkerProperties();
        unHighlightMarkerProperty.setStyle(Paint.Style.FILL);
        unHighlightMarkerProperty.setFillColor(Color.LTGRAY);
        unHighlightMarkerProperty.setFillAlpha(255);
        unHighlightMarkerProperty.setStrokeWidth(2);
        unHighlightMarkerProperty.setType(MarkerShape.MarkerType.CUSTOM);
        // Reuses overviewPreRender, so the unhighlighted part of the slider is drawn from the
        // chart's own shapes.
        unHighlightMarkerProperty.setCustomMarkerRenderer(overviewPreRender);

        rangeSliderConfig.setUnHighlightMarkerProperty(unHighlightMarkerProperty);

        rangeSelector = new RangeSlider(context);

        rangeSelector.setId(RANGE_SELECTOR_ID);
        rangeSelector.setRangeSliderConfig(rangeSliderConfig);
        rangeSelector.setColors(new int[]{Color.TRANSPARENT, Color.TRANSPARENT});
        rangeSelector.setLinear(true);

        // Attaching waits for the first measured draw; when init returns, neither child is in the
        // layout yet.
        addViewInParentOnLayout(this);


    }

    /**
     * Forwards the primary chart's new axis bounds to the slider's selection.
     */
    public void rangeUpdatedOnPrimaryChart(double newAxisMinimum, double newAxisMaximum){
        rangeSelector.selectRange(newAxisMinimum, newAxisMaximum, false);
    }

    /**
     * A rotated chart gets a vertical slider, keeping the two in step.
     */
    public void setRotated(boolean rotated){
        overviewChart.setRotated(rotated);
        rangeSelector.getRangeSliderConfig().setVertical(rotated);
    }

    /**
     * drawMarker draws nothing until onShapesPrepared has stored at least one shape; both pre- and
     * post-draw hooks are left empty.
     */
    public static class OverviewUnhighlightMarker implements IMarkerShapeRenderer, SingleChart.PreRenderCallBack {

        List<IShape> shapes = new ArrayList<>();

        @Override
        public void onPreDraw(ZChart chart, Canvas canvas, Paint paint) {

        }

        @Override
        public void onPostDraw(ZChart chart, Canvas canvas, Paint paint) {

        }

        @Override
        public void onShapesPrepared(ZChart chart, HashMap<ZChart.ChartType, IPlotObject> plotList) {
            // Cleared first so shapes from an earlier preparation do not accumulate; shapes of
            // every chart type go into one list.
            shapes.clear();
            for(ZChart.ChartType chartType : plotList.keySet()) {
                IPlotObject plotSeriesGroup = plotList.get(chartType);
                shapes.addAll(plotSeriesGroup.getPlotSeriesShapeList());
            }
        }

        @Override
        public void drawMarker(MarkerShape marker, Canvas canvas, Paint paint) {
            if(shapes.isEmpty()){
                return;
            }

            // The clip limits the redrawn shapes to the marker's rectangle; save and restore undo
            // it afterwards.
            canvas.save();

            canvas.clipRect(marker.getX(), marker.getY(), marker.getX() + marker.getBoundSize().width, marker.getY() + marker.getBoundSize().height);

            // Each shape and sub-shape is cast to AbstractShape, so any other type throws; the
            // marker's colors and alphas are set on the stored shape objects themselves before
            // each draw.
            for (IShape plotShape : shapes) {
                AbstractShape shape = (AbstractShape) plotShape;

                (shape).setColor(marker.getColor());
                (shape).setStrokeColor(marker.getStrokeColor());
                (shape).setAlpha(marker.getAlpha());
                (shape).setStrokeAlpha(marker.getStrokeAlpha());

                if (plotShape.getSubShapes() != null) {

                    for (IShape subShape : plotShape.getSubShapes()) {
                        ((AbstractShape) subShape).setColor(marker.getColor());
                        ((AbstractShape) subShape).setStrokeColor(marker.getStrokeColor());
                        ((AbstractShape) subShape).setAlpha(marker.getAlpha());
                        ((AbstractShape) subShape).setStrokeAlpha(marker.getStrokeAlpha());
                    }
                }

                shape.draw(canvas, paint);
            }

            canvas.restore();

        }
    }

    /**
     * Draws the highlighted area as a rectangle over the marker's bounds, rotated about the
     * marker's origin when an angle is set.
     */
    public static class OverviewHighlightMarker implements IMarkerShapeRenderer {

        float bottomPadding = 0;
        public OverviewHighlightMarker(){
            bottomPadding = Utils.convertDpToPixel(10);
        }

        @Override
        public void drawMarker(MarkerShape marker, Canvas canvas, Paint paint) {

            float strokeWidth = 0;
            // save and restore share the same angle test, keeping the canvas state balanced.
            if(marker.getRotationAngle() != 0){
                canvas.save();
                canvas.rotate(marker.getRotationAngle(), marker.getX(), marker.getY());
            }
            Paint.Style style = marker.getStyle();
            // The fill pass uses the paint's current color; only the stroke pass takes color and
            // alpha from the marker.
            if (style == Paint.Style.FILL || style == Paint.Style.FILL_AND_STROKE) {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawRect(marker.getX(), marker.getY(), marker.getX() + marker.getBoundSize().width, marker.getY() + marker.getBoundSize().height, paint);
            }

            if (style == Paint.Style.STROKE || style == Paint.Style.FILL_AND_STROKE) {
                strokeWidth = marker.getStrokeWidth();

                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(marker.getStrokeColor());
                paint.setAlpha(marker.getStrokeAlpha());
                // Inset by the stroke width on every side: x 0, width 100 and stroke 2 give a
                // rectangle from 2 to 98.
                canvas.drawRect(marker.getX() + strokeWidth, marker.getY() + marker.getStrokeWidth(), marker.getX() + marker.getBoundSize().width - strokeWidth, marker.getY() + marker.getBoundSize().height - strokeWidth, paint);
            }

            if(marker.getRotationAngle() != 0){
                canvas.restore();
            }
        }
    }

    /**
     * Draws a thumb as a line down the middle of its bounds ending in a circle, starting at the
     * canvas origin rather than at the marker's x and y.
     */
    public static class OverviewThumbMarker implements IMarkerShapeRenderer {
        float circleRadius = 0;

        public  OverviewThumbMarker(float radius){
            circleRadius = Utils.convertDpToPixel(radius);
        }

        @Override
        public void drawMarker(MarkerShape marker, Canvas canvas, Paint paint) {
            float h = marker.getBoundSize().height;
            float w = marker.getBoundSize().width;

            if (marker.getRotationAngle() != 0) {
                canvas.save();
                canvas.rotate(marker.getRotationAngle(), (int) marker.getX(), (int) marker.getY());
                // Shifts by the height before the swap below.
                canvas.translate(-h, 0);

                // swap width and height for the rotated thumb
                w = w + h;
                // Traced: w 20 and h 100 become w 120, then h 20, then w 100.
                h = w - h;
                w = w - h;
            }

            float centerX = w / 2;

            Paint.Style style = marker.getStyle();
            paint.setStyle(Paint.Style.STROKE);
            // Example: width 20, height 100, radius 10 draw the line at x 10 from 0 to 80 and
            // center the circle at (10, 90), so its bottom touches 100.
            canvas.drawLine(centerX, 0, centerX, h - circleRadius * 2, paint);
            if (style == Paint.Style.FILL || style == Paint.Style.FILL_AND_STROKE) {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(centerX, h - circleRadius, circleRadius, paint);
            }

            if (style == Paint.Style.STROKE || style == Paint.Style.FILL_AND_STROKE) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(marker.getStrokeColor());
                paint.setAlpha(marker.getStrokeAlpha());
                canvas.drawCircle(centerX, h - circleRadius, circleRadius, paint);

            }

            if (marker.getRotationAngle() != 0) {
                canvas.restore();
            }
        }
    }
}
