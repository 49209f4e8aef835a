/*
 * Static defaults created when the class first loads: three SchemeWrappers around
 * ServiceFactory2's primary, secondary and tertiary values, plus a MutableDuration with all four
 * arguments null.
 */
package unnamed;

public abstract class ThemeDefaults3 {
    public static final SchemeWrapper tertiaryScheme;
    public static final SchemeWrapper secondaryScheme;
    public static final SchemeWrapper primaryScheme;
    public static final MutableDuration emptyConfig;

    static {
        primaryScheme = new SchemeWrapper(ServiceFactory2.primary);
        secondaryScheme = new SchemeWrapper(ServiceFactory2.secondary);
        tertiaryScheme = new SchemeWrapper(ServiceFactory2.tertiary);
        emptyConfig = new MutableDuration(null, null, null, null);
    }
}
