/*
 * Holds the arguments of one ElementMapper.render call and replays it when invoked with a Composer
 * and an Integer. The Integer is only cast, never read, and render receives the stored changed
 * mask with its lowest bit set through UiUtils.spreadBits.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker2 implements Function2 {
    public final ByteSourceFactory contentScale;

    public final Modifier2 modifier;

    public final LongAlignmentStrategy alignment;

    public final float alpha;

    public final ImageTint tint;

    public final androidx.compose.ui.graphics.painter.Painter painter;

    public final String contentDescription;

    public final int changed, defaults;
    public ComposableInvoker2(androidx.compose.ui.graphics.painter.Painter painter, String contentDescription, Modifier2 modifier, LongAlignmentStrategy alignment, ByteSourceFactory contentScale, float alpha, ImageTint tint, int changed, int defaults) {
        this.painter = painter;
        this.contentDescription = contentDescription;
        this.modifier = modifier;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = alpha;
        this.tint = tint;
        this.changed = changed;
        this.defaults = defaults;
    }
    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        final Composer h = (Composer) composer;
        ((Integer) changedFlags).getClass();
        // changed | 1 sets the lowest bit before spreading, so a mask of 4 becomes 5; defaults
        // goes through untouched.
        ElementMapper.render(this.painter, this.contentDescription, this.modifier, this.alignment, this.contentScale, this.alpha, this.tint, h, UiUtils.spreadBits(this.changed | 1), this.defaults);
        final Unit result = Unit.INSTANCE;
        return result;
    }
}
