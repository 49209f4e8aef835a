/*
 * Captures the arguments of one button render so the call can be replayed later as a two-argument
 * function: invoking it with a Composer as the first argument reruns ButtonRenderer.render with
 * the saved values and returns Unit, and the second argument is ignored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InvokeAction implements Function2 {
    public final ButtonRenderer $button;
    public final InteractionEmitter $disabledAlpha;
    public final Modifier2 $disabledContentColor;
    public final ButtonAppearance $leadingContentColor;
    public final boolean $leadingContentScaleX;
    public final long $leadingContentScaleY;
    public final int $leadingContentScaleZ;

    public InvokeAction(ButtonRenderer renderer, InteractionEmitter interactionEmitter, Modifier2 modifier2, ButtonAppearance appearance, boolean z, long j, int i) {
        this.$button = renderer;
        this.$disabledAlpha = interactionEmitter;
        this.$disabledContentColor = modifier2;
        this.$leadingContentColor = appearance;
        this.$leadingContentScaleX = z;
        this.$leadingContentScaleY = j;
        this.$leadingContentScaleZ = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The saved int has its lowest bit forced on before spreadBits, so 4 becomes 5 while 5
        // stays 5.
        int i = this.$leadingContentScaleZ | 1;
        this.$button.render(this.$disabledAlpha, this.$disabledContentColor, this.$leadingContentColor, this.$leadingContentScaleX, this.$leadingContentScaleY, (Composer) obj, UiUtils.spreadBits(i));
        return Unit.INSTANCE;
    }
}
