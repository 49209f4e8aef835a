/*
 * Container of optional shapes whose draw attaches each present one in a fixed order: the head,
 * then the path, line, arc and tail lists, then the start and end shapes. Null fields and null
 * lists are skipped, so an empty container attaches nothing. getShapeForObject returns null for
 * every argument.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ShapeContainer implements ShapeContainer2 {
    public Graphic headShape;
    public ArrayList pathShapes;
    public ArrayList lineShapes;
    public ArrayList arcShapes;
    public TextShape2 startShape;
    public ArrayList tailShapes;
    public ArrayList rectShapes;
    public StrokeBoundsShape endShape;

    @Override
    public final Graphic getShapeForObject(Object obj) {
        return null;
    }

    @Override
    public final void draw() {
        Graphic head = this.headShape;
        if (head != null) {
            head.attach();
        }
        List paths = this.pathShapes;
        if (paths != null) {
            // Each list is walked in iteration order. An element that is null or not a Graphic
            // throws when cast or attached, stopping the remaining attaches.
            Iterator it = paths.iterator();
            while (it.hasNext()) {
                ((Graphic) it.next()).attach();
            }
        }
        List lines = this.lineShapes;
        if (lines != null) {
            Iterator it2 = lines.iterator();
            while (it2.hasNext()) {
                ((Graphic) it2.next()).attach();
            }
        }
        ArrayList arcs = this.arcShapes;
        if (arcs != null) {
            Iterator it3 = arcs.iterator();
            while (it3.hasNext()) {
                ((Graphic) it3.next()).attach();
            }
        }
        ArrayList tails = this.tailShapes;
        if (tails != null) {
            Iterator it4 = tails.iterator();
            while (it4.hasNext()) {
                ((Graphic) it4.next()).attach();
            }
        }
        // Start and end attach after every list, so reordering these blocks changes the attach
        // order.
        Graphic start = this.startShape;
        if (start != null) {
            start.attach();
        }
        Graphic end = this.endShape;
        if (end != null) {
            end.attach();
        }
    }
}
