/*
 * Gives any Iterable subclass a final toString that walks the iterator and prints the elements as
 * a bracketed, comma-separated list.
 */
package unnamed;

import java.util.Iterator;

public abstract class AbstractIterable implements Iterable {
    public final String toString() {
        Iterator iter = iterator();
        StringBuilder stringBuilder = new StringBuilder("[");
        // Starts true so that no separator goes before the first element; an empty iterator yields
        // "[]".
        boolean first = true;
        while (iter.hasNext()) {
            if (!first) {
                stringBuilder.append(", ");
            }
            first = false;
            stringBuilder.append(iter.next());
        }
        return stringBuilder.append(']').toString();
    }
}
