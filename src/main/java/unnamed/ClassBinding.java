package unnamed;

/**
 * Immutable holder of two classes, kClass and vClass, together with a Sync converter.
 */
public final class ClassBinding {
    public final Class kClass;
    public final Sync converter;
    public final Class vClass;

    public ClassBinding(Class kClass, Class vClass, Sync converter) {
        this.kClass = kClass;
        this.vClass = vClass;
        this.converter = converter;
    }

}
