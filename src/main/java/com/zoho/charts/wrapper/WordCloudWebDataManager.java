/*
 * Builds the inputs for the word cloud layout page. These are a query string naming the fonts the
 * word cloud data sets use, and a JSON configuration listing every visible word with its weight
 * plus sizing, padding, rotation and frame options. Positions in the configuration stay aligned
 * with the chart's full data set list, so parseData can map the answer back to entries. The
 * callback it hands out stores the page's answer and triggers shape generation.
 */
package com.zoho.charts.wrapper;

import android.webkit.ValueCallback;

import com.zoho.charts.model.data.ChartData;
import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.model.datasetoption.WordCloudDatasetOption;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.formatter.ValueFormatter;
import com.zoho.charts.plot.plotdata.WordCloudPlotOption;
import com.zoho.charts.plot.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

class WordCloudWebDataManager extends WordCloudDataManager {
    /**
     * Query string fixed at construction from the data sets present at that time.
     */
    private final String urlParameter;

    public WordCloudWebDataManager(ZChart chart) {
        super(chart);
        StringBuilder urlParameterBuilder = new StringBuilder();
        // Passes the font family details of the word cloud data sets to JS through the URL parameters.
        ArrayList<String> fontFamilyList = new ArrayList<>();
        int index = 0;
        Iterator iterator = chart.getData().getDataSets().iterator();
        while (iterator.hasNext()) {
            DataSet dataSet = (DataSet) iterator.next();
            // Only word cloud data sets that have an option contribute a font.
            if (dataSet.chartType == ZChart.ChartType.WORD_CLOUD && dataSet.getDataSetOption()!=null) {
                WordCloudDatasetOption datasetOption = (WordCloudDatasetOption) dataSet.getDataSetOption();
                String fontFamily = datasetOption.getFontFamily();
                // Resource fonts get the app resource font URL as a prefix; asset fonts get none.
                String separator = !datasetOption.isFontFamilyFromAsset() ? "file:///android_res/font/" : "";
                if ( fontFamily != null && !fontFamilyList.contains(fontFamily)) {
                    urlParameterBuilder.append("q").append(index).append("=").append(fontFamily).append(",").append(separator).append("&");
                    fontFamilyList.add(fontFamily);
                    index += 1;
                }
            }
        }
        urlParameter = urlParameterBuilder.toString();
    }

    @Override
    public Object getDataInFormat() {
        HashMap<String, Object> configMap = new HashMap<>();
        ChartData data = chart.getData();
        WordCloudPlotOption plotOptions = null;
        if(chart.getPlotOptions(ZChart.ChartType.WORD_CLOUD)!= null) {
             plotOptions = (WordCloudPlotOption) chart.getPlotOptions(ZChart.ChartType.WORD_CLOUD);
        }
        if (data != null && plotOptions != null) {
            ArrayList<ArrayList> wordCloudDatasetArray = new ArrayList<>();
            // Gets one slot per data set, null where there is no font, so its positions line up
            // with setIndex.
            ArrayList fontFamilyList = new ArrayList();
            // Counts every data set, so the index matches what getDataSetByIndex expects when the
            // answer is parsed.
            int dataSetIndex = -1;
            for(DataSet dataSet : data.getDataSets()){
                dataSetIndex += 1;
                if(dataSet.chartType == ZChart.ChartType.WORD_CLOUD && dataSet.isVisible()) {
                    WordCloudDatasetOption datasetOption = (WordCloudDatasetOption) dataSet.getDataSetOption();
                    if(datasetOption != null) {
                        fontFamilyList.add(datasetOption.getFontFamily());
                    }else{
                        fontFamilyList.add(null);
                    }
                    ArrayList<ArrayList> wordCloudSetArray = new ArrayList<>();
                    ValueFormatter formatter = dataSet.getValueFormatter();
                    for (Entry entry : dataSet.getValues()) {
                        // Words that are hidden, unlabeled or have a NaN y are left out.
                        if (entry.isVisible && entry.getxString() != null && !Double.isNaN(entry.getY())) {
                            ArrayList wordCloudArray = new ArrayList();
                            String xString = entry.getxString();
                            if (formatter != null) {
                                // The formatter may replace the label text that is sent.
                                xString = formatter.getFormattedValue(entry, xString);
                            }
                            // Each word is sent as [text, weight, data set index, enabled-entry
                            // index]. The last two match the setIndex and entryIndex that
                            // parseData looks up.
                            wordCloudArray.add(xString);
                            wordCloudArray.add(entry.getY());
                            wordCloudArray.add(dataSetIndex);
                            wordCloudArray.add(dataSet.getEnabledEntryIndex(entry));
                            wordCloudSetArray.add(wordCloudArray);
                        }
                    }
                    wordCloudDatasetArray.add(wordCloudSetArray);
                }else{
                    fontFamilyList.add(null);
                }
            }
            configMap.put("data", wordCloudDatasetArray);

            HashMap<String, Object> optionMap = new HashMap<>();
            // Weights are scaled from 0 up to the largest y across the chart's data.
            optionMap.put("dataMin", 0);
            optionMap.put("dataMax", data.getYMax());
            optionMap.put("minSize", plotOptions.minSizePercentage);
            optionMap.put("maxSize", plotOptions.maxSizePercentage);
            optionMap.put("interPadding", plotOptions.interPaddingInDp);
            optionMap.put("outerPadding", plotOptions.outerPaddingInDp);
            optionMap.put("rotation",plotOptions.rotation);
            optionMap.put("fontFamily",fontFamilyList);
            int x = 0;
            int y = 0 ;
            // The frame starts at 0,0 and spans the content area converted to dp.
            float width = Utils.convertPixelsToDp(chart.getViewPortHandler().contentWidth()) ;
            float height = Utils.convertPixelsToDp(chart.getViewPortHandler().contentHeight()) ;
            HashMap<String,Object> frameConfigMap  = new HashMap<>();
            frameConfigMap.put("x",x);
            frameConfigMap.put("y",y);
            frameConfigMap.put("width",width);
            frameConfigMap.put("height",height);
            optionMap.put("frame",frameConfigMap);
            configMap.put("config", optionMap);
        } else {
            return configMap;
        }
        return "JSON.stringify(" + new JSONObject(configMap) + ")";
    }

    @Override
    public ArrayList<String> getJsFilesToBeLoaded() {
        ArrayList<String> urlArray = new ArrayList<>(1);
        // Appends the font query string built in the constructor to the asset page URL.
        urlArray.add("file:///android_asset/WordCloudLayout.html?" + urlParameter);
        return urlArray;
    }

    @Override
    public ValueCallback<Object> getOnDataPackedCallback(boolean invalidate) {
        return new MyValueCallback(invalidate);
    }

    public class MyValueCallback implements ValueCallback<Object> {
        boolean invalidate;

        public MyValueCallback(boolean invalidate) {
            this.invalidate = invalidate;
        }

        @Override
        public void onReceiveValue(Object value) {
            // Keeps the raw answer so that later prepareShapes(false) calls can rebuild the shapes
            // without the script.
            prevPreparedJson = (String) value;
            generatePlotShapeFromJsResponse(invalidate);
        }
    }
}
