/*
 * Maps each MapProvider constant's ordinal to a small case number for switch statements; constants
 * not listed stay at 0.
 */
package unnamed;

public abstract class MapProviderSwitchMap {
    public static final int[] $SwitchMap$unnamed$MapProvider = new int[MapProvider.values().length];

    static {
        // Each entry is guarded on its own, so a constant missing at run time is skipped rather
        // than failing class initialization.
        try {
            $SwitchMap$unnamed$MapProvider[MapProvider.Mapbox.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$MapProvider[MapProvider.MapTiler.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$MapProvider[MapProvider.MapLibre.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
