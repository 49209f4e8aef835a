/*
 * Turns raw touch events on a chart view into pinch, scroll, fling, tap, double-tap and long-press
 * calls on the chart's event listeners. onTouch is the entry point. With two or more fingers it
 * first runs considerZoom to choose between pinching and scrolling, and feeds the scale detector
 * only once a pinch is chosen. It then passes the event to the base class's gesture detector and
 * handles moves and the final lift itself. Flags such as allowZoom, allowScroll, isZoomed,
 * scrollBeginHandled, preDist and mLastGesture are shared by these callbacks during one touch and
 * are reset on ACTION_UP. Each handler gets the event, the chart, usually the shape under the
 * finger, and a recognizer whose state is BEGIN, UPDATE or END.
 */
package com.zoho.charts.plot.listener;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.zoho.charts.plot.charts.SingleChart;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.handlers.ChartEventListener;
import com.zoho.charts.plot.recognizer.LongPressEventRecognizer;
import com.zoho.charts.plot.recognizer.PinchEventRecognizer;
import com.zoho.charts.plot.recognizer.ScrollEventRecognizer;
import com.zoho.charts.plot.utils.MPPointF;
import com.zoho.charts.plot.utils.Utils;
import com.zoho.charts.plot.utils.ViewPortHandler;
import com.zoho.charts.shape.IShape;

import java.lang.reflect.Field;

/**
 * Listener for on touch options based on gestures.
 */
public class ChartTouchListener extends TouchListenerBase implements ScaleGestureDetector.OnScaleGestureListener, GestureDetector.OnDoubleTapListener {

    /**
     * Only ever assigned NONE, in onFling and on ACTION_CANCEL; nothing in this class reads it.
     */
    private ChartGesture mTouchMode;

    /**
     * This field initializer runs after the super constructor has set mChart, so
     * mChart.getContext() is usable here. This listener receives the detector's scale callbacks.
     */
    ScaleGestureDetector scaleGestureDetector = new ScaleGestureDetector(mChart.getContext(), this);

    // used for deceleration
    private long mDecelerationLastTime = 0L;
    /**
     * Pooled points that hold the fling's release position and velocity; stopDeceleration zeroes
     * only the velocity.
     */
    private final MPPointF mDecelerationCurrentPoint = MPPointF.getInstance(0f, 0f);
    private final MPPointF mDecelerationVelocity = MPPointF.getInstance(0f, 0f);
    // last touch position while a long press is dragged
    private float preTouchX = 0f;
    /**
     * Set in onLongPress and moved on each long-press drag, so each UPDATE reports the change
     * since the previous move rather than since the press began. Both are cleared when the long
     * press ends.
     */
    private float preTouchY = 0f;
    /**
     * Both recognizers are reused for every gesture and changed in place, so a handler that keeps
     * a reference will see later state changes.
     */
    private final LongPressEventRecognizer longPressEventRecognizer = new LongPressEventRecognizer();
    private final PinchEventRecognizer pinchEventRecognizer = new PinchEventRecognizer();

    /**
     * The last scroll step with its sign flipped, so positive values follow the finger's
     * direction: a finger moving right by 12 pixels gives xDist = 12.
     */
    private float xDist = 0f, yDist = 0f;
    /**
     * Makes the first onScroll of a touch send BEGIN and later ones send UPDATE. It is cleared on
     * up, cancel and fling.
     */
    private boolean scrollBeginHandled = false;
    /**
     * Multiplied by each scale step and reset to 1 when the touch ends.
     */
    private float mScaleFactor = 1f;
    /**
     * Set by the first onScale of a pinch and cleared in onScaleEnd and on ACTION_UP. While it is
     * true, onScroll ignores scroll steps.
     */
    private boolean isZoomed = false;

    /**
     * Change in finger distance, in pixels, that considerZoom needs before it calls a two-finger
     * move a pinch. adjustMinZoomSpan sets it to 1dp; it stays 0 if the reflection there fails.
     */
    private float minScaleVal = 0;

    /**
     * Distance required to start triggering a drag (metrics value, after scaling from dp to px)
     */
    private final float mDragTriggerDist;
    /**
     * Fixed at 3.5dp converted to pixels.
     */
    private final float mMinScalePointerDistance;


