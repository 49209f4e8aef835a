/*
 * Describes one map marker as plain values: an id, a position, popup text, icon and label
 * settings, and a weight. Nothing here validates or derives values; each setter stores its
 * argument and each getter returns the field. A platform marker object can be attached through
 * setNativeMarker and kept alongside these values.
 */
package com.zoho.maps.zmaps_bean.model;

import org.json.JSONObject;

public class ZMarker {

    /**
     * Tells a reader how to interpret the untyped icon object. setIcon records the icon and its
     * kind together.
     */
    public enum ZMarkerIconType{
        Bitmap,
        Drawable
    }

    private String markerId=null,title=null,snippet=null;
    /**
     * These defaults apply to whatever a constructor leaves out: position 0,0 and weight 1. For
     * example, the two-coordinate constructor leaves markerId null until setMarkerId runs.
     */
    private double lat=0,lon=0,markerWeight=1d;
    private int customInfoWindow=0;
    /**
     * Typed as Object so any platform marker or icon type can be held. Callers must cast back to
     * the type they stored.
     */
    private Object zmarker,icon;
    private JSONObject markerDetailsJSON;
    private boolean showInfowWindow=false,askDynamicInfoWindow=false;
    private ZMarkerIconType iconType;
    /**
     * Sizes start at 0, and iconType, markerLabelOptions, markerText and markerTextColor start
     * null until they are set.
     */
    private int markerSize,markerTextSize;
    private LabelOptions markerLabelOptions;
    private String iconColor=null,markerText,markerTextColor;

    public ZMarker(String markerId, double lat, double lon, String title, String snippet) {
        this.markerId = markerId;
        this.lat = lat;
        this.lon = lon;
        this.title = title;
        this.snippet = snippet;
    }
    public ZMarker(String markerId, double lat, double lon, String title) {
        this.markerId = markerId;
        this.lat = lat;
        this.lon = lon;
        this.title = title;
    }
    public ZMarker(String markerId, double lat, double lon) {
        this.markerId = markerId;
        this.lat = lat;
        this.lon = lon;
    }
    public ZMarker(String markerId) {
        this.markerId = markerId;
    }
    public ZMarker(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }

    /**
     * Only stores the object that is passed in; nothing in this class creates it.
     */
    public void setNativeMarker(Object ZMarker){
        this.zmarker = ZMarker;
    }

    public Object getNativeMarker(){
        return this.zmarker;
    }

    public String getMarkerId(){
        return this.markerId;
    }

    public double getLat(){
        return this.lat;
    }

    public double getMarkerWeight(){
        return this.markerWeight;
    }

    public double getLon(){
        return this.lon;
    }

    public String getTitle(){
        return this.title;
    }

    public String getSnippet(){
        return this.snippet;
    }
    public int getCustomInfoWindow(){
        return this.customInfoWindow;
    }

    public Object getIcon(){
        return this.icon;
    }

    public ZMarkerIconType getIconType(){
        return this.iconType;
    }

    public int getMarkerSize(){
        return this.markerSize;
    }

    public String getMarkerText(){
        return this.markerText;
    }

    public String getMarkerTextColor(){
        return this.markerTextColor;
    }

    public void setMarkerId(String markerId){
        this.markerId=markerId;
    }
    public void setLat(double lat){
        this.lat=lat;
    }
    public void setLon(double lon){
        this.lon =lon;
    }
    /**
     * Stored without a range check.
     */
    public void setMarkerWeight(double newValue){
        this.markerWeight=newValue;
    }
    public void setTitle(String title){
        this.title=title;
    }
    public void setSnippet(String snippet){
        this.snippet=snippet;
    }
    public void setCustomInfoWindow(int customInfoWindow){
        this.customInfoWindow =customInfoWindow;
    }
    /**
     * Takes a boxed Boolean; passing null throws NullPointerException when it is unboxed into the
     * primitive field.
     */
    public void showInfoWindow(Boolean showInfoWindow){
        this.showInfowWindow=showInfoWindow;
    }

    public boolean isInfoWindowShown(){
        return this.showInfowWindow;
    }
    public void askDynamicInfoWindow(boolean markerDynamicInfoWindow){
        this.askDynamicInfoWindow =markerDynamicInfoWindow;
    }

    /**
     * Sets the icon and its kind in one call, so this path cannot leave them mismatched.
     */
    public void setIcon(Object icon, ZMarkerIconType type){
        this.icon=icon;
        this.iconType=type;
    }

    public void setMarkerSize(int markerSize){
        this.markerSize=markerSize;
    }

    public void setMarkerText(String markerText){
        this.markerText=markerText;
    }

    public void setMarkerTextColor(String markerTextColor){
        this.markerTextColor=markerTextColor;
    }

    public String getIconColor() {
        return iconColor;
    }

    public void setIconColor(String iconColor) {
        this.iconColor = iconColor;
    }

    public JSONObject getMarkerDetailsJSON() {
        return markerDetailsJSON;
    }

    public void setMarkerDetailsJSON(JSONObject markerDetailsJSON) {
        this.markerDetailsJSON = markerDetailsJSON;
    }

    public int getMarkerTextSize() {
        return markerTextSize;
    }

    public void setMarkerTextSize(int markerTextSize) {
        this.markerTextSize = markerTextSize;
    }

    public LabelOptions getMarkerLabelOptions() {
        return markerLabelOptions;
    }

    public void setMarkerLabelOptions(LabelOptions markerLabelOptions) {
        this.markerLabelOptions = markerLabelOptions;
    }
}
