package unnamed;

public abstract class ConverterHolder {

    /**
     * Single shared ColorScheme, built once at class load with the default color space.
     */
    public static final ColorScheme INSTANCE;

    static {
        ColorSpace space = ColorSpace.DEFAULT;
        INSTANCE = new ColorScheme(space);
    }
}
