/*
 * A Compose draw callback that paints a circular progress indicator as two arcs: a progress arc
 * starting at 0 degrees, and a track arc covering the rest of the circle with a gap at each end.
 * Both arcs are drawn inside a saved canvas state that is transformed with the summed rotation
 * offsets about the center. That state is restored in finally even if drawing throws.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.drawscope.DrawScope;

public final class CircularProgressDrawer implements Function1 {
    public final androidx.compose.runtime.State progress;
    public final int direction;
    public final float gap;
    public final float gapExtra;
    public final androidx.compose.runtime.State rotationOffset;
    public final androidx.compose.runtime.State startAngleOffset;
    public final long trackColor;
    public final Stroke stroke;
    public final long progressColor;

    public CircularProgressDrawer(FloatAnimationState progress, int direction, float gap, float gapExtra, FloatAnimationState rotationOffset, FloatAnimationState startAngleOffset, long trackColor, Stroke stroke, long progressColor) {
        this.progress = progress;
        this.direction = direction;
        this.gap = gap;
        this.gapExtra = gapExtra;
        this.rotationOffset = rotationOffset;
        this.startAngleOffset = startAngleOffset;
        this.trackColor = trackColor;
        this.stroke = stroke;
        this.progressColor = progressColor;
    }

    @Override
    public final Object invoke(Object drawScope) {
        long trackColor = this.trackColor;
        Stroke stroke = this.stroke;
        long progressColor = this.progressColor;
        DrawScope scope = (DrawScope) drawScope;
        float sweep = ((Number) this.progress.getValue()).floatValue() * 360.0F;
        // The packed size holds the width in the high 32 bits and the height in the low 32 bits
        float adjustedGap;
        // The base gap applies when direction is 0 or the drawing is taller than it is wide;
        // otherwise gapExtra is added.
        if (this.direction == 0
                || Float.intBitsToFloat((int) (scope.getPackedSize() & 0xffffffffL)) > Float.intBitsToFloat((int) (scope.getPackedSize() >> 32))) {
            adjustedGap = this.gap;
        } else {
            adjustedGap = this.gap + this.gapExtra;
        }

        // Converts the gap length into degrees: with an adjusted gap of 4 and a toRadius result of
        // 40, 4 / (40 × π) × 360 ≈ 11.46°.
        float gapSweep = adjustedGap / (float) (scope.toRadius(Float.intBitsToFloat((int) (scope.getPackedSize() >> 32))) * 3.141592653589793) * 360.0F;
        float rotation = ((Number) this.rotationOffset.getValue()).floatValue();
        float totalRotation = ((Number) this.startAngleOffset.getValue()).floatValue() + rotation;
        long center = scope.getCenter();
        ModuleHost context = scope.getDrawContext();
        long savedSize = context.getDurationMs();
        context.getTertiaryConfig().save();
        try {
            ((ObjectWrapper) context.value).scale(totalRotation, center);
            // The track starts one gap past the end of the progress arc and is shortened by two
            // gaps. The gap is capped at sweep, so tiny progress does not widen it. At progress
            // 0.25 with gapSweep 11.46, the track runs from 101.46° for 247.08°.
            ProgressIndicatorArcs.drawIndicatorArc(scope, Math.min(sweep, gapSweep) + sweep, 360.0F - sweep - Math.min(sweep, gapSweep) * 2.0F, trackColor, stroke);
            ProgressIndicatorArcs.drawIndicatorArc(scope, 0.0F, sweep, progressColor, stroke);
        } finally {
            ResetAndSet.resetAndSet(context, savedSize);
        }

        return Unit.INSTANCE;
    }
}
