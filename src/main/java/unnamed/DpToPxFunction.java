/*
 * Defers a dp-to-pixel conversion: invoke returns density.toPx(dp) boxed as a Float.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DpToPxFunction implements Function0 {

    public final int mode;
    public final DensityScale density;
    public final float dp;

    public DpToPxFunction(DensityScale density, float dp, int mode) {
        this.mode = mode;
        this.density = density;
        this.dp = dp;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        float dp = this.dp;
        DensityScale density = this.density;
        float px;
        // Both branches make the same toPx call, so mode 0 and every other mode give the same
        // pixel value for the same density and dp.
        switch (mode) {
            case 0:
                px = density.toPx(dp);
                break;
            default:
                px = density.toPx(dp);
                break;
        }
        return px;
    }
}