    /**
     * adjustMinZoomSpan runs after the field initializers, so scaleGestureDetector already exists
     * when its fields are changed. dragTriggerDp is stored in pixels.
     */
    public ChartTouchListener(ZChart chart, float dragTriggerDp) {
        super(chart);
        adjustMinZoomSpan();

        mDragTriggerDist = Utils.convertDpToPixel(dragTriggerDp);
        mMinScalePointerDistance = Utils.convertDpToPixel(3.5f);
    }

    /**
     * allowZoom decides whether events reach the scale detector, and allowScroll decides whether
     * onScroll reacts. A touch starts with scrolling on and zoom off; considerZoom changes both.
     */
    private boolean allowZoom = false;
    private boolean allowScroll = true;

    /**
     * Calculates the distance between both fingers
     */
    private static float spacing(MotionEvent event) {

        // Reads pointers 0 and 1, so the event must carry at least two pointers.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Finger positions from the previous considerZoom call. preDist is the baseline finger
     * distance, where 0 means it has not been measured yet in this touch.
     */
    float x0 = 0, x1 = 0, y0 = 0, y1 = 0, curDist;
    private float preDist = 0;

    /**
     * Decides whether a two finger move is a pinch (fingers moving apart or together)
     * or a scroll.
     *
     * @param event
     */
    private void considerZoom(MotionEvent event) {

        // First two-finger event of the touch: record both positions and their distance as the
        // baseline, and keep zoom off.
        if (preDist == 0) {
            allowZoom = false;
            x0 = event.getX(0);
            x1 = event.getX(1);
            y0 = event.getY(0);
            y1 = event.getY(1);

            preDist = (float) Math.sqrt(Math.pow((x1 - x0), 2) + Math.pow((y1 - y0), 2));
        } else {
            // onTouch only calls this while allowZoom is false, so this guard matters only for
            // direct calls.
            if (!allowZoom) {

                // Movement of each finger since the previous event. The product for an axis is
                // zero or negative when the fingers move in opposite directions or one of them
                // stays still on that axis.
                float xDist1 = x0 - event.getX(0);
                float xDist2 = x1 - event.getX(1);

                float yDist1 = y0 - event.getY(0);
                float yDist2 = y1 - event.getY(1);

                // Store the current positions so the next call measures movement from here.
                x0 = event.getX(0);
                x1 = event.getX(1);
                y0 = event.getY(0);
                y1 = event.getY(1);

                curDist = (float) Math.sqrt(Math.pow((x1 - x0), 2) + Math.pow((y1 - y0), 2));

                // Example: finger 0 moves left by 5 and finger 1 moves right by 5, with no
                // vertical movement. Then xDist1 = 5, xDist2 = -5, the x product is -25 and the y
                // product is 0, so if the span has grown by more than minScaleVal this is a pinch.
                // Two fingers dragging right together give a positive x product and stay a scroll.
                // preDist changes only when a pinch is chosen, so a slow spread is still caught
                // once its total change passes the threshold.
                if (Math.abs(curDist - preDist) > minScaleVal && xDist1 * xDist2 <= 0 && yDist1 * yDist2 <= 0) {
                    allowZoom = true;
                    allowScroll = false;
                    preDist = curDist;
                } else {
                    allowZoom = false;
                    allowScroll = true;
                }
            }
        }
    }

    private void considerZoom1(MotionEvent event) {
        if (preDist == 0) {
            allowZoom = false;
            allowScroll = false;

            float x0 = event.getX(0);
            float x1 = event.getX(1);
            float y0 = event.getY(0);
            float y1 = event.getY(1);

            preDist = (float) Math.sqrt(Math.pow((x1 - x0), 2) + Math.pow((y1 - y0), 2));
        } else {
            if (!allowZoom) {
                float x0 = event.getX(0);
                float x1 = event.getX(1);
                float y0 = event.getY(0);
                float y1 = event.getY(1);

                float curDist = (float) Math.sqrt(Math.pow((x1 - x0), 2) + Math.pow((y1 - y0), 2));

                if (Math.abs(curDist - preDist) > 200) {
                    allowZoom = true;
                    preDist = curDist;

                } else {
                    allowScroll = true;
                }
            }
        }
    }

    /**
     * Uses reflection to set the scale detector's private mMinSpan and mSpanSlop to 1dp in pixels,
     * so fingers close together and small spreads still register. The same value becomes
     * minScaleVal. Both fields are looked up before either is set, so a failed lookup changes
     * nothing and only logs a warning.
     */
    public void adjustMinZoomSpan() {
        try {
            Field mMinSpan = ScaleGestureDetector.class.getDeclaredField("mMinSpan");
            mMinSpan.setAccessible(true);
            Field mSpanSlop = ScaleGestureDetector.class.getDeclaredField("mSpanSlop");
            mSpanSlop.setAccessible(true);

            int minSpan = (int) Utils.convertDpToPixel(1f);
            mMinSpan.set(scaleGestureDetector, minSpan);

            int spanSlop = (int) Utils.convertDpToPixel(1f);
            minScaleVal = spanSlop;
            mSpanSlop.set(scaleGestureDetector, spanSlop);
        } catch (NoSuchFieldException e) {
            Log.w("adjust minZoom Span", "" + e.getMessage());
        } catch (IllegalAccessException e) {
            Log.w("adjust minZoom Span", "" + e.getMessage());
        }
    }

    /**
     * returns the x-distance between both fingers
     *
     * @param event
     */
    private static float getXDist(MotionEvent event) {
        float x = Math.abs(event.getX(0) - event.getX(1));
        return x;
    }

    /**
     * returns the y-distance between both fingers
     *
     * @param event
     */
    private static float getYDist(MotionEvent event) {
        float y = Math.abs(event.getY(0) - event.getY(1));
        return y;
    }

    /**
     * Calculates the midpoint between the two fingers of a ZoomTouch-Event.
     *
     * @param event
     */
    private static void midPoint(MPPointF point, MotionEvent event) {
        // Average of the two pointers: (100, 40) and (300, 80) give (200, 60). The result is
        // written into the given point instead of a new one.
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);

        point.x = x / 2f;
        point.y = y / 2f;
    }

