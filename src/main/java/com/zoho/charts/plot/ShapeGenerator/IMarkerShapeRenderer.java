package com.zoho.charts.plot.ShapeGenerator;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.zoho.charts.shape.MarkerShape;

/**
 * Draws a marker of type CUSTOM; the paint comes set up with the marker's fill.
 */
public interface IMarkerShapeRenderer {

    void drawMarker(MarkerShape markerShape, Canvas canvas, Paint paint);
}
