/*
 * Holds one data section as a title list, a list of header lists and a list of rows. equals,
 * hashCode and toString all work from these three fields. mappedHeaders turns each header list
 * into token matchers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ZDZiaInsightsDrivesDataSection extends ChartDataBase {

    public final List title;

    public final ArrayList headers;

    public final ArrayList rows;

    public ZDZiaInsightsDrivesDataSection(List title, ArrayList headers, ArrayList rows) {
        this.title = title;
        this.headers = headers;
        this.rows = rows;
    }

    /**
     * Builds a new list sized to the header count, holding one buildTokenMatchers result per
     * header in the same order, with null and false as fixed extra arguments. Each header element
     * must be a List, or the cast throws.
     */
    public final ArrayList mappedHeaders() {
        Iterable iterable = this.headers;
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(ComposeUtilsKt.buildTokenMatchers((List) it.next(), null, false));
        }
        return arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ZDZiaInsightsDrivesDataSection) {
                ZDZiaInsightsDrivesDataSection zDZiaInsightsDrivesDataSection = (ZDZiaInsightsDrivesDataSection) obj;
                if (!this.title.equals(zDZiaInsightsDrivesDataSection.title) || !this.headers.equals(zDZiaInsightsDrivesDataSection.headers) || !this.rows.equals(zDZiaInsightsDrivesDataSection.rows)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as (title × 31 + headers) × 31 + rows, so hashes 1, 2 and 3 give 33
        // × 31 + 3 = 1026. A null field throws here and in equals.
        return this.rows.hashCode() + ((this.headers.hashCode() + (this.title.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "ZDZiaInsightsDrivesDataSection(title=" + this.title + ", headers=" + this.headers + ", rows=" + this.rows + ")";
    }
}
