package com.zoho.charts.plot.ShapeGenerator;

import com.zoho.charts.model.datasetoption.MarkerProperties;
import com.zoho.charts.plot.utils.FSize;
import com.zoho.charts.shape.MarkerShape;

/**
 * Makes marker shapes from marker properties.
 */
public class MarkerShapeCreator {

    /**
     * A marker centred on (x, y), turned by rotationAngle degrees, with the properties' type,
     * size, fill, stroke, dashes and custom renderer. The size is copied, so later changes to the
     * properties leave the marker alone.
     */
    public static MarkerShape createMarker(MarkerProperties properties, float x, float y, float rotationAngle) {
        MarkerShape markerShape = new MarkerShape();
        createMarker(properties, markerShape, x, y, rotationAngle);
        return markerShape;
    }

    /**
     * Sets up an existing marker in the same way, so a view can reuse one marker for each draw.
     */
    public static void createMarker(MarkerProperties properties, MarkerShape markerShape, float x, float y, float rotationAngle) {
        markerShape.setType(properties.getType());
        FSize size = properties.getSize();
        FSize boundSize = markerShape.getBoundSize();
        if (boundSize == null) {
            markerShape.setBoundSize(new FSize(size.width, size.height));
        } else {
            boundSize.width = size.width;
            boundSize.height = size.height;
        }
        markerShape.setX(x);
        markerShape.setY(y);
        markerShape.setRotationAngle(rotationAngle);
        markerShape.setStyle(properties.getStyle());
        // setColor also sets the alpha, so the fill alpha is applied after it.
        markerShape.setColor(properties.getFillColor());
        markerShape.setAlpha(properties.getFillAlpha());
        markerShape.setStrokeColor(properties.getStrokeColor());
        markerShape.setStrokeAlpha(properties.getStrokeAlpha());
        markerShape.setStrokeWidth(properties.getStrokeWidth());
        markerShape.setLineDashIntervals(properties.getLineDashIntervals());
        markerShape.setLineDashPhase(properties.getLineDashPhase());
        markerShape.setCustomMarkerRenderer(properties.getCustomMarkerRenderer());
    }
}
