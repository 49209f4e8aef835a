package com.zoho.charts.wrapper;

import android.graphics.RectF;
import android.util.Log;
import android.webkit.ValueCallback;

import com.zoho.charts.model.data.ChartData;
import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.plot.ShapeGenerator.GeoMapShapeGenerator;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.plotdata.GeoMapPlotOptions;
import com.zoho.charts.shape.DataPathShape;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads a geo data file, trims its geometries, and caches the per-feature JSON, SVG path strings,
 * parsed shapes and bounds filled from the JS responses. Every map is keyed by the getKey string,
 * so getKey, prepareExclusionKeys and GeoMapShapeGenerator.getKey must produce matching text for
 * features to line up.
 */
public abstract class GeoMapDataManager implements IDataManager {
    private final ZChart chart;
    private static final String GEO_FILE_EXTENSION = ".json";
    private final Map<String, JSONObject> featureMap = new HashMap<>();
    private final Set<String> featureKeys = new HashSet<>();
    /**
     * JSON object of the feature collection of the geographic area
     */
    protected JSONObject featureCollection = null;
    /**
     * JSON string of the requested geo data content
     */
    private String getGeoDataContent = null;
    /**
     * A map of feature key with corresponding svg path string (Ex: "m 100 100 l 200 200 z")
     */
    protected final Map<String, String> featurePathStringMap = new HashMap<>();
    /**
     * A map of feature key with corresponding DataPathShape which holds processed path points and commands
     */
    protected final Map<String, DataPathShape> featureShapeMap = new HashMap<>();
    /**
     * A map of feature key with corresponding RectF which holds the contour/bounds of the feature path
     */
    protected final Map<String, RectF> featureBoundMap = new HashMap<>();
    /**
     * Callback executed when shapes are prepared successfully on JS response and plotting shapes are ready.
     */
    protected Runnable onShapesPreparedOnJsResponse;

    /**
     * Parameters for initGeoObject are the feature collection, the content rect left, top, width
     * and height, and then the projection name. Only the projection name is wrapped in double
     * quotes, so geoMercator becomes "geoMercator".
     */
    public Object[] getInitGeoMapParameters() {
        return new Object[]{
                featureCollection,
                chart.getViewPortHandler().getContentRect().left,
                chart.getViewPortHandler().getContentRect().top,
                chart.getViewPortHandler().getContentRect().width(),
                chart.getViewPortHandler().getContentRect().height(),
                "\"" + getProjectionName() + "\""
        };
    }

    /**
     * Returns the plot options of geo map
     */
    public GeoMapPlotOptions getGeoMapPlotOptions() {
        return (GeoMapPlotOptions) chart.getPlotOptions().get(ZChart.ChartType.GEO_HEATMAP);
    }

