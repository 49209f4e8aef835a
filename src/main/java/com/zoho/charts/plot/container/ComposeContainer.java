/*
 * Arranges a chart, its legend, a tooltip panel and an optional overview chart inside one
 * LinearLayout, and sizes each of them with layout weights. The container registers itself as
 * listener for both the chart and the legend. Chart events therefore arrive here and are passed on
 * to the legend's cells and adapter, the tooltip and the legend helper. Layout is rebuilt through
 * onLegendLayoutChange, which picks one of four placement routines from the device orientation and
 * the legend orientation. Each routine first detaches every component and then builds the view
 * tree again from scratch. initializeOverview and removeOverview swap the chart's listener and
 * range hooks, then rebuild the layout.
 */
package com.zoho.charts.plot.container;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

/**
 * The container is its own legend and chart listener, and init wires both of them during
 * construction.
 */
public class ComposeContainer extends LinearLayout implements LegendView.LegendActionListener, SingleChart.ChartActionListener, Serializable {

    public ZChart chart;
    public Overview overview;
    public LegendView legend;
    public TooltipView tooltipView;

    /**
     * Fractions of the available space, used as layout weights, where zero means the placement
     * routine's default is used instead. The height values apply where a part is stacked above or
     * below the chart, and the width values where it sits beside it.
     */
    public float legendHeightPercentage = 0f, legendWidthPercentage = 0f;
    public float tooltipHeightPercentage = 0f, tooltipWidthPercentage = 0f;
    public float overviewHeightPercentage = 0f, overviewWidthPercentage = 0f;
    /**
     * Fixed view ids given to setId in init and initializeOverview. Because they are plain
     * integers, those methods carry the ResourceType lint suppression.
     */
    public static final int CHART_ID = 1;
    public static final int LEGEND_ID = 2;
    public static final int TOOLTIP_ID = 3;
    public static final int OVERVIEW_ID = 4;

    /**
     * Every constructor ends in init, so the chart, legend and tooltip exist and have been laid
     * out once construction returns.
     */
    public ComposeContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ComposeContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public ComposeContainer(Context context) {
        super(context);
        init();
    }

    /**
     * Rebuilds the layout, and is called after a component is created or removed so the new set of
     * children gets placed.
     */
    private void addViewInParentOnLayout() {
        updateContainerLayout();
    }

    /**
     * Wraps the container's own listener for use while an overview exists. Every callback is
     * passed through unchanged, and entry additions and deletions also refresh the overview's
     * inner chart so that it follows the main chart's data.
     */
    private SingleChart.ChartActionListener getChartActionListenerForContainerWithOverview(SingleChart.ChartActionListener containerListener) {
        return new SingleChart.ChartActionListener() {

            SingleChart.ChartActionListener containerActionListener = containerListener;

            @Override
            public boolean checkEmptyData(ZChart chart) {
                return containerActionListener.checkEmptyData(chart);
            }

            @Override
            public void onValueSelected(ZChart chart, List<Entry> entries) {
                containerActionListener.onValueSelected(chart, entries);
            }

            @Override
            public void onScrollEnd(ZChart chart) {
                containerActionListener.onScrollEnd(chart);
            }

            @Override
            public void onLegendDataChange(ZChart chart, List<LegendEntry> legendDataEntries) {
                containerActionListener.onLegendDataChange(chart, legendDataEntries);
            }

            @Override
            public void onEntryAdded(ZChart chart, List<Entry> addedEntries, List<DataSet> datasets, boolean isFilter) {
                containerActionListener.onEntryAdded(chart, addedEntries, datasets, isFilter);
                // Reads the outer field at call time, so the refresh is skipped if the overview
                // has been set to null while this wrapper is still registered.
                if(overview != null) {
                    overview.overviewChart.notifyDataSetChanged(false);
                    overview.overviewChart.invalidate();
                    overview.invalidate();
                }

            }

            @Override
            public void onEntryDeleted(ZChart chart, List<Entry> addedEntries, List<DataSet> datasets, boolean isFilter) {
                containerActionListener.onEntryDeleted(chart, addedEntries, datasets, isFilter);
                if(overview != null) {
                    overview.overviewChart.notifyDataSetChanged(false);
                    overview.overviewChart.invalidate();
                    overview.invalidate();
                }
            }
        };
    }

