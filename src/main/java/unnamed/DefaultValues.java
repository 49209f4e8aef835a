/*
 * Shared animation defaults: a no-bounce, medium-stiffness spring and one DefaultSpec instance.
 */
package unnamed;

public final class DefaultValues {
    public static final DefaultValues INSTANCE = new DefaultValues();
    /**
     * The null third argument leaves the spring's visibility threshold unset.
     */
    public static final androidx.compose.animation.core.SpringSpec DEFAULT_SPRING = androidx.compose.animation.core.AnimationSpecKt.spring(androidx.compose.animation.core.Spring.DampingRatioNoBouncy, androidx.compose.animation.core.Spring.StiffnessMedium, null);
    public static final DefaultSpec DEFAULT_SPEC = new DefaultSpec();
}