    public GeoMapDataManager(ZChart chart) {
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

    public String getGeoDataFileName(GeoMapPlotOptions geoMapPlotOptions) {
        // The file name is the scope plus ".json", so scope "x" gives "x.json".
        return geoMapPlotOptions.getScope() + GEO_FILE_EXTENSION;
    }

    public void loadGeoDataContent() {
        // This must run before excludeFeatures, getGeoJSONKeys and getProjectionName, because all
        // three parse this content.
        getGeoDataContent = chart.readFileAsString(getGeoDataFileName(getGeoMapPlotOptions()), chart.getContext());
    }

    /**
     * Returns the geometry array in the geographic data content
     * @param jsonObject JSON Object of the geographic data content
     */
    private JSONArray getJSONGeometryArray(JSONObject jsonObject) {
        try {
            // The geometries are expected at objects.source.geometries. If any level is missing,
            // this is logged and null is returned.
            return jsonObject.getJSONObject("objects").getJSONObject("source").getJSONArray("geometries");
        } catch (JSONException e) {
            Log.d("GEOMAPDATA", "Error occured on fetching geometry from " + " json data " + getGeoDataFileName(getGeoMapPlotOptions()));
        }
        return null;
    }

    /**
     * Returns the key of the feature
     * @param feature JSON Object of the single feature in the geographic area
     */
    private String getKey(JSONObject feature, GeoMapPlotOptions geoMapPlotOptions) {
        JSONObject properties;
        // A feature without properties or the needed field keeps this null, and callers skip null
        // keys.
        String key = null;
        try {
            properties = feature.getJSONObject("properties");
            // Lat/long keys join the two Double values with "-". Latitude 12.5 and longitude 80.0
            // give "12.5-80.0" for LATLONG and "80.0-12.5" for LONGLAT.
            if (geoMapPlotOptions.getMapKey() == GeoMapPlotOptions.GeoMapKey.LATLONG || geoMapPlotOptions.getMapKey() == GeoMapPlotOptions.GeoMapKey.LONGLAT) {

                Double val1 = properties.getDouble("latitude");
                Double val2 = properties.getDouble("longitude");
                if (geoMapPlotOptions.getMapKey() == GeoMapPlotOptions.GeoMapKey.LATLONG) {
                    key = val1 + "-" + val2;
                } else {
                    key = val2 + "-" + val1;
                }
            } else {
                key = properties.getString(geoMapPlotOptions.getMapKey().getKey());
            }
        } catch (JSONException e) {
            Log.d("GEOMAPDATA", "Error occured on fetching key from json data " + feature);
        }
        return key;
    }

    /**
     * Constructs the content of the geo data excluding the features which are not needed in the rendering
     */
    public String excludeFeatures() {
        GeoMapPlotOptions geoMapPlotOptions = getGeoMapPlotOptions();

        // The exclusions set in plot options come first. updateExcludeKeys then appends to this
        // same list every area that has no chart data.
        List<String> excludeKeys = prepareExclusionKeys(geoMapPlotOptions);

        updateExcludeKeys(chart, excludeKeys);

        try {
            JSONObject content = new JSONObject(getGeoDataContent);
            JSONArray geometries = getJSONGeometryArray(content);
            // Without a geometry array, the content is passed on untouched.
            if (geometries == null) {
                return getGeoDataContent;
            }
            // Each exclude key removes only the first geometry with that key, so later duplicates
            // stay.
            for (String key : excludeKeys) {
                int exclusionIndex = -1;
                for (int i = 0; i < geometries.length(); i++) {
                    JSONObject geometry = geometries.getJSONObject(i);
                    String currentKey = getKey(geometry, geoMapPlotOptions);
                    if (currentKey != null && key.equals(currentKey)) {
                        exclusionIndex = i;
                        break;
                    }
                }
                // Removal happens after the inner scan ends, so indexes never shift under that
                // loop.
                if (exclusionIndex != -1) {
                    geometries.remove(exclusionIndex);
                }
            }
            return content.toString();
        } catch (JSONException e) {
            Log.d("GEOMAPDATA", "Error occured on parsing geo json data " + getGeoDataFileName(geoMapPlotOptions));
        }

        // On a parse failure, the unfiltered content is returned.
        return getGeoDataContent;
    }

    /**
     * Adds the keys of the geo data content which have no chart data to the exclude keys,
     * unless all areas are to be shown
     *
     * @param excludeKeys exclude keys that are available in geo map plot options
     * @param chart chart
     */
    private void updateExcludeKeys(ZChart chart, List<String> excludeKeys) {
        GeoMapPlotOptions geoMapPlotOptions = getGeoMapPlotOptions();

        // When all areas are shown, only the configured exclusions apply.
        if (!geoMapPlotOptions.isAllAreas()) {
            Map<String, String> geoJSONkeys = getGeoJSONKeys(geoMapPlotOptions);
            HashMap<String, String> chartDataKeys = new HashMap<>();
            List<DataSet> dataSets = chart.getData().getDataSets();
            // Only visible GEO_HEATMAP data sets count, so a key that appears only in a hidden set
            // does not keep its area.
            List<DataSet> geoDataSets = ChartData.getVisibleDataSetByType(dataSets, ZChart.ChartType.GEO_HEATMAP);
            for (DataSet dataSet : geoDataSets) {
                List<? extends Entry> values = dataSet.getValues();
                for (Entry entry : values) {
                    String key = GeoMapShapeGenerator.getKey(entry, geoMapPlotOptions);
                    if (key != null) {
                        chartDataKeys.put(key, key);
                    }
                }
            }
            for (String geoJSONKey : geoJSONkeys.keySet()) {
                // The contains check keeps the list free of duplicates, so excludeFeatures scans
                // the geometries once per distinct key.
                if (chartDataKeys.get(geoJSONKey) == null && !excludeKeys.contains(geoJSONKey)) {
                    excludeKeys.add(geoJSONKey);
                }
            }
        }
    }

    /**
     * Returns all the keys in geo data content
     */
    private Map<String, String> getGeoJSONKeys(GeoMapPlotOptions geoMapPlotOptions) {
        HashMap<String, String> geoJSONKeys = new HashMap<>();
        try {
            // The content is parsed again on each call. A parse failure yields an empty map, so no
            // area is dropped for lacking data.
            JSONObject geoJSONObject = new JSONObject(getGeoDataContent);
            JSONArray geometries = getJSONGeometryArray(geoJSONObject);
            if (geometries != null) {
                for (int i = 0; i < geometries.length(); i++) {
                    JSONObject geometry = geometries.getJSONObject(i);
                    String geoJSONKey = getKey(geometry, geoMapPlotOptions);
                    if (geoJSONKey != null) {
                        geoJSONKeys.put(geoJSONKey, geoJSONKey);
                    }
                }
            }
        } catch (JSONException e) {
            Log.d("GEOMAPDATA", "Error occured on parsing geo json data " + getGeoDataFileName(geoMapPlotOptions));
        }
        return geoJSONKeys;
    }

    /**
     * Returns the keys to be excluded from geo data content
     * @param geoMapPlotOptions Geo Map plot options to retrieve exclude areas from
     */
    private List<String> prepareExclusionKeys(GeoMapPlotOptions geoMapPlotOptions) {
        List<String> excludeKeys = new ArrayList<>();
        List<Object> excludeAreas = geoMapPlotOptions.getExcludeAreas();
        if (excludeAreas != null && !excludeAreas.isEmpty()) {
            for (Object excludeArea : excludeAreas) {
                String key;
                // For lat/long keys, each exclude area must be a list whose first two items are in
                // the map key's order. Each item must print the same as the Double text built in
                // getKey. Other map keys use the area's toString.
                if (geoMapPlotOptions.getMapKey() == GeoMapPlotOptions.GeoMapKey.LATLONG || geoMapPlotOptions.getMapKey() == GeoMapPlotOptions.GeoMapKey.LONGLAT) {
                    List<Object> area = (List<Object>) excludeArea;
                    key = area.get(0) + "-" + area.get(1);
                } else {
                    key = excludeArea.toString();
                }
                excludeKeys.add(key);
            }
        }
        return excludeKeys;
    }

    public void generatePlotShapeFromJsResponse() {
        GeoMapShapeGenerator.generatePlotShapes(getChart(), this);
        // The pre-render callback sees the plot objects just generated.
        if (chart.getPreRenderCallBack() != null) {
            chart.getPreRenderCallBack().onShapesPrepared(chart, chart.getPlotObjects());
        }
        // The runnable runs once and is then set to null, so later calls skip it until a new one
        // is set.
        if (onShapesPreparedOnJsResponse != null) {
            onShapesPreparedOnJsResponse.run();
            onShapesPreparedOnJsResponse = null;
        }
    }

    /**
     * Return projection name of geo map
     */
    private String getProjectionName() {
        // A projection set in plot options wins, then projection.name in the geo data, otherwise
        // geoMercator. A missing projection object is logged and also falls back to geoMercator.
        GeoMapPlotOptions geoMapPlotOptions = getGeoMapPlotOptions();
        if (geoMapPlotOptions.getProjection() != null) {
            return geoMapPlotOptions.getProjection();
        }
        try {
            JSONObject geoJSONObject = new JSONObject(getGeoDataContent);
            JSONObject projection = geoJSONObject.getJSONObject("projection");
            if (projection.has("name")) {
                return projection.getString("name");
            } else {
                return "geoMercator";
            }
        } catch (JSONException e) {
            Log.d("GEOMAPDATA", "Error occured on parsing geo json data " + getGeoDataFileName(geoMapPlotOptions));
        }

        return "geoMercator";
    }

    /**
     * Loads the features of the feature collection into the feature map
     */
    public void loadFeatureMap() {
        try {
            // featureCollection must already be set by the features callback. If the features
            // array is missing, this is logged and the maps stay as they are.
            JSONArray featuresArray = featureCollection.getJSONArray("features");
            GeoMapPlotOptions geoMapPlotOptions = getGeoMapPlotOptions();
            for (int i = 0; i < featuresArray.length(); i++) {
                JSONObject jsonObject = featuresArray.getJSONObject(i);
                String key = getKey(jsonObject, geoMapPlotOptions);
                if (key == null) {
                    Log.d("IGNORING KEY ", jsonObject.toString());
                } else {
                    // A repeated key replaces the earlier feature. Features with null keys never
                    // get an SVG path request.
                    featureMap.put(key, jsonObject);
                    featureKeys.add(key);
                }
            }
        } catch (JSONException e) {
            Log.e("GeoMap Data manager", "error occured on load feature map" + e);
        }
    }

    /**
     * Returns the callback that receives the features from the JS response
     */
    public abstract ValueCallback<Object> getOnGetFeaturesCallBack();

    public Map<String, JSONObject> getFeatureMap() {
        return featureMap;
    }

    public Set<String> getFeatureKeys() {
        return featureKeys;
    }

    public Map<String, DataPathShape> getFeatureShapeMap() {
        return featureShapeMap;
    }

    public Map<String, String> getFeaturePathStringMap() {
        return featurePathStringMap;
    }

    public Map<String, RectF> getFeatureBoundMap() {
        return featureBoundMap;
    }

    public void resetDataManager() {
        // Clears every cache so data from a previous load does not carry into the next one.
        featureCollection = null;
        featureMap.clear();
        getGeoDataContent = null;
        featurePathStringMap.clear();
        featureShapeMap.clear();
        featureBoundMap.clear();
        featureKeys.clear();
    }

}
