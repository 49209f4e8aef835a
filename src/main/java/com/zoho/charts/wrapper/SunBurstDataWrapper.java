/*
 * Drives the sunburst layout through a JS data supplier. loadJSFiles loads the layout page and,
 * once it is ready, sends the data together with the maximum angle and radius. prepareShapes does
 * nothing until the supplier is ready. With invalidate it sends the data again, and the reply
 * builds the shapes through the manager's callback; without it the shapes are rebuilt from the
 * last stored configuration.
 */
package com.zoho.charts.wrapper;

import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.plotdata.SunBurstPlotOption;

public class SunBurstDataWrapper {

    private final SunBurstDataManager sunBurstDataManager;
    private final IJSDataSupplier jsDataSupplier;
    private final Runnable onInitCompletedCallBack;

    public SunBurstDataWrapper(ZChart chart) {
        jsDataSupplier = new WebJSDataSupplier(chart);
        sunBurstDataManager = new SunBurstWebDataManager(chart);
        onInitCompletedCallBack = new Runnable() {
            @Override
            public void run() {
                callJSForData(true);
            }
        };
    }

    public void closeDataWrapper() {
        jsDataSupplier.closeDataSupplier();
    }

    public void loadJSFiles() {
        jsDataSupplier.initSupplier(sunBurstDataManager.getJsFilesToBeLoaded(), onInitCompletedCallBack);
    }

    public void prepareShapes(boolean invalidate) {
        // Before the supplier is ready nothing happens; the init callback makes the first call
        // once loading completes.
        if(jsDataSupplier.isDataSupplierReady()) {
            callJSForData(invalidate);
        }
    }

    private void callJSForData(boolean invalidate) {
        if(invalidate) {
            SunBurstPlotOption plotOption = (SunBurstPlotOption) sunBurstDataManager.getChart().getPlotOptions().get(ZChart.ChartType.SUNBURST);
            // Converts degrees to radians; for example 360 becomes about 6.283.
            double maxAngle = plotOption.getMaxAngle() * Math.PI / 180.0;
            // The radius is half the smaller content side; for example 400 by 300 gives 150.
            float radius = Math.min(sunBurstDataManager.chart.getViewPortHandler().contentHeight(), sunBurstDataManager.chart.getViewPortHandler().contentWidth()) / 2;
            Object[] arguments = new Object[]{
                    sunBurstDataManager.getDataInFormat(),
                    maxAngle,
                    radius
            };
            jsDataSupplier.executeJSFunction("doPackLayout", arguments, sunBurstDataManager.getOnDataPackedCallback());
        } else {
            sunBurstDataManager.generatePlotShapeFromJsResponse();
        }
    }


    public void setOnShapesPreparedOnJsResponse(Runnable onShapesPreparedOnJsResponse) {
        this.sunBurstDataManager.onShapesPreparedOnJsResponse = onShapesPreparedOnJsResponse;
    }

    public Runnable getOnShapesPreparedOnJsResponse() {
        return sunBurstDataManager.onShapesPreparedOnJsResponse;
    }
}
