/*
 * Holds one shared ChartSettings, built once at class load from axis, legend and duration parts
 * with all-null arguments.
 */
package unnamed;

public abstract class ChartDefaults {

    public static final ChartSettings defaultSettings;

    static {
        ChartKind.kindClass.getName().getClass();
        defaultSettings = new ChartSettings(new AxisSettings(null, null, null, null), new LegendSettings(), new MutableDuration(null, null, null, null), null);
    }
}
