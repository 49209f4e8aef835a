package unnamed;

import java.util.ArrayList;

/**
 * Holds a single list reference, stored as given without copying.
 */
public final class ItemHolder {
    public final ArrayList items;

    public ItemHolder(ArrayList items) {
        this.items = items;
    }
}
