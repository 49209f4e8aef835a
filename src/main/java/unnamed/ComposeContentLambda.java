/*
 * Composable content wrapper that stores ten card arguments when built. Each time it is invoked
 * with a Composer, it passes them unchanged and in the same order to
 * ContentCardsKt.ScoreCardWithIcon, then returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {
    public final boolean dismissible;
    public final boolean showOverlay;
    public final CardColors colors;
    public final androidx.compose.ui.graphics.Shape content;
    public final OffsetPair elevation;
    public final Function0 onDismiss;
    public final Modifier2 shapes;
    public final Function2 sheetState;
    public final androidx.compose.runtime.internal.ComposableLambda state;
    public final CardStyle style;

    /**
     * Field names do not follow the argument names: content holds the Shape, shapes holds the
     * Modifier2 and state holds the ComposableLambda. invoke passes the fields by position, so
     * this order must match the parameters of ScoreCardWithIcon.
     */
    public ComposeContentLambda(boolean z, Function0 function0, androidx.compose.runtime.internal.ComposableLambda composableLambda, Modifier2 modifier, boolean z2, Function2 function22, androidx.compose.ui.graphics.Shape menuState, CardColors cardColors, OffsetPair offsetPair, CardStyle cardStyle, int i) {
        this.showOverlay = z;
        this.onDismiss = function0;
        this.state = composableLambda;
        this.shapes = modifier;
        this.dismissible = z2;
        this.sheetState = function22;
        this.content = menuState;
        this.colors = cardColors;
        this.elevation = offsetPair;
        this.style = cardStyle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags come from UiUtils.spreadBits on a fixed constant, so every invocation passes
        // the same value.
        int spreadBits = UiUtils.spreadBits(200065);
        ContentCardsKt.ScoreCardWithIcon(this.showOverlay, this.onDismiss, this.state, this.shapes, this.dismissible, this.sheetState, this.content, this.colors, this.elevation, this.style, composer, spreadBits);
        return Unit.INSTANCE;
    }
}
