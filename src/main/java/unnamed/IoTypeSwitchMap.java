/*
 * Precomputed table that maps each ImageContentType ordinal to a case number from 1 to 4 for
 * switch statements, and constants not listed keep 0.
 */
package unnamed;

/**
 * Switch lookup table for {@link ImageContentType} ordinals.
 */
public abstract class IoTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$ImageContentType;

    static {
        int[] mapping = new int[ImageContentType.values().length];
        try {
            // Each entry is guarded, so a constant missing at run time leaves its slot at 0
            // instead of failing class initialization.
            mapping[ImageContentType.Image.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ImageContentType.URL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ImageContentType.AltTxt.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ImageContentType.Icon.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ImageContentType = mapping;
    }
}
