/*
 * Composable content lambda that draws one captured Drawable. Both variants run the same code, so
 * the variant number has no effect on the output. invoke reads the composer and the changed-flags
 * int; its first argument is unboxed but never used.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;

public final class DrawableContent implements Function3 {
    public final Drawable drawable;
    public final int variant;

    public DrawableContent(Drawable drawable, int i) {
        this.variant = i;
        this.drawable = drawable;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                long j = ((BoxedIntValue) obj).value;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Composer composerImpl = (Composer) composer;
                // Bit 0, together with whether bits 0 and 4 equal 16, decides through
                // shouldExecute whether to draw or skip to the group's end. Example: changed = 16
                // gives 16 & 17 = 16, so the second test is false.
                if (composerImpl.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    AppUtils2.VARIANT_12.DrawableContent(this.drawable, composerImpl, 48);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            default:
                long j2 = ((BoxedIntValue) obj).value;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Composer composerImpl2 = (Composer) composer2;
                if (composerImpl2.shouldExecute(intValue2 & 1, (intValue2 & 17) != 16)) {
                    AppUtils2.VARIANT_12.DrawableContent(this.drawable, composerImpl2, 48);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
