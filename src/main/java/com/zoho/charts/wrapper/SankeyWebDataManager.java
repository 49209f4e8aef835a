/*
 * Builds the request the Sankey layout script needs and reads its reply. getDataInFormat turns
 * each visible entry of the visible Sankey data sets into a link from a source node to a target
 * node, sized by a value from the entry's object data. getSizeData supplies the layout origin and
 * size, and getSankeyOptions supplies node width, padding and alignment. The reply callback stores
 * the parsed array, collects every returned node name into currentVisibleNodes, and then generates
 * the shapes.
 */
package com.zoho.charts.wrapper;

import android.util.Log;
import android.webkit.ValueCallback;

import com.zoho.charts.model.data.ChartData;
import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.plotdata.SankeyPlotOption;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class SankeyWebDataManager extends SankeyDataManager {
    public SankeyWebDataManager(ZChart chart) {
        super(chart);
    }

    @Override
    public Object getDataInFormat() {
        JSONObject data = new JSONObject();
        try {
            ChartData chartData = chart.getData();
            SankeyPlotOption sankeyPlotOption = (SankeyPlotOption) chart.getPlotOptions(ZChart.ChartType.SANKEY);
            // With no chart data, no Sankey plot option, or a negative sizeIndex, an empty JSON
            // object is returned and no links are built.
            if (chartData == null || sankeyPlotOption == null || sankeyPlotOption.sizeIndex < 0) {
                return data;
            }

            List<DataSet> chartDataSets = chartData.getDataSetByType(ZChart.ChartType.SANKEY);
            for (int setIndex = 0; setIndex < chartDataSets.size(); setIndex++) {
                DataSet dataSet = chartDataSets.get(setIndex);
                if (dataSet.isVisible()) {
                    JSONArray nodes = new JSONArray();
                    JSONArray links = new JSONArray();
                    // Node indexes are given in first-seen order within a data set, starting at 0
                    // because index starts at -1 and is pre-incremented. For example, entries A→B
                    // then B→C give A=0, B=1, C=2 and links 0→1 and 1→2.
                    HashMap<String, Integer> nodeMapping = new HashMap<>();
                    int index = -1;
                    for (int entryIndex = 0; entryIndex < dataSet.getEntryCount(); entryIndex++) {
                        Entry entry = dataSet.getEntryForIndex(entryIndex);
                        if(entry.isVisible) {
                            String source = entry.getxString();
                            String target = entry.getyString();
                            // A missing or unparsable size value is treated as NaN, so only that
                            // entry is skipped.
                            Double value;
                            try {
                                // The size is the objectData element at sizeIndex, parsed from its
                                // string form; for example "12.5" gives 12.5.
                                value = Double.parseDouble(entry.objectData.get(sankeyPlotOption.sizeIndex).toString());
                            } catch (RuntimeException e) {
                                value = Double.NaN;
                            }
                            // An entry without a source, a target or a numeric size adds neither
                            // nodes nor a link.
                            if (source != null && target != null && !Double.isNaN(value)) {
                                if (!nodeMapping.containsKey(source)) {
                                    JSONObject sourceNode = new JSONObject();
                                    sourceNode.put("name", source);
                                    nodes.put(sourceNode);
                                    nodeMapping.put(source, ++index);
                                }

                                if (!nodeMapping.containsKey(target)) {
                                    JSONObject targetNode = new JSONObject();
                                    targetNode.put("name", target);
                                    nodes.put(targetNode);
                                    nodeMapping.put(target, ++index);
                                }

                                JSONObject link = new JSONObject();
                                link.put("source", nodeMapping.get(source));
                                link.put("target", nodeMapping.get(target));
                                link.put("value", value);
                                // index keeps the entry's position in the data set, skipped
                                // entries included, so each link can be matched back to its entry.
                                link.put("index", entryIndex);

                                links.put(link);
                            }
                        }
                    }
                    data.put("nodes", nodes);
                    data.put("links", links);
                }
            }
        }catch (Exception e){
            Log.e("SankeyWebDataManager", "error getDataInFormat "+e);
        }
        return data.toString();
    }

    @Override
    public ArrayList<String> getJsFilesToBeLoaded() {
        ArrayList<String> jsFilePaths = new ArrayList<>(1);
        jsFilePaths.add("file:///android_asset/SankeyLayout.html");
        return jsFilePaths;
    }


    /**
     * Reply handler. The stored flag is passed unchanged to generatePlotShapeFromJsResponse.
     */
    public class MyValueCallback implements ValueCallback<Object> {
        boolean invalidate;

        public MyValueCallback(boolean invalidate) {
            this.invalidate = invalidate;
        }

        @Override
        public void onReceiveValue(Object value) {
            try {
                currentVisibleNodes.clear();
                // A null reply, or the text "null", gives an empty array, so no nodes are marked
                // visible.
                if(value == null || value.equals("null")){
                    jsonArray = new JSONArray();
                } else {
                    // The reply must be an array of objects, each with a nodes array of named
                    // objects; every name is added to currentVisibleNodes.
                    jsonArray = new JSONArray((String) value);
                    for (int i = 0; i<jsonArray.length(); i++){
                        JSONArray nodes = jsonArray.getJSONObject(i).getJSONArray("nodes");
                        for(int j=0; j<nodes.length(); j++){
                            JSONObject jsonObject = nodes.getJSONObject(j);
                            String name = jsonObject.getString("name");
                            currentVisibleNodes.add(name);
                        }
                    }
                }
                generatePlotShapeFromJsResponse(invalidate);
            } catch (Exception e){
                Log.e("SankeyWebDataManager", "error parsing response to json array "+e);
            }
        }
    }

    @Override
    public ValueCallback<Object> getOnDataPackedCallback(boolean isAnimEnabled) {
        return new MyValueCallback(isAnimEnabled);
    }

    @Override
    public Object getSankeyOptions(){
        JSONObject options = new JSONObject();
        try {
            SankeyPlotOption sankeyPlotOption = (SankeyPlotOption) chart.getPlotOptions(ZChart.ChartType.SANKEY);
            if (sankeyPlotOption == null) {
                options.put("nodeWidth", 0);
                options.put("nodePadding", 0);
                // Fallback options used when no Sankey plot option is set.
                options.put("align", SankeyPlotOption.NodeAlignOption.JUSTIFY);
            } else {
                options.put("nodeWidth", sankeyPlotOption.maxNodeWidthInPx);
                options.put("nodePadding", sankeyPlotOption.nodePaddingInDp);
                options.put("align", sankeyPlotOption.alignOption);
            }
        }catch (Exception e){
            Log.e("SankeyWebDataManager", "error getSankeyOptions "+e);
        }
        return options.toString();
    }

    @Override
    public ArrayList<Object> getSizeData(){
        ArrayList<Object> sizeData = new ArrayList<>();
        SankeyPlotOption sankeyPlotOption = (SankeyPlotOption) chart.getPlotOptions(ZChart.ChartType.SANKEY);
        if (sankeyPlotOption == null) {
            return sizeData;
        }
        // The origin is the outer padding on both axes. The size is the content width and height
        // truncated to int; for example 300.8 by 200 becomes [300, 200].
        ArrayList<Integer> originArray = new ArrayList<>();
        originArray.add(sankeyPlotOption.outerPaddingInDp);
        originArray.add(sankeyPlotOption.outerPaddingInDp);
        ArrayList<Integer> sizeArray = new ArrayList<>();
        sizeArray.add((int) chart.getViewPortHandler().contentWidth());
        sizeArray.add((int) chart.getViewPortHandler().contentHeight());
        sizeData.add(originArray);
        sizeData.add(sizeArray);
        return sizeData;
    }
}
