/*
 * Hosts a chart, a legend, a tooltip view and an optional overview inside one RelativeLayout,
 * sizing each as a fraction of the container's own width and height. The child views are created
 * up front, but they are added only once a pre-draw pass sees a measured size above zero. Layout
 * parameters are then chosen from the screen orientation, the legend's orientation and position,
 * and which components are enabled. The container listens to the chart: entry additions and
 * deletions toggle legend cell availability, and selections reload the tooltip. It also listens to
 * the legend, and forwards cell enable and disable events to LegendHelper. Once an overview is
 * initialized, a wrapping chart listener also refreshes the overview chart after each entry
 * change.
 */
package com.zoho.charts.plot.container;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.model.data.LegendEntry;
import com.zoho.charts.plot.charts.SingleChart;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.helper.LegendHelper;
import com.zoho.charts.plot.legend.LegendView;
import com.zoho.charts.plot.tooltip.TooltipView;
import com.zoho.charts.plot.utils.Utils;

import java.io.Serializable;
import java.util.List;

public class ChartContainer extends RelativeLayout implements LegendView.LegendActionListener, SingleChart.ChartActionListener, Serializable {

    /**
     * Created in init as an anonymous subclass, so every data refresh also re-derives the
     * overview's padding from the chart's plot offsets.
     */
    public ZChart chart;
    /**
     * Receives the legend data the chart reports, but only while it is enabled; its cell toggles
     * come back through onLegendCellEnable and onLegendCellDisable.
     */
    public LegendView legend;
    public TooltipView tooltipView;
    /**
     * Stays null until initializeOverview and goes back to null in removeOverview; every layout
     * method checks for null before sizing or placing it.
     */
    public Overview overview;

    /**
     * A single instance is kept so that addViewInParentOnLayout can remove it before adding it.
     * That keeps at most one registration however many times it is called.
     */
    private MyViewTreeObserver viewTreeObserver = new MyViewTreeObserver(this);

    /**
     * Fractions of the container size between 0 and 1. Zero means "use the default of the current
     * layout", for example legend height 0.10 in horizontal portrait, 0.07 in horizontal landscape
     * and 0.2 in vertical layouts. A disabled legend always gets 0, whatever is stored here.
     */
    public float legendHeightPercentage = 0.0f;
    public float legendWidthPercentage = 0.0f;

    /**
     * Same convention as the legend fractions. The tooltip defaults to 0.2 of the height when
     * stacked and 0.3 of the width when it sits beside the chart.
     */
    public float tooltipHeightPercentage = 0.0f;
    public float tooltipWidthPercentage = 0.0f;

    /**
     * Same convention as the other fractions. The overview height is used when the range slider is
     * horizontal, and the width when it is vertical.
     */
    public float overviewHeightPercentage = 0.0f;
    public float overviewWidthPercentage = 0.0f;

    /**
     * Set as the views' ids so that RelativeLayout rules such as BELOW, ABOVE, RIGHT_OF and
     * LEFT_OF can refer to the legend by LEGEND_ID.
     */
    public static final int CHART_ID = 1;
    public static final int LEGEND_ID = 2;
    public static final int TOOLTIP_ID = 3;
    public static final int OVERVIEW_ID = 4;

    /**
     * All three constructors end in init, so the child views exist right after construction, even
     * though they are not attached yet.
     */
    public ChartContainer(Context context) {
        super(context);
        init();
    }

    public ChartContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChartContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ZChart getChart() {
        return chart;
    }

    public LegendView getLegend() {
        return legend;
    }

    /**
     * To initialize the chart and its components
     */
    @SuppressLint("ResourceType")
    public void init() {
        // After the base refresh recomputes the viewport, an overview without explicit padding is
        // padded to the chart's plot offsets. A rotated chart gets top and bottom padding, any
        // other gets left and right padding, so the overview spans the same extent as the plot
        // area.
        chart = new ZChart(getContext()){
            @Override
            public void notifyDataSetChanged(boolean shouldInitialize) {
                super.notifyDataSetChanged(shouldInitialize);
                if (ChartContainer.this.overview != null && ChartContainer.this.overview.padding == null) {
                    if (isRotated()) {
                        ChartContainer.this.overview.setPadding(0, (int) mViewPortHandler.offsetTop(), 0, (int) mViewPortHandler.offsetBottom());
                    } else {
                        ChartContainer.this.overview.setPadding((int) mViewPortHandler.offsetLeft(), 0, (int) mViewPortHandler.offsetRight(), 0);
                    }
                }
            }
        };
        // Ids are assigned before any layout rule is built, because the rules in the placement
        // methods reference LEGEND_ID.
        chart.setId(CHART_ID);
        // The container itself handles chart events until initializeOverview replaces this
        // listener with a wrapper around it.
        chart.setChartActionListener(this);
        legend = new LegendView(getContext());
        legend.setId(LEGEND_ID);
        // Legend cells are laid out in a single horizontal row, not reversed.
        legend.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        legend.setLegendActionListener(this);
        legend.setOverScrollMode(OVER_SCROLL_NEVER);
        tooltipView = new TooltipView(getContext());
        tooltipView.setId(TOOLTIP_ID);
        tooltipView.setOverScrollMode(OVER_SCROLL_NEVER);
        // The views are not added here. Adding is deferred until the container has a measured
        // size, because every child size is a fraction of that size.
        addViewInParentOnLayout();
    }

