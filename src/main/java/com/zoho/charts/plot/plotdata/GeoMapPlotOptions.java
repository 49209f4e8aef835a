/*
 * Holds the settings for geographic map charts. These cover which areas to draw (all of them, or
 * include and exclude lists within a scope), the key used to match data to areas, the projection,
 * and the fill and stroke. The constructor sets defaults for most fields and leaves scope,
 * projection and both area lists null until they are set.
 */
package com.zoho.charts.plot.plotdata;

import android.graphics.Color;

import com.google.gson.annotations.JsonAdapter;
import com.zoho.charts.ColorDeserializer;

import java.util.List;

public class GeoMapPlotOptions extends IPlotOptions {

    /**
     * Each constant carries the string returned by getKey; for example ZCKEY, the default map key,
     * gives "zc-key".
     */
    public enum GeoMapKey {

        NAME("name"), ZCKEY("zc-key"), ZCA2("zc-a2"), ZCA3("zc-a3"), LATLONG("lat-long"), LONGLAT("long-lat");

        private final String key;

        GeoMapKey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

    private boolean allAreas;
    private String scope;
    /**
     * Typed as List<Object>, so any element type is accepted. The setters store the list passed
     * in, and the getters return that same list.
     */
    private List<Object> includeAreas;
    private List<Object> excludeAreas;

    /**
     * Gson reads both colour fields through ColorDeserializer instead of as a plain int.
     */
    @JsonAdapter(ColorDeserializer.class)
    private int fillColor;

    private GeoMapKey mapKey;
    private String projection;

    private int strokeWidth;

    @JsonAdapter(ColorDeserializer.class)
    private int strokeColor;

    public int getFillColor() {
        return fillColor;
    }

    public GeoMapKey getMapKey() {
        return mapKey;
    }

    public String getProjection() {
        return projection;
    }

    public String getScope() {
        return scope;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public boolean isAllAreas() {
        return allAreas;
    }

    public void setAllAreas(boolean allAreas) {
        this.allAreas = allAreas;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public void setMapKey(GeoMapKey mapKey) {
        this.mapKey = mapKey;
    }

    public void setProjection(String projection) {
        this.projection = projection;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public List<Object> getExcludeAreas() {
        return excludeAreas;
    }

    public List<Object> getIncludeAreas() {
        return includeAreas;
    }

    public void setExcludeAreas(List<Object> excludeAreas) {
        this.excludeAreas = excludeAreas;
    }

    public void setIncludeAreas(List<Object> includeAreas) {
        this.includeAreas = includeAreas;
    }


    public GeoMapPlotOptions() {
        allAreas = true;
        // The colour is parsed from the hex string at construction; Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        fillColor = Color.parseColor("#CCCCCC");
        mapKey = GeoMapKey.ZCKEY;
        strokeWidth = 2;
        strokeColor = Color.WHITE;
        projection = null;
    }


}
