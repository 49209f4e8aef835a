/*
 * Wraps the MapLibre map view as a view of its own. The extra constructor can also hold a second
 * map view, which getMapView hands back. All other constructors only pass their arguments on to
 * MapView.
 */
package com.zoho.maps.zmaps_sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.maplibre.android.maps.MapView;

import org.maplibre.android.maps.MapLibreMapOptions;

public class ZMapView extends MapView {

    public MapView mapView = null;

    public ZMapView(Context context, MapLibreMapOptions options) {
        super(context, options);
    }

    public ZMapView(Context context) {
        super(context);
    }

    public ZMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZMapView(Context context, AttributeSet attrs, int styleAttr) {
        super(context, attrs, styleAttr);
    }

    /**
     * mapView keeps the given view only when it is a MapView, and null otherwise. This view is
     * itself still built with default options, and getMapView returns the held view, not this one.
     */
    public ZMapView(Context context, View mapViewInstance) {
        super(context);
        mapView = mapViewInstance instanceof MapView ? (MapView) mapViewInstance : null;
    }

    public MapView getMapView() {
        return mapView;
    }
}
