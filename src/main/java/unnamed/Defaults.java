/*
 * Holds one shared instance and exposes StylePreset.DEFAULT as the default style.
 */
package unnamed;

public final class Defaults {

    public static final Defaults instance = new Defaults();

    public static final StylePreset defaultStyle = StylePreset.DEFAULT;
}
