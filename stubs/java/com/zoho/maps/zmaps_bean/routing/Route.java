/*
 * Stand-in for the maps SDK's route bean (com.zoho.maps.zmaps_bean.routing.Route; part of the outside maps SDK that no
 * registry serves). Plain stand-in: the fields the tree's routing parser (ZMapsApi.getRouteArray) fills through these
 * setters. A route holds its waypoints, totals, polyline and waypoint order, and its segments (Routes too) hold each
 * leg's duration, distance, end points, addresses and texts.
 */
package com.zoho.maps.zmaps_bean.routing;

import android.location.Location;

import java.util.ArrayList;

public class Route {
    public ArrayList<Location> waypointsList;
    public long total_distance;
    public long total_duration;
    public String precise_polyline;
    public String total_duration_text;
    public String total_distance_text;
    public ArrayList<Integer> waypoints_order;
    public ArrayList<Route> routeSegments;

    public String duration;
    public long distance;
    public Location startLocation;
    public Location endLocation;
    public String startAddress = "";
    public String endAddress = "";
    public String distance_text = "";
    public String duration_text = "";

    public void setWaypointsList(ArrayList<Location> waypointsList) {
        this.waypointsList = waypointsList;
    }

    public void setTotal_distance(long total_distance) {
        this.total_distance = total_distance;
    }

    public void setTotal_duration(long total_duration) {
        this.total_duration = total_duration;
    }

    public void setPrecise_polyline(String precise_polyline) {
        this.precise_polyline = precise_polyline;
    }

    public void setTotal_duration_text(String total_duration_text) {
        this.total_duration_text = total_duration_text;
    }

    public void setTotal_distance_text(String total_distance_text) {
        this.total_distance_text = total_distance_text;
    }

    public void setWaypoints_order(ArrayList<Integer> waypoints_order) {
        this.waypoints_order = waypoints_order;
    }

    public void setRouteSegments(ArrayList<Route> routeSegments) {
        this.routeSegments = routeSegments;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setDistance(long distance) {
        this.distance = distance;
    }

    public void setStartLocation(Location startLocation) {
        this.startLocation = startLocation;
    }

    public void setEndLocation(Location endLocation) {
        this.endLocation = endLocation;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public void setDistance_text(String distance_text) {
        this.distance_text = distance_text;
    }

    public void setDuration_text(String duration_text) {
        this.duration_text = duration_text;
    }
}
