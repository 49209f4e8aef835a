/*
 * Serializes the visible sunburst data sets into one nested JSON tree for a layout page loaded
 * from the app's assets. It then reads the page's flat JSON answer back into
 * sunBurstEntryConfigMap, grouped by data set, and hands off to generatePlotShapeFromJsResponse.
 * getDataInFormat walks each root entry through traverseTreeForSunburst, which tags every node
 * with its data set position, its path of child positions and a traversal number drawn from the
 * shared traverseIndexCounter. The parsed config maps add the layout bounds x0, x1, y0 and y1 to
 * the name, value, path and traversal number that were sent.
 */
package com.zoho.charts.wrapper;

import android.util.Log;
import android.webkit.ValueCallback;

import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.plot.charts.ZChart;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SunBurstWebDataManager extends SunBurstDataManager {
    /**
     * Next traversal number handed to a child in traverseTreeForSunburst. It is shared across the
     * whole recursion, so a child's number depends on how far the subtrees of earlier siblings
     * moved it.
     */
    int traverseIndexCounter = 0;
    public SunBurstWebDataManager(ZChart chart){
        super(chart);
    }

    /**
     * The single callback instance returned by getOnDataPackedCallback. It expects the answer as a
     * JSON array string where each element holds a data object (setIndex, name, value, indexArray,
     * traverseIndex) plus the layout bounds x0, x1, y0 and y1.
     */
    private final ValueCallback<Object> onDataPacked = new ValueCallback<Object>() {
        @Override
        public void onReceiveValue(Object value) {
            // Cleared first so that a null answer or a parse failure never leaves results from an
            // earlier layout behind.
            sunBurstEntryConfigMap.clear();
            if (value == null) {
                // TODO ERROR CALCULATING
            } else {
                try {
                    JSONArray jsonArray = new JSONArray((String) value);
                    // If an element fails to parse, the elements already read stay in the map and
                    // the rest are dropped.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject arrayObject = jsonArray.getJSONObject(i);
                        JSONObject dataObject = arrayObject.getJSONObject("data");
                        int setIndex = dataObject.getInt("setIndex");

                        // Groups results by setIndex. The first element seen for a data set
                        // creates its list, and later ones append in array order.
                        if (!sunBurstEntryConfigMap.containsKey(setIndex)) {
                            sunBurstEntryConfigMap.put(setIndex, new ArrayList<Map<String, Object>>());
                        }

                        HashMap<String, Object> entryConfigMap = new HashMap<>();
                        entryConfigMap.put("name", dataObject.getString("name"));
                        // A missing or non-numeric value becomes NaN instead of throwing.
                        entryConfigMap.put("value", dataObject.optDouble("value",Double.NaN));
                        entryConfigMap.put("x0", arrayObject.getDouble("x0"));
                        entryConfigMap.put("x1", arrayObject.getDouble("x1"));
                        // Ring bounds y0 and y1 are read as integers, while the angular bounds x0
                        // and x1 are read as doubles.
                        entryConfigMap.put("y0", arrayObject.getInt("y0"));
                        entryConfigMap.put("y1", arrayObject.getInt("y1"));
                        // Path of child positions from the root entry; for example, [2, 0] is the
                        // first child of the third entry in the data set.
                        entryConfigMap.put("indexArray", convertToIntArray(dataObject.getJSONArray("indexArray")));
                        entryConfigMap.put("traverseIndex", dataObject.getInt("traverseIndex"));
                        sunBurstEntryConfigMap.get(setIndex).add(entryConfigMap);
                    }
                } catch (JSONException e) {
                    Log.e("SunburstERROR", " ON PARSING Sunburst DATA" + e);
                }
            }
            // Runs even when the answer was null or failed to parse, so shapes are rebuilt from
            // whatever the map now holds.
            generatePlotShapeFromJsResponse();
        }
    };



    private HashMap<String, Object> traverseTree(Entry entry, int setIndex, ArrayList<Object> indexArray) {
        if (entry.childEntries.size() == 0) {
            if (entry.isVisible && !Double.isNaN(entry.getY())) {
                HashMap<String, Object> entryConfigMap = new HashMap<>();
                entryConfigMap.put("name", entry.getxString());
                entryConfigMap.put("value", entry.getY());
                entryConfigMap.put("setIndex", setIndex);
                entryConfigMap.put("indexArray", indexArray);
                return entryConfigMap;
            }
        } else {
            ArrayList<HashMap<String, Object>> childList = new ArrayList<>();
            for (int i = 0; i < entry.childEntries.size(); i++) {
                Entry child = entry.childEntries.get(i);
                if (child != null) {
                    ArrayList<Object> childIndexes = new ArrayList<>(indexArray);
                    childIndexes.add(i);
                    HashMap<String, Object> childMap = traverseTree(child, setIndex, childIndexes);
                    if (childMap != null) {
                        childList.add(childMap);
                    }
                }
            }
            HashMap<String, Object> entryConfigMap = new HashMap<>();
            entryConfigMap.put("name", entry.getxString());
            entryConfigMap.put("children", childList);
            entryConfigMap.put("setIndex", setIndex);
            entryConfigMap.put("value", null);
            entryConfigMap.put("indexArray", indexArray);
            return entryConfigMap;
        }
        return null;
    }

    /**
     * Builds the config map for entry and, recursively, for every child whose y is a number. Each
     * node records its name, y value, data set position, a copy of its path and the traversal
     * number passed in. Null or NaN children are left out, but their position i still counts, so
     * paths keep pointing at the original childEntries index. Example with the counter at 0 and
     * two leaf children: the first gets 0, the second gets 1, the counter reaches 2, and the
     * decrement after the loop leaves it at 1.
     */
    private HashMap<String, Object> traverseTreeForSunburst(Entry entry, int setIndex, ArrayList<Integer> indexArray, int traverseIndex) {
        HashMap<String, Object> entryConfigMap = new HashMap<>();
        entryConfigMap.put("name", entry.getxString());
        entryConfigMap.put("value", entry.getY());
        entryConfigMap.put("setIndex", setIndex);
        // Stored as a copy, so the map does not share the list the caller passed in.
        entryConfigMap.put("indexArray", new ArrayList<Integer>(indexArray));
        entryConfigMap.put("traverseIndex", traverseIndex);
        if (entry.childEntries.size() > 0) {
            ArrayList<HashMap<String, Object>> childList = new ArrayList<>();
            for (int i = 0; i < entry.childEntries.size(); i++) {
                Entry child = entry.childEntries.get(i);
                if (child != null && !Double.isNaN(child.getY())) {
                    ArrayList<Integer> childIndexes = new ArrayList<>(indexArray);
                    childIndexes.add(i);
                    childList.add(traverseTreeForSunburst(child, setIndex, childIndexes, traverseIndexCounter));
                    traverseIndexCounter++;
                }
            }
            entryConfigMap.put("children", childList);
            traverseIndexCounter--;
        }
        return entryConfigMap;
    }

    /**
     * Reads each element as an int. If one is not numeric, the error is logged and the elements
     * read before it are returned.
     */
    private ArrayList<Integer> convertToIntArray(JSONArray jsonArray) {
        ArrayList<Integer> startArray = new ArrayList<>(jsonArray.length());
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                startArray.add(jsonArray.getInt(i));
            }
        } catch (JSONException e) {
            Log.e("PackedBubbleERROR", " ON PARSING Packed Bubble DATA" + e);
        }
        return startArray;
    }

    @Override
    public Object getDataInFormat() {
        List dataSetList = chart.getData().getDataSetByType(ZChart.ChartType.SUNBURST);
        ArrayList<HashMap<String, Object>> datasetArray = new ArrayList<>(dataSetList.size());
        // i is the position among sunburst data sets only, and that is what every node records as
        // setIndex.
        for (int i = 0; i < dataSetList.size(); i++) {
            DataSet dataSet = (DataSet) dataSetList.get(i);
            if (dataSet.isVisible()) {
                List<Entry> dataSetValues = dataSet.getValues();
                // Counts every entry, including skipped null and NaN ones, so the first path
                // element is the entry's position in getValues.
                int entryIndex = 0;
                for (Entry entry : dataSetValues) {
                    if (entry != null && !Double.isNaN(entry.getY())) {
                        ArrayList<Integer> indexArray = new ArrayList<>();
                        indexArray.add(entryIndex);
                        HashMap<String, Object> root = traverseTreeForSunburst(entry, i, indexArray, 0);
                        datasetArray.add(root);
                        // Reset after each root so that traversal numbers start over for the next
                        // tree.
                        traverseIndexCounter = 0;
                    }
                    entryIndex++;
                }
            }
        }
        HashMap<String, Object> tree = new HashMap<>();
        tree.put("name", "root");
        tree.put("children", datasetArray);
        tree.put("setIndex", -1);
        tree.put("indexArray", new ArrayList<Integer>());
        tree.put("traverseIndex", -1);
        return new JSONObject(tree).toString();
    }

    @Override
    public ArrayList<String> getJsFilesToBeLoaded() {
        ArrayList<String> urlArray = new ArrayList<>(1);
        urlArray.add("file:///android_asset/SunBurstLayout.html");
        return urlArray;
    }

    @Override
    public ValueCallback<Object> getOnDataPackedCallback() {
        return onDataPacked;
    }
}
