/*
 * Connects a Sankey chart to a web layout script through a JS data supplier and a Sankey data
 * manager. An invalidating prepare loads the layout page and then calls the script's doPackLayout
 * with the links, the layout area and the options; the manager's callback handles the reply. A
 * non-invalidating prepare rebuilds the shapes from the last stored reply. The wrapper also
 * exposes the manager's node order, its visible-node set and its circular-link flag.
 */
package com.zoho.charts.wrapper;

import com.zoho.charts.plot.charts.ZChart;

public class SankeyDataWrapper {

    private final SankeyDataManager sankeyDataManager;
    private final IJSDataSupplier jsDataSupplier;
    public static final String STRAIGHT_LINK = "STRAIGHT_LINK";
    public static final String CIRCULAR_LINK = "CIRCULAR_LINK";

    public SankeyDataWrapper(ZChart chart) {
        jsDataSupplier = new WebJSDataSupplier(chart);
        sankeyDataManager = new SankeyWebDataManager(chart);
    }

    /**
     * Runs after the supplier has loaded the files and carries the flag through to the script
     * call.
     */
    public class MyRunnable implements Runnable {
        boolean invalidate;

        public MyRunnable(boolean invalidate) {
            this.invalidate =invalidate;
        }

        @Override
        public void run() {
            callJSForData(invalidate);
        }
    }

    private void loadJSFiles(boolean invalidate) {
        jsDataSupplier.initSupplier(sankeyDataManager.getJsFilesToBeLoaded(), new MyRunnable(invalidate));
    }

    public void prepareShapes(boolean invalidate, boolean isAnimEnabled) {
        if(invalidate) {
            // invalidate only chooses whether to reload. The value passed on is isAnimEnabled,
            // which finally reaches generatePlotShapeFromJsResponse when the reply comes back.
            loadJSFiles(isAnimEnabled);
        } else{
            sankeyDataManager.generatePlotShapeFromJsResponse(isAnimEnabled);
        }
    }

    private void callJSForData(boolean isAnimEnabled) {
        Object[] arguments = new Object[] {
            sankeyDataManager.getDataInFormat(),
            sankeyDataManager.getSizeData(),
            sankeyDataManager.getSankeyOptions()
        };
        jsDataSupplier.executeJSFunction("doPackLayout", arguments, sankeyDataManager.getOnDataPackedCallback(isAnimEnabled));
    }

    /**
     * Returns the node's position in initialNodeOrder. An unknown name gives 0, the same index as
     * the first node.
     */
    public int getNodeIndex(String source){
        if(sankeyDataManager.initialNodeOrder.contains(source)){
            return sankeyDataManager.initialNodeOrder.indexOf(source);
        }
        return 0;
    }

    public boolean isNodeVisible(String source){
        return sankeyDataManager.currentVisibleNodes.contains(source);
    }

    public boolean containsCircularLink(){
        return sankeyDataManager.containsCircularLink;
    }

    public void setOnShapesPreparedOnJsResponse(Runnable onShapesPreparedOnJsResponse) {
        this.sankeyDataManager.onShapesPreparedOnJsResponse = onShapesPreparedOnJsResponse;
    }

    public Runnable getOnShapesPreparedOnJsResponse() {
        return sankeyDataManager.onShapesPreparedOnJsResponse;
    }
}
