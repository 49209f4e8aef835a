/*
 * Builds two shared shadow modifiers once at class load through one pipeline: scope,
 * ShadowPainter, then applyShadow. They differ in scope argument (2 or 3) and in the applyShadow
 * arguments: 10.0f, 0.0f, 2 for top and 0.0f, 10.0f, 1 for bottom.
 */
package unnamed;

public abstract class ShadowModifiers {
    public static final Modifier2 topShadowModifier;
    public static final Modifier2 bottomShadowModifier;

    static {
        ShadowLayoutScope shadowLayoutScope = new ShadowLayoutScope(2);
        NoOpModifier emptyModifier = NoOpModifier.EMPTY;
        topShadowModifier = ComposeUtils.applyShadow(ShadowPainter.build(ComposeUtils3.withLayoutScope(emptyModifier, shadowLayoutScope), true, new LogoutCallback(4)), 10.0f, 0.0f, 2);
        bottomShadowModifier = ComposeUtils.applyShadow(ShadowPainter.build(ComposeUtils3.withLayoutScope(emptyModifier, new ShadowLayoutScope(3)), true, new LogoutCallback(4)), 0.0f, 10.0f, 1);
    }
}
