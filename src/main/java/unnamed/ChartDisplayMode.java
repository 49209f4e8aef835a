/*
 * Three chart display modes; getEntries returns a list built once from values(), in declaration
 * order.
 */
package unnamed;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ChartDisplayMode {
    Bar,
    WaterFall,
    Data;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final ChartModeCompanion Companion = new ChartModeCompanion();

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    ChartDisplayMode() {}
}
