/*
 * A drawing node that paints up to four overscroll edge effects around content. i reports the
 * current size to the controller and draws the content, and stops there when PackedSize.e holds
 * for that size. Otherwise it rotates and shifts the canvas for each animating edge, draws that
 * edge's effect, and calls invalidate on the controller when any draw returns true.
 */
package unnamed;

import android.graphics.Canvas;
import android.widget.EdgeEffect;

import kotlin.math.MathKt;

public final class OverscrollEdgeEffect extends d02 implements ua2 {
    public final OverscrollController overscrollState;
    public final OverscrollEffects edgeEffects;
    public final ChartScope edgeInsets;

    public OverscrollEdgeEffect(yd7 overscrollConfig, OverscrollController overscrollState, OverscrollEffects edgeEffects, ChartScope edgeInsets) {
        this.overscrollState = overscrollState;
        this.edgeEffects = edgeEffects;
        this.edgeInsets = edgeInsets;
        U0(overscrollConfig);
    }

    // Rotates the canvas, moves it by the packed (x, y) offset and draws the edge effect on it.
    public static boolean draw$drawEdge(float f, long j, EdgeEffect edge, Canvas canvas) {
        // Saving and restoring to the returned count keeps this edge's rotation and translation
        // from leaking into the next edge's drawing.
        int saveCount = canvas.save();
        canvas.rotate(f);
        canvas.translate(Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (j & 4294967295L)));
        boolean drawn = edge.draw(canvas);
        canvas.restoreToCount(saveCount);
        return drawn;
    }

    @Override // unnamed.ua2
    public final void i(k64 k64Var) {
        PendingQueue pendingQueue = k64Var.l;
        long size = pendingQueue.h();
        OverscrollController overscrollController = this.overscrollState;
        overscrollController.updateSize(size);
        // When PackedSize.e holds for the size, only the content is drawn and no edge effect is
        // touched.
        if (PackedSize.e(pendingQueue.h())) {
            k64Var.a();
            return;
        }
        // Content is drawn before any edge, so the effects appear on top of it.
        k64Var.a();
        overscrollController.invalidationState.getValue();
        Canvas canvas = ih.a(pendingQueue.m.n());
        OverscrollEffects overscrollEffects = this.edgeEffects;
        ChartScope chartScope = this.edgeInsets;
        // Offsets are packed as the raw bits of two floats: x in the high half, y in the low half.
        boolean drawnStart = false;
        if (OverscrollEffects.isAnimating(overscrollEffects.startHorizontalEffect)) {
            EdgeEffect startHorizontalEffect = overscrollEffects.getHorizontalStartEffect();
            // With a size whose high half is 400 and low half 300, this edge is rotated 270
            // degrees and translated by (-300, converted start inset).
            float x = -Float.intBitsToFloat((int) (pendingQueue.h() & 4294967295L));
            float y = k64Var.i0(chartScope.b(k64Var.getLayoutDirection()));
            drawnStart = draw$drawEdge(270.0f, ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 4294967295L), startHorizontalEffect, canvas);
        }
        // Later edges combine with |=, whose right side is always evaluated, so every animating
        // edge is drawn even after one has returned true.
        boolean z2 = drawnStart;
        if (OverscrollEffects.isAnimating(overscrollEffects.startVerticalEffect)) {
            EdgeEffect startVerticalEffect = overscrollEffects.getVerticalStartEffect();
            float y = k64Var.i0(chartScope.d());
            z2 |= draw$drawEdge(0.0f, ((long) Float.floatToRawIntBits(0.0f) << 32) | (Float.floatToRawIntBits(y) & 4294967295L), startVerticalEffect, canvas);
        }
        if (OverscrollEffects.isAnimating(overscrollEffects.endHorizontalEffect)) {
            EdgeEffect endHorizontalEffect = overscrollEffects.getHorizontalEndEffect();
            int width = MathKt.b(Float.intBitsToFloat((int) (pendingQueue.h() >> 32)));
            // The x offset stays 0, and y is the converted end inset minus the integer derived
            // from the high half of the size.
            float y = k64Var.i0(chartScope.c(k64Var.getLayoutDirection())) + -(float) width;
            z2 |= draw$drawEdge(90.0f, ((long) Float.floatToRawIntBits(0.0f) << 32) | (Float.floatToRawIntBits(y) & 4294967295L), endHorizontalEffect, canvas);
        }
        if (OverscrollEffects.isAnimating(overscrollEffects.endVerticalEffect)) {
            EdgeEffect endVerticalEffect = overscrollEffects.getVerticalEndEffect();
            float bottomInset = k64Var.i0(chartScope.a());
            float x = -Float.intBitsToFloat((int) (pendingQueue.h() >> 32));
            // With halves 400 and 300 and a converted bottom inset of 10, the offset under the 180
            // degree rotation is (-400, -290).
            float y = -Float.intBitsToFloat((int) (pendingQueue.h() & 4294967295L)) + bottomInset;
            z2 |= draw$drawEdge(180.0f, ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 4294967295L), endVerticalEffect, canvas);
        }
        // EdgeEffect.draw returns true while its animation needs more frames, so one true from any
        // edge is enough to call invalidate.
        if (z2) {
            overscrollController.invalidate();
        }
    }
}
