/*
 * Lists the twenty-one chart kinds the program distinguishes, from PIE to MARIMEKKO.
 */
package unnamed;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ChartType {
    PIE,
    BAR,
    BAR_RANGE,
    LINE,
    AREA,
    AREA_RANGE,
    SCATTER,
    BUBBLE,
    FUNNEL,
    HEAT_MAP,
    DIAL,
    RADAR,
    PACKED_BUBBLE,
    WORD_CLOUD,
    BUBBLE_PIE,
    GEO_HEATMAP,
    WATERFALL,
    BOXPLOT,
    SUNBURST,
    SANKEY,
    MARIMEKKO;

    /**
     * Built once from values(), so it lists the constants in declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
