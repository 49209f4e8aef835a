package com.zoho.charts.wrapper;

import android.util.Log;
import android.webkit.ValueCallback;

import com.zoho.charts.plot.charts.ZChart;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Geo map data manager for the web view layout page: the page turns the geo data into features
 * and SVG paths.
 */
class GeoMapWebDataManager extends GeoMapDataManager {

    public GeoMapWebDataManager(ZChart chart) {
        super(chart);
    }

    /**
     * Keeps the feature collection that the page's getFeatures returns (as JSON text). A null or
     * unreadable reply leaves no collection, and the error is logged.
     */
    private final ValueCallback<Object> onGetFeatures = new ValueCallback<Object>() {
        @Override
        public void onReceiveValue(Object value) {
            featureCollection = null;
            if (value == null) {
                Log.e("GeoMapWebDataManager", "no features returned");
                return;
            }
            try {
                String json = value.toString();
                // evaluateJavascript hands a JSON.stringify result back as a quoted JSON string.
                if (json.startsWith("\"")) {
                    json = new org.json.JSONTokener(json).nextValue().toString();
                }
                featureCollection = new JSONObject(json);
            } catch (JSONException e) {
                Log.e("GeoMapWebDataManager", "error reading features " + e);
            }
        }
    };

    @Override
    public ValueCallback<Object> getOnGetFeaturesCallBack() {
        return onGetFeatures;
    }

    @Override
    public ArrayList<String> getJsFilesToBeLoaded() {
        ArrayList<String> urlArray = new ArrayList<>(1);
        urlArray.add("file:///android_asset/GeoMapLayout.html");
        return urlArray;
    }
}
