/*
 * Base for sunburst data managers. It holds the chart and the per-set configuration map that a
 * subclass fills from the layout script's reply, and it turns that map into plot shapes. After the
 * shapes are built, the pre-render callback is notified and the one-shot
 * onShapesPreparedOnJsResponse runs.
 */
package com.zoho.charts.wrapper;

import android.webkit.ValueCallback;

import com.zoho.charts.plot.ShapeGenerator.SunBurstShapeGenerator;
import com.zoho.charts.plot.charts.ZChart;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class SunBurstDataManager implements IDataManager {


    protected final ZChart chart;

    protected Map<Integer, List<Map<String, Object>>> sunBurstEntryConfigMap = new HashMap<>();
    protected Runnable onShapesPreparedOnJsResponse;

    public SunBurstDataManager(ZChart chart) {
        this.chart = chart;
        // By default, finishing the shapes redraws the chart.
        this.onShapesPreparedOnJsResponse = new Runnable() {
            @Override
            public void run() {
                chart.invalidate();
            }
        };
    }

    public void generatePlotShapeFromJsResponse() {
        SunBurstShapeGenerator.generatePlotShapes(chart, sunBurstEntryConfigMap);
        if(chart.getPreRenderCallBack() != null) {
            chart.getPreRenderCallBack().onShapesPrepared(chart, chart.getPlotObjects());
        }
        if(onShapesPreparedOnJsResponse != null) {
            onShapesPreparedOnJsResponse.run();
            // The runnable runs once and is then cleared, so later shape generations skip it until
            // a new one is set through the wrapper.
            onShapesPreparedOnJsResponse = null;
        }
    }

    public abstract Object getDataInFormat();

    @Override
    public ZChart getChart(){
        return this.chart;
    }

    public abstract ValueCallback<Object> getOnDataPackedCallback();
}
