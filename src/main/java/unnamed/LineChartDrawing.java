/*
 * Draws chart points and a closed, filled path on a Compose DrawScope. Each value's index sets its
 * x and the value itself sets its y.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.DrawScope;

public abstract class LineChartDrawing {
    /**
     * y = f2 − ((d − d2) / d3 · 0.9·f2 + 0.05·f2), which keeps a 5% margin and flips the axis
     * downward: with f2 100, d2 0 and d3 10, a value of 5 gives 50, 0 gives 95 and 10 gives 5; x
     * is i · f.
     */
    public static final Pair computePoint(int i, double d, float f, double d2, double d3, float f2) {
        Float valueOf = Float.valueOf(i * f);
        return new Pair(valueOf, Float.valueOf(f2 - ((float) ((((d - d2) / d3) * f2 * 0.9f) + (0.05f * f2)))));
    }

    public static final void drawPoints(DrawScope drawScope2, List list, float f, double d, double d2, float f2, long j, float f3) {
        Iterator it = list.iterator();
        int i = 0;
        while (it.hasNext()) {
            int i2 = i + 1;
            if (i < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Double d3 = (Double) it.next();
            // Null entries draw nothing but still advance the index, so later points keep their x
            // positions.
            if (d3 != null) {
                Pair pairComputePoint = computePoint(i, d3.doubleValue(), f, d, d2, f2);
                float fFloatValue = ((Number) pairComputePoint.getFirst()).floatValue();
                float fFloatValue2 = ((Number) pairComputePoint.getSecond()).floatValue();
                // x goes in the high 32 bits and y in the low 32 bits, which is the packed form of
                // a Compose Offset.
                DrawScope.drawCircleDefault(drawScope2, j, f3,
                        ((long) Float.floatToRawIntBits(fFloatValue) << 32)
                        | (Float.floatToRawIntBits(fFloatValue2) & 4294967295L), null, 120);
            }
            i = i2;
        }
    }

    public static final void drawClosedPath(DrawScope drawScope2, Path path2, float f, float f2, float f3, boolean z, long j, long j2, float f4) {
        // When z is true nothing is drawn and the path is left alone; otherwise the caller's own
        // path is extended to (f, f3), closed and filled with color j.
        if (z) {
            return;
        }
        Path pathImpl = path2;
        pathImpl.lineTo(f, f3);
        pathImpl.close();
        DrawScope.drawPathDefault(drawScope2, path2, j, 0.0f, null, 60);
    }
}
