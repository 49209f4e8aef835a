/*
 * Exposes the given ArrayList as an ItemListSource, keeping the same list reference.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemListHolder2 implements ItemListSource {
    public final ArrayList items;

    public ItemListHolder2(ArrayList items) {
        this.items = items;
    }
}
