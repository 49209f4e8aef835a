/*
 * Loading this class runs StartupInitializer.instance.initialize() once from its static block,
 * since the JVM runs a class's static block only once per loader. DEFAULT_INDEX is 0.
 */
package unnamed;

public abstract class StartupHolder {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        StartupInitializer.instance.initialize();
    }
}
