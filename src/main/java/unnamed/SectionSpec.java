/*
 * Holder for a section's header, item list, footer and label, all assigned directly from
 * constructor arguments.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SectionSpec {
    public static final int DEFAULT;

    public final LongPair3 header;
    public final List items;
    public final StateHolder6 footer;
    public final String label;

    static {
        DEFAULT = 0;
        Collections.unmodifiableList(new ArrayList());
    }

    public SectionSpec(LongPair3 header, List items, StateHolder6 footer, String str) {
        this.header = header;
        // The list is stored as given, so later changes made by the caller show through.
        this.items = items;
        this.footer = footer;
        this.label = str;
    }
}
