/*
 * Holds settings shared by a set of markers: the grouping mode, the icon, zoom and radius, and
 * heat map or cluster colors. Only setHeatMapOpacity checks its input; every other setter stores
 * its value as given. The nested ZMarkerType enum gives each grouping mode a numeric id and can
 * map an id back to its mode.
 */
package com.zoho.maps.zmaps_bean.model;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class ZMarkersOption {

    private ZMarkerType markerType;
    private String iconColor;
    /**
     * zoom starts at 0 and radius at 20. Only the six-argument constructor overrides the radius.
     */
    private int zoom,radius=20;
    private Object icon;
    private ZMarker.ZMarkerIconType markerIconType;
    /**
     * Kept within (0, 1] by setHeatMapOpacity.
     */
    private float heatMapOpacity = 0.8f;
    /**
     * LinkedHashMap keeps entries in insertion order. null means no custom colors have been set.
     */
    private LinkedHashMap<Float, Integer> heatMapCustomColor = null;
    private HashMap<Integer, Integer> clusterCustomColor=null;

    public ZMarkersOption(ZMarkerType markerType) {
        this.markerType = markerType;
    }

    public ZMarkersOption(ZMarkerType markerType, Object icon, ZMarker.ZMarkerIconType markerIconType) {
        this.markerType = markerType;
        this.icon = icon;
        this.markerIconType=markerIconType;
    }

    public ZMarkersOption(ZMarkerType markerType, Object icon, ZMarker.ZMarkerIconType markerIconType, String iconColor) {
        this.markerType = markerType;
        this.iconColor = iconColor;
        this.icon = icon;
        this.markerIconType=markerIconType;
    }

    public ZMarkersOption(ZMarkerType markerType, Object icon, ZMarker.ZMarkerIconType markerIconType, String iconColor, int zoom, int radius) {
        this.markerType = markerType;
        this.icon = icon;
        this.iconColor = iconColor;
        this.zoom = zoom;
        this.radius = radius;
        this.markerIconType=markerIconType;
    }

    public enum ZMarkerType {

        INDIVIDUAL(1),GROUP(2),HEATMAP(3),CLUSTER(4);

        int id ;

        ZMarkerType(int id) {
            this.id = id;
        }

        /**
         * Returns the id of the argument, not of the receiver, so any constant can be used to call
         * it: INDIVIDUAL.getTypeId(CLUSTER) returns 4.
         */
        public int  getTypeId(ZMarkerType type){
            return type.id;
        }

        /**
         * Searches all constants in order. INDIVIDUAL.getType(3) returns HEATMAP, and an id with
         * no match, such as 5, returns null.
         */
        public ZMarkerType getType(int id){
            for (ZMarkerType type : ZMarkerType.values()){
                if(type.id==id){
                    return type;
                }
            }
            return null;
        }

    }

    public ZMarkerType getMarkerType(){
        return this.markerType;
    }
    public void setMarkerType(ZMarkerType markerType){
        this.markerType=markerType;
    }
    public String getIconColor(){
        return this.iconColor;
    }
    public void setIconColor(String iconColor){
        this.iconColor=iconColor;
    }
    public int getZoom(){
        return this.zoom;
    }
    public void setZoom(int zoom){
        this.zoom=zoom;
    }
    public int getRadius(){
        return this.radius;
    }
    public void setRadius(int radius){
        this.radius=radius;
    }
    public Object getIcon(){
        return icon;
    }
    /**
     * Sets the icon and its type together, as ZMarker.setIcon does.
     */
    public void setIcon(Object icon,ZMarker.ZMarkerIconType type){
        this.icon=icon;
        this.markerIconType=type;
    }
    public ZMarker.ZMarkerIconType getMarkerIconType(){
        return this.markerIconType;
    }

    public LinkedHashMap<Float, Integer> getHeatMapCustomColor() {
        return heatMapCustomColor;
    }

    public void setHeatMapCustomColor(LinkedHashMap<Float, Integer> heatMapCustomColor) {
        this.heatMapCustomColor = heatMapCustomColor;
    }

    public float getHeatMapOpacity() {
        return heatMapOpacity;
    }

    /**
     * Values outside (0, 1] fall back to 0.8 rather than being clamped: 1.5 and 0 both give 0.8,
     * while 1 is kept. NaN fails both comparisons and also gives 0.8.
     */
    public void setHeatMapOpacity(float heatMapOpacity) {
        if(!(heatMapOpacity>0 && heatMapOpacity<=1)) {
            this.heatMapOpacity = 0.8f;
        }
        else {
            this.heatMapOpacity =heatMapOpacity;
        }
    }

    public void setClusterCustomColor(HashMap<Integer, Integer>  customColor){
        this.clusterCustomColor=customColor;
    }
    public HashMap<Integer, Integer> getClusterCustomColor(){
        return clusterCustomColor;
    }
}
