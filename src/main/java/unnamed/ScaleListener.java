/*
 * One scale-gesture listener serves two views, chosen by mode. Mode 0 reshapes a CropOverlayView's
 * crop rectangle around the gesture, and any other mode scales a ZoomView's zoom factor. onScale
 * always returns true, so the detector treats each event as handled and measures the next scale
 * factor from the current span.
 */
package unnamed;

import android.graphics.RectF;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.canhub.cropper.CropOverlayView;
import com.canhub.cropper.CropWindowHandler;
import com.zoho.vtouch.annotator.views.ZoomView;

public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final int mode;
    public final View view;

    public ScaleListener(View view, int i) {
        this.mode = i;
        this.view = view;
    }

    @Override // android.view.ScaleGestureDetector.SimpleOnScaleGestureListener, android.view.ScaleGestureDetector.OnScaleGestureListener
    public final boolean onScale(ScaleGestureDetector detector) {
        int i = this.mode;
        View view = this.view;
        switch (i) {
            case 0: {
                detector.getClass();
                CropOverlayView overlayView = (CropOverlayView) view;
                CropWindowHandler cropWindowHandler = cropWindowHandler(overlayView);
                RectF rect = cropWindowHandler.getRect();
                float focusX = detector.getFocusX();
                float focusY = detector.getFocusY();
                // The new rectangle is centred on the focus with the current spans as its size:
                // focus (200, 300) and spans 100 by 60 give left 150, top 270, right 250, bottom
                // 330.
                float halfSpanY = detector.getCurrentSpanY() / 2.0f;
                float halfSpanX = detector.getCurrentSpanX() / 2.0f;
                float top = focusY - halfSpanY;
                float left = focusX - halfSpanX;
                float right = focusX + halfSpanX;
                float bottom = focusY + halfSpanY;
                // The rectangle is applied only if it has positive width and non-negative height
                // and fits within 0 to the handler's max crop width and height; otherwise the crop
                // window stays as it was.
                if (left < right && top <= bottom && left >= 0.0f && right <= cropWindowHandler.getMaxCropWidth() && top >= 0.0f && bottom <= cropWindowHandler.getMaxCropHeight()) {
                    rect.set(left, top, right, bottom);
                    CropWindowHandler cropWindow = cropWindowHandler;
                    cropWindow.getClass();
                    cropWindow.setRect(rect);
                    overlayView.invalidate();
                }
                return true;
            }
            default: {
                ZoomView zoomView = (ZoomView) view;
                float scaleFactor = detector.getScaleFactor();
                zoomView.zoom *= scaleFactor;
                detector.getFocusX();
                detector.getFocusY();
                // Zoom is clamped to [1, 3] after multiplying: 2.5 times a factor of 1.4 gives
                // 3.5, which is stored as 3.
                zoomView.zoom = Math.max(1.0f, Math.min(zoomView.zoom, 3.0f));
                zoomView.invalidate();
                return true;
            }
        }
    }

    /** The overlay's crop window handler: the cropper keeps it in a private field (mCropWindowHandler) with no getter. */
    private static CropWindowHandler cropWindowHandler(CropOverlayView overlayView) {
        // The field is looked up on every call; a missing field or failed access surfaces as
        // IllegalStateException.
        try {
            java.lang.reflect.Field field = CropOverlayView.class.getDeclaredField("mCropWindowHandler");
            field.setAccessible(true);
            return (CropWindowHandler) field.get(overlayView);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
