/*
 * Compose lambda that draws one segment again through ColorUtils.renderSegment, using the info
 * model, modifier, two text styles and three long values it captured.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SegmentAnimator implements Function2 {
    public final InfoDataModel alertModel;
    public final Modifier2 modifier;
    public final TextStyle firstStyle;
    public final TextStyle secondStyle;
    public final long startMillis;
    public final long endMillis;
    public final long durationMillis;


    public SegmentAnimator(InfoDataModel infoDataModel, Modifier2 modifier2, TextStyle textStyle, TextStyle textStyle2, long j, long j2, long j3, int i) {
        this.alertModel = infoDataModel;
        this.modifier = modifier2;
        this.firstStyle = textStyle;
        this.secondStyle = textStyle2;
        this.startMillis = j;
        this.endMillis = j2;
        this.durationMillis = j3;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags are fixed: spreadBits(1) is passed on every call, whatever the composer
        // supplied.
        int iSpreadBits = UiUtils.spreadBits(1);
        ColorUtils.renderSegment(this.alertModel, this.modifier, this.firstStyle, this.secondStyle, this.startMillis, this.endMillis, this.durationMillis, composer, iSpreadBits);
        return Unit.INSTANCE;
    }
}
