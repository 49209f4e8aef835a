/*
 * Drives the geo map pipeline through a JavaScript data supplier as a chain of callbacks, storing
 * the results in the shared GeoMapDataManager. loadJSFiles starts the supplier, and once it has
 * started, "getFeatures" runs on the filtered geo content. Its callback loads the feature map and
 * calls "initGeoObject", whose callback requests "getSVGPath" for the whole collection. That
 * callback then requests one path per feature, and each response is parsed into a shape and
 * bounds. The response for the last-requested feature triggers shape generation, so shapes are
 * built only after every feature request has been sent.
 */
package com.zoho.charts.wrapper;

import android.graphics.RectF;
import android.util.Log;
import android.webkit.ValueCallback;

import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.helper.GeoMapHelper;
import com.zoho.charts.shape.DataPathShape;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class GeoMapDataWrapper {

    private final IJSDataSupplier jsDataSupplier;
    private final Runnable onInitCompletedCallBack;
    private final GeoMapDataManager geoMapDataManager;

    public GeoMapDataWrapper(ZChart chart) {
        jsDataSupplier = new WebJSDataSupplier(chart);
        geoMapDataManager = new GeoMapWebDataManager(chart);
        // Runs only after the supplier finishes loading its scripts, and always takes the full
        // reload path.
        onInitCompletedCallBack = new Runnable() {
            @Override
            public void run() {
                callJSForData(true);
            }
        };
    }

    public GeoMapDataManager getGeoData() {
        return geoMapDataManager;
    }

    public IJSDataSupplier getJsDataSupplier() {
        return jsDataSupplier;
    }

    public void closeDataWrapper() {
        jsDataSupplier.closeDataSupplier();
    }

    public void setOnShapesPreparedOnJsResponse(Runnable onShapesPreparedOnJsResponse) {
        this.geoMapDataManager.onShapesPreparedOnJsResponse = onShapesPreparedOnJsResponse;
    }

    public Runnable getOnShapesPreparedOnJsResponse() {
        return this.geoMapDataManager.onShapesPreparedOnJsResponse;
    }

    public void loadJSFiles() {
        jsDataSupplier.initSupplier(geoMapDataManager.getJsFilesToBeLoaded(), onInitCompletedCallBack);
    }

    /**
     * Does nothing until the supplier is ready; the initial load is then started by
     * onInitCompletedCallBack. Passing false only rebuilds shapes from the paths and bounds
     * already stored.
     */
    public void prepareShapes(boolean isChartTypeChanged) {
        if (jsDataSupplier.isDataSupplierReady()) {
            callJSForData(isChartTypeChanged);
        }
    }

    private void callJSForData(boolean initialLoad) {
        GeoMapDataManager geoMapDataManager = this.geoMapDataManager;
        if (initialLoad) {
            // The manager is cleared first so that features and paths from an earlier scope or
            // data set are not mixed with the new ones.
            geoMapDataManager.resetDataManager();
            geoMapDataManager.loadGeoDataContent();
            // The filtered geo JSON text is placed directly into the JavaScript expression, so it
            // is passed as an object literal and not as a quoted string.
            Object[] params = new Object[]{"JSON.stringify(" + geoMapDataManager.excludeFeatures() + ")"};
            jsDataSupplier.executeJSFunction("getFeatures", params, constructGeoMapJsCallCallBack());
        } else {
            geoMapDataManager.generatePlotShapeFromJsResponse();
        }
    }

    /**
     * Callback executed when the features are received from JS; loads the feature map and initializes the geo map
     */
    private ValueCallback<Object> constructGeoMapJsCallCallBack() {
        return new ValueCallback<Object>() {
            @Override
            public void onReceiveValue(Object value) {
                // The subclass callback handles the returned features before loadFeatureMap reads
                // the manager's featureCollection, so this order must be kept.
                geoMapDataManager.getOnGetFeaturesCallBack().onReceiveValue(value);
                geoMapDataManager.loadFeatureMap();
                jsDataSupplier.executeJSFunction("initGeoObject", geoMapDataManager.getInitGeoMapParameters(), getInitGeoCallBack());
            }
        };
    }

    /**
     * Callback executed when geo map is initialized
     */
    public ValueCallback<Object> getInitGeoCallBack() {
        return new ValueCallback<Object>() {
            @Override
            public void onReceiveValue(Object value) {
                // Sends the manager's current featureCollection, which the features callback has
                // handled by this point.
                Object[] params = new Object[]{geoMapDataManager.featureCollection};
                jsDataSupplier.executeJSFunction("getSVGPath", params, getSVGPathCallBackForFeatureCollection());
            }
        };
    }

    /**
     * Callback for the SVG path of the last feature, which then generates the plotting shapes
     */
    private ValueCallback<Object> getPrepareShapeCallBack(final String key) {
        return new ValueCallback<Object>() {
            @Override
            public void onReceiveValue(Object value) {
                getSVGPathCallBackForFeature(key).onReceiveValue(value);
                geoMapDataManager.generatePlotShapeFromJsResponse();
            }
        };
    }

    /**
     * Callback executed for the SVG path of the feature collection; requests the SVG path of each feature
     */
    private ValueCallback<Object> getSVGPathCallBackForFeatureCollection() {
        return new ValueCallback<Object>() {
            @Override
            public void onReceiveValue(Object value) {
                int size = geoMapDataManager.getFeatureMap().size();
                int keyIndex = 0;
                Iterator<Map.Entry<String, JSONObject>> jsonObjectIterator = geoMapDataManager.getFeatureMap().entrySet().iterator();
                while (jsonObjectIterator.hasNext()) {
                    ValueCallback valueCallback;
                    Object[] params;
                    Map.Entry<String, JSONObject> objectEntry = jsonObjectIterator.next();
                    params = new Object[]{objectEntry.getValue()};
                    // Only the entry counted last gets the callback that also generates shapes. If
                    // the feature map is empty, no request is sent and shapes are not generated on
                    // this path.
                    if (++keyIndex == size) {
                        valueCallback = getPrepareShapeCallBack(objectEntry.getKey());
                    } else {
                        valueCallback = getSVGPathCallBackForFeature(objectEntry.getKey());
                    }
                    jsDataSupplier.executeJSFunction("getSVGPath", params, valueCallback);
                }
            }
        };
    }

    /**
     * Callback executed when SVG path for particular feature is saved in geo data manager
     */
    private ValueCallback<Object> getSVGPathCallBackForFeature(final String key) {
        return new ValueCallback<Object>() {
            @Override
            public void onReceiveValue(Object value) {
                if (value != null) {
                    // The raw response is stored before the "null" check, so a feature with no
                    // path still has an entry in the path string map.
                    geoMapDataManager.featurePathStringMap.put(key, value.toString());
                    String svgPath = (String) value;
                    if (svgPath.equals("null")) {
                        return;
                    }
                    // Strips the JSON string quotes. For example, "\"M 1 2 L 3 4\"" becomes M 1 2
                    // L 3 4: the first quote is removed here, and the next line cuts off
                    // everything from the last quote onward.
                    String stringPathWithoutFirstQuote = svgPath.replaceFirst("\"", "");
                    String pathString = stringPathWithoutFirstQuote.substring(0, stringPathWithoutFirstQuote.lastIndexOf("\""));
                    final DataPathShape shapePath = GeoMapHelper.parseSVGPathString(pathString);

                    RectF container = new RectF();
                    // Fills container with the bounds of the parsed path; the shape and its bounds
                    // are stored under the same key.
                    GeoMapHelper.calcBound(shapePath, container);
                    geoMapDataManager.featureShapeMap.put(key, shapePath);
                    geoMapDataManager.featureBoundMap.put(key, container);

                } else {
                    Log.d("SVG PATH null for ", key);
                }
            }
        };
    }

}
