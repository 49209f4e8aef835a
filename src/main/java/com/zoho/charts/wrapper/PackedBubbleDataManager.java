package com.zoho.charts.wrapper;

import android.webkit.ValueCallback;

import com.zoho.charts.plot.ShapeGenerator.PackedBubbleShapeGenerator;
import com.zoho.charts.plot.charts.ZChart;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the chart and the bubble configs keyed by index, from which the plot shapes are generated.
 */
abstract class PackedBubbleDataManager implements IDataManager {
    protected final ZChart chart;
    protected Map<Integer, List<Map<String, Object>>> packedEntryConfigMap = new HashMap<>();
    protected Runnable onShapesPreparedOnJsResponse;

    public PackedBubbleDataManager(ZChart chart) {
        this.chart = chart;
        // By default a JS response only redraws the chart.
        this.onShapesPreparedOnJsResponse = new Runnable() {
            @Override
            public void run() {
                chart.invalidate();
            }
        };
    }

    @Override
    public ZChart getChart() {
        return chart;
    }

    /**
     * Parse the given packed data values and create bubble shapes to draw
     */
    public void generatePlotShapeFromJsResponse() {
        // Uses packedEntryConfigMap as it stands, so it must be filled before this runs.
        PackedBubbleShapeGenerator.generatePlotShapes(this.chart, packedEntryConfigMap);
        if (chart.getPreRenderCallBack() != null) {
            chart.getPreRenderCallBack().onShapesPrepared(chart, chart.getPlotObjects());
        }
        // The runnable runs once and is then cleared until a new one is set.
        if (onShapesPreparedOnJsResponse != null) {
            onShapesPreparedOnJsResponse.run();
            onShapesPreparedOnJsResponse = null;
        }
    }

    /**
     * Returns the {@link ValueCallback} to get callback when data is received from Js response
     */
    public abstract ValueCallback<Object> getOnDataPackedCallback();

    /**
     * Returns the data in format which is parsable in js doPackLayout function
     */
    public abstract Object getDataInFormat();
}
