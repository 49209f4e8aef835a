package unnamed;

/**
 * Builds a table mapping each PopupPosition constant's ordinal to a fixed case number from 1 to 6,
 * so switches over PopupPosition can branch on stable numbers. The table is filled once, in the
 * static initializer.
 */
public abstract class PopupPlacementMappings {
    public static final int[] $SwitchMap$unnamed$PopupPlacement;

    static {
        // The array has one slot per PopupPosition constant, and a constant not listed below keeps
        // 0. For example, BelowStart maps to 1 and StartTop maps to 6.
        int[] is = new int[com.zoho.charts.shape.custom.PopupTooltipShape.PopupPosition.values().length];
        // Each assignment sits in its own try that swallows NoSuchFieldError. If a constant is
        // absent at run time, only its slot stays 0 and class initialisation does not fail.
        try {
            is[com.zoho.charts.shape.custom.PopupTooltipShape.PopupPosition.BelowStart.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[com.zoho.charts.shape.custom.PopupTooltipShape.PopupPosition.AboveStart.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[com.zoho.charts.shape.custom.PopupTooltipShape.PopupPosition.BelowEnd.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[com.zoho.charts.shape.custom.PopupTooltipShape.PopupPosition.AboveEnd.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[com.zoho.charts.shape.custom.PopupTooltipShape.PopupPosition.EndTop.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[com.zoho.charts.shape.custom.PopupTooltipShape.PopupPosition.StartTop.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$PopupPlacement = is;
    }
}
