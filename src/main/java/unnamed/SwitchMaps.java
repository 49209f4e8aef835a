/*
 * Lookup tables that translate enum ordinals into small case numbers, so a switch over AxisSide,
 * AxisScaleType or ChartType can switch on a stable int instead of the ordinal itself. Each array
 * is sized by values().length at class load, giving every constant a slot. Ordinals not listed
 * keep 0, which matches no case, and entries are numbered from 1 in listing order.
 */
package unnamed;

public abstract class SwitchMaps {
    /**
     * LEFT maps to 1 and RIGHT to 2.
     */
    public static final int[] $SwitchMap$unnamed$AxisSide;
    /**
     * ORDINAL maps to 1, LINEAR to 2 and DATETIME to 3.
     */
    public static final int[] $SwitchMap$unnamed$AxisScaleType;
    /**
     * Twenty-one chart types, numbered 1 to 21 from DIAL to SANKEY.
     */
    public static final int[] $SwitchMap$unnamed$ChartType;

    static {
        // Sizing from values() means a constant whose ordinal shifts still lands in its own slot;
        // for example, if RIGHT became ordinal 0, sides[0] would hold 2.
        int[] sides = new int[AxisSide.values().length];
        // A constant missing from the loaded enum throws NoSuchFieldError; catching it leaves that
        // slot at 0 and lets the rest of the table build.
        try {
            sides[AxisSide.LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sides[AxisSide.RIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$AxisSide = sides;
        int[] scaleTypes = new int[AxisScaleType.values().length];
        try {
            scaleTypes[AxisScaleType.ORDINAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            scaleTypes[AxisScaleType.LINEAR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            scaleTypes[AxisScaleType.DATETIME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$AxisScaleType = scaleTypes;
        // For example, if PIE has ordinal 3, chartTypes[3] = 2 and the switch takes case 2 for
        // PIE.
        int[] chartTypes = new int[ChartType.values().length];
        try {
            chartTypes[ChartType.DIAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            chartTypes[ChartType.PIE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            chartTypes[ChartType.BAR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            chartTypes[ChartType.MARIMEKKO.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            chartTypes[ChartType.LINE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            chartTypes[ChartType.AREA.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            chartTypes[ChartType.SCATTER.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            chartTypes[ChartType.BUBBLE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            chartTypes[ChartType.AREA_RANGE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            chartTypes[ChartType.HEAT_MAP.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            chartTypes[ChartType.FUNNEL.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            chartTypes[ChartType.RADAR.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            chartTypes[ChartType.PACKED_BUBBLE.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            chartTypes[ChartType.WORD_CLOUD.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            chartTypes[ChartType.BUBBLE_PIE.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            chartTypes[ChartType.GEO_HEATMAP.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            chartTypes[ChartType.WATERFALL.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            chartTypes[ChartType.BOXPLOT.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            chartTypes[ChartType.SUNBURST.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            chartTypes[ChartType.BAR_RANGE.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            chartTypes[ChartType.SANKEY.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ChartType = chartTypes;
    }
}
