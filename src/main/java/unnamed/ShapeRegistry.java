/*
 * Container whose draw attaches every child shape in list order, then disposes the listener group
 * when one is set.
 */
package unnamed;

import java.util.ArrayList;

public final class ShapeRegistry implements ShapeContainer2 {
    public ArrayList<BarShape2> children;
    public NodeGroup listener;

    @Override
    public final void draw() {
        // children must be assigned before draw runs.
        for (BarShape2 barShape2 : this.children) {
            barShape2.attach();
        }
        NodeGroup nodeGroup = this.listener;
        if (nodeGroup != null) {
            nodeGroup.disposeAll();
        }
    }

    @Override
    public final Graphic getShapeForObject(Object obj) {
        // No object maps to a shape here; lookups always yield null.
        return null;
    }

    public final void setListener(NodeGroup nodeGroup) {
        this.listener = nodeGroup;
    }
}
