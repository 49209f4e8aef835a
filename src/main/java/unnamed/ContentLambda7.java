/*
 * Adapts a composable content call to a two-argument function. It captures an icon colour value, a
 * label callback and the enabled/selected flags, and forwards them with the composer to
 * `ContentRenderer.render`.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda7 implements Function2 {
    public final long icon;

    public final Function0 label;

    public final boolean enabled;

    public final boolean selected;

    public ContentLambda7(long icon, Function0 label, boolean enabled, boolean selected, int flags) {
        this.icon = icon;
        this.label = label;
        this.enabled = enabled;
        this.selected = selected;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object $composer, Object $changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) $composer;
        ((Integer) $changed).getClass();
        // The incoming changed value is not used. The flags passed on always come from
        // `spreadBits(1)`.
        int $dirty = UiUtils.spreadBits(1);
        ContentRenderer.render(this.icon, this.label, this.enabled, this.selected, composer, $dirty);
        return Unit.INSTANCE;
    }
}
