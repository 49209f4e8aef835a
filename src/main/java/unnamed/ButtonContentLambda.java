/*
 * Composable content lambda that works out the content, leading and trailing colors of a button
 * from its enabled and pressed flags. It then passes those colors, together with the stored text,
 * style, icon, border width and size metrics, to ContentCardsKt.ScoreCard. The composer calls
 * invoke with its changed-bit mask, and when the composer allows it the body is skipped.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ButtonContentLambda implements Function2 {
    public final ParamHolderIp params;
    public final boolean enabled;
    public final boolean pressed;
    public final androidx.compose.runtime.internal.ComposableLambda content;
    public final TextStyle style;
    public final Function2 icon;
    public final float borderWidth;
    public final SizeMetrics metrics;

    public ButtonContentLambda(ParamHolderIp params, boolean enabled, boolean pressed, androidx.compose.runtime.internal.ComposableLambda content, TextStyle style, Function2 icon, float borderWidth, SizeMetrics metrics) {
        this.params = params;
        this.enabled = enabled;
        this.pressed = pressed;
        this.content = content;
        this.style = style;
        this.icon = icon;
        this.borderWidth = borderWidth;
        this.metrics = metrics;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Number) p2).intValue();
        Composer composerImpl = (Composer) composer;
        // When the low two bits of the mask equal 2 and the composer agrees, the body is skipped,
        // and skipToGroupEnd keeps the recorded group intact.
        if (!composerImpl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            composerImpl.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Disabled wins over pressed. With enabled=false the disabled color is used even if
        // pressed is true; with enabled=true and pressed=true the pressed color is used; otherwise
        // the normal color is used. The leading and trailing colors below follow the same rule.
        long contentColor = !this.enabled ? this.params.disabledContentColor : !this.pressed ? this.params.contentColor : this.params.pressedContentColor;
        long leadingColor = !this.enabled ? this.params.disabledLeadingColor : !this.pressed ? this.params.leadingColor : this.params.pressedLeadingColor;
        long trailingColor = !this.enabled ? this.params.disabledTrailingColor : !this.pressed ? this.params.trailingColor : this.params.pressedTrailingColor;
        ContentCardsKt.ScoreCard(this.content, this.style, contentColor, this.icon, leadingColor, trailingColor, this.borderWidth, this.metrics, composerImpl, 0);
        return Unit.INSTANCE;
    }
}
