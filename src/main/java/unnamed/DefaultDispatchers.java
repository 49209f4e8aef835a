/*
 * Static holders built once at class load: a ColorScheme made from a DispatcherConfig built with
 * 2, and a FallbackDispatcher.
 */
package unnamed;

public abstract class DefaultDispatchers {
    public static final ColorScheme dispatcher;
    public static final FallbackDispatcher fallback;

    static {
        DispatcherConfig dispatcherConfig = new DispatcherConfig(2);
        dispatcher = new ColorScheme(dispatcherConfig);
        fallback = new FallbackDispatcher();
    }
}
