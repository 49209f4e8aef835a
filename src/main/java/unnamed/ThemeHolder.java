/*
 * Static holder that builds two lazy holders at class load, each from a shared factory singleton.
 * The enabled flag starts false.
 */
package unnamed;

public abstract class ThemeHolder {

    public static final LazyHolder lightTheme;

    public static final LazyHolder darkTheme;
    public static boolean enabled;

    static {
        SingletonFactory crashTrackerInit = SingletonFactory.crashTrackerInit;
        lightTheme = new LazyHolder(crashTrackerInit);

        SingletonFactory jwFactory = SingletonFactory.foregroundTrackerFactory;
        darkTheme = new LazyHolder(jwFactory);
    }
}
