/*
 * Draws Android EdgeEffect overscroll glows and stretches around a node's content. It records the
 * content and the effects into one RenderNode, then draws that node onto the real canvas. Each
 * draw first gives the current size to the controller and reads its redraw signal. It then draws
 * the content plainly when the size is empty, when the canvas is not hardware accelerated, or when
 * no effect is active; otherwise it records. The eight effects in OverscrollEffects are read here
 * and created on demand. The controller is invalidated when any EdgeEffect.draw reports that it
 * still needs frames.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;
import android.os.Build;
import android.widget.EdgeEffect;

import kotlin.math.MathKt;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.node.DelegatingNode;
import androidx.compose.ui.draw.DrawModifier;
import androidx.compose.ui.graphics.drawscope.DrawTransform;

public final class OverscrollDrawNode
extends DelegatingNode
implements DrawModifier {
    /**
     * Provides the size sink, the packed normalized pull offset, the redraw signal and
     * invalidate().
     */
    public final OverscrollController controller;
    public final OverscrollEffects effects;
    /**
     * Stays null until the first draw that needs recording, and is then reused for every later
     * frame.
     */
    public RenderNode renderNode;

    public OverscrollDrawNode(DelegatedNode node, OverscrollController overscrollController, OverscrollEffects overscrollEffects) {
        this.controller = overscrollController;
        this.effects = overscrollEffects;
        this.delegate(node);
    }

    /**
     * Rotates the canvas by f degrees about its origin, draws the effect, and restores the saved
     * count, so the caller's canvas state is unchanged. With an angle of 0 it skips the save and
     * restore. It returns EdgeEffect.draw's result, which is true while the effect is still
     * animating.
     */
    public static boolean drawEdgeEffect$lambda$1(float f, EdgeEffect edgeEffect, Canvas canvas) {
        if (f == 0.0f) {
            return edgeEffect.draw(canvas);
        }
        int n = canvas.save();
        canvas.rotate(f);
        boolean bl = edgeEffect.draw(canvas);
        canvas.restoreToCount(n);
        return bl;
    }

    public final RenderNode getOrCreateRenderNode() {
        RenderNode node = this.renderNode;
        if (node == null) {
            node = RenderNodes.create();
            this.renderNode = node;
        }
        return node;
    }

    @Override
    public final void draw(ContentScope scope) {
        CanvasScope drawScope = scope.drawScope;
        long size = drawScope.getSize();
        OverscrollController overscrollController = this.controller;
        // The size is pushed before the early returns below, so the controller is updated even on
        // frames that draw no effects.
        overscrollController.updateSize(size);
        Canvas canvas = CanvasInterop.toNativeCanvas(drawScope.drawContext.getCanvas());
        // read so that the node is redrawn when the controller requests it
        overscrollController.redrawSignal.getValue();
        // With an empty size the content is drawn as is and no render node is created.
        if (PackedSize.isEmpty(drawScope.getSize())) {
            scope.drawContent();
            return;
        }
        boolean hardwareAccelerated = canvas.isHardwareAccelerated();
        OverscrollEffects overscrollEffects = this.effects;
        // The render node path needs a hardware-accelerated canvas. Here all eight effects are
        // finished instead, so none is left mid-animation, and the content is drawn plainly.
        if (!hardwareAccelerated) {
            EdgeEffect startVertical = overscrollEffects.startVerticalEffect;
            if (startVertical != null) {
                startVertical.finish();
            }
            EdgeEffect endVertical = overscrollEffects.endVerticalEffect;
            if (endVertical != null) {
                endVertical.finish();
            }
            EdgeEffect startHorizontal = overscrollEffects.startHorizontalEffect;
            if (startHorizontal != null) {
                startHorizontal.finish();
            }
            EdgeEffect endHorizontal = overscrollEffects.endHorizontalEffect;
            if (endHorizontal != null) {
                endHorizontal.finish();
            }
            EdgeEffect topStretch = overscrollEffects.spareEffect1;
            if (topStretch != null) {
                topStretch.finish();
            }
            EdgeEffect bottomStretch = overscrollEffects.spareEffect2;
            if (bottomStretch != null) {
                bottomStretch.finish();
            }
            EdgeEffect leftStretch = overscrollEffects.spareEffect3;
            if (leftStretch != null) {
                leftStretch.finish();
            }
            EdgeEffect rightStretch = overscrollEffects.spareEffect4;
            if (rightStretch != null) {
                rightStretch.finish();
            }
            scope.drawContent();
            return;
        }
        // 30 dp converted to px, used as the margin on each side of the widened axis. For example,
        // at a density of 2.75 it is 82.5 px, which roundToInt makes 83.
        float padding = scope.dpToPx(30.0F);
        int vertical;
        // Vertical is set if either vertical effect is active or either vertical stretch,
        // spareEffect1 or spareEffect2, still has stretch. The horizontal flag below uses
        // spareEffect3 and spareEffect4 in the same way.
        if (!OverscrollEffects.isActive(overscrollEffects.startVerticalEffect) && !OverscrollEffects.hasStretch(overscrollEffects.spareEffect1) && !OverscrollEffects.isActive(overscrollEffects.endVerticalEffect) && !OverscrollEffects.hasStretch(overscrollEffects.spareEffect2)) {
            vertical = 0;
        } else {
            vertical = 1;
        }
        int horizontal;
        if (!OverscrollEffects.isActive(overscrollEffects.startHorizontalEffect) && !OverscrollEffects.hasStretch(overscrollEffects.spareEffect3) && !OverscrollEffects.isActive(overscrollEffects.endHorizontalEffect) && !OverscrollEffects.hasStretch(overscrollEffects.spareEffect4)) {
            horizontal = 0;
        } else {
            horizontal = 1;
        }
        // the render node gets extra room along the axis the glow spreads into
        if (vertical != 0 && horizontal != 0) {
            // When both axes are active the node keeps the canvas size and no margin is added.
            RenderNodes.setNodeSize(getOrCreateRenderNode(), canvas.getWidth(), canvas.getHeight());
        } else if (vertical != 0) {
            RenderNode node = getOrCreateRenderNode();
            int width = canvas.getWidth();
            // Example: a 1080 px canvas with an 83 px margin gives a node 1080 + 2 * 83 = 1246 px
            // wide.
            RenderNodes.setNodeSize(node, MathKt.roundToInt(padding) * 2 + width, canvas.getHeight());
        } else {
            // With neither axis active there is nothing to overlay, so recording is skipped
            // entirely.
            if (horizontal == 0) {
                scope.drawContent();
                return;
            }
            RenderNode node = getOrCreateRenderNode();
            int width = canvas.getWidth();
            int height = canvas.getHeight();
            RenderNodes.setNodeSize(node, width, MathKt.roundToInt(padding) * 2 + height);
        }
        // The drawing order is: left stretch, start horizontal, top stretch, start vertical, right
        // stretch, end horizontal, bottom stretch, end vertical, and finally the content.
        RecordingCanvas recordingCanvas = getOrCreateRenderNode().beginRecording();
        // A stretch still remaining is drawn once at 90 degrees and then finished, so it does not
        // carry over to the next frame. If the field is null, an effect is created and stored
        // first.
        if (OverscrollEffects.hasStretch(overscrollEffects.spareEffect3)) {
            EdgeEffect leftStretch = overscrollEffects.spareEffect3;
            if (leftStretch == null) {
                leftStretch = overscrollEffects.createEdgeEffect(Orientation.Horizontal);
                overscrollEffects.spareEffect3 = leftStretch;
            }
            drawEdgeEffect$lambda$1(90.0F, leftStretch, recordingCanvas);
            leftStretch.finish();
        }
        boolean needsInvalidate;
        if (OverscrollEffects.isActive(overscrollEffects.startHorizontalEffect)) {
            EdgeEffect effect = overscrollEffects.getHorizontalStartEffect();
            // The start horizontal result seeds needsInvalidate; each later primary effect ORs its
            // own result into it.
            needsInvalidate = drawEdgeEffect$lambda$1(270.0F, effect, recordingCanvas);
            if (OverscrollEffects.hasStretch(overscrollEffects.startHorizontalEffect)) {
                // Horizontal stretches take the low 32 bits of the packed normalized offset as a
                // float. On this start side it is mirrored: an offset of 0.25 gives a displacement
                // of 0.75.
                float offset = Float.intBitsToFloat((int) (overscrollController.getNormalizedOffset() & 0xffffffffL));
                EdgeEffect leftStretch = overscrollEffects.spareEffect3;
                if (leftStretch == null) {
                    leftStretch = overscrollEffects.createEdgeEffect(Orientation.Horizontal);
                    overscrollEffects.spareEffect3 = leftStretch;
                }
                int sdk = Build.VERSION.SDK_INT;
                float distance;
                // Below API 31 there is no distance to read, so the stretch is pulled by 0.
                if (sdk >= 31) {
                    distance = EdgeEffectApi31.getDistance(effect);
                } else {
                    distance = 0.0F;
                }
                float displacement = 1.0F - offset;
                if (sdk >= 31) {
                    EdgeEffectApi31.onPullDistance(leftStretch, distance, displacement);
                } else {
                    leftStretch.onPull(distance, displacement);
                }
            }
        } else {
            needsInvalidate = false;
        }
        if (OverscrollEffects.hasStretch(overscrollEffects.spareEffect1)) {
            EdgeEffect topStretch = overscrollEffects.spareEffect1;
            if (topStretch == null) {
                topStretch = overscrollEffects.createEdgeEffect(Orientation.Vertical);
                overscrollEffects.spareEffect1 = topStretch;
            }
            drawEdgeEffect$lambda$1(180.0F, topStretch, recordingCanvas);
            topStretch.finish();
        }
        if (OverscrollEffects.isActive(overscrollEffects.startVerticalEffect)) {
            EdgeEffect effect = overscrollEffects.getVerticalStartEffect();
            if (!drawEdgeEffect$lambda$1(0.0F, effect, recordingCanvas) && !needsInvalidate) {
                needsInvalidate = false;
            } else {
                needsInvalidate = true;
            }
            if (OverscrollEffects.hasStretch(overscrollEffects.startVerticalEffect)) {
                // The vertical effects use the high 32 bits. The start side passes the offset
                // unchanged, while the end side below mirrors it as 1 - offset.
                float offset = Float.intBitsToFloat((int) (overscrollController.getNormalizedOffset() >> 32));
                EdgeEffect topStretch = overscrollEffects.spareEffect1;
                if (topStretch == null) {
                    topStretch = overscrollEffects.createEdgeEffect(Orientation.Vertical);
                    overscrollEffects.spareEffect1 = topStretch;
                }
                int sdk = Build.VERSION.SDK_INT;
                float distance;
                if (sdk >= 31) {
                    distance = EdgeEffectApi31.getDistance(effect);
                } else {
                    distance = 0.0F;
                }
                if (sdk >= 31) {
                    EdgeEffectApi31.onPullDistance(topStretch, distance, offset);
                } else {
                    topStretch.onPull(distance, offset);
                }
            }
        }
        // The right stretch is handled like the left one but drawn at 270 degrees. It is paired
        // with the end horizontal effect, which passes its offset unmirrored.
        if (OverscrollEffects.hasStretch(overscrollEffects.spareEffect4)) {
            EdgeEffect rightStretch = overscrollEffects.spareEffect4;
            if (rightStretch == null) {
                rightStretch = overscrollEffects.createEdgeEffect(Orientation.Horizontal);
                overscrollEffects.spareEffect4 = rightStretch;
            }
            drawEdgeEffect$lambda$1(270.0F, rightStretch, recordingCanvas);
            rightStretch.finish();
        }
        if (OverscrollEffects.isActive(overscrollEffects.endHorizontalEffect)) {
            EdgeEffect effect = overscrollEffects.getHorizontalEndEffect();
            if (!drawEdgeEffect$lambda$1(90.0F, effect, recordingCanvas) && !needsInvalidate) {
                needsInvalidate = false;
            } else {
                needsInvalidate = true;
            }
            if (OverscrollEffects.hasStretch(overscrollEffects.endHorizontalEffect)) {
                float offset = Float.intBitsToFloat((int) (overscrollController.getNormalizedOffset() & 0xffffffffL));
                EdgeEffect rightStretch = overscrollEffects.spareEffect4;
                if (rightStretch == null) {
                    rightStretch = overscrollEffects.createEdgeEffect(Orientation.Horizontal);
                    overscrollEffects.spareEffect4 = rightStretch;
                }
                int sdk = Build.VERSION.SDK_INT;
                float distance;
                if (sdk >= 31) {
                    distance = EdgeEffectApi31.getDistance(effect);
                } else {
                    distance = 0.0F;
                }
                if (sdk >= 31) {
                    EdgeEffectApi31.onPullDistance(rightStretch, distance, offset);
                } else {
                    rightStretch.onPull(distance, offset);
                }
            }
        }
        // The bottom stretch is drawn at 0 degrees, so it needs no rotation, and it is paired with
        // the end vertical effect.
        if (OverscrollEffects.hasStretch(overscrollEffects.spareEffect2)) {
            EdgeEffect bottomStretch = overscrollEffects.spareEffect2;
            if (bottomStretch == null) {
                bottomStretch = overscrollEffects.createEdgeEffect(Orientation.Vertical);
                overscrollEffects.spareEffect2 = bottomStretch;
            }
            drawEdgeEffect$lambda$1(0.0F, bottomStretch, recordingCanvas);
            bottomStretch.finish();
        }
        if (OverscrollEffects.isActive(overscrollEffects.endVerticalEffect)) {
            EdgeEffect effect = overscrollEffects.getVerticalEndEffect();
            needsInvalidate = drawEdgeEffect$lambda$1(180.0F, effect, recordingCanvas) || needsInvalidate;
            if (OverscrollEffects.hasStretch(overscrollEffects.endVerticalEffect)) {
                float offset = Float.intBitsToFloat((int) (overscrollController.getNormalizedOffset() >> 32));
                EdgeEffect bottomStretch = overscrollEffects.spareEffect2;
                if (bottomStretch == null) {
                    bottomStretch = overscrollEffects.createEdgeEffect(Orientation.Vertical);
                    overscrollEffects.spareEffect2 = bottomStretch;
                }
                int sdk = Build.VERSION.SDK_INT;
                float distance;
                if (sdk >= 31) {
                    distance = EdgeEffectApi31.getDistance(effect);
                } else {
                    distance = 0.0F;
                }
                float displacement = 1.0F - offset;
                if (sdk >= 31) {
                    EdgeEffectApi31.onPullDistance(bottomStretch, distance, displacement);
                } else {
                    bottomStretch.onPull(distance, displacement);
                }
            }
        }
        // Invalidation is requested once, after all the effects are drawn, if any of them is still
        // animating.
        if (needsInvalidate) {
            overscrollController.invalidate();
        }
        // The content is shifted along the widened axis only. In the example above, vertical-only
        // with an 83 px margin gives a shift of (83, 0); both axes active gives (0, 0).
        float translateX;
        if (horizontal != 0) {
            translateX = 0.0F;
        } else {
            translateX = padding;
        }
        // From here padding serves as the y shift: it is zeroed when vertical is active, so only a
        // horizontal-only frame shifts the content down.
        if (vertical != 0) {
            padding = 0.0F;
        }
        LayoutDirectionType layoutDirection = scope.getLayoutDirection();
        CanvasWrapper canvasWrapper = new CanvasWrapper();
        canvasWrapper.nativeCanvas = recordingCanvas;
        long recordSize = drawScope.getSize();
        // The draw context's density, direction, canvas, size and graphics layer are saved so they
        // can be put back after the content is recorded.
        DensityScope previousDensity = drawScope.drawContext.getDensityScope();
        LayoutDirectionType previousDirection = drawScope.drawContext.getLayoutDirection();
        CanvasHandle previousCanvas = drawScope.drawContext.getCanvas();
        long previousSize = drawScope.drawContext.getSize();
        DrawContextState context = drawScope.drawContext;
        LayerHandle previousLayer = (LayerHandle) context.graphicsLayer;
        // redirect the content drawing into the render node's recording canvas
        context.setDensityScope(scope);
        context.setLayoutDirection(layoutDirection);
        context.setCanvas(canvasWrapper);
        context.setSize(recordSize);
        context.graphicsLayer = null;
        // This save is paired with the restore in finally, so the recording canvas is balanced
        // even if drawContent throws.
        canvasWrapper.save();
        float backX;
        float backY;
        try {
            ((DrawTransform) drawScope.drawContext.transform).translate(translateX, padding);
            try {
                scope.drawContent();
            } catch (Throwable e) {
                ((DrawTransform) drawScope.drawContext.transform).translate(-translateX, -padding);
                throw e;
            }
            DrawTransform transform = (DrawTransform) drawScope.drawContext.transform;
            backX = -translateX;
            backY = -padding;
            transform.translate(backX, backY);
        } finally {
            canvasWrapper.restore();
            DrawContextState restoredContext = drawScope.drawContext;
            restoredContext.setDensityScope(previousDensity);
            restoredContext.setLayoutDirection(previousDirection);
            restoredContext.setCanvas(previousCanvas);
            restoredContext.setSize(previousSize);
            restoredContext.graphicsLayer = previousLayer;
        }
        // Recording is ended before the node is drawn onto the real canvas.
        getOrCreateRenderNode().endRecording();
        int save = canvas.save();
        // The node is drawn shifted back by the content shift. With (83, 0), the node's origin
        // sits at x = -83, so the content lands at its usual place and the 83 px margin spills
        // past each side.
        canvas.translate(backX, backY);
        canvas.drawRenderNode(getOrCreateRenderNode());
        canvas.restoreToCount(save);
    }
}