    /**
     * To add the views to the Relative Layout on layout calculation
     */
    private void addViewInParentOnLayout() {
        // Removing before adding keeps the listener from being registered twice when init,
        // initializeOverview and removeOverview each call this.
        getViewTreeObserver().removeOnPreDrawListener(viewTreeObserver);
        getViewTreeObserver().addOnPreDrawListener(viewTreeObserver);
    }

    /**
     * Pre-draw listener that waits until the parent has a measured size, then detaches itself and
     * builds the children once.
     */
    public class MyViewTreeObserver implements ViewTreeObserver.OnPreDrawListener {

        RelativeLayout parent;

        public MyViewTreeObserver(RelativeLayout parent) {
            this.parent = parent;
        }

        @Override
        public boolean onPreDraw() {
            //wait for instance creation before initialize + adding components
            int height = parent.getMeasuredHeight();
            int width = parent.getMeasuredWidth();
            // Both dimensions must be positive, since a zero size would give every child a zero
            // size from the fraction math. Until then the listener stays registered and checks
            // again on the next draw.
            if (height > 0 && width > 0) {
                // Detaches before rebuilding. removeAllViews and addView request a new layout, and
                // a listener left in place would rebuild all children on every draw.
                parent.getViewTreeObserver().removeOnPreDrawListener(this);
                ChartContainer.this.addComponentsToRelativeLayout();
            }
            // Returning true lets the current frame draw.
            return true;
        }
    }

    /**
     * Adds layout elements to relative layout
     * removes the previous children
     * also gives layout params for each component
     */
    private void addComponentsToRelativeLayout() {
        // Clears the old children first. Re-adding a view that still has this parent would fail,
        // and clearing also drops an overview that removeOverview or initializeOverview replaced.
        removeAllViews();
        // Layout parameters are computed and assigned before the views are added, so each child is
        // attached already sized.
        onLegendLayoutChange();
        addView(legend);
        addView(tooltipView);
        if(overview != null) {
            addView(overview);
        }
        // The chart is added last, so it draws after the legend, tooltip and overview.
        addView(chart);
    }

    @Override
    public boolean checkEmptyData(ZChart chart) {
        // Always reports that the data is not empty.
        return false;
    }

