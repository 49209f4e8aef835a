/*
 * Holds two shared color schemes, created once at class load from a factory function and from the
 * default spec factory.
 */
package unnamed;

public abstract class DefaultSpecs2 {
    public static final ColorScheme defaultSpec;
    public static final ColorScheme fallbackSpec;

    static {
        FactoryFunction factoryFunction = new FactoryFunction(25);
        defaultSpec = new ColorScheme(factoryFunction);
        SpecFactory specFactory = SpecFactory.DEFAULT;
        fallbackSpec = new ColorScheme(specFactory);
    }
}
