package unnamed;

public final class DefaultValues {
    public static final DefaultValues INSTANCE = new DefaultValues();
    /**
     * Shared defaults built once at class load: a spring spec and a DefaultSpec.
     */
    public static final AnimationSpec2 DEFAULT_SPRING = FragmentLifecycleCallbacks.springSpec(0.0F, 0.0F, null, 7);
    public static final DefaultSpec DEFAULT_SPEC = new DefaultSpec();
}
