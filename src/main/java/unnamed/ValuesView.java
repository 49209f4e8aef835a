package unnamed;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The value view of an ArrayMap (androidx.collection ArrayMap's value collection): values are read
 * through the map, and removing one removes its entry.
 */
public final class ValuesView extends AbstractCollection {
    public final ArrayMap map;

    public ValuesView(ArrayMap map) {
        this.map = map;
    }

    @Override
    public boolean contains(Object value) {
        return this.map.containsValue(value);
    }

    @Override
    public void clear() {
        this.map.clear();
    }

    @Override
    public int size() {
        return this.map.size();
    }

    @Override
    public Iterator iterator() {
        final ArrayMap owner = this.map;
        return new Iterator() {
            private int index = 0;
            private boolean canRemove = false;

            @Override
            public boolean hasNext() {
                return index < owner.size();
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                Object value = owner.valueAt(index);
                index++;
                canRemove = true;
                return value;
            }

            @Override
            public void remove() {
                if (!canRemove) {
                    throw new IllegalStateException();
                }
                // The entries after the removed one shift down by one, so the index steps back.
                index--;
                owner.removeAt(index);
                canRemove = false;
            }
        };
    }
}
