/*
 * Immutable holder that ties an overlay manager to a shape listener and tags the pair with an int
 * kind. It has no behaviour of its own.
 */
package unnamed;

public final class PairedRecord {

    public final int kind;

    public final MapOverlayManager overlayManager;

    public final ShapeListener shapeListener;

    public PairedRecord(MapOverlayManager mapOverlayManager, ShapeListener mapShapeListener, int kind) {
        this.kind = kind;
        this.overlayManager = mapOverlayManager;
        this.shapeListener = mapShapeListener;
    }
}
