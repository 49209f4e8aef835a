/*
 * Turns a click on a map line or fill into a click on each matching shape, reported to a
 * ShapeListener. eventType decides how the event is read: 0 treats it as a ZMapsLine and any other
 * value as a ZMapsFill. Matching scans every shape in the overlay manager's shapesById and
 * compares by identity.
 */
package unnamed;

import java.util.Collection;

public final class ShapeClickListener implements MapEventListener {
    public final ShapeListener clickListener;
    public final MapOverlayManager mapLayer;
    public final int eventType;

    public ShapeClickListener(MapOverlayManager mapLayer2, ShapeListener clickListener2, int eventType2) {
        this.eventType = eventType2;
        this.mapLayer = mapLayer2;
        this.clickListener = clickListener2;
    }

    @Override
    public final void onMapEvent(MapEvent mapEvent) {
        // Before the listener is notified, each matched shape's latitude and longitude are rounded
        // with roundCoordinate and stored back, so the listener and later readers see the rounded
        // values. Shapes that share the same line object are each reported, and nothing is
        // reported when no shape matches.
        int i = this.eventType;
        ShapeListener shapeListener;
        MapOverlayManager mapOverlayManager;
        switch (i) {
            case 0:
                ZMapsLine zMapsLine = (ZMapsLine) mapEvent;
                for (ZMapsShape zMapsShape : (Collection<ZMapsShape>) this.mapLayer.shapesById.values()) {
                    if (zMapsShape.getZMapsLine() == zMapsLine) {
                        zMapsShape.setLat(this.mapLayer.roundCoordinate(zMapsShape.getLat()));
                        zMapsShape.setLon(this.mapLayer.roundCoordinate(zMapsShape.getLon()));
                        shapeListener = this.clickListener;
                        mapOverlayManager = this.mapLayer;
                        shapeListener.onShapeClick(mapOverlayManager, zMapsShape, null);
                    }
                }
                return;
            default:
                // Same scan as the line case, but it matches on getZMapsFill. In both cases the
                // third argument to onShapeClick is null.
                ZMapsFill zMapsFill = (ZMapsFill) mapEvent;
                for (ZMapsShape zMapsShape2 : (Collection<ZMapsShape>) this.mapLayer.shapesById.values()) {
                    if (zMapsShape2.getZMapsFill() == zMapsFill) {
                        zMapsShape2.setLat(this.mapLayer.roundCoordinate(zMapsShape2.getLat()));
                        zMapsShape2.setLon(this.mapLayer.roundCoordinate(zMapsShape2.getLon()));
                        shapeListener = this.clickListener;
                        mapOverlayManager = this.mapLayer;
                        shapeListener.onShapeClick(mapOverlayManager, zMapsShape2, null);
                    }
                }
                return;
        }
    }
}
