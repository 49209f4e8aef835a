package unnamed;

public abstract class ConverterHolder {

    /**
     * The content colour's composition local (material3 LocalContentColor): Icon's default tint.
     */
    public static final androidx.compose.runtime.ProvidableCompositionLocal INSTANCE;

    static {
        INSTANCE = androidx.compose.material3.ContentColorKt.getLocalContentColor();
    }
}
