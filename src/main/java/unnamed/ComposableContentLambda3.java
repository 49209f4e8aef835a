/*
 * A two-argument function that captures every argument of PivotComponentsKt.ClickableText at
 * construction. When invoked with a Composer and an int, it calls ClickableText with those values
 * and that composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableContentLambda3 implements Function2 {

    public ComposableContentLambda3(Modifier2 modifier2, Function0 function0, StyleSpec style, String str, ContentConfig config, long durationMs, androidx.compose.ui.graphics.Shape model, long extra, String str2, String str3, int flagsA, int flagsB) {
        this.modifier = modifier2;
        this.onAction = function0;
        this.style = style;
        this.label = str;
        this.config = config;
        this.durationMs = durationMs;
        this.model = model;
        this.extra = extra;
        this.title = str2;
        this.subtitle = str3;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    public final Modifier2 modifier;
    public final Function0 onAction;
    public final StyleSpec style;
    public final String label;
    public final ContentConfig config;
    public final long durationMs;
    public final androidx.compose.ui.graphics.Shape model;
    public final long extra;
    public final String title;
    public final String subtitle;
    public final int flagsA;
    public final int flagsB;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is unboxed but its value is unused, so a null there throws
        // NullPointerException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // flagsA, with bit 0 forced on, goes through UiUtils.spreadBits to become ClickableText's
        // first flags argument; flagsB is passed unchanged.
        int iSpreadBits = UiUtils.spreadBits(this.flagsA | 1);
        PivotComponentsKt.ClickableText(this.modifier, this.onAction, this.style, this.label, this.config, this.durationMs, this.model, this.extra, this.title, this.subtitle, composer, iSpreadBits, this.flagsB);
        // The result is always Unit and carries no data.
        return Unit.INSTANCE;
    }
}
