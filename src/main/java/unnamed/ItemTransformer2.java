/*
 * Holds an AnimatableState delegate, plus a DEFAULT_FACTORY shared by all instances and built once
 * when the class loads.
 */
package unnamed;

public final class ItemTransformer2 implements ItemTransformer {
    public static final TaggedHolder2 DEFAULT_FACTORY;
    public final AnimatableState delegate;

    static {
        DEFAULT_FACTORY = new TaggedHolder2(new ZoomAction(15), new ActionFactory(17), false, 18);
    }

    public ItemTransformer2(AnimatableState delegate) {
        super();
        this.delegate = delegate;
    }
}