    private void performHighlightDrag(MotionEvent e) {

    }

    /**
     * Stops any running chart scroll, then sends the event to the pinch handler with the shared
     * recognizer. Its state, scale and spans were last set by onScaleBegin, onScale or onScaleEnd.
     * Does nothing for a null event or when the pinch listener is off or has no handler.
     */
    private void performZoom(MotionEvent event) {

        if (event != null && mChart.pinchEventListener.handler != null && mChart.pinchEventListener.isEnable()) {
            mChart.stopScroll();
            mChart.pinchEventListener.handler.execute(event, null, mChart, pinchEventRecognizer);
        }
    }

    /**
     * Returns the translation offset
     **/
    public MPPointF getTrans(float x, float y) {

        // Turns a view coordinate into one relative to the content area's top-left corner: x = 120
        // with a left offset of 20 gives 100.
        ViewPortHandler vph = mChart.getViewPortHandler();

        float xTrans = x - vph.offsetLeft();
        float yTrans = y - vph.offsetTop();

        return MPPointF.getInstance(xTrans, yTrans);
    }

    public void stopDeceleration() {
        mDecelerationVelocity.x = 0;
        mDecelerationVelocity.y = 0;
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {

        // Runs only when double tap is enabled and has a handler. It passes the shape under the
        // tap and no recognizer.
        if (mChart.doubleTapEventListener.isEnable() && mChart.doubleTapEventListener.handler != null) {
            mChart.stopScroll();
            IShape selectedShape = mChart.getShapeByTouchPoint(event.getX(), event.getY());
            mChart.doubleTapEventListener.handler.execute(event, selectedShape, mChart, null);
            return true;
        }
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
        // A fling ends the scroll. The handler gets a new recognizer with state END and the fling
        // velocities in pixels per second, and scrollBeginHandled is cleared so the next drag
        // starts with BEGIN. Returning true makes the detector consume ACTION_UP, so onTouch
        // resets the touch in its early branch and the switch does not send a second scroll END.
        if (mChart.scrollEventListener.isEnable() && mChart.scrollEventListener.handler != null) {
            mChart.stopScrollToPerformNextScroll();
            mLastGesture = ChartGesture.FLING;
            mTouchMode = ChartGesture.NONE;
            scrollBeginHandled = false;
            // get the velocity
            mDecelerationLastTime = AnimationUtils.currentAnimationTimeMillis();
            mDecelerationCurrentPoint.x = (event2.getX());
            mDecelerationCurrentPoint.y = (event2.getY());
            mDecelerationVelocity.x = velocityX;
            mDecelerationVelocity.y = velocityY;
            ScrollEventRecognizer scrollRecognizer = new ScrollEventRecognizer();
            scrollRecognizer.velocityX = velocityX;
            scrollRecognizer.velocityY = velocityY;
            scrollRecognizer.state = GestureState.END;
            mChart.scrollEventListener.handler.execute(event2, null, mChart, scrollRecognizer);
            return true;
        }

        return false;
    }

    @Override
    public void onLongPress(MotionEvent event) {
        // Recorded even when long press is off, so they always hold the press point.
        preTouchX = event.getX();
        preTouchY = event.getY();
        if (mChart.longPressEventListener.isEnable() && mChart.longPressEventListener.handler != null) {
            mChart.stopScroll();
            IShape selectedShape = mChart.getShapeByTouchPoint(event.getX(), event.getY());
            // Marking LONG_PRESS makes onTouch send later moves and the final lift to the
            // long-press handler as UPDATE and END.
            mLastGesture = ChartGesture.LONG_PRESS;
            longPressEventRecognizer.state = GestureState.BEGIN;
            longPressEventRecognizer.distanceX = 0f;
            longPressEventRecognizer.distanceY = 0f;
            mChart.longPressEventListener.handler.execute(event, selectedShape, mChart, longPressEventRecognizer);
        }
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // The first scale step only sets isZoomed, so the recognizer keeps the values from
        // onScaleBegin. Later steps store this step's scale factor, the ratio of the current span
        // to the previous one, and the current spans for performZoom to send.
        mScaleFactor *= detector.getScaleFactor();
        if (!isZoomed) {
            isZoomed = true;
            return true;
        } else {
            pinchEventRecognizer.state = GestureState.UPDATE;
            pinchEventRecognizer.scale = detector.getScaleFactor();
            pinchEventRecognizer.spanX = detector.getCurrentSpanX();
            pinchEventRecognizer.spanY = detector.getCurrentSpanY();
            return true;
        }
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning false when pinch is off makes the detector skip onScale and onScaleEnd for
        // this gesture, and mLastGesture stays as it was.
        if (mChart.pinchEventListener.isEnable() && mChart.pinchEventListener.handler != null) {
            mChart.stopScroll();
            mLastGesture = ChartGesture.PINCH;
            pinchEventRecognizer.state = GestureState.BEGIN;
            pinchEventRecognizer.scale = detector.getScaleFactor();
            pinchEventRecognizer.spanX = detector.getCurrentSpanX();
            pinchEventRecognizer.spanY = detector.getCurrentSpanY();
            return true;
        }
        return false;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        // Called when fewer than two fingers remain. The END state set here is sent by performZoom
        // when ACTION_UP arrives while mLastGesture is still PINCH.
        isZoomed = false;
        pinchEventRecognizer.state = GestureState.END;
        pinchEventRecognizer.scale = detector.getScaleFactor();
        pinchEventRecognizer.spanX = detector.getCurrentSpanX();
        pinchEventRecognizer.spanY = detector.getCurrentSpanY();
    }

    @Override
    public boolean onScroll(MotionEvent event1, MotionEvent event2, float distanceX, float distanceY) {

        // Scroll steps are ignored during a pinch and while allowScroll is false, which happens
        // while considerZoom is still deciding on a two-finger touch.
        if (!isZoomed) {
            if (allowScroll) {
                xDist = distanceX * -1f;
                yDist = distanceY * -1f;
                // The first accepted step sends BEGIN with the down event and the shape under the
                // first touch. Each step's distances are the change since the previous onScroll,
                // not the total.
                if (mChart.scrollEventListener.isEnable() && mChart.scrollEventListener.handler != null && !scrollBeginHandled) {
                    mChart.stopScrollToPerformNextScroll();
                    mLastGesture = ChartGesture.SCROLL;
                    IShape selectedShape = mChart.getShapeByTouchPoint(event1.getX(), event1.getY());
                    scrollBeginHandled = true;
                    ScrollEventRecognizer scrollRecognizer = new ScrollEventRecognizer();
                    scrollRecognizer.distanceX = xDist;
                    scrollRecognizer.distanceY = yDist;
                    scrollRecognizer.state = GestureState.BEGIN;
                    mChart.scrollEventListener.handler.execute(event1, selectedShape, mChart, scrollRecognizer);
                    return true;
                } else if (scrollBeginHandled) {
                    mChart.stopScrollToPerformNextScroll();
                    IShape selectedShape = mChart.getShapeByTouchPoint(event2.getX(), event2.getY());
                    ScrollEventRecognizer scrollRecognizer = new ScrollEventRecognizer();
                    scrollRecognizer.distanceX = xDist;
                    scrollRecognizer.distanceY = yDist;
                    scrollRecognizer.state = GestureState.UPDATE;
                    mChart.scrollEventListener.handler.execute(event2, selectedShape, mChart, scrollRecognizer);
                    return true;
                }
                // Returns true even when the scroll listener is off or has no handler.
                return true;
            }
        } else {
            return false;
        }
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        // Used only when double tap is active, because then the detector waits to rule out a
        // second tap. onSingleTapUp covers the other case, so each tap is handled once. A note
        // under the finger takes precedence over the general tap handler.
        if (mChart.doubleTapEventListener.isEnable() && mChart.doubleTapEventListener.handler != null) {

            if (mChart.getNotes() != null && mChart.getNotes().getTapEventHandler() != null) {
                IShape selectedNote = mChart.getNoteShapeByTouchPoint(event.getX(), event.getY());
                if (selectedNote != null) {
                    mChart.getNotes().tapEventHandler.execute(event, selectedNote, mChart, null);
                    return true;
                }
            }
            if (mChart.tapEventListener.isEnable() && mChart.tapEventListener.handler != null) {
                mChart.stopScroll();
                IShape selectedShape = mChart.getShapeByTouchPoint(event.getX(), event.getY());
                mChart.tapEventListener.handler.execute(event, selectedShape, mChart, null);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        // When double tap is active the tap is left to onSingleTapConfirmed. Returning true
        // further down makes the detector consume ACTION_UP, so onTouch's early reset branch runs.
        if (mChart.doubleTapEventListener.isEnable() && mChart.doubleTapEventListener.handler != null) {
            return false;
        }

        if (mChart.getNotes() != null && mChart.getNotes().getTapEventHandler() != null) {
            IShape selectedNote = mChart.getNoteShapeByTouchPoint(event.getX(), event.getY());
            if (selectedNote != null) {
                mChart.getNotes().tapEventHandler.execute(event, selectedNote, mChart, null);
                return true;
            }
        }
        if (mChart.tapEventListener.isEnable() && mChart.tapEventListener.handler != null) {
            mChart.stopScroll();
            IShape selectedShape = mChart.getShapeByTouchPoint(event.getX(), event.getY());
            mChart.tapEventListener.handler.execute(event, selectedShape, mChart, null);
            return true;
        }
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // The flag marks that this touch began with ACTION_DOWN. Events that arrive before a down
        // are ignored and return false.
        if (!isDownActionConsumed && event.getAction() == MotionEvent.ACTION_DOWN) {
            isDownActionConsumed = true;
        }
        if (isDownActionConsumed) {

            // With two or more fingers and no pinch chosen yet, scrolling is paused while
            // considerZoom sorts out the movement; considerZoom may turn it back on.
            if (event.getPointerCount() > 1 && !allowZoom) {
                allowScroll = false;
                considerZoom(event);
            }

            if (allowZoom) {
                // The scale detector only sees events after a pinch is chosen, so its gesture
                // starts partway through the touch rather than when the second finger goes down.
                scaleGestureDetector.onTouchEvent(event);
            }

            // During a pinch the gesture detector is skipped, so two-finger motion produces no
            // scroll or long-press calls.
            if (mLastGesture != ChartGesture.PINCH && mGestureDetector.onTouchEvent(event)) {
                // When the detector consumes ACTION_UP (tap or fling), the switch below is
                // skipped. The touch state is reset here as well.
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    xDist = 0f;
                    yDist = 0f;
                    mScaleFactor = 1f;
                    isDownActionConsumed = false;
                    isZoomed = false;
                    allowScroll = true;
                    // This branch also clears allowZoom, which the switch's ACTION_UP does only
                    // after a pinch.
                    allowZoom = false;
                    scrollBeginHandled = false;
                    mLastGesture = ChartGesture.NONE;
                    preDist = 0;
                    endAction(event);
                }
                return true;
            }

            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_POINTER_UP:
                    if (event.getPointerCount() == 1) {
                        allowScroll = true;
                    }
                    break;
                case MotionEvent.ACTION_MOVE: {

                    // A long-press drag reports the change since the previous move, with the shape
                    // now under the finger.
                    if (mLastGesture == ChartGesture.LONG_PRESS) {
                        mChart.stopScroll();
                        IShape selectedShape = mChart.getShapeByTouchPoint(event.getX(), event.getY());
                        longPressEventRecognizer.distanceX = event.getX() - preTouchX;
                        longPressEventRecognizer.distanceY = event.getY() - preTouchY;
                        longPressEventRecognizer.state = GestureState.UPDATE;
                        preTouchX = event.getX();
                        preTouchY = event.getY();
                        mChart.longPressEventListener.handler.execute(event, selectedShape, mChart, longPressEventRecognizer);
                    } else if (mLastGesture == ChartGesture.PINCH) {
                        // After onScaleEnd one finger may remain; moves with a single pointer are
                        // not forwarded.
                        if (event.getPointerCount() > 1) {
                            performZoom(event);
                        }
                    }
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    // A drag that ends without a fling sends scroll END with zero distances.
                    // mLastGesture is SCROLL only when onScroll found an enabled handler, so the
                    // handler exists here.
                    if (mLastGesture == ChartGesture.SCROLL) {
                        mChart.stopScrollToPerformNextScroll();
                        IShape selectedShape = mChart.getShapeByTouchPoint(event.getX(), event.getY());
                        ScrollEventRecognizer scrollRecognizer = new ScrollEventRecognizer();
                        scrollRecognizer.distanceX = 0f;
                        scrollRecognizer.distanceY = 0f;
                        scrollRecognizer.state = GestureState.END;
                        mChart.scrollEventListener.handler.execute(event, selectedShape, mChart, scrollRecognizer);
                    }
                    if (mLastGesture == ChartGesture.LONG_PRESS) {

                        mChart.stopScroll();
                        IShape selectedShape = mChart.getShapeByTouchPoint(event.getX(), event.getY());
                        longPressEventRecognizer.distanceX = 0f;
                        longPressEventRecognizer.distanceY = 0f;
                        longPressEventRecognizer.state = GestureState.END;
                        preTouchX = 0f;
                        preTouchY = 0f;
                        mChart.longPressEventListener.handler.execute(event, selectedShape, mChart, longPressEventRecognizer);
                    } else if (mLastGesture == ChartGesture.PINCH) {
                        // Sends the END state set by onScaleEnd, then clears allowZoom so the next
                        // touch is classified again.
                        performZoom(event);
                        allowZoom = false;
                    }

                    // Reset the touch state so the next ACTION_DOWN starts fresh. In the base
                    // class endAction does nothing.
                    xDist = 0f;
                    yDist = 0f;
                    mScaleFactor = 1f;
                    isDownActionConsumed = false;
                    isZoomed = false;
                    allowScroll = true;
                    scrollBeginHandled = false;
                    mLastGesture = ChartGesture.NONE;
                    preDist = 0;
                    endAction(event);
                    break;
                }
                case MotionEvent.ACTION_CANCEL: {
                    // Cancel resets fewer fields than ACTION_UP. isDownActionConsumed and preDist
                    // keep their values.
                    mLastGesture = mTouchMode = ChartGesture.NONE;
                    endAction(event);
                    allowScroll = true;
                    scrollBeginHandled = false;
                    break;
                }
            }
            // Returning true for every event once the down has been seen keeps the rest of the
            // touch coming to this listener.
            return true;
        }
        return false;
    }
}
