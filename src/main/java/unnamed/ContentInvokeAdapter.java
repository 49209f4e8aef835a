/*
 * Compose restart lambda that stores every argument of one contentCard call, together with its
 * changed and default bit masks. When the runtime invokes it with a new composer, it replays that
 * same call. The incoming changed integer is not used; the stored masks are adjusted and passed
 * instead.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentInvokeAdapter implements Function2 {

    public final boolean enabled;
    public final Modifier2 modifier;
    public final Function0 onClick;
    public final boolean isLoading;
    public final androidx.compose.runtime.internal.ComposableLambda shape;
    public final TextStyle colors;
    public final Function2 content;
    public final androidx.compose.ui.graphics.Shape textStyle;
    public final InteractionHolder interactionSource;
    public final OffsetPair contentPadding;
    public final BorderHolder border;
    public final float elevation;
    public final SizeMetrics leadingIcon;

    public final int changedFlags;
    public final int defaultFlags;

    public ContentInvokeAdapter(boolean enabled, Modifier2 modifier, Function0 onClick, boolean isLoading, androidx.compose.runtime.internal.ComposableLambda shape, TextStyle colors, Function2 content, androidx.compose.ui.graphics.Shape textStyle, InteractionHolder interactionSource, OffsetPair contentPadding, BorderHolder border, float elevation, SizeMetrics leadingIcon, int changedFlags, int defaultFlags) {
        this.enabled = enabled;
        this.modifier = modifier;
        this.onClick = onClick;
        this.isLoading = isLoading;
        this.shape = shape;
        this.colors = colors;
        this.content = content;
        this.textStyle = textStyle;
        this.interactionSource = interactionSource;
        this.contentPadding = contentPadding;
        this.border = border;
        this.elevation = elevation;
        this.leadingIcon = leadingIcon;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is forced on in the stored mask before adjustment. The default mask on the next
        // line is adjusted without it.
        int changed = UiUtils.updateChangedFlags(this.changedFlags | 1);
        int defaults = UiUtils.updateChangedFlags(this.defaultFlags);
        // Arguments go through in constructor order, with the composer and the two masks appended
        // last. The field order must therefore stay in step with contentCard's parameter list.
        ContentCardsKt.contentCard(this.enabled, this.modifier, this.onClick, this.isLoading, this.shape, this.colors, this.content, this.textStyle, this.interactionSource, this.contentPadding, this.border, this.elevation, this.leadingIcon, composer, changed, defaults);
        return Unit.INSTANCE;
    }
}
