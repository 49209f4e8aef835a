/*
 * Routes map taps and filter checks to the shape under a LatLng. Both methods convert the position
 * to a chart point using the controller's axis range, ask the controller which shape lies there,
 * and act only through the first entry of the relevant controller list. handleClick passes the
 * shape to the first tap listener. accept takes the first paired record and checks the shape's
 * type against the record's variant. For every registered shape drawn by that line or fill, it
 * rounds the coordinates and reports the shape to the record's long-click callback.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.maplibre.android.geometry.LatLng;

public final class ShapeClickHandler implements LatLngClickListener, LatLngFilter {

    public final ShapeLayerHolder controller;

    public ShapeClickHandler(ShapeLayerHolder controller) {
        this.controller = controller;
    }

    @Override
    public boolean handleClick(LatLng latLng) {
        // When there are no listeners, the conversion and lookup are skipped and the click is
        // reported as unhandled.
        if (!controller.clickListeners.isEmpty()) {
            PointD mapPoint = controller.helpers.axisRange.toChartPoint(latLng);
            ZMapsOverlay mapShape = controller.findShape(mapPoint);
            if (mapShape != null) {
                Iterator iterator = controller.clickListeners.iterator();
                // Only the first listener is notified, and returning true marks the click as
                // consumed.
                if (iterator.hasNext()) {
                    ((ShapeTapListener) iterator.next()).onTap(mapShape);
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean accept(LatLng latLng) {
        if (!controller.pairedRecords.isEmpty()) {
            PointD mapPoint = controller.helpers.axisRange.toChartPoint(latLng);
            ZMapsOverlay mapShape = controller.findShape(mapPoint);
            if (mapShape != null) {
                Iterator iterator = controller.pairedRecords.iterator();
                if (iterator.hasNext()) {
                    PairedRecord item = (PairedRecord) iterator.next();
                    switch (item.variant) {
                        case 0: {
                            // Variant 0 expects the hit shape to be a ZMapsLine; any other type
                            // is ignored.
                            if (!(mapShape instanceof ZMapsLine)) {
                                return false;
                            }
                            ZMapsLine line = (ZMapsLine) mapShape;
                            // Each shape whose line is the hit line has its latitude and longitude
                            // rounded before the callback, which receives null as its third
                            // argument.
                            for (ZMapsShape shape : (Collection<ZMapsShape>) item.left.shapesById.values()) {
                                if (shape.getZMapsLine() == line) {
                                    shape.setLat(item.left.roundCoordinate(shape.getLat()));
                                    shape.setLon(item.left.roundCoordinate(shape.getLon()));
                                    item.right.onShapeLongClick(item.left, shape, null);
                                }
                            }
                            break;
                        }
                        default: {
                            // Any variant other than 0 expects a fill and rejects every other
                            // shape type.
                            if (!(mapShape instanceof ZMapsFill)) {
                                return false;
                            }
                            ZMapsFill fill = (ZMapsFill) mapShape;
                            for (ZMapsShape shape : (Collection<ZMapsShape>) item.left.shapesById.values()) {
                                if (shape.getZMapsFill() == fill) {
                                    shape.setLat(item.left.roundCoordinate(shape.getLat()));
                                    shape.setLon(item.left.roundCoordinate(shape.getLon()));
                                    item.right.onShapeLongClick(item.left, shape, null);
                                }
                            }
                            break;
                        }
                    }
                    // Returns true even when no registered shape matched, as long as the shape
                    // type fit the variant.
                    return true;
                }
            }
        }
        return false;
    }
}
