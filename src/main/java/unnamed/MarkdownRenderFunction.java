/*
 * Two-argument composable lambda that holds a text, a long key, a width, flags and a style object,
 * with kind picking what invoke draws. The constructor taking a ModuleHost sets kind 1, which
 * draws a TopAppBarTitle. The one taking a Modifier2 sets kind 0, which renders a Markdown block.
 * The two constructors order their parameters differently, so arguments must be matched by type.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaMarkdownRendererKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MarkdownRenderFunction implements Function2 {

    public final int kind;

    /**
     * Holds a Modifier2 for kind 0 and a ModuleHost for kind 1; invoke casts it to match.
     */
    public final Object style;

    public final int wrapWidth;

    public final String text;

    public final int flags;

    public final long renderKey;

    public MarkdownRenderFunction(String text, long renderKey, int maxWidth, ModuleHost dashboardId, int cardId) {
        this.kind = 1;
        this.text = text;
        this.renderKey = renderKey;
        this.wrapWidth = maxWidth;
        this.style = dashboardId;
        this.flags = cardId;
    }

    public MarkdownRenderFunction(int wrapWidth, int flags, long renderKey, Modifier2 textStyle, String text) {
        this.kind = 0;
        this.text = text;
        this.renderKey = renderKey;
        this.style = textStyle;
        this.wrapWidth = wrapWidth;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object arg2) {
        int i = this.kind;
        Object style = this.style;
        switch (i) {
            case 0: {
                Modifier2 modifier2 = (Modifier2) style;
                Composer composer2 = (Composer) composer;
                // The incoming change value is passed through unaltered for the Markdown block.
                int changed = (Integer) arg2;
                return ZDAskZiaMarkdownRendererKt.renderMarkdownBlock(this.text, this.renderKey, modifier2, this.wrapWidth, this.flags, composer2, changed);
            }
            default: {
                ModuleHost moduleHost = (ModuleHost) style;
                Composer composer3 = (Composer) composer;
                ((Integer) arg2).intValue();
                // Ignores the incoming change value and sets bit 0 of the stored flags before
                // updateChangedFlags; e.g. stored flags 6 become 7.
                int updated = UiUtils.updateChangedFlags(this.flags | 1);
                TopAppBarKt.TopAppBarTitle(this.text, this.renderKey, this.wrapWidth, moduleHost, composer3, updated);
                return Unit.INSTANCE;
            }
        }
    }
}