    /**
     * Chooses one of four LayoutUtil routines by which of the legend and tooltip are enabled,
     * testing the case where both are enabled first. The chosen routine receives the
     * RelativeLayout params it should adjust.
     */
    private void landscapeLayout(RelativeLayout.LayoutParams layoutParamsLegend, RelativeLayout.LayoutParams layoutParamsTooltip, LegendView.Position legendPosition, boolean overViewEnable) {

        if(legend.isEnable() && tooltipView.isEnable()) {
            LayoutUtil.onBothEnabledLandscape(layoutParamsLegend, layoutParamsTooltip, legendPosition, overViewEnable);
        }else if(legend.isEnable()) {
            LayoutUtil.onLegendEnabledLandscape(layoutParamsLegend, layoutParamsTooltip, legendPosition, overViewEnable);
        }else if(tooltipView.isEnable()) {
            LayoutUtil.onTooltipEnabledLandscape(layoutParamsLegend, layoutParamsTooltip, legendPosition, overViewEnable);
        }else {
            LayoutUtil.onBothDisabledLandscape(layoutParamsLegend, layoutParamsTooltip, legendPosition, overViewEnable);
        }

    }

    /**
     * Puts a horizontally scrolling legend in a full-width band above or below a row. That row
     * holds the tooltip on the left and then the chart. The overview goes either beside the chart
     * or under it, depending on the range slider's orientation.
     */
    private void placeLegendHorizontalOnLandscape() {
        // Detaching first is required because a view that already has a parent cannot be added to
        // another one. Every placement routine does this before adding views.
        removeAllComponentsFromParents();
        setOrientation(VERTICAL);

        float legendHeight, chartWidth;

        if(this.legend.isEnable()) {
            this.legend.setVerticalFadingEdgeEnabled(false);
            this.legend.setHorizontalFadingEdgeEnabled(true);
        }

        // With the legend enabled and no configured height, the legend gets weight 0.1 and the
        // chart row 0.9. A disabled legend gets weight 0 and takes no space.
        legendHeight = (this.legend.isEnable()) ? (legendHeightPercentage != 0f) ? legendHeightPercentage : 0.1F : 0f;
        chartWidth = 1.0f - legendHeight;

        LinearLayout.LayoutParams lLegend = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, legendHeight);
        this.legend.setLayoutParams(lLegend);

