/*
 * Connects a hidden-WebView script runner with the word cloud data manager. prepareShapes(true)
 * loads the layout page; when loading finishes, MyRunnable sends the packed data to the page's
 * getPrepareData function, whose answer builds the shapes. prepareShapes(false) rebuilds the
 * shapes from the last stored answer without running the script.
 */
package com.zoho.charts.wrapper;

import com.zoho.charts.plot.charts.ZChart;

import java.util.ArrayList;

public class WordCloudDataWrapper{
    private final WordCloudDataManager wordCloudDataManager;
    private final IJSDataSupplier jsDataSupplier;

    public WordCloudDataWrapper(ZChart chart) {
        this.jsDataSupplier = new WebJSDataSupplier(chart);
        this.wordCloudDataManager = new WordCloudWebDataManager(chart);
    }
    private void callJSForData(boolean invalidate) {
        Object[] param = new Object[1];
        param[0] = wordCloudDataManager.getDataInFormat();
        jsDataSupplier.executeJSFunction("getPrepareData", param, wordCloudDataManager.getOnDataPackedCallback(invalidate));
    }
    private void loadJSFiles(boolean invalidate) {
        ArrayList<String> fileLists = wordCloudDataManager.getJsFilesToBeLoaded();

        jsDataSupplier.initSupplier(fileLists,new MyRunnable(invalidate));
    }

    /**
     * Carries the invalidate flag across the asynchronous page load to the data call.
     */
    public class MyRunnable implements Runnable{
        boolean invalidate;
        public MyRunnable(boolean invalidate) {
            this.invalidate = invalidate;
        }

        @Override
        public void run() {
            callJSForData(invalidate);
        }
    }

    /**
     * Returns the manager's one-shot runnable, which is null once it has run.
     */
    public Runnable getOnShapesPreparedOnJsResponse() {
        return wordCloudDataManager.onShapesPreparedOnJsResponse;
    }

    public void prepareShapes(boolean loadJSFile, boolean invalidate) {
        if (loadJSFile) {
            loadJSFiles(invalidate);
        } else {
            wordCloudDataManager.generatePlotShapeFromJsResponse(invalidate);
        }
    }

    public void setOnShapesPreparedOnJsResponse(Runnable onShapesPreparedOnJsResponse) {
        wordCloudDataManager.onShapesPreparedOnJsResponse = onShapesPreparedOnJsResponse;
    }
}
