/*
 * Function2 adapter that renders pivot cell text, selected by kind. Kind 0 draws the text itself
 * through ComposeWrappers.PanelCore with the stored alignment and maxLines. Any other kind
 * delegates to ZDPivotCellDataViewKt.invokeCellContent with the same four values and the Composer.
 * The Integer argument is Compose's change mask.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.zdfeature.reports.pivot.ZDPivotCellDataViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.AnnotatedString;

public final class PivotCellComposable implements Function2 {
    public final int kind;
    public final Modifier2 modifier;
    public final int textAlign;
    public final AnnotatedString text;
    public final int maxLines;

    public PivotCellComposable(AnnotatedString annotatedString, Modifier2 modifier2, int textAlign, int maxLines, int kind) {
        this.kind = kind;
        this.text = annotatedString;
        this.modifier = modifier2;
        this.textAlign = textAlign;
        this.maxLines = maxLines;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Compose's shouldExecute runs the body when the low two mask bits are not 2
                // (inputs possibly changed) or skipping is not allowed. Otherwise skipToGroupEnd
                // keeps the previous output.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ComposeWrappers.PanelCore(this.text, this.modifier, 0L, 0L, 0L, new TextAlignStyle(this.textAlign), 0L, 1, false, this.maxLines, 0, null, null, null, composer, 0, 48, 251388);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                return ZDPivotCellDataViewKt.invokeCellContent(this.text, this.modifier, this.textAlign, this.maxLines, (Composer) obj, intValue);
        }
    }
}
