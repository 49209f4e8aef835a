/*
 * Converts the visible packed-bubble data sets into a JSON tree for a web layout script, then
 * turns the script's reply back into bubble configurations grouped by data set. getDataInFormat
 * walks each entry tree. In FLAT pack mode it keeps only the leaves; otherwise it keeps the nested
 * groups. Every node is tagged with its data-set index and a path of child positions. The reply
 * arrives through onDataPacked as a JSON array string and is regrouped by setIndex into the
 * inherited packedEntryConfigMap, after which generatePlotShapeFromJsResponse builds the shapes.
 * getJsFilesToBeLoaded names the page that holds the layout script.
 */
package com.zoho.charts.wrapper;

import android.util.Log;
import android.webkit.ValueCallback;

import com.zoho.charts.model.data.ChartData;
import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.plotdata.PackedBubblePlotOption;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PackedBubbleWebDataManager extends PackedBubbleDataManager {

    /**
     * Receives the layout script's result. The map is cleared first, so a null reply leaves it
     * empty, and a reply that fails mid-way leaves only the points read before the failure.
     */
    private final ValueCallback<Object> onDataPacked = new ValueCallback<Object>() {
        @Override
        public void onReceiveValue(Object o) {

            packedEntryConfigMap.clear();

            if(o != null) {
                try {
                    // The reply must be a JSON array of point objects. Each point becomes a map
                    // with name, radius, x, y, value and indexArray, appended in reply order to
                    // the list for its setIndex.
                    JSONArray pointsJson = new JSONArray((String)o);
                    for(int i=0; i<pointsJson.length();i++) {
                        HashMap<String, Object> entryPoint = new HashMap<>();
                        JSONObject point = pointsJson.getJSONObject(i);
                        int setIndex = point.getInt("setIndex");
                        if(!packedEntryConfigMap.containsKey(setIndex)) {
                            packedEntryConfigMap.put(setIndex, new ArrayList<>());
                        }
                        entryPoint.put("name", point.getString("name"));
                        // getInt drops any fractional part, so radius and coordinates are stored
                        // as whole numbers; for example 12.7 becomes 12.
                        entryPoint.put("radius", point.getInt("radius"));
                        entryPoint.put("x", point.getInt("x"));
                        entryPoint.put("y", point.getInt("y"));
                        // A value whose text is "null" is stored as NaN. Any other value must
                        // parse as a double, or the JSONException ends parsing of the remaining
                        // points.
                        entryPoint.put("value", (point.getString("value") != null && point.getString("value").equals("null")) ?  Double.NaN : point.getDouble("value"));
                        JSONArray indexArray = point.getJSONArray("indexArray");
                        // indexArray is the path of child positions sent in the request, linking
                        // the bubble back to its entry; for example [2, 0] is the first child of
                        // the third entry in its set.
                        entryPoint.put("indexArray", convertToIntArray(indexArray));
                        packedEntryConfigMap.get(setIndex).add(entryPoint);
                    }
                }catch(JSONException e){
                    Log.e("PackedBubbleERROR"," ON PARSING Packed Bubble DATA"+e);
                }
            }
            // Shapes are regenerated whether parsing succeeded, failed part way, or the reply was
            // null.
            generatePlotShapeFromJsResponse();
        }
    };

    public PackedBubbleWebDataManager(ZChart chart) {
        super(chart);
    }

    /**
     * Copies a JSON array of integers into a list. If an element is not an integer, it logs the
     * error and returns the elements read before it.
     */
    private ArrayList<Integer> convertToIntArray(JSONArray indexArray) {
        ArrayList<Integer> intArray = new ArrayList<>(indexArray.length());
        try {
            for (int  i = 0; i < indexArray.length(); i++) {
                intArray.add(indexArray.getInt(i));
            }
        } catch (JSONException e) {
            Log.e("PackedBubbleERROR", " ON PARSING Packed Bubble DATA" + e);
        }
        return intArray;
    }

    /**
     * FLAT mode recurses down to the leaves and appends each visible leaf with a non-NaN y
     * straight to the shared children list, so group nodes are not sent. For example, a leaf
     * reached through top-level entry 1 and then child 3 gets indexArray [1, 3].
     */
    private void traverseFlatTree(Entry entry, int setIndex, ArrayList<Object> children, ArrayList<Object> indexArray) {

        if(entry.childEntries.size() == 0) {
            if(entry.isVisible && !Double.isNaN(entry.getY())) {
                HashMap<String, Object> child = new HashMap<>();
                child.put("name", entry.getxString());
                child.put("value", entry.getY());
                child.put("setIndex", setIndex);
                child.put("indexArray", indexArray);
                children.add(child);
            }
        } else {
            for(int entryIndex=0; entryIndex<entry.childEntries.size(); entryIndex++) {
                // Each child gets its own copy of the path, so siblings don't append their
                // positions to one shared list.
                ArrayList<Object> newIndexArray = new ArrayList<>(indexArray);
                newIndexArray.add(entryIndex);
                Entry childEntry = entry.childEntries.get(entryIndex);
                if(childEntry != null) {
                    traverseFlatTree(childEntry, setIndex, children, newIndexArray);
                }
            }
        }
    }

    /**
     * Nested mode. A leaf returns a map, or null when it is hidden or its y is NaN. A group
     * returns a map with a null value and its non-null children; a group whose children were all
     * filtered out is still returned, with an empty children list.
     */
    private HashMap<String, Object> traverseTree(Entry entry, int setIndex, ArrayList<Object> indexArray) {
        HashMap<String, Object> child = new HashMap<>();
        if(entry.childEntries.size() == 0) {
            if(entry.isVisible && !Double.isNaN(entry.getY())) {
                child.put("name", entry.getxString());
                child.put("value", entry.getY());
                child.put("setIndex", setIndex);
                child.put("indexArray", indexArray);
                return child;
            } else {
                return null;
            }
        } else {
            ArrayList<Object> childrenList = new ArrayList<>();
            for(int entryIndex=0; entryIndex<entry.childEntries.size(); entryIndex++) {
                Entry childEntry = entry.childEntries.get(entryIndex);
                if(childEntry != null) {
                    ArrayList<Object> newIndexArray = new ArrayList<>(indexArray);
                    newIndexArray.add(entryIndex);
                    HashMap<String, Object> map = traverseTree(childEntry, setIndex, newIndexArray);
                    if(map != null) {
                        childrenList.add(map);
                    }
                }
            }
            child.put("name", entry.getxString());
            child.put("children", childrenList);
            child.put("setIndex", setIndex);
            child.put("value", null);
            child.put("indexArray", indexArray);
        }

        return child;
    }

    @Override
    public Object getDataInFormat() {
        ChartData data = chart.getData();
        List<DataSet> dataSets = data.getDataSetByType(ZChart.ChartType.PACKED_BUBBLE);
        final PackedBubblePlotOption packedBubblePlotOption = (PackedBubblePlotOption) chart.getPlotOptions().get(ZChart.ChartType.PACKED_BUBBLE);

        ArrayList<Object> children = new ArrayList<>();
        // setIndex counts positions in the full packed-bubble data set list, hidden sets included,
        // so the setIndex in the reply refers to that list.
        for(int setIndex=0; setIndex<dataSets.size(); setIndex++) {
            DataSet dataSet = dataSets.get(setIndex);
            if(dataSet.isVisible()) {
                int entryIndex = 0;
                for (Entry entry : dataSet.getValues()) {
                    if(entry != null) {
                        ArrayList<Object> indexArray = new ArrayList<>();
                        indexArray.add(entryIndex);
                        if(packedBubblePlotOption.packMode == PackedBubblePlotOption.PackMode.FLAT) {
                            traverseFlatTree(entry, setIndex, children, indexArray);
                        } else {
                            // A hidden or NaN top-level leaf yields null here, and that null is
                            // not added to children.
                            HashMap<String, Object> node = traverseTree(entry, setIndex, indexArray);
                            if(node != null) {
                                children.add(node);
                            }
                        }
                    }
                    // The counter also advances past null entries, so each path's first element
                    // equals the entry's position in getValues().
                    entryIndex++;
                }
            }
        }

        // All top-level nodes hang under one root with setIndex -1 and an empty path, so the
        // script receives a single tree.
        HashMap<String, Object> root = new HashMap<>();
        root.put("name", "root");
        root.put("children", children);
        root.put("value", null);
        root.put("setIndex", -1);
        root.put("indexArray", new ArrayList<>());

        JSONObject json = new JSONObject(root);

        return json.toString();
    }

    @Override
    public ValueCallback<Object> getOnDataPackedCallback() {
        return onDataPacked;
    }

    @Override
    public ArrayList<String> getJsFilesToBeLoaded() {
        ArrayList<String> jsFilePaths = new ArrayList<>(1);
        // The layout script is loaded from this page in the app's assets.
        jsFilePaths.add("file:///android_asset/PackedBubbleLayout.html");
        return jsFilePaths;
    }

}
