/*
 * Draws one horizontal data bar into a Compose DrawScope, or passes the same inputs to
 * drawDataBar. In mode 0 it picks a colour by sign and computes the bar's left edge and width in
 * pixels from the value, the bounds and the alignment, then fills a full-height rectangle.
 * Waterfall bars span between a start and an end value. Other bars grow from a zero line or a
 * fixed edge, chosen by alignment ordinal.
 */
package unnamed;

import com.zoho.zdcore.zdcommon.libs.ZDColor;
import com.zoho.dashboards.zdfeature.reports.pivot.visualizations.ZDDataBarViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.drawscope.DrawScope;

public final class DataBarLayoutFunction implements Function1 {
    public final double barValue;
    public final DataBarProps barScale;
    public final double minValue;
    public final double maxValue;
    /**
     * Selects what invoke does: 0 draws here, and any other value calls drawDataBar with the same
     * fields.
     */
    public final int mode;
    public final boolean isNegativeAllowed;
    /**
     * Divisor for the negative-capable layouts of ordinals 0 and 2; it comes from the caller and
     * is not derived from minValue and maxValue.
     */
    public final double range;

    public DataBarLayoutFunction(double d,
                                 DataBarProps aVar, double d2,
                                 double d3, boolean z,
                                 double d4, int i) {
        this.mode = i;
        this.barValue = d;
        this.barScale = aVar;
        this.minValue = d2;
        this.maxValue = d3;
        this.isNegativeAllowed = z;
        this.range = d4;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;

        switch (i) {
            case 0:
                DrawScope drawScope = (DrawScope) obj;
                // The packed size holds width in its high 32 bits and height in its low 32 bits,
                // as float bit patterns.
                float width = Float.intBitsToFloat((int) (drawScope.getSize() >> 32));
                float height = Float.intBitsToFloat((int) (drawScope.getSize() & 4294967295L));
                ZDColor value;
                if (this.barValue < 0.0) {
                    value = this.barScale.negativeBarColor;
                } else {
                    value = this.barScale.barColor;
                }

                double pixelWidth;
                double pixelX;
                // Waterfall maps the interval from min(minValue, 0) to maxValue onto the width.
                // Example: minValue 10, maxValue 100, start 20, end 60 and width 200 give range
                // 0..100, start 40px and end 120px, so the bar is 80 wide with its left edge at
                // 40.
                if (this.barScale.type == ChartDisplayMode.WaterFall) {
                    double mappedRangeMin = Math.min(this.minValue, 0.0d);
                    double mappedRangeMax = this.maxValue;
                    double mappedRange = mappedRangeMax - mappedRangeMin;
                    Double valueOf = this.barScale.waterFallStartValue;
                    double d = valueOf != null ? valueOf.doubleValue() : 0.0;
                    Double valueOf2 = this.barScale.waterFallEndValue;
                    // A missing end falls back to the bar's own value and a missing start to 0;
                    // both are clamped into the mapped range so the bar stays inside the
                    // component.
                    double barEnd = valueOf2 != null ? valueOf2.doubleValue() : this.barScale.barValue;
                    double barStartClamped = kotlin.ranges.RangesKt.coerceIn(d, mappedRangeMin, mappedRangeMax);
                    double barEndClamped = kotlin.ranges.RangesKt.coerceIn(barEnd, mappedRangeMin, mappedRangeMax);
                    double componentWidth = (barStartClamped - mappedRangeMin) / mappedRange * width;
                    double barEndPx = (barEndClamped - mappedRangeMin) / mappedRange * width;
                    pixelWidth = Math.abs(barEndPx - componentWidth);

                    switch (this.barScale.alignment) {
                        case RIGHT:
                            // Right alignment mirrors both edges across the width and takes the
                            // smaller as the left side; in the example above x is min(80, 160) =
                            // 80.
                            pixelX = Math.min(width - barEndPx, width - componentWidth);
                            break;
                        default:

                            pixelX = Math.min(componentWidth, barEndPx);

                            break;
                    }
                } else {
                    int ordinal = this.barScale.alignment.ordinal();
                    boolean negativeAllowed = this.isNegativeAllowed;
                    double range = this.range;

                    switch (ordinal) {
                        case 0:
                            if (negativeAllowed) {
                                // The zero line sits at -minValue/range of the width, with
                                // positives to its right and negatives to its left. Example:
                                // minValue -20, range 100 and width 200 put zero at 40px; value 30
                                // draws 60px from 40, and value -10 draws 20px from 20.
                                double minPx = (-this.minValue) / this.range * width;

                                if (this.barValue >= 0.0) {
                                    pixelX = minPx;
                                    pixelWidth = (this.barValue / this.range) * width;
                                } else {
                                    pixelWidth = (Math.abs(this.barValue) / this.range) * width;
                                    pixelX = minPx - pixelWidth;
                                }
                            } else {
                                // Without negatives the bar starts at the left edge and scales
                                // against maxValue.
                                pixelX = 0.0;
                                pixelWidth = (this.barValue / this.maxValue) * width;
                            }

                            break;
                        case 1:
                            if (negativeAllowed) {
                                // Half the width is the zero line. Positives scale against
                                // maxValue to the right and negatives against |minValue| to the
                                // left, so each side fills its half at its extreme. Example: width
                                // 200, maxValue 50 and value 25 give x 100 and width 50.
                                float f = width / 2.0f;

                                if (this.barValue >= 0.0) {
                                    double ratioPos = this.barValue / this.maxValue;
                                    pixelX = f;
                                    pixelWidth = ratioPos * f;
                                } else {
                                    double negMax = Math.abs(this.minValue);
                                    double negVal = Math.abs(this.barValue);
                                    pixelWidth = (negVal / negMax) * f;
                                    pixelX = f - pixelWidth;
                                }
                            } else {
                                // The bar is centred: width 200, maxValue 50 and value 25 give a
                                // 100px bar from 50 to 150.
                                pixelWidth = width * (this.barValue / this.maxValue);
                                double mid = width / 2.0f;
                                double halfWidth = pixelWidth / 2.0;

                                pixelX = mid - halfWidth;
                            }

                            break;
                        case 2:
                            if (!negativeAllowed) {
                                // Without negatives the bar is anchored to the right edge.
                                pixelWidth = (this.barValue / this.maxValue) * width;
                                pixelX = width - pixelWidth;
                            } else {
                                // Zero sits at maxValue/range of the width; positives grow
                                // leftward from it and negatives rightward.
                                double zeroPosition = (this.maxValue / range) * width;
                                if (this.barValue >= 0.0) {
                                    pixelWidth = (this.barValue / range) * width;
                                    pixelX = zeroPosition - pixelWidth;
                                } else {
                                    pixelX = zeroPosition;
                                    pixelWidth = (Math.abs(this.barValue) / range) * width;
                                }
                            }

                            break;
                        default:
                            // An unmatched ordinal reports a failure and nothing is drawn.
                            Failures.noBranchMatched();
                            return null;
                    }
                }

                long c3Color = PivotComponentsKt.toColor(value);
                // The offset packs x into the high 32 bits with y fixed at 0, so the bar starts at
                // the top and spans the full scope height.
                long componentOffset = (long) Float.floatToRawIntBits((float) pixelX) << 32
                        | ((long) Float.floatToRawIntBits(0.0f) & 4294967295L);
                long size = (long) Float.floatToRawIntBits((float) pixelWidth) << 32
                        | ((long) Float.floatToRawIntBits(height) & 4294967295L);

                DrawScope.drawRect(drawScope, c3Color, componentOffset, size, 0.0f, null, null, 120);
                return Unit.INSTANCE;
            default:
                double d2 = this.range;
                return ZDDataBarViewKt.drawDataBar(
                        this.barValue, this.barScale,
                        this.minValue, this.maxValue,
                        this.isNegativeAllowed,
                        d2, (DrawScope) obj);

        }
    }
}