    @Override
    public void onEntryAdded(ZChart chart, List<Entry> entries, List<DataSet> changedDataSets, boolean isFromDataSet) {
        // When whole data sets changed, the legend cell matching each data set's label is marked
        // available. Unknown labels are skipped, and the adapter refreshes once after the loop.
        if(isFromDataSet) {
            for (DataSet dataSet : changedDataSets) {
                LegendEntry legendEntry = legend.getLegendCellForLabel(dataSet.getLabel());
                if (legendEntry != null) {
                    legendEntry.isAvailable = true;
                }
            }
            if(legend.getAdapter() != null) {
                legend.getAdapter().notifyDataSetChanged();
            }
        } else {
            // For single entries, only pie and funnel charts are handled, where legend cells are
            // keyed by an entry's x string. Only the first entry decides the data set and label.
            // For example, adding a pie entry with x string "A" marks the cell "A" available, and
            // any further entries in the list are ignored.
            if (!entries.isEmpty()) {
                // A null data set, such as an entry no longer found in the data, leaves the legend
                // untouched.
                DataSet dataSet = chart.getData().getDataSetForEntry(entries.get(0));
                if (dataSet != null && (dataSet.chartType == ZChart.ChartType.PIE || dataSet.chartType == ZChart.ChartType.FUNNEL)) {
                    String label = entries.get(0).getxString();
                    if (label != null) {
                        LegendEntry legendEntry = legend.getLegendCellForLabel(label);
                        if (legendEntry != null) {
                            legendEntry.isAvailable = true;
                            if(legend.getAdapter() != null) {
                                legend.getAdapter().notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onEntryDeleted(ZChart chart, List<Entry> entries, List<DataSet> changedDataSets, boolean isFromDataSet) {
        // Mirror of onEntryAdded. Cells for removed data sets, or for the first deleted pie or
        // funnel entry, are marked unavailable instead of available.
        if(isFromDataSet) {
            for (DataSet dataSet : changedDataSets) {
                LegendEntry legendEntry = legend.getLegendCellForLabel(dataSet.getLabel());
                if (legendEntry != null) {
                    legendEntry.isAvailable = false;
                }
            }
            if (legend.getAdapter() != null) {
                legend.getAdapter().notifyDataSetChanged();
            }
        } else {
            // Same single-entry rule as for additions: only the first entry's data set type and x
            // string are consulted.
            if (!entries.isEmpty()) {
                DataSet dataSet = chart.getData().getDataSetForEntry(entries.get(0));
                if (dataSet != null && (dataSet.chartType == ZChart.ChartType.PIE || dataSet.chartType == ZChart.ChartType.FUNNEL)) {
                    String label = entries.get(0).getxString();
                    if (label != null) {
                        LegendEntry legendEntry = legend.getLegendCellForLabel(label);
                        if (legendEntry != null) {
                            legendEntry.isAvailable = false;
                            if (legend.getAdapter() != null) {
                                legend.getAdapter().notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Scroll end needs no container action.
     */
    @Override
    public void onScrollEnd(ZChart chart) {

    }

    @Override
    public void onValueSelected(ZChart chart, List<Entry> selectedEntry) {
        // The tooltip is rebuilt from the selected entries on every selection.
        tooltipView.reLoadToolTip(selectedEntry);
    }

    @Override
    public void onLegendDataChange(ZChart chart, List<LegendEntry> dataSets) {
        // A disabled legend ignores the new data and keeps what it had loaded before.
        if (legend.isEnable()) {
            legend.loadLegendData(dataSets);
        }
    }

    @Override
    public void onLegendCellEnable(LegendEntry legendEntry) {
        // LegendHelper applies the cell state to the chart; the container only routes the event.
        LegendHelper.onLegendEnabled(chart, legendEntry);
    }

    @Override
    public void onLegendCellDisable(LegendEntry legendEntry) {
        LegendHelper.onLegendDisabled(chart, legendEntry);
    }
    
    /**
     * To update legend position whenever the orientation of the screen is changed
     */
    @Override
    public void onLegendLayoutChange() {
        // Any configuration that is not portrait, including an undefined one, takes the landscape
        // paths. VERTICAL and HORIZONTAL_ZIGZAG legends both use the vertical placement, and every
        // other legend orientation uses the horizontal one.
        int orientation = getContext().getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (legend.getOrientation() == LegendView.Orientation.VERTICAL || legend.getOrientation() == LegendView.Orientation.HORIZONTAL_ZIGZAG) {
                placeLegendVerticalOnPortrait();
            } else {
                placeLegendHorizontalOnPortrait();
            }
        } else {
            if (legend.getOrientation() == LegendView.Orientation.VERTICAL || legend.getOrientation() == LegendView.Orientation.HORIZONTAL_ZIGZAG) {
                placeLegendVerticalOnLandscape();
            } else {
                placeLegendHorizontalOnLandscape();
            }
        }
    }

    /**
     * Place legend horizontally -Legend + Chart
     */
    private void placeLegendHorizontalOnPortrait() {
        // Stacks the children top to bottom as legend, chart with overview, and tooltip, each as a
        // fraction of the height. For example, with the defaults and a horizontal overview, the
        // legend takes 0.10, the tooltip 0.2 and the overview 0.1. That leaves the chart 1 - 0.1 -
        // 0.2 - 0.1 = 0.6, which is 600 px of a 1000 px container.
        if (legend.isEnable()) {
            legend.setVerticalFadingEdgeEnabled(false);
            legend.setHorizontalFadingEdgeEnabled(true);
        }
        RelativeLayout.LayoutParams legendLayoutParams;
        RelativeLayout.LayoutParams chartLayoutParams;
        RelativeLayout.LayoutParams tooltipLayoutParams;
        RelativeLayout.LayoutParams overviewLayoutParams = null;
        // A disabled legend takes no height, so the chart grows by the legend's share.
        float legendHeight = legend.isEnable() ? (legendHeightPercentage != 0f ? legendHeightPercentage : .10f) : 0;

        float remainingYVal = 1f - legendHeight;
        float tootipHeight = tooltipView.isEnable() ? (tooltipHeightPercentage != 0f ? tooltipHeightPercentage : .2f) : 0;
        float remainingYValWithChart = remainingYVal - tootipHeight;
        // This 0.1 only matters when an overview exists; either branch below then sets the real
        // value.
        float overviewHeight = .1f;
        boolean isVerticalOverview = false;
        float overviewWidth = 0;
        float remainingXVal = 1f;
        if (overview != null) {
            isVerticalOverview = overview.rangeSelector.getRangeSliderConfig().isVertical();
            // A vertical overview takes a side strip instead, 0.2 of the width by default. The
            // chart then keeps 0.8 of the width, and the overview height matches the chart's
            // height.
            if(isVerticalOverview) {
                overviewWidth = (overviewWidthPercentage != 0f ? overviewWidthPercentage : .2f);
                remainingXVal = 1f - overviewWidth;
                overviewHeight = remainingYValWithChart;
            } else {
                overviewHeight = (overviewHeightPercentage != 0f ? overviewHeightPercentage : .1f);
                remainingYValWithChart = remainingYValWithChart - overviewHeight;
                overviewWidth = 1f;
            }
        }
        // The legend and tooltip always span the full width here. The casts below truncate, so the
        // child sizes can add up to a pixel or two less than the container.
        legendLayoutParams = new RelativeLayout.LayoutParams(getWidth(), (int) (getHeight() * (legendHeight)));

        tooltipLayoutParams = new RelativeLayout.LayoutParams(getWidth(), (int) (getHeight() * (tootipHeight)));

        chartLayoutParams = new RelativeLayout.LayoutParams((int) (getWidth() * remainingXVal), (int) (getHeight() * remainingYValWithChart));


        if (overview != null) {
            overviewLayoutParams = new RelativeLayout.LayoutParams((int) (getWidth() * overviewWidth), (int) (getHeight() * overviewHeight));
        }

        // The tooltip is pinned to the edge opposite the legend. portraitLayout then adds the
        // chart and overview rules for that legend edge.
        if (legend.getPosition() == LegendView.Position.TOP) {
            legendLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            tooltipLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            portraitLayout(chartLayoutParams, overviewLayoutParams, LegendView.Position.TOP, isVerticalOverview);
            chart.setLayoutParams(chartLayoutParams);
            legend.setLayoutParams(legendLayoutParams);
            tooltipView.setLayoutParams(tooltipLayoutParams);
            if (overview != null) {
                overview.setLayoutParams(overviewLayoutParams);
            }
        } else if (legend.getPosition() == LegendView.Position.BOTTOM) {
            legendLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            tooltipLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            portraitLayout(chartLayoutParams, overviewLayoutParams, LegendView.Position.BOTTOM, isVerticalOverview);
            chart.setLayoutParams(chartLayoutParams);
            legend.setLayoutParams(legendLayoutParams);
            tooltipView.setLayoutParams(tooltipLayoutParams);
            if (overview != null) {
                overview.setLayoutParams(overviewLayoutParams);
            }
        }
        // Padding is updated only after the new layout parameters are set.
        if (legend.isEnable()) {
            legend.updatePadding();
        }
    }

    /**
     * Puts the legend as a full-width strip at the top or bottom, and the tooltip as a column on
     * the left beside the chart. For example, with a 0.07 legend, a 0.3 tooltip and no overview,
     * the chart gets 0.7 of the width by 0.93 of the height, and the tooltip 0.3 by 0.93.
     */
    private void placeLegendHorizontalOnLandscape() {
        if (legend.isEnable()) {
            legend.setVerticalFadingEdgeEnabled(false);
            legend.setHorizontalFadingEdgeEnabled(true);
        }
        RelativeLayout.LayoutParams legendLayoutParams;
        RelativeLayout.LayoutParams chartLayoutParams;
        RelativeLayout.LayoutParams tooltipLayoutParams;
        RelativeLayout.LayoutParams overviewLayoutParams = null;
        float legendHeight  = legend.isEnable() ? (legendHeightPercentage != 0f ? legendHeightPercentage : .07f) : 0;
        float remainingYVal = 1f - legendHeight;
        float tooltipWidth = tooltipView.isEnable() ? (tooltipWidthPercentage != 0f ? tooltipWidthPercentage : .3f) : 0;
        float remainingXVal = 1f - tooltipWidth;
        float remainingYValWithChart = remainingYVal;
        float overviewHeight = 0;
        float overviewWidth = 0;
        boolean isVerticalRangeSlider = false;
        if (overview != null) {
            isVerticalRangeSlider = overview.rangeSelector.getRangeSliderConfig().isVertical();
            if (isVerticalRangeSlider) {
                overviewWidth =  (overviewWidthPercentage != 0f ? overviewWidthPercentage : .2f);
                remainingXVal = remainingXVal - overviewWidth;
                // A vertical overview spans the whole height below or above the legend, since the
                // tooltip sits beside the chart rather than under it. It also narrows the chart
                // further: with the defaults, 1 - 0.3 - 0.2 = 0.5 of the width.
                overviewHeight = remainingYVal;
            } else {
                overviewHeight = (overviewHeightPercentage != 0f ? overviewHeightPercentage : .2f);
                // A horizontal overview, 0.2 of the height by default, shortens both the chart and
                // the tooltip. The tooltip's height is the same remainingYValWithChart value.
                remainingYValWithChart = remainingYVal - overviewHeight;
                overviewWidth = 1f;
            }
        }

        legendLayoutParams = new RelativeLayout.LayoutParams(getWidth(), (int) (getHeight() * (legendHeight)));

        tooltipLayoutParams = new RelativeLayout.LayoutParams((int) (getWidth() * tooltipWidth), (int) (getHeight() * remainingYValWithChart));

        chartLayoutParams = new RelativeLayout.LayoutParams((int) (getWidth() * remainingXVal), (int) (getHeight() * remainingYValWithChart));

        if (overview != null) {
            overviewLayoutParams = new RelativeLayout.LayoutParams((int) (getWidth() * overviewWidth), (int) (getHeight() * overviewHeight));
        }

        if (legend.getPosition() == LegendView.Position.TOP) {
            legendLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            // The tooltip column sits at the left and directly under the legend. In the bottom
            // case it sits above the legend instead.
            tooltipLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            tooltipLayoutParams.addRule(RelativeLayout.BELOW, LEGEND_ID);
            landscapeLayout(chartLayoutParams, overviewLayoutParams, LegendView.Position.TOP, isVerticalRangeSlider);
            chart.setLayoutParams(chartLayoutParams);
            legend.setLayoutParams(legendLayoutParams);
            tooltipView.setLayoutParams(tooltipLayoutParams);
            if(overview != null) {
                overview.setLayoutParams(overviewLayoutParams);
            }
        } else if (legend.getPosition() == LegendView.Position.BOTTOM) {
            legendLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            tooltipLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            tooltipLayoutParams.addRule(RelativeLayout.ABOVE, LEGEND_ID);
            landscapeLayout(chartLayoutParams, overviewLayoutParams, LegendView.Position.BOTTOM, isVerticalRangeSlider);
            chart.setLayoutParams(chartLayoutParams);
            legend.setLayoutParams(legendLayoutParams);
            tooltipView.setLayoutParams(tooltipLayoutParams);
            if(overview != null) {
                overview.setLayoutParams(overviewLayoutParams);
            }
        }
        if (legend.isEnable()) {
            legend.updatePadding();
        }
    }

    /**
     * Uses the same vertical stacking as the horizontal portrait layout, but with a default legend
     * share of 0.2 and a vertical fading edge for the taller legend. With the defaults and no
     * overview, the chart gets 1 - 0.2 - 0.2 = 0.6 of the height.
     */
    private void placeLegendVerticalOnPortrait() {
        RelativeLayout.LayoutParams legendLayoutParams;
        RelativeLayout.LayoutParams chartLayoutParams;
        RelativeLayout.LayoutParams tooltipLayoutParams;
        RelativeLayout.LayoutParams overviewLayoutParams = null;
        if (legend.isEnable()) {
            legend.setVerticalFadingEdgeEnabled(true);
            legend.setHorizontalFadingEdgeEnabled(false);
        }
        float legendHeight  = legend.isEnable() ? (legendHeightPercentage != 0f ? legendHeightPercentage : .2f) : 0;
        float remainingYVal = 1f - legendHeight;
        float tooltipHeight = tooltipView.isEnable() ? (tooltipHeightPercentage != 0f ? tooltipHeightPercentage : 0.2f) : 0;
        float remainingYValWithChart = remainingYVal - tooltipHeight;

        float overviewHeight = 0;
        float overviewWidth = 0;
        float remainingXVal = 1f;

        boolean isVerticalOverview = false;
        if (overview != null) {
            isVerticalOverview = overview.rangeSelector.getRangeSliderConfig().isVertical();
            if (isVerticalOverview) {
                overviewWidth =  (overviewWidthPercentage != 0f ? overviewWidthPercentage : .2f);
                remainingXVal = 1f - overviewWidth;
                // The vertical overview matches the chart's height, after the legend and tooltip
                // shares are taken out.
                overviewHeight = remainingYValWithChart;
            } else {
                overviewHeight = (overviewHeightPercentage != 0f ? overviewHeightPercentage : .1f);
                remainingYValWithChart = remainingYValWithChart - overviewHeight;
                overviewWidth = 1f;
            }
        }

        legendLayoutParams = new RelativeLayout.LayoutParams((getWidth()), (int) (getHeight() * (legendHeight)));

        tooltipLayoutParams = new RelativeLayout.LayoutParams(getWidth(), (int) (getHeight() * tooltipHeight));

        chartLayoutParams = new RelativeLayout.LayoutParams((int) (getWidth() * (remainingXVal)), (int) (getHeight() * (remainingYValWithChart)));

        if (overview != null) {
            overviewLayoutParams = new RelativeLayout.LayoutParams((int) (getWidth() * overviewWidth), (int) (getHeight() * ( overviewHeight)));
        }

        if (legend.getPosition() == LegendView.Position.TOP) {
            legendLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            tooltipLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            portraitLayout(chartLayoutParams, overviewLayoutParams, LegendView.Position.TOP, isVerticalOverview);
            chart.setLayoutParams(chartLayoutParams);
            legend.setLayoutParams(legendLayoutParams);
            if(overview != null) {
                overview.setLayoutParams(overviewLayoutParams);
            }
            tooltipView.setLayoutParams(tooltipLayoutParams);
        } else if (legend.getPosition() == LegendView.Position.BOTTOM) {
            legendLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            tooltipLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            portraitLayout(chartLayoutParams, overviewLayoutParams, LegendView.Position.BOTTOM, isVerticalOverview);
            chart.setLayoutParams(chartLayoutParams);
            legend.setLayoutParams(legendLayoutParams);
            tooltipView.setLayoutParams(tooltipLayoutParams);
            if(overview != null) {
                overview.setLayoutParams(overviewLayoutParams);
            }
        }
        if (legend.isEnable()) {
            legend.updatePadding();
        }
    }

    private void placeLegendVerticalOnLandscape() {
        RelativeLayout.LayoutParams legendLayoutParams;
        RelativeLayout.LayoutParams chartLayoutParams;
        RelativeLayout.LayoutParams tooltipLayoutParams;
        RelativeLayout.LayoutParams overviewLayoutParams = null;
        if (legend.isEnable()) {
            legend.setVerticalFadingEdgeEnabled(true);
            legend.setHorizontalFadingEdgeEnabled(false);
        }
        boolean isVerticalOverview = false;
        float overviewHeight = 0;
        float overviewWidth = 0;
        // Two arrangements are possible. A legend whose position is neither TOP nor BOTTOM, or any
        // VERTICAL legend, becomes a full-height side column. Otherwise, a zigzag legend at the
        // top or bottom stays a horizontal strip.
        if ((legend.getPosition() != LegendView.Position.TOP && legend.getPosition() != LegendView.Position.BOTTOM)
                || legend.getOrientation() == LegendView.Orientation.VERTICAL) {
            // legend placed at the side, tooltip above the chart
            float legendWidthPercentage = legend.isEnable() ? (this.legendWidthPercentage != 0f ? this.legendWidthPercentage : .3f) : 0;
            float remainingWidth = 1f - legendWidthPercentage;

            float tooltipHeight = tooltipView.isEnable() ? (tooltipHeightPercentage != 0f ? tooltipHeightPercentage : 0.2f) : 0;
            float remainingHeight = 1f - tooltipHeight;

            // With a 0.3 legend, a 0.2 tooltip and a vertical 0.2 overview, the chart gets 1 - 0.3
            // - 0.2 = 0.5 of the width by 0.8 of the height. The overview gets 0.2 by 0.8.
            if (overview != null) {
                isVerticalOverview = overview.rangeSelector.getRangeSliderConfig().isVertical();
                if (isVerticalOverview) {
                    overviewWidth = (overviewWidthPercentage != 0f ? overviewWidthPercentage : .2f);
                    remainingWidth = remainingWidth - overviewWidth;
                    overviewHeight = remainingHeight;
                } else {
                    overviewHeight = (overviewHeightPercentage != 0f ? overviewHeightPercentage : .2f);
                    remainingHeight = remainingHeight - overviewHeight;
                    overviewWidth = 1f;
                }
            }
            legendLayoutParams = new RelativeLayout.LayoutParams((int) (getWidth() * (legendWidthPercentage)), getHeight());

            // The tooltip row is as wide as the chart, after any vertical overview is subtracted,
            // so it lines up above the chart.
            tooltipLayoutParams = new RelativeLayout.LayoutParams((int) (getWidth() * (remainingWidth)), (int) (getHeight() * tooltipHeight));

            chartLayoutParams = new RelativeLayout.LayoutParams((int) (getWidth() * remainingWidth), (int) (getHeight() * remainingHeight));

            if (overview != null) {
                overviewLayoutParams = new RelativeLayout.LayoutParams((int) (getWidth() * (overviewWidth)), (int) (getHeight() * overviewHeight));
            }

            // A VERTICAL legend asked for TOP is placed on the left, and one asked for BOTTOM on
            // the right. The chart and overview rules are then built for LEFT or RIGHT.
            if (legend.getPosition() == LegendView.Position.LEFT || legend.getPosition() == LegendView.Position.TOP) {
                legendLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                tooltipLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                tooltipLayoutParams.addRule(RelativeLayout.RIGHT_OF, LEGEND_ID);
                landscapeLayout(chartLayoutParams, overviewLayoutParams, LegendView.Position.LEFT, isVerticalOverview);
                chart.setLayoutParams(chartLayoutParams);
                legend.setLayoutParams(legendLayoutParams);
                tooltipView.setLayoutParams(tooltipLayoutParams);
                if(overview != null) {
                    overview.setLayoutParams(overviewLayoutParams);
                }
            } else if (legend.getPosition() == LegendView.Position.RIGHT || legend.getPosition() == LegendView.Position.BOTTOM) {
                legendLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                tooltipLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                tooltipLayoutParams.addRule(RelativeLayout.LEFT_OF, LEGEND_ID);
                landscapeLayout(chartLayoutParams, overviewLayoutParams, LegendView.Position.RIGHT, isVerticalOverview);
                chart.setLayoutParams(chartLayoutParams);
                legend.setLayoutParams(legendLayoutParams);
                tooltipView.setLayoutParams(tooltipLayoutParams);
                if(overview != null) {
                    overview.setLayoutParams(overviewLayoutParams);
                }
            }
        } else {
            // legend placed at the top or bottom, tooltip beside the chart
            float legendHeight = legend.isEnable() ? (legendHeightPercentage != 0f ? legendHeightPercentage : .2f) : 0;
            float remainingHeight = 1f - legendHeight;
            float remainingWidth = 1f;

            if (overview != null) {
                isVerticalOverview = overview.rangeSelector.getRangeSliderConfig().isVertical();
                if (isVerticalOverview) {
                    overviewWidth = (overviewWidthPercentage != 0f ? overviewWidthPercentage : .2f);
                    remainingWidth = 1f - overviewWidth;
                    overviewHeight = remainingHeight;
                } else {
                    overviewHeight = (overviewHeightPercentage != 0f ? overviewHeightPercentage : .2f);
                    remainingHeight = remainingHeight - overviewHeight;
                    overviewWidth = 1f;
                }
            }

            float tooltipWidth = tooltipView.isEnable() ? (tooltipWidthPercentage != 0f ? tooltipWidthPercentage : .3f) : 0;
            float chartWidth = remainingWidth - tooltipWidth;

            legendLayoutParams = new RelativeLayout.LayoutParams(getWidth(), (int) (getHeight() * legendHeight));

            // The tooltip column has the chart's height, so a horizontal overview shortens it too.
            tooltipLayoutParams = new RelativeLayout.LayoutParams((int) (getWidth() * tooltipWidth), (int) (getHeight() * remainingHeight));

            chartLayoutParams = new RelativeLayout.LayoutParams((int) (getWidth() * chartWidth), (int) (getHeight() * remainingHeight));

            if (overview != null) {
                overviewLayoutParams = new RelativeLayout.LayoutParams((int) (getWidth() * overviewWidth), (int) (getHeight() * overviewHeight));
            }

            // As in the horizontal landscape layout, the tooltip is left-aligned and placed below
            // the top legend, or above the bottom one.
            if (legend.getPosition() == LegendView.Position.TOP) {
                legendLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                tooltipLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                tooltipLayoutParams.addRule(RelativeLayout.BELOW, LEGEND_ID);
                landscapeLayout(chartLayoutParams, overviewLayoutParams, LegendView.Position.TOP, isVerticalOverview);
                chart.setLayoutParams(chartLayoutParams);
                legend.setLayoutParams(legendLayoutParams);
                tooltipView.setLayoutParams(tooltipLayoutParams);
                if(overview != null) {
                    overview.setLayoutParams(overviewLayoutParams);
                }
            } else if (legend.getPosition() == LegendView.Position.BOTTOM) {
                legendLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                tooltipLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                tooltipLayoutParams.addRule(RelativeLayout.ABOVE, LEGEND_ID);
                landscapeLayout(chartLayoutParams, overviewLayoutParams, LegendView.Position.BOTTOM, isVerticalOverview);
                chart.setLayoutParams(chartLayoutParams);
                legend.setLayoutParams(legendLayoutParams);
                tooltipView.setLayoutParams(tooltipLayoutParams);
                if(overview != null) {
                    overview.setLayoutParams(overviewLayoutParams);
                }
            }
        }
        if (legend.isEnable()) {
            legend.updatePadding();
        }
    }

    /**
     * Chooses one of four LayoutUtil rule sets from which of the legend and tooltip are enabled.
     * It passes the overview params as they are, which is null when there is no overview.
     */
    private void landscapeLayout(RelativeLayout.LayoutParams chartLayoutParams, RelativeLayout.LayoutParams overviewLayoutParams, LegendView.Position position, boolean isVerticalOverview) {
        if(legend.isEnable() && tooltipView.isEnable()) {
            LayoutUtil.onBothEnabledLandscape(chartLayoutParams, overviewLayoutParams, position, isVerticalOverview);
        } else if (legend.isEnable()) {
            LayoutUtil.onLegendEnabledLandscape(chartLayoutParams, overviewLayoutParams, position, isVerticalOverview);
        } else if (tooltipView.isEnable()) {
            LayoutUtil.onTooltipEnabledLandscape(chartLayoutParams, overviewLayoutParams, position, isVerticalOverview);
        } else {
            LayoutUtil.onBothDisabledLandscape(chartLayoutParams, overviewLayoutParams, position, isVerticalOverview);
        }
    }

    /**
     * Portrait counterpart of landscapeLayout, with the same four-way choice on legend and tooltip
     * state.
     */
    private void portraitLayout(RelativeLayout.LayoutParams chartLayoutParams, RelativeLayout.LayoutParams overviewLayoutParams, LegendView.Position position, boolean isVerticalOverview) {
        if(legend.isEnable() && tooltipView.isEnable()) {
            LayoutUtil.onBothEnabledPortrait(chartLayoutParams, overviewLayoutParams, position, isVerticalOverview);
        } else if (legend.isEnable()) {
            LayoutUtil.onLegendEnabledPortrait(chartLayoutParams, overviewLayoutParams, position, isVerticalOverview);
        } else if (tooltipView.isEnable()) {
            LayoutUtil.onTooltipEnabledPortrait(chartLayoutParams, overviewLayoutParams, position, isVerticalOverview);
        } else {
            LayoutUtil.onBothDisabledPortrait(chartLayoutParams, overviewLayoutParams, position, isVerticalOverview);
        }
    }

    /**
     * Action Listener for range slideview View with Overview chart
     * @param containerActionListener action listener for chart in Chart Container
     * @return Actionlistener
     */
    private SingleChart.ChartActionListener getChartActionListenerForContainerWithOverview(final SingleChart.ChartActionListener containerActionListener) {
        // Wraps the container's own listener and delegates every callback to it. After each entry
        // addition or deletion it also refreshes and redraws the overview chart, so the overview
        // follows the main chart's data. The overview field is read when each callback runs.
        return new SingleChart.ChartActionListener() {

            SingleChart.ChartActionListener actionListener = containerActionListener;

            @Override
            public boolean checkEmptyData(ZChart chart) {
                return actionListener.checkEmptyData(chart);
            }

            @Override
            public void onEntryAdded(ZChart chart, List<Entry> entries, List<DataSet> changedDataSets, boolean isFromDataSet) {
                actionListener.onEntryAdded(chart, entries, changedDataSets, isFromDataSet);
                if(overview != null) {
                    // Passing false refreshes the overview chart without asking it to
                    // re-initialize.
                    overview.overviewChart.notifyDataSetChanged(false);
                    overview.overviewChart.invalidate();
                    overview.invalidate();
                }
            }

            @Override
            public void onEntryDeleted(ZChart chart, List<Entry> entries, List<DataSet> changedDataSets, boolean isFromDataSet) {
                actionListener.onEntryDeleted(chart, entries, changedDataSets, isFromDataSet);
                if (overview != null) {
                    overview.overviewChart.notifyDataSetChanged(false);
                    overview.overviewChart.invalidate();
                    overview.invalidate();
                }
            }

            @Override
            public void onScrollEnd(ZChart chart) {
                actionListener.onScrollEnd(chart);
            }

            @Override
            public void onValueSelected(ZChart chart, List<Entry> selectedEntry) {
                actionListener.onValueSelected(chart, selectedEntry);
            }

            @Override
            public void onLegendDataChange(ZChart chart, List<LegendEntry> legendEntries) {
                actionListener.onLegendDataChange(chart, legendEntries);
            }
        };
    }

    /**
     * To add overview for the chart
     */
    @SuppressLint("ResourceType")
    public void initializeOverview() {
        // The wrapper is installed before the overview exists. Its callbacks check overview for
        // null, so an event arriving in between is still safe to deliver.
        chart.setChartActionListener(getChartActionListenerForContainerWithOverview(this));
        overview = new Overview(getContext());
        overview.setId(OVERVIEW_ID);
        // Links the two views in both directions: moving the range slider updates the chart's
        // visible range, and the chart's range updates are pushed back to the overview.
        overview.rangeSelector.getRangeSliderConfig().setRangeSliderActionListener(Utils.getRangeSlideActionListenerForOverviewChart(chart));
        chart.rangeUpdateListener = Utils.getDefaultAxisRangeUpdateListenerForOverviewChart(chart, overview);
        // Re-registers the pre-draw listener so the next draw with a measured size rebuilds all
        // children, now including the overview. Calling this again replaces the overview, and
        // removeAllViews drops the old one on that rebuild.
        addViewInParentOnLayout();
    }

    /**
     * To remove the overview
     */
    public void removeOverview() {
        // Does nothing when there is no overview. Otherwise it restores the container as the
        // direct listener and unhooks range updates before removing the view. The layout methods
        // skip the overview once the field is null, and the re-registered listener rebuilds the
        // children.
        if(overview != null) {
            chart.setChartActionListener(this);
            chart.rangeUpdateListener = null;
            removeView(overview);
            overview = null;
            addViewInParentOnLayout();
        }
    }

    /**
     * Recomputes and reapplies every child's layout parameters from the current fractions,
     * positions and enabled states without re-adding views. Before the first layout, getWidth and
     * getHeight are 0, so every computed size would be 0.
     */
    public void updateContainerLayout() {
        onLegendLayoutChange();
    }
}
