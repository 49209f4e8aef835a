/*
 * Publishes one ComposableLambda2, built once at class initialisation around DefaultSpecBlock's
 * single instance and shared by all callers.
 */
package unnamed;

public abstract class DefaultSpecs {
    public static final ComposableLambda2 defaultSpec;

    static {
        DefaultSpecBlock defaultSpecBlock = DefaultSpecBlock.INSTANCE;
        defaultSpec = new ComposableLambda2(defaultSpecBlock, false, -1548712596);
    }
}
