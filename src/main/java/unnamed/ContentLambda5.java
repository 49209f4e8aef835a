/*
 * Composable content lambda that takes a VisibilityState receiver, a MutableState, a Callback2
 * carrying a radius, the Composer and change flags, and renders through ViewListParser.parse. It
 * records, for each of the first three arguments, whether that argument changed. It skips its body
 * when none changed and the Composer allows skipping. Otherwise it passes the captured modifier,
 * bordered with the current radius, to the parser together with the captured state, colour lambda,
 * stroke width and two colours.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function5;
import androidx.compose.runtime.MutableState;

public final class ContentLambda5 implements Function5 {
    public final Modifier2 modifier;
    public final Bounds state;
    public final androidx.compose.runtime.internal.ComposableLambda color;
    public final float strokeWidth;
    public final long startColor;
    public final long endColor;

    public ContentLambda5(final Modifier2 modifier, final Bounds state, final androidx.compose.runtime.internal.ComposableLambda color, final float strokeWidth, final long startColor, final long endColor) {
        this.modifier = modifier;
        this.state = state;
        this.color = color;
        this.strokeWidth = strokeWidth;
        this.startColor = startColor;
        this.endColor = endColor;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1, final Object p2, final Object p3, final Object p4) {
        final VisibilityState $this$HorizontalPager = (VisibilityState) p0;
        final MutableState currentPage = (MutableState) p1;
        final Callback2 cornerRadius = (Callback2) p2;
        final Composer composer = (Composer) p3;
        final int dirty = (int) p4;
        int flags;
        // Each argument owns a bit field in dirty. When the caller leaves that field at zero, the
        // change is checked here, giving 4 for changed and 2 for unchanged; bit 0x8 chooses
        // changedInstance over changed.
        if ((dirty & 0x6) == 0x0) {
            flags = ((((dirty & 0x8) == 0x0) ? ((Composer) composer).changed((Object) $this$HorizontalPager) : ((Composer) composer).changedInstance((Object) $this$HorizontalPager)) ? 4 : 2) | dirty;
        }
        else {
            flags = dirty;
        }
        if ((dirty & 0x30) == 0x0) {
            flags |= ((Composer) composer).changed((Object) currentPage) ? 32 : 16;
        }
        if ((dirty & 0x180) == 0x0) {
            // The radius is compared by value, so a new Callback2 holding the same radius counts
            // as unchanged.
            final float radius = cornerRadius.value;
            flags |= ((Composer) composer).changed(radius) ? 256 : 128;
        }
        // Skipping requires flags & 0x493 to equal 0x492, which means every "unchanged" bit is
        // set, bit 0x400 was set by the caller and bit 0 is clear; for example, dirty 0x400 with
        // no argument changes gives exactly 0x492.
        final boolean parametersChanged = (flags & 0x493) != 0x492;
        final Composer impl = (Composer) composer;
        if (impl.shouldExecute(parametersChanged, flags & 0x1)) {
            final float radius = cornerRadius.value;
            // flags & 0x7E forwards only the change bits of the first two arguments to the parser.
            ViewListParser.parse($this$HorizontalPager, currentPage, ModifierExtensions.border(this.modifier, radius), this.state, this.color, this.strokeWidth, this.startColor, this.endColor, impl, flags & 0x7E);
        }
        else {
            impl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
