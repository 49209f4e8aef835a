/*
 * DrawInsets writer that spreads a container over a per-element writer. Mode 0 walks an Iterable
 * and any other mode walks an array by reflection. Each item goes in order to element.write with
 * the same ValueWriter.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Iterator;

public final class ElementWriter extends DrawInsets {
    public final DrawInsets element;
    public final int mode;

    public ElementWriter(DrawInsets element, int mode) {
        this.mode = mode;
        this.element = element;
    }

    @Override
    public final void write(ValueWriter writer, Object obj) {
        switch (this.mode) {
            case 0:
                Iterable iterable = (Iterable) obj;
                if (iterable != null) {
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        this.element.write(writer, it.next());
                    }
                    return;
                }
                return;
            default:
                // java.lang.reflect.Array also accepts primitive arrays and boxes each item; a
                // null container writes nothing, as in mode 0.
                if (obj != null) {
                    int length = Array.getLength(obj);
                    for (int i = 0; i < length; i++) {
                        this.element.write(writer, Array.get(obj, i));
                    }
                    return;
                }
                return;
        }
    }
}