        LinearLayout chartLayout = new LinearLayout(getContext());
        chartLayout.setOrientation(LinearLayout.HORIZONTAL);
        chartLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, chartWidth));

        float tooltipHeight = 0f , chartHeight = 0f;
        if(tooltipView.isEnable()) {
            // The tooltip sits beside the chart here, so its share comes from
            // tooltipWidthPercentage, with a default of 0.3 that leaves the chart 0.7 of the row.
            tooltipHeight = (tooltipWidthPercentage != 0f) ? tooltipWidthPercentage : 0.3F;
        }
        chartHeight = 1.0f - tooltipHeight;

        // The tooltip is added even when disabled; a weight of 0 with a width of 0 gives it no
        // space.
        LinearLayout.LayoutParams lTooltip = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, tooltipHeight);
        tooltipView.setLayoutParams(lTooltip);
        chartLayout.addView(tooltipView);

        LinearLayout.LayoutParams lChart = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, chartHeight);

        chart.setLayoutParams(lChart);
        if(overview != null) {
            LinearLayout.LayoutParams lOverview;

            // A vertical range slider goes to the left of the chart in the same row. Otherwise the
            // chart and overview are stacked in their own vertical column, which takes the chart's
            // share of the row.
            if(overview.rangeSelector.getRangeSliderConfig().isVertical()) {

                float overviewLHeight, chartLHeight;

                overviewLHeight = 0.2f;
                if(overviewWidthPercentage != 0f) {
                    overviewLHeight = overviewWidthPercentage;
                }

                // The overview's share is taken out of the chart's. For example, tooltip 0.3 and
                // overview 0.2 leave the chart 0.5, so the row's weights still sum to 1.
                chartLHeight = chartHeight - overviewLHeight;
                lOverview = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, overviewLHeight);
                lChart = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, chartLHeight);
                chartLayout.addView(overview);
                chartLayout.addView(chart);
            }else {
                LinearLayout chartOverviewLayout = new LinearLayout(getContext());
                chartOverviewLayout.setOrientation(LinearLayout.VERTICAL);

                float overviewLayoutHeightPercentage, chartHeightPercentage;
                overviewLayoutHeightPercentage = 0.2F;
                // The column's weights are fixed at 0.2 and 0.8 here; overviewHeightPercentage is
                // not read in this arrangement.
                chartHeightPercentage = 0.8F;

                chartOverviewLayout.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, chartHeight));


                lOverview = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, overviewLayoutHeightPercentage);
                lChart = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, chartHeightPercentage);
                chartOverviewLayout.addView(chart);
                chartOverviewLayout.addView(overview);
                chartLayout.addView(chartOverviewLayout);
            }

            overview.setLayoutParams(lOverview);
        }else {
            chartLayout.addView(chart);
        }

        // Applies the chart params chosen last, which replace the ones set above whenever an
        // overview branch built new params.
        chart.setLayoutParams(lChart);

        // The legend comes first for TOP and last for BOTTOM, so it sits above or below the chart
        // row.
        if(this.legend.getPosition() == LegendView.Position.TOP) {
            addView(this.legend);
            addView(chartLayout);
        } else if (this.legend.getPosition() == LegendView.Position.BOTTOM) {
            addView(chartLayout);
            addView(this.legend);
        }

        if(this.legend.isEnable()) {
            this.legend.updatePadding();
        }
    }

    /**
     * Stacks the legend, chart, overview and tooltip in one column when the legend scrolls
     * horizontally in portrait. The legend and tooltip end up at opposite ends, with the legend on
     * the side its position names.
     */
    private void placeLegendHorizontalOnPortrait() {
        setOrientation(VERTICAL);
        removeAllComponentsFromParents();

        if(this.legend.isEnable()) {
            this.legend.setVerticalFadingEdgeEnabled(false);
            this.legend.setHorizontalFadingEdgeEnabled(true);
        }

        // The defaults are 0.1 for the legend and 0.2 for the tooltip, so with both enabled the
        // chart keeps 1 - 0.1 - 0.2 = 0.7 of the height.
        float legendHeight = (this.legend.isEnable()) ? (legendHeightPercentage != 0f) ? legendHeightPercentage : 0.1F : 0f;
        float chartHeight = 1.0f - legendHeight;

        float tooltipHeight = (tooltipView.isEnable()) ? (tooltipHeightPercentage != 0f) ? tooltipHeightPercentage : 0.2F : 0f;
        chartHeight = chartHeight - tooltipHeight;

        // The chart's params when no overview replaces them below.
        LinearLayout.LayoutParams chartLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,0, chartHeight);

        LinearLayout chartLayout = null;

        if(overview != null) {

            // A vertical slider needs a horizontal row that takes the chart's whole height share,
            // with the overview left of the chart. chartLayout stays null otherwise, and the
            // insertion code below tests that.
            if(overview.rangeSelector.getRangeSliderConfig().isVertical()) {

                float chartWidthPercentage = 0.8f;
                float overviewHeightPercentage = 0.2F;

                // A configured overview width replaces the 0.2/0.8 split. For example, 0.25 gives
                // the chart 0.75 of the row.
                if(overviewWidthPercentage != 0) {
                    chartWidthPercentage = 1f - overviewWidthPercentage;
                    overviewHeightPercentage = overviewWidthPercentage;
                }

                chartLayout = new LinearLayout(getContext());
                chartLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, chartHeight));
                chartLayout.setOrientation(LinearLayout.HORIZONTAL);

                chartLayoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, chartWidthPercentage);
                LinearLayout.LayoutParams overviewLayoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, overviewHeightPercentage);

                chartLayout.addView(overview);
                chartLayout.addView(chart);

                overview.setLayoutParams(overviewLayoutParams);

            }else {
                // A horizontal slider is stacked directly under the chart in the root column, and
                // its height comes out of the chart's. For example, 0.7 - 0.1 leaves 0.6 for the
                // chart.
                float overviewHeightPercentage = (this.overviewHeightPercentage != 0f) ? this.overviewHeightPercentage : 0.1F;
                float chartHeightPercentage = chartHeight - overviewHeightPercentage;

                LinearLayout.LayoutParams overviewLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, overviewHeightPercentage);
                chartLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, chartHeightPercentage);

                overview.setLayoutParams(overviewLayoutParams);
            }

        }

        chart.setLayoutParams(chartLayoutParams);

        LinearLayout.LayoutParams lLegend = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, legendHeight);
        LinearLayout.LayoutParams lTooltip = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, tooltipHeight);


        this.legend.setLayoutParams(lLegend);
        tooltipView.setLayoutParams(lTooltip);

        // The container is empty after the detach step, so each index given here is simply the
        // next free slot, in insertion order.
        if(this.legend.getPosition() == LegendView.Position.TOP) {
            addView(this.legend, 0);
            if(chartLayout != null) {
                addView(chartLayout, 1);
                addView(tooltipView, 2);
            }else if(overview != null) {
                addView(chart, 1);
                addView(overview, 2);
                addView(tooltipView, 3);
            }else {
                addView(chart, 1);
                addView(tooltipView, 2);
            }

        } else if (this.legend.getPosition() == LegendView.Position.BOTTOM) {
            addView(tooltipView, 0);
            if(chartLayout != null) {
                addView(chartLayout, 1);
                addView(this.legend, 2);
            }else if(overview != null) {
                addView(chart, 1);
                addView(overview, 2);
                addView(this.legend, 3);
            }else {
                addView(chart, 1);
                addView(this.legend, 2);
            }
        }

        if(this.legend.isEnable()) {
            this.legend.updatePadding();
        }

    }

    /**
     * Places a vertical or zigzag legend for landscape. Beside the chart, the legend becomes a
     * column weighted against a second column holding the tooltip on top and the chart below. A
     * non-vertical legend at TOP or BOTTOM instead gets a band above or below a row that holds the
     * tooltip on the left and then the chart.
     */
    private void placeLegendVerticalOnLandscape() {
        removeAllComponentsFromParents();

        if(this.legend.isEnable()) {
            this.legend.setVerticalFadingEdgeEnabled(true);
            this.legend.setHorizontalFadingEdgeEnabled(false);
        }

        // Legend beside the chart unless it is a non-vertical legend placed on top or bottom
        if((this.legend.getPosition() != LegendView.Position.TOP && this.legend.getPosition() != LegendView.Position.BOTTOM) || this.legend.getOrientation() == LegendView.Orientation.VERTICAL) {
            setOrientation(HORIZONTAL);

            float legendWidthPercentage = this.legendWidthPercentage;
            // The default legend width is 0.3, leaving the chart column 0.7; a disabled legend
            // gets 0.
            legendWidthPercentage = (this.legend.isEnable()) ? (legendWidthPercentage != 0f) ? legendWidthPercentage : 0.3F : 0f;
            float chartWidthPercentage = 1.0f - legendWidthPercentage;

            LinearLayout.LayoutParams llegendParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, legendWidthPercentage);
            this.legend.setLayoutParams(llegendParams);

            LinearLayout chartLayout = new LinearLayout(getContext());
            chartLayout.setOrientation(LinearLayout.VERTICAL);
            chartLayout.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, chartWidthPercentage));

            // The tooltip is stacked above the chart here. Its default height of 0.2 leaves the
            // chart 0.8 of the column.
            float tooltipHeightPercentage = (tooltipView.isEnable()) ? (this.tooltipHeightPercentage != 0f) ? this.tooltipHeightPercentage : 0.2F : 0f;
            float chartHeightPercentage = 1.0f - tooltipHeightPercentage;

            LinearLayout.LayoutParams ltooltipParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, tooltipHeightPercentage);
            tooltipView.setLayoutParams(ltooltipParams);
            chartLayout.addView(tooltipView);

            LinearLayout.LayoutParams lchartParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, chartHeightPercentage);

            if(overview != null) {
                LinearLayout.LayoutParams loverviewParams;

                // The vertical slider needs its own horizontal row inside the column. The
                // overview's width is a fraction of that row, so 0.2 leaves the chart 0.8.
                if(overview.rangeSelector.getRangeSliderConfig().isVertical()) {

                    float overviewLwidth = (overviewWidthPercentage != 0f) ? overviewWidthPercentage : 0.2F;

                    LinearLayout chartOverviewLayout = new LinearLayout(getContext());
                    chartOverviewLayout.setOrientation(LinearLayout.HORIZONTAL);
                    chartOverviewLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, chartHeightPercentage));

                    loverviewParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, overviewLwidth);
                    lchartParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f - overviewLwidth);
                    chartOverviewLayout.addView(overview);
                    chartOverviewLayout.addView(chart);
                    chartLayout.addView(chartOverviewLayout);
                }else {
                    float overviewLHeight, chartLHeight;

                    // An overview stacked below the chart takes its height from the chart's share.
                    // With defaults this gives 0.8 - 0.2 = 0.6 for the chart.
                    overviewLHeight = (overviewHeightPercentage != 0f) ? overviewHeightPercentage : 0.2F;
                    chartLHeight = chartHeightPercentage - overviewLHeight;

                    loverviewParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, overviewLHeight);
                    lchartParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, chartLHeight);
                    chartLayout.addView(chart);
                    chartLayout.addView(overview);
                }

                overview.setLayoutParams(loverviewParams);

            }else {
                chartLayout.addView(chart);
            }

            chart.setLayoutParams(lchartParams);

            // A vertical legend at TOP is placed on the left, like LEFT. RIGHT and BOTTOM put it
            // after the chart.
            if(this.legend.getPosition() == LegendView.Position.LEFT || this.legend.getPosition() == LegendView.Position.TOP) {
                addView(this.legend);
                addView(chartLayout);
            } else if (this.legend.getPosition() == LegendView.Position.RIGHT || this.legend.getPosition() == LegendView.Position.BOTTOM) {
                addView(chartLayout);
                addView(this.legend);
            }
        } else {
            setOrientation(VERTICAL);

            // A legend band with a default height of 0.2 sits over or under a chart row with 0.8.
            float legendHeightWeight = (this.legend.isEnable()) ? (legendHeightPercentage != 0f) ? legendHeightPercentage : 0.2F : 0f;
            float chartHeightweight = 1.0f - legendHeightWeight;

            LinearLayout.LayoutParams lLegend = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, legendHeightWeight);

            this.legend.setLayoutParams(lLegend);

            LinearLayout chartLayout = new LinearLayout(getContext());
            chartLayout.setOrientation(LinearLayout.HORIZONTAL);
            chartLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, chartHeightweight));

            float tooltipWidthPercentage = 0F, chartWidthPercentage = 1.0f;

            // The tooltip sits beside the chart with a default width of 0.3, leaving 0.7. When the
            // tooltip is disabled, the weights stay at 0 and 1.0.
            if(tooltipView.isEnable()) {
                tooltipWidthPercentage = (this.tooltipWidthPercentage != 0f) ? this.tooltipWidthPercentage : 0.3F;
                chartWidthPercentage = 1.0F - tooltipWidthPercentage;
            }

            LinearLayout.LayoutParams ltooltipParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, tooltipWidthPercentage);
            tooltipView.setLayoutParams(ltooltipParams);
            chartLayout.addView(tooltipView);

            LinearLayout.LayoutParams lchartParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, chartWidthPercentage);

            if(overview != null) {
                LinearLayout.LayoutParams loverviewParams;

                if(overview.rangeSelector.getRangeSliderConfig().isVertical()) {
                    float overviewLwidth, chartLHeight;

                    overviewLwidth = (overviewWidthPercentage != 0f) ? overviewWidthPercentage : 0.2F;
                    // The overview takes its width from the chart's, for example 0.7 - 0.2 = 0.5.
                    chartLHeight = chartWidthPercentage - overviewLwidth;

                    loverviewParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, overviewLwidth);
                    lchartParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, chartLHeight);
                    chartLayout.addView(overview);
                    chartLayout.addView(chart);
                }else {
                    LinearLayout chartOverviewLayout = new LinearLayout(getContext());
                    chartOverviewLayout.setOrientation(LinearLayout.VERTICAL);

                    // A fixed 0.2/0.8 split inside the column; overviewHeightPercentage is not
                    // read here.
                    float overviewLayoutHeightPercentage = 0.2F;
                    float chartHeightPercentage = 0.8F;

                    chartOverviewLayout.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, chartWidthPercentage));

                    loverviewParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, overviewLayoutHeightPercentage);
                    lchartParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, chartHeightPercentage);
                    chartOverviewLayout.addView(chart);
                    chartOverviewLayout.addView(overview);
                    chartLayout.addView(chartOverviewLayout);
                }

                overview.setLayoutParams(loverviewParams);

            }else {
                chartLayout.addView(chart);
            }

            chart.setLayoutParams(lchartParams);

            // Only TOP and BOTTOM reach this branch, by the condition above, so one of these two
            // cases always adds the views.
            if(this.legend.getPosition() == LegendView.Position.TOP) {
                addView(this.legend);
                addView(chartLayout);
            } else if (this.legend.getPosition() == LegendView.Position.BOTTOM) {
                addView(chartLayout);
                addView(this.legend);
            }
        }

        if(this.legend.isEnable()) {
            this.legend.updatePadding();
        }
    }

    /**
     * Column layout for a vertical or zigzag legend in portrait. It mirrors the horizontal
     * portrait routine, but the legend's default height is 0.2 instead of 0.1 and its fading edges
     * are vertical.
     */
    private void placeLegendVerticalOnPortrait() {
        setOrientation(VERTICAL);
        removeAllComponentsFromParents();

        if(this.legend.isEnable()) {
            this.legend.setVerticalFadingEdgeEnabled(true);
            this.legend.setHorizontalFadingEdgeEnabled(false);
        }

        float legendHeightPercentage = 0f, chartHeightPercentage = 0f, tooltipHeightPercentage = 0f;

        legendHeightPercentage = (this.legend.isEnable()) ? (this.legendHeightPercentage != 0f) ? this.legendHeightPercentage : 0.2F : 0f;
        chartHeightPercentage = 1.0F - legendHeightPercentage;

        // With both parts enabled at their defaults, the chart keeps 1 - 0.2 - 0.2 = 0.6. A
        // stacked overview's default of 0.1 lowers this to 0.5.
        tooltipHeightPercentage = (tooltipView.isEnable()) ? (this.tooltipHeightPercentage != 0f) ? this.tooltipHeightPercentage : 0.2F : 0f;
        chartHeightPercentage = chartHeightPercentage - tooltipHeightPercentage;

        LinearLayout.LayoutParams layoutParamsChart = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,0, chartHeightPercentage);
        LinearLayout chartLayout = null;
        float chartWidthPercentage = 0f;

        if(overview != null) {

            if(overview.rangeSelector.getRangeSliderConfig().isVertical()) {

                float overviewHeightPercentage = 0.2F;
                chartWidthPercentage = 0.8f;

                if(this.overviewWidthPercentage != 0) {
                    chartWidthPercentage = 1f - this.overviewWidthPercentage;
                    overviewHeightPercentage = this.overviewWidthPercentage;
                }

                chartLayout = new LinearLayout(getContext());
                chartLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, chartHeightPercentage));
                chartLayout.setOrientation(LinearLayout.HORIZONTAL);

                layoutParamsChart = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, chartWidthPercentage);
                LinearLayout.LayoutParams overviewLayoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, overviewHeightPercentage);

                chartLayout.addView(overview);
                chartLayout.addView(chart);

                overview.setLayoutParams(overviewLayoutParams);

            }else {
                float overviewHeightPercentage = this.overviewHeightPercentage;
                overviewHeightPercentage = (overviewHeightPercentage != 0f) ? overviewHeightPercentage : 0.1F;
                chartHeightPercentage = chartHeightPercentage - overviewHeightPercentage;

                LinearLayout.LayoutParams overviewLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, overviewHeightPercentage);
                layoutParamsChart = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, chartHeightPercentage);

                overview.setLayoutParams(overviewLayoutParams);
            }

        }

        chart.setLayoutParams(layoutParamsChart);

        LinearLayout.LayoutParams lLegend = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, legendHeightPercentage);
        LinearLayout.LayoutParams lTooltip = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, tooltipHeightPercentage);


        legend.setLayoutParams(lLegend);
        tooltipView.setLayoutParams(lTooltip);

        if(this.legend.getPosition() == LegendView.Position.TOP) {
            addView(this.legend, 0);
            if(chartLayout != null) {
                addView(chartLayout, 1);
                addView(tooltipView, 2);
            }else if(overview != null){
                addView(chart, 1);
                addView(overview, 2);
                addView(tooltipView, 3);
            }else {
                addView(chart, 1);
                addView(tooltipView, 2);
            }

        } else if (this.legend.getPosition() == LegendView.Position.BOTTOM) {
            addView(tooltipView, 0);
            if(chartLayout != null) {
                addView(chartLayout, 1);
                addView(this.legend, 2);
            }else if(overview != null) {
                addView(chart, 1);
                addView(overview, 2);
                addView(this.legend, 3);
            }else {
                addView(chart, 1);
                addView(this.legend, 2);
            }
        }

        if(this.legend.isEnable()) {
            this.legend.updatePadding();
        }

    }

    /**
     * Portrait counterpart of landscapeLayout. It chooses among four LayoutUtil routines by which
     * of the legend and tooltip are enabled.
     */
    private void portraitLayout(RelativeLayout.LayoutParams layoutParamsLegend, RelativeLayout.LayoutParams layoutParamsTooltip, LegendView.Position legendPosition, boolean overViewEnable) {

        if(legend.isEnable() && tooltipView.isEnable()) {
            LayoutUtil.onBothEnabledPortrait(layoutParamsLegend, layoutParamsTooltip, legendPosition, overViewEnable);
        }else if(legend.isEnable()) {
            LayoutUtil.onLegendEnabledPortrait(layoutParamsLegend, layoutParamsTooltip, legendPosition, overViewEnable);
        }else if(tooltipView.isEnable()) {
            LayoutUtil.onTooltipEnabledPortrait(layoutParamsLegend, layoutParamsTooltip, legendPosition, overViewEnable);
        }else {
            LayoutUtil.onBothDisabledPortrait(layoutParamsLegend, layoutParamsTooltip, legendPosition, overViewEnable);
        }
    }

    /**
     * Always reports the data as not empty to the chart.
     */
    @Override
    public boolean checkEmptyData(ZChart chart) {
        return false;
    }

    public ZChart getChart() {
        return chart;
    }

    public LegendView getLegend() {
        return legend;
    }

    /**
     * Builds the three permanent components and lays them out. The overview is not created here,
     * so the first layout has none.
     */
    @SuppressLint("ResourceType")
    public void init() {
        setOrientation(VERTICAL);
        // A weight sum of 1 lets the fractional weights of direct children be read as shares of
        // the container.
        setWeightSum(1);

        // An anonymous subclass, so that every data refresh can line up the overview with the
        // chart's plot area.
        chart = new ZChart(getContext()) {
            @Override
            public void notifyDataSetChanged(boolean resetPrevChartStack) {
                super.notifyDataSetChanged(resetPrevChartStack);
                // The chart's viewport offsets are copied only while overview.padding is null;
                // once that field is set, this step is skipped.
                if(overview != null && overview.padding == null) {
                    // When isRotated is true, the top and bottom offsets are copied; otherwise the
                    // left and right ones. Either way the overview spans the same extent as the
                    // plot area in that direction.
                    if(isRotated()) {
                        overview.setPadding(0, (int) mViewPortHandler.offsetTop(), 0, (int) mViewPortHandler.offsetBottom());

                    }else {
                        overview.setPadding((int) mViewPortHandler.offsetLeft(), 0, (int) mViewPortHandler.offsetRight(), 0);
                    }
                }
            }
        };

        chart.setId(CHART_ID);
        chart.setChartActionListener(this);

        legend = new LegendView(getContext());
        legend.setId(LEGEND_ID);
        // The horizontal LinearLayoutManager is set once here; the placement routines change only
        // the legend's fading edges and params.
        legend.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        legend.setLegendActionListener(this);
        legend.setOverScrollMode(OVER_SCROLL_NEVER);

        tooltipView = new TooltipView(getContext());
        tooltipView.setId(TOOLTIP_ID);
        tooltipView.setOverScrollMode(OVER_SCROLL_NEVER);
        // Must come last, since every placement routine dereferences the chart, legend and
        // tooltip.
        addViewInParentOnLayout();

    }

    /**
     * Creates the overview and links it to the chart. The wrapped listener refreshes the overview
     * on data changes. The slider's action listener and the chart's rangeUpdateListener come from
     * Utils helpers bound to this chart and overview.
     */
    @SuppressLint("ResourceType")
    public void initializeOverview() {
        // The wrapper still delegates to this container, so the legend and tooltip handling stays
        // the same.
        this.chart.setChartActionListener(getChartActionListenerForContainerWithOverview(this));
        overview = new Overview(getContext());
        overview.setId(OVERVIEW_ID);
        overview.rangeSelector.getRangeSliderConfig().setRangeSliderActionListener(Utils.getRangeSlideActionListenerForOverviewChart(chart));
        chart.rangeUpdateListener = Utils.getDefaultAxisRangeUpdateListenerForOverviewChart(chart ,overview);
        // The overview has no parent until this rebuild places it.
        addViewInParentOnLayout();
    }

    /**
     * Keeps legend cell availability in step with added data. A filter add marks the cell of every
     * listed data set as available. A plain add matters only for pie and funnel charts, whose
     * legend cells are found by the entry's x string, and only the first added entry is checked.
     */
    @Override
    public void onEntryAdded(ZChart chart, List<Entry> addedEntries, List<DataSet> datasets, boolean isFilter) {
        if(isFilter) {

            for (DataSet dataSet : datasets) {
                LegendEntry legendEntry = legend.getLegendCellForLabel(dataSet.getLabel());
                if(legendEntry != null) {
                    legendEntry.isAvailable = true;
                }
            }

            // One adapter refresh after the loop covers all the changed cells.
            RecyclerView.Adapter adapter = legend.getAdapter();
            if(adapter != null) {
                adapter.notifyDataSetChanged();
            }

        }else {
            // Check for single entries in pie and funnel and entry is added , enable the legend
            if(!addedEntries.isEmpty()) {
                DataSet dataSet = chart.getData().getDataSetForEntry(addedEntries.get(0));
                if(dataSet != null) {
                    ZChart.ChartType chartType = dataSet.chartType;
                    if(chartType == ZChart.ChartType.PIE || chartType == ZChart.ChartType.FUNNEL) {
                        String label = addedEntries.get(0).getxString();
                        if (label != null) {
                            LegendEntry legendEntry = legend.getLegendCellForLabel(label);
                            if(legendEntry != null) {
                                legendEntry.isAvailable = true;
                                RecyclerView.Adapter adapter = legend.getAdapter();
                                if(adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Mirror of onEntryAdded: it does the same lookups but marks the matched legend cells
     * unavailable, then refreshes the adapter.
     */
    @Override
    public void onEntryDeleted(ZChart chart, List<Entry> addedEntries, List<DataSet> datasets, boolean isFilter) {
        if(isFilter) {
            for (DataSet dataSet : datasets) {
                LegendEntry legendEntry = legend.getLegendCellForLabel(dataSet.getLabel());
                if(legendEntry != null) {
                    legendEntry.isAvailable = false;
                }
            }

            RecyclerView.Adapter adapter = legend.getAdapter();
            if(adapter != null) {
                adapter.notifyDataSetChanged();
            }

        }else {
            // Check for single entries in pie and funnel and entry is removed , disable the legend
            if(!addedEntries.isEmpty()) {
                DataSet dataSet = chart.getData().getDataSetForEntry(addedEntries.get(0));
                if(dataSet != null) {
                    ZChart.ChartType chartType = dataSet.chartType;
                    if(chartType == ZChart.ChartType.PIE || chartType == ZChart.ChartType.FUNNEL) {
                        String label = addedEntries.get(0).getxString();
                        if (label != null) {
                            LegendEntry legendEntry = legend.getLegendCellForLabel(label);
                            if(legendEntry != null) {
                                legendEntry.isAvailable = false;
                                RecyclerView.Adapter adapter = legend.getAdapter();
                                if(adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Legend cell toggles are passed to LegendHelper together with the container's chart.
     */
    @Override
    public void onLegendCellDisable(LegendEntry legendEntry) {
        LegendHelper.onLegendDisabled(this.chart, legendEntry);
    }

    @Override
    public void onLegendCellEnable(LegendEntry legendEntry) {
        LegendHelper.onLegendEnabled(this.chart, legendEntry);
    }

    /**
     * Legend data from the chart is loaded only into an enabled legend.
     */
    @Override
    public void onLegendDataChange(ZChart chart, List<LegendEntry> legendDataEntries) {
        if(legend.isEnable()) {
            legend.loadLegendData(legendDataEntries);
        }
    }

    /**
     * Chooses the placement from the current configuration. A VERTICAL or HORIZONTAL_ZIGZAG legend
     * uses the vertical routines, and any other orientation the horizontal ones. Any value that is
     * not portrait, including undefined, is treated as landscape.
     */
    @Override
    public void onLegendLayoutChange() {
        int orientation = getContext().getResources().getConfiguration().orientation;

        if(orientation == Configuration.ORIENTATION_PORTRAIT) {
            if(this.legend.getOrientation() == LegendView.Orientation.VERTICAL || this.legend.getOrientation() == LegendView.Orientation.HORIZONTAL_ZIGZAG) {
                placeLegendVerticalOnPortrait();
            } else {
                placeLegendHorizontalOnPortrait();
            }
        }else {
            if(this.legend.getOrientation() == LegendView.Orientation.VERTICAL || this.legend.getOrientation() == LegendView.Orientation.HORIZONTAL_ZIGZAG) {
                placeLegendVerticalOnLandscape();
            } else {
                placeLegendHorizontalOnLandscape();
            }
        }
    }

    @Override
    public void onScrollEnd(ZChart chart) {

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * The selected entries are shown in the tooltip panel.
     */
    @Override
    public void onValueSelected(ZChart chart, List<Entry> entry) {
        tooltipView.reLoadToolTip(entry);
    }

    /**
     * Detaches the four components from wherever they were, including nested rows built by an
     * earlier layout. It then clears this container, which also drops those emptied wrapper
     * layouts.
     */
    public void removeAllComponentsFromParents() {
        ViewGroup viewGroup = (ViewGroup) chart.getParent();
        if(viewGroup != null) viewGroup.removeView(chart);

        viewGroup = (ViewGroup) legend.getParent();
        if(viewGroup != null) viewGroup.removeView(legend);

        viewGroup = (ViewGroup) tooltipView.getParent();
        if(viewGroup != null) viewGroup.removeView(tooltipView);

        if(overview != null) {
            viewGroup = (ViewGroup) overview.getParent();
            if(viewGroup != null) viewGroup.removeView(overview);
        }

        this.removeAllViews();
    }

    /**
     * Undoes initializeOverview: it restores this container as the chart's direct listener, clears
     * the range hook and lays out again without the overview. It does nothing when there is no
     * overview.
     */
    public void removeOverview() {
        if(overview != null) {
            this.chart.setChartActionListener(this);
            this.chart.rangeUpdateListener = null;
            this.removeView(overview);
            overview = null;
            addViewInParentOnLayout();
        }
    }

    /**
     * A pre-draw hook that defers a layout rebuild until the given RelativeLayout has a nonzero
     * measured size, then unregisters itself so that it fires once.
     */
    public class MyViewTreeObserver implements ViewTreeObserver.OnPreDrawListener {

        RelativeLayout parent;

        public MyViewTreeObserver(RelativeLayout parent) {
            this.parent = parent;
        }

        @Override
        public boolean onPreDraw() {
            int parentHeight = parent.getMeasuredHeight();
            int parentWidth = parent.getMeasuredWidth();

            // Before the parent is measured, its sizes are 0, so the listener stays registered and
            // checks again on the next pre-draw.
            if(parentHeight > 0 && parentWidth > 0) {
                parent.getViewTreeObserver().removeOnPreDrawListener(this);
                updateContainerLayout();
            }
            // Returning true lets the current draw pass go ahead in either case.
            return true;
        }
    }

    /**
     * Public entry point that rebuilds the whole layout by running the same path as a legend
     * layout change.
     */
    public void updateContainerLayout() {
        onLegendLayoutChange();
    }
}
