/*
 * Builds two shared defaults once at class load, each from a ConfigLambda with its own argument, 7
 * and 8.
 */
package unnamed;

public abstract class ChartDefaults4 {
    public static final ScopedLayoutBinder defaultConfig;
    public static final ApiService defaultScheme;

    static {
        ConfigLambda configLambda = new ConfigLambda(7);
        defaultConfig = Preconditions6.build(JsonFormat.DEFAULT, configLambda);
        defaultScheme = LazyFactory.create(InitMode.DEFAULT, new ConfigLambda(8));
    }
}
