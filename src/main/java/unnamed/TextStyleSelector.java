/*
 * Single-argument callback acting on the held TextStyleState: variant 0 passes a ContactItem to
 * selectAtMention, 1 passes a FocusState to onFocusChanged, and any other value passes a
 * ZDComposerTextStyle to invokeStyleFormatClick.
 */
package unnamed;

import com.zoho.dashboards.comments.views.ComposerViewKt;
import com.zoho.dashboards.comments.views.TextStyleState;
import com.zoho.dashboards.comments.views.ZDComposerTextStyle;

import kotlin.jvm.functions.Function1;
import androidx.compose.ui.focus.FocusState;

public final class TextStyleSelector implements Function1 {
    public final int variant;
    public final TextStyleState textStyleState;

    public TextStyleSelector(TextStyleState textStyleState, int i) {
        this.variant = i;
        this.textStyleState = textStyleState;
    }

    @Override
    public final Object invoke(Object obj) {
        int variant = this.variant;
        TextStyleState textStyleState = this.textStyleState;
        switch (variant) {
            case 0:
                return ComposerViewKt.selectAtMention(textStyleState, (ContactItem) obj);
            case 1:
                return ComposerViewKt.onFocusChanged(textStyleState, (FocusState) obj);
            default:
                return TextStyleState.invokeStyleFormatClick(textStyleState, (ZDComposerTextStyle) obj);
        }
    }
}
