/*
 * A MarkdownBlock that holds header cells, column alignments and rows, with value equality and
 * hashing over all three lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class TableBlock extends MarkdownBlock {
    public final ArrayList alignments;
    public final List headers;
    public final ArrayList rows;

    public TableBlock(List headers, ArrayList alignments, ArrayList rows) {
        this.headers = headers;
        this.alignments = alignments;
        this.rows = rows;
    }

    @Override
    public final int hashCode() {
        // Computes (headers * 31 + alignments) * 31 + rows, so the same lists in the same order
        // always give the same hash.
        return ((this.alignments.hashCode() + (this.headers.hashCode() * 31)) * 31) + this.rows.hashCode();
    }

    @Override
    public final String toString() {
        return "TableBlock(headers=" + this.headers + ", alignments=" + this.alignments + ", rows=" + this.rows + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TableBlock) {
                TableBlock other = (TableBlock) obj;
                // All three lists must be equal element by element; an instance equals itself
                // without any comparison.
                if (this.headers.equals(other.headers) && this.alignments.equals(other.alignments) && this.rows.equals(other.rows)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
