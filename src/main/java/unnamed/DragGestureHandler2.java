/*
 * Tracks one pointer gesture on a plot and fixes it as horizontal or vertical at most once per
 * gesture. The phase that the switch map maps to 1 records the start point and clears the
 * direction. Move events lock the direction once the pointer has gone far enough. After that, one
 * orientation reports the offset from the start to onDrag. The other forwards the event to the
 * plot's touch handler and regenerates the series. Every other phase clears the direction so the
 * next gesture starts fresh. Actions that are not ImageLoadState are ignored.
 */
package unnamed;

import java.util.Iterator;

public final class DragGestureHandler2 implements ActionHandler2 {
    /**
     * Null until the current gesture has moved far enough to lock; it is reset at gesture start
     * and end.
     */
    public Orientation2 dragDirection;
    public float startX;
    public float startY;
    public kotlin.jvm.functions.Function1 onDirectionLocked;
    public kotlin.jvm.functions.Function2 onDrag;

    @Override
    public final void handle(Graphic shape, PlotBase ctx, AbstractHolder action) {
        ImageLoadState segmentHost;
        // Throws NullPointerException at once when ctx is null.
        ctx.getClass();
        boolean isPointerEvent = action instanceof ImageLoadState;
        if (isPointerEvent) {
            segmentHost = (ImageLoadState) action;
        } else {
            segmentHost = null;
        }
        if (segmentHost != null) {
            SegmentPhase phaseH = (SegmentPhase) segmentHost.phase;
            // A null phase maps to -1 and ends in the default branch, which clears the direction.
            if ((phaseH == null ? -1 : EventSwitchMap2.$SwitchMap$unnamed$SegmentPhase[phaseH.ordinal()]) == 1) {
                this.dragDirection = null;
                this.startX = (float) segmentHost.getX();
                this.startY = (float) segmentHost.getY();
            } else {
                int i;
                if (phaseH == null) {
                    i = -1;
                } else {
                    i = EventSwitchMap2.$SwitchMap$unnamed$SegmentPhase[phaseH.ordinal()];
                }
                switch (i) {
                    case 2:
                        float currentX = (float) segmentHost.getX();
                        float currentY = (float) segmentHost.getY();
                        if (this.dragDirection == null) {
                            float abs = Math.abs(currentX - this.startX);
                            float abs2 = Math.abs(currentY - this.startY);
                            // the direction is locked once the pointer moves 8px on either axis
                            Boolean detected = null;
                            // Example: a move of (10, 3) from the start locks horizontal because
                            // 10 >= 3, and ties also go horizontal; a move of (5, 7) is dropped
                            // until the pointer goes further.
                            if (!(abs < 8.0f && abs2 < 8.0f)) {
                                detected = Boolean.valueOf(abs >= abs2);
                            }
                            if (detected == null) {
                                return;
                            }
                            boolean horizontalDrag = detected.booleanValue();
                            this.dragDirection =
                                    horizontalDrag ? Orientation2.HORIZONTAL : Orientation2.VERTICAL;
                            // A horizontal lock first animates each selected ArcSlice with the
                            // center of the zoom-pan rectangle, then clears the selection and
                            // redraws.
                            if (horizontalDrag) {
                                Iterator it = ctx.selectedShapes.iterator();
                                while (it.hasNext()) {
                                    Graphic segment = (Graphic) it.next();
                                    if (segment instanceof ArcSlice) {
                                        IamHelper.animateCenterPie(
                                                ctx, (ArcSlice) segment, IamHelper.centerOf(ctx.zoomPan.rect));
                                    }
                                }
                                ctx.setSelection(null);
                                ctx.selectedShapes.clear();
                                ctx.invalidate();
                            }
                            kotlin.jvm.functions.Function1 cb = this.onDirectionLocked;
                            if (cb != null) {
                                // Receives true for horizontal and false for vertical, and is
                                // called only on the event that locks the direction.
                                cb.invoke(detected);
                            }
                        }
                        Orientation2 direction = this.dragDirection;
                        int i2 =
                                direction == null
                                        ? -1
                                        : EventSwitchMap2.$SwitchMap$unnamed$Orientation2[direction.ordinal()];
                        if (i2 != -1) {
                            if (i2 == 1) {
                                kotlin.jvm.functions.Function2 onDrag = this.onDrag;
                                if (onDrag != null) {
                                    // Offsets are taken from the gesture start, not the previous
                                    // event, so they are cumulative.
                                    onDrag.invoke(Float.valueOf(currentX - this.startX), Float.valueOf(currentY - this.startY));
                                }
                            } else if (i2 == 2) {
                                SliceTouchHandler sliceAction = ctx.touchHandler;
                                if (sliceAction != null) {
                                    // action is an ImageLoadState here, because segmentHost was
                                    // non-null.
                                    ImageLoadState action2 = (ImageLoadState) action;
                                    sliceAction.onTouch(action2);
                                    ctx.generateSeries(false);
                                    ctx.invalidate();
                                }
                            } else {
                                // Reached only when the orientation switch map gives a value other
                                // than -1, 1 or 2.
                                Preconditions.unmatchedBranch();
                                return;
                            }
                        }
                        break;
                    case 3:
                        this.dragDirection = null;
                        break;
                    default:
                        this.dragDirection = null;
                        break;
                }
            }
        }
    }
}
