/*
 * Names four chart kinds. The entries list is built once from values() at class load and then
 * returned as is.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ChartType3 {
    LineChart,
    BarChart,
    AreaChart,
    Data;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    public static final ChartTypeCompanion Companion = new ChartTypeCompanion();

    public static EnumEntries getEntries() {
        return entries;
    }
}
