/*
 * Pans a chart from drag gestures and starts a fling when the drag ends. While dragging, start
 * adds each delta to the host ZoomPanController's offsets and then sets the label placer's padding
 * from the new scroll values. When the phase is END, it records the position, the velocity and the
 * start time and posts a Choreographer frame callback. cancel removes that callback. offset is
 * scratch storage reused by both axis updates.
 */
package unnamed;

import android.view.Choreographer;
import android.view.animation.AnimationUtils;

public final class FrameAnimationDriver {
    public final ChartRenderer3 host;
    public final DragGesture springState;
    public final boolean clampX;
    public final boolean clampY;
    public final float friction;
    public final Choreographer choreographer;
    public final IndexedFrameCallback frameCallback;

    public float currentX;
    public float currentY;
    public long startTime;
    public float startX;
    public float startY;
    public float velocityX;
    public float velocityY;
    public PointD offset;

    public FrameAnimationDriver(ChartRenderer3 host) {
        super();
        host.getClass();
        this.host = host;
        this.springState = new DragGesture(4);
        this.clampX = true;
        this.clampY = true;
        this.friction = 0.9f;
        this.offset = new PointD();
        Choreographer instance = Choreographer.getInstance();
        instance.getClass();
        this.choreographer = instance;
        this.frameCallback = new IndexedFrameCallback(this, 3);
    }

    public final void cancel() {
        // Returns early when both velocities are already zero; otherwise it clears them and
        // removes the posted frame callback.
        if (this.velocityX == 0.0f && this.velocityY == 0.0f) {
            return;
        }
        this.velocityX = 0.0f;
        this.velocityY = 0.0f;
        this.choreographer.removeFrameCallback(this.frameCallback);
    }

    public final void start(DragGesture state) {
        state.getClass();

        // At gesture end, the current and start positions both take the final pointer position,
        // and springState is reset with zero deltas before the fling begins.
        if ((SegmentPhase) state.phase == SegmentPhase.END) {
            float x = (float) state.getX();
            this.currentX = x;
            this.startX = x;

            float y = (float) state.getY();
            this.currentY = y;
            this.startY = y;

            DragGesture local = this.springState;
            local.reset();
            local.deltaX = 0.0f;
            local.deltaY = 0.0f;

            this.velocityX = state.velocityX;
            this.velocityY = state.velocityY;

            // startTime is read from the animation clock, not wall time.
            this.startTime = AnimationUtils.currentAnimationTimeMillis();
            this.choreographer.postFrameCallback(this.frameCallback);
            return;
        }
        float rawX = state.deltaX;
        float rawY = state.deltaY;

        ChartRenderer3 host = this.host;
        ChartConfig5 config = host.config;
        ZoomPanController zoomPan = host.zoomPan;

        // On a transposed chart the deltas swap, so a horizontal drag moves the y offset and a
        // vertical drag the x offset.
        if (config.options.transposed) {
            float tmp = rawX;
            rawX = rawY;
            rawY = tmp;
        }

        // Apply the horizontal delta
        PointD offsetX = this.offset;
        offsetX.reset();
        offsetX.set(zoomPan.xOffset);
        offsetX.x = offsetX.x + (double) rawX;
        offsetX.y = offsetX.y + 0.0;
        zoomPan.applyTransform(offsetX, host);

        // Apply the vertical delta
        PointD offsetY = this.offset;
        // The same offset object was just passed to applyTransform; it is reset here before being
        // reused for the y axis.
        offsetY.reset();
        offsetY.set(zoomPan.yOffset);
        offsetY.x = offsetY.x + (double) rawY;
        offsetY.y = offsetY.y + 0.0;
        zoomPan.getClass();
        zoomPan.yOffset.reset();
        zoomPan.yOffset.set(offsetY);
        // The y offset is written first and then clamped against the viewport, and the clamped
        // value is copied back into the scratch point.
        zoomPan.clampToScaleY(zoomPan.yOffset, zoomPan.viewport);
        offsetY.reset();
        offsetY.set(zoomPan.yOffset);

        LabelPlacer labels = host.labels;
        boolean transposed = config.options.transposed;
        float xScroll = zoomPan.scrollX;
        float yScroll = zoomPan.scrollY;

        labels.transposed = transposed;
        // Padding is the absolute scroll, swapped between axes when transposed. Example: scrollX
        // -30 and scrollY 12 on a transposed chart give paddingX 12 and paddingY 30.
        labels.paddingX = transposed ? Math.abs(yScroll) : Math.abs(xScroll);
        labels.paddingY = transposed ? Math.abs(xScroll) : Math.abs(yScroll);
    }
}
