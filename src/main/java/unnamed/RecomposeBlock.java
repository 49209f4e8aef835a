/*
 * A Function2 that captures fifteen arguments for ViewListParser.render and replays them each time
 * it is invoked. The first argument must be a Composer; the second is not read. Before the call,
 * the low bit of minWidth is set and the result is passed through UiUtils.spreadBits; maxWidth
 * goes through spreadBits unchanged and flags passes as is.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RecomposeBlock implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;
    public final Modifier2 colors;
    public final ComposeStateHolder textStyle;
    public final long duration;
    public final Shape interactionSource;
    public final long animationDurationMs;
    public final boolean checked;
    public final float strokeWidth;
    public final long color;
    public final long background;
    public final ComposableContent indication;
    public final int minWidth;
    public final int maxWidth;
    public final int flags;

    public RecomposeBlock(boolean enabled, Function0 onClick, Modifier2 colors, ComposeStateHolder textStyle, long duration, Shape interactionSource, long animationDurationMs, boolean checked, float strokeWidth, long color, long background, ComposableContent indication, int minWidth, int maxWidth, int flags) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.colors = colors;
        this.textStyle = textStyle;
        this.duration = duration;
        this.interactionSource = interactionSource;
        this.animationDurationMs = animationDurationMs;
        this.checked = checked;
        this.strokeWidth = strokeWidth;
        this.color = color;
        this.background = background;
        this.indication = indication;
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
        this.flags = flags;
    }

    /**
     * Returns Unit.INSTANCE because the lambda form has no result. Each call re-renders with the
     * same captured values under the given composer.
     */
    @Override
    public final Object invoke(Object p0, Object p1) {
        Unit unit = Unit.INSTANCE;
        Composer h = (Composer) p0;
        ViewListParser.render(this.enabled, this.onClick, this.colors, this.textStyle, this.duration, this.interactionSource, this.animationDurationMs, this.checked, this.strokeWidth, this.color, this.background, this.indication, h, UiUtils.spreadBits(this.minWidth | 1), UiUtils.spreadBits(this.maxWidth), this.flags);
        return unit;
    }
}
