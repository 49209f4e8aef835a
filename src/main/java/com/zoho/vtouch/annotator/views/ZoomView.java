package com.zoho.vtouch.annotator.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

import unnamed.ScaleListener;

/**
 * Frame that zooms the drawing it holds with a two-finger pinch, about its centre, between 1x and
 * 3x. One-finger touches go on to the children unchanged: the paint view maps them back through
 * the matrix it is handed in onScaleChanged.
 */
public class ZoomView extends FrameLayout {

    /**
     * Told each time the zoom changes, with the new zoom, the pinch focus and the matrix the
     * children are drawn with.
     */
    public interface onScaleListener {
        void onScaleChanged(float scaleFactor, float focusx, float focusy, Matrix matrix);
    }

    /**
     * The accumulated zoom, kept between 1 and 3 by the pinch listener.
     */
    public float zoom = 1.0f;

    private float appliedZoom = 1.0f;
    private float focusX;
    private float focusY;
    private final Matrix drawMatrix = new Matrix();
    private ScaleGestureDetector scaleDetector;
    private onScaleListener scaleListener;

    public ZoomView(Context context) {
        super(context);
        init(context);
    }

    public ZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZoomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this, 1));
    }

    public void setScaleListener(onScaleListener listener) {
        this.scaleListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // A pinch belongs to the zoom; the children see only single-finger touches.
        if (event.getPointerCount() > 1 || scaleDetector.isInProgress()) {
            if (event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {
                MotionEvent cancel = MotionEvent.obtain(event);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.dispatchTouchEvent(cancel);
                cancel.recycle();
            }
            focusX = scaleDetector.getFocusX();
            focusY = scaleDetector.getFocusY();
            return true;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        drawMatrix.setScale(zoom, zoom, getWidth() / 2.0f, getHeight() / 2.0f);
        if (zoom != appliedZoom) {
            appliedZoom = zoom;
            if (scaleListener != null) {
                scaleListener.onScaleChanged(zoom, focusX, focusY, new Matrix(drawMatrix));
            }
        }
        int saveCount = canvas.save();
        canvas.concat(drawMatrix);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
