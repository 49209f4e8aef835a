/*
 * Holds a node group of shapes plus optional hover, pressed, last and focus shapes. draw attaches
 * the hover and pressed shapes, calls disposeAll on the group, then attaches the last and focus
 * shapes, in that order. getShapeForObject finds a child by reference identity.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class ShapeManager implements ShapeContainer2 {
    public NodeGroup shapeCollection;
    public ArcSlice hoverShape = null;
    public ArcSlice pressedShape = null;
    public ArcSlice lastShape = null;
    public TextShape2 focusShape = null;

    @Override
    public final void draw() {
        Graphic graphic = this.hoverShape;
        if (graphic != null) {
            graphic.attach();
        }
        Graphic graphic2 = this.pressedShape;
        if (graphic2 != null) {
            graphic2.attach();
        }
        // Runs between the two pairs of attach calls; moving it changes which shapes are attached
        // before the group is disposed.
        this.shapeCollection.disposeAll();
        Graphic graphic3 = this.lastShape;
        if (graphic3 != null) {
            graphic3.attach();
        }
        Graphic graphic4 = this.focusShape;
        if (graphic4 != null) {
            graphic4.attach();
        }
    }

    @Override
    public final Graphic getShapeForObject(Object obj) {
        if (obj != null) {
            // The group's children must be an ArrayList for this cast to succeed.
            Iterator it = ((ArrayList) this.shapeCollection.children).iterator();
            while (it.hasNext()) {
                Graphic graphic = (Graphic) it.next();
                graphic.getClass();
                // Compares by identity with ==, so an equal but distinct object finds no shape;
                // null input always yields null.
                if (graphic.value == obj) {
                    return graphic;
                }
            }
            return null;
        }
        return null;
    }
}
