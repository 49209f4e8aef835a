/*
 * Runs the packed bubble layout through a JavaScript data supplier. Once the scripts are loaded,
 * "doPackLayout" receives the data and the content area size, and the manager's callback takes the
 * packed result.
 */
package com.zoho.charts.wrapper;

import com.zoho.charts.plot.charts.ZChart;

public class PackedBubbleDataWrapper {

    private final IJSDataSupplier jsDataSupplier;
    private final Runnable onInitCompletedCallBack;
    private final PackedBubbleDataManager packedBubbleDataManager;

    public PackedBubbleDataWrapper(ZChart chart) {
        jsDataSupplier = new WebJSDataSupplier(chart);
        packedBubbleDataManager = new PackedBubbleWebDataManager(chart);
        // Fires once the supplier has loaded the scripts, and always runs a fresh layout.
        onInitCompletedCallBack = new Runnable() {
            @Override
            public void run() {
                callJSForData(true);
            }
        };
    }
    public void setOnShapesPreparedOnJsResponse(Runnable onShapesPreparedOnJsResponse) {
        this.packedBubbleDataManager.onShapesPreparedOnJsResponse = onShapesPreparedOnJsResponse;
    }

    public Runnable getOnShapesPreparedOnJsResponse() {
        return this.packedBubbleDataManager.onShapesPreparedOnJsResponse;
    }
    public void closeDataWrapper() {
        jsDataSupplier.closeDataSupplier();
    }

    public void loadJSFiles() {
        jsDataSupplier.initSupplier(packedBubbleDataManager.getJsFilesToBeLoaded(), onInitCompletedCallBack);
    }

    /**
     * Ignored until the supplier is ready. Passing false redraws shapes from the last stored
     * layout without calling JavaScript again.
     */
    public void prepareShapes(boolean isChartTypeChanged) {
        if (jsDataSupplier.isDataSupplierReady()) {
            callJSForData(isChartTypeChanged);
        }
    }

    private void callJSForData(boolean initialLoad) {
        PackedBubbleDataManager packedBubbleDataManager = this.packedBubbleDataManager;
        if (initialLoad) {
            // The content width and height from the viewport handler are sent along so that the
            // JavaScript layout packs the bubbles into the chart's drawable area.
            Object[] params = new Object[]{packedBubbleDataManager.getDataInFormat(), packedBubbleDataManager.chart.getViewPortHandler().contentWidth(), packedBubbleDataManager.chart.getViewPortHandler().contentHeight()};
            jsDataSupplier.executeJSFunction("doPackLayout", params, packedBubbleDataManager.getOnDataPackedCallback());
        } else {
            packedBubbleDataManager.generatePlotShapeFromJsResponse();
        }
    }
}
