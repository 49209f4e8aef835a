/*
 * Lookup table from each ViewType's ordinal to a case number from 1 to 7, used for switching on
 * ViewType by index. Each assignment is wrapped, so a constant missing at run time leaves its slot
 * at 0 instead of failing class setup.
 */
package unnamed;

public abstract class ViewTypeOrdinals {
    public static final int[] $SwitchMap$unnamed$ViewType;

    static {
        // Sized by values().length, so any ViewType not listed maps to 0.
        int[] ordinals = new int[ViewType.values().length];
        try {
            ordinals[ViewType.WIDGET.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ViewType.PIVOT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ViewType.TABLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ViewType.SUMMARY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ViewType.QUERY_TABLE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ViewType.ANALYSIS_VIEW.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ViewType.REPORT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ViewType = ordinals;
    }
}
