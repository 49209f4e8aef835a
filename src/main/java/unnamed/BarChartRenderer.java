/*
 * Draws a simple bar chart as a one-argument callback over a CanvasScope. Mode 0 lays out
 * equal-width bars itself, scaling each value between minValue and minValue + range. Any other
 * mode passes the same values, gap, range and colour to ZDBarChartKt.drawBars.
 */
package unnamed;

import com.zoho.dashboards.zdfeature.reports.pivot.visualizations.ZDBarChartKt;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class BarChartRenderer implements Function1 {
    public final int mode;
    public final List values;
    public final double gap;
    public final double minValue;
    public final double range;
    public final long fillColor;

    public BarChartRenderer(List list, double d, double d2, double d3, long j, int i) {
        this.mode = i;
        this.values = list;
        this.gap = d;
        this.minValue = d2;
        this.range = d3;
        this.fillColor = j;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                CanvasScope drawScope = (CanvasScope) obj;
                drawScope.getClass();
                // The canvas size is packed into one long: the high 32 bits hold the float bits of
                // the width and the low 32 bits those of the height.
                float fIntBitsToFloat = Float.intBitsToFloat((int) (drawScope.getSize() >> 32));
                float fIntBitsToFloat2 = Float.intBitsToFloat((int) (drawScope.getSize() & 4294967295L));
                List list = this.values;
                if (!list.isEmpty()) {
                    float size = list.size() - 1;
                    float f = (float) this.gap;
                    // Bars share the width left after n - 1 gaps, with a floor of 1 pixel; for
                    // width 100, five values and gap 5, each bar is (100 - 20) / 5 = 16 wide.
                    float size2 = (fIntBitsToFloat - (size * f)) / list.size();
                    if (size2 < 1.0f) {
                        size2 = 1.0f;
                    }
                    int i = 0;
                    for (Object obj3 : list) {
                        int i2 = i + 1;
                        if (i < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        Double d = (Double) obj3;
                        // A null value draws nothing but still takes its slot, so later bars keep
                        // their x positions.
                        if (d != null) {
                            // bar height uses 90% of the available height
                            float f2 = (float) ((d - this.minValue) / this.range * fIntBitsToFloat2 * 0.8999999761581421);
                            // Bar i starts at x = i * (barWidth + gap) with its top at height
                            // minus bar height; with minValue 0, range 50, value 25 and height
                            // 200, the bar is 90 tall and its top sits at y = 110.
                            long jFloatToRawIntBits2 = (long) Float.floatToRawIntBits((size2 + f) * i) << 32
                                    | Float.floatToRawIntBits(fIntBitsToFloat2 - f2) & 4294967295L;
                            long jFloatToRawIntBits3 = Float.floatToRawIntBits(size2);
                            // The rectangle size is packed the same way as the canvas size, with
                            // the width high and the height low.
                            CanvasScope.drawRect(drawScope, this.fillColor, jFloatToRawIntBits2, (jFloatToRawIntBits3 << 32) | (Float.floatToRawIntBits(f2) & 4294967295L), 0.0f, null, null, 120);
                        }
                        i = i2;
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                long fillColor = this.fillColor;
                CanvasScope drawScope = (CanvasScope) obj;
                return ZDBarChartKt.drawBars(this.values, this.gap, this.minValue, this.range, fillColor, drawScope);
            }
        }
    }
}
