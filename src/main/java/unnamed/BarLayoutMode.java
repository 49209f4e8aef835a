/*
 * Lists three orderings of a bar and its data value; entries is built once from values() in
 * declaration order, and a companion instance is created alongside it.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BarLayoutMode {
    DataAndBar,
    BarAndData,
    OverLapped;

    private static final EnumEntries entries;
    public static final BarLayoutModeCompanion Companion;

    static {
        entries = EnumEntriesKt.enumEntries(BarLayoutMode.values());
        Companion = new BarLayoutModeCompanion();
    }

    public static EnumEntries getEntries() {
        return entries;
    }
}
