/*
 * Container that attaches shape graphics when drawn and finds the child of its node group that
 * holds a given object. draw attaches any arc slices, empties the node group, then attaches the
 * optional first, second and third shapes and any extra text shapes.
 */
package unnamed;

import java.util.ArrayList;

public final class ShapeHolder implements ShapeContainer2 {
    public NodeGroup shapeSet;
    public ChevronShape first;
    public ChevronShape second;
    public TextShape2 third;
    public ArrayList fourthList;
    public ArrayList items;

    @Override
    public final void draw() {
        ArrayList list = this.items;
        if (list != null) {
            for (Object item : list) {
                item.getClass();
                ((ArcSlice) item).attach();
            }
        }
        this.shapeSet.disposeAll();
        // Each optional shape or list is skipped when it is null, so a holder with nothing set
        // only disposes the node group.
        Graphic chevronShape = this.first;
        if (chevronShape != null) {
            chevronShape.attach();
        }
        Graphic chevronShape2 = this.second;
        if (chevronShape2 != null) {
            chevronShape2.attach();
        }
        Graphic textShape = this.third;
        if (textShape != null) {
            textShape.attach();
        }
        ArrayList arrayList = this.fourthList;
        if (arrayList != null) {
            for (TextShape2 shape : (ArrayList<TextShape2>) arrayList) {
                shape.attach();
            }
        }
    }

    @Override
    public final Graphic getShapeForObject(Object obj) {
        if (obj != null) {
            for (Graphic shape : (ArrayList<Graphic>) this.shapeSet.children) {
                shape.getClass();
                // The match is by identity on value, not by equals. A null object, or no match,
                // returns null.
                if (shape.value == obj) {
                    return shape;
                }
            }
        }
        return null;
    }
}
