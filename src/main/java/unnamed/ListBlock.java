/*
 * Markdown list block that holds its items and whether the list is ordered, with value equality
 * over both.
 */
package unnamed;

import java.util.ArrayList;

public final class ListBlock extends MarkdownBlock {
    public final ArrayList items;
    public final boolean ordered;

    public ListBlock(ArrayList items, boolean ordered) {
        this.items = items;
        this.ordered = ordered;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ListBlock)) {
            return false;
        }
        ListBlock listBlock = (ListBlock) obj;
        // Items are compared with ArrayList.equals, so two blocks are equal only when their items
        // match element by element, in order.
        return this.items.equals(listBlock.items) && this.ordered == listBlock.ordered;
    }

    @Override
    public final int hashCode() {
        // Computed as items.hashCode() * 31 plus the flag's hash, which keeps it consistent with
        // equals.
        return Boolean.hashCode(this.ordered) + (this.items.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ListBlock(items=" + this.items + ", ordered=" + this.ordered + ")";
    }
}
