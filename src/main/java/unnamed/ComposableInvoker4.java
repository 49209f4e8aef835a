/*
 * Holds the arguments of one ComposableRenderer.render call and repeats that call when invoked
 * with a Composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker4 implements Function2 {

    public final Modifier2 modifier;
    public final Bounds style;
    public final StateModel state;
    public final ComposeModel shape;

    public final float width;
    public final Function2 content;
    public final androidx.compose.runtime.internal.ComposableLambda colors;
    /**
     * x carries the caller's change bits; invoke sets bit 0 and passes the result through
     * UiUtils.spreadBits as render's last argument.
     */
    public final int x;

    public ComposableInvoker4(Modifier2 modifier, Bounds style, StateModel state, ComposeModel shape, float width, Function2 content, androidx.compose.runtime.internal.ComposableLambda colors, int x) {
        this.modifier = modifier;
        this.style = style;
        this.state = state;
        this.shape = shape;
        this.width = width;
        this.content = content;
        this.colors = colors;
        this.x = x;
    }

    /**
     * The second argument is ignored, and Unit is always returned.
     */
    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ComposableRenderer.render(this.modifier, this.style, this.state, this.shape, this.width, this.content, this.colors, composer, UiUtils.spreadBits(this.x | 1));

        return Unit.INSTANCE;
    }
}
