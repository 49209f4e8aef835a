package unnamed;

import kotlin.enums.EnumEntries;

public enum ChartType3 {
    LineChart,
    BarChart,
    AreaChart,
    Data;

    private static final EnumEntries entries = new EnumEntryList(values());
    public static final ChartTypeCompanion Companion = new ChartTypeCompanion();

    /**
     * The list is built once from values(), in declaration order.
     */
    public static EnumEntries getEntries() {
        return entries;
    }
}
