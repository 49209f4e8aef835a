/*
 * Function2 adapter that stores the text, modifier, styling and layout arguments for a composable
 * call. When invoked with a Composer, it replays them unchanged into
 * ComposeWrappers.PanelWithSheet. Each invocation recomposes with the same stored arguments.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.runtime.Composer;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChartRenderLambda implements Function2 {
    public final AnnotatedString text;
    public final Modifier2 modifier;
    public final long color;
    public final long fontSize;
    public final long letterSpacing;
    public final long lineHeight;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    public final Map inlineContent;
    public final Function1 onTextLayout;
    public final TextStyle style;
    public final Function2 content;

    public ChartRenderLambda(
            AnnotatedString text,
            Modifier2 modifier,
            long color,
            long fontSize,
            long letterSpacing,
            long lineHeight,
            int overflow,
            boolean softWrap,
            int maxLines,
            int minLines,
            Map inlineContent,
            Function1 onTextLayout,
            TextStyle style,
            Function2 content,
            int changed) {
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.fontSize = fontSize;
        this.letterSpacing = letterSpacing;
        this.lineHeight = lineHeight;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.inlineContent = inlineContent;
        this.onTextLayout = onTextLayout;
        this.style = style;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The update mask passed on is UiUtils.spreadBits(1), computed here rather than taken from
        // the second invoke argument. The call always returns Unit.
        ComposeWrappers.PanelWithSheet(this.text, this.modifier, this.color, this.fontSize, this.letterSpacing, this.lineHeight, this.overflow, this.softWrap, this.maxLines, this.minLines, this.inlineContent, this.onTextLayout, this.style, this.content, composer, UiUtils.spreadBits(1));
        return Unit.INSTANCE;
    }
}
