/*
 * Handles touches for one of three targets picked by mode. In mode 0 it fetches the popup's
 * handler, resize runnable and popup through LibraryMembersKt.libraryMember. A press inside the
 * popup schedules the runnable, a release cancels it, and the event is never consumed. In mode 1
 * it runs a drag state machine on the PhotoCropView's fields: ACTION_DOWN picks touchMode,
 * ACTION_MOVE moves or resizes the crop rectangle by the pointer delta and redraws, ACTION_UP
 * resets touchMode, and every event is consumed. In any other mode it only saves the brush width
 * on release.
 */
package unnamed;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.ListPopupWindow;

import com.zoho.accounts.zohoaccounts.PhotoCropView;

/**
 * One listener class for three targets, chosen by mode: 0 a ListPopupWindow, 1 a PhotoCropView, any
 * other value a HandDrawNoteFragment.
 */
public final class CropTouchListener implements View.OnTouchListener {
    /**
     * Cast to ListPopupWindow, PhotoCropView or HandDrawNoteFragment according to mode, so the two
     * must be passed as a matching pair or the cast throws.
     */
    public final Object target;
    public final int mode;

    public CropTouchListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (mode == 0) {
            // AppCompat's ListPopupWindow: its package-private handler, resize runnable and popup.
            ListPopupWindow folderListener = (ListPopupWindow) target;
            Handler handler = (Handler) LibraryMembersKt.libraryMember(folderListener, ListPopupWindow.class, "mHandler");
            Runnable runnable = (Runnable) LibraryMembersKt.libraryMember(folderListener, ListPopupWindow.class, "mResizePopupRunnable");
            PopupWindow popup = (PopupWindow) LibraryMembersKt.libraryMember(folderListener, ListPopupWindow.class, "mPopup");
            int action = event.getAction();
            int x = (int) event.getX();
            int y = (int) event.getY();

            // The press must land inside the popup's own width and height in view coordinates; for
            // example x = -1 or x = getWidth() fails the test and posts nothing.
            if (action == MotionEvent.ACTION_DOWN && popup != null && popup.isShowing()
                    && x >= 0 && x < popup.getWidth() && y >= 0 && y < popup.getHeight()) {
                // The runnable runs 250 ms after the press unless an ACTION_UP reaches the remove
                // call first.
                handler.postDelayed(runnable, 250L);
            } else if (action == MotionEvent.ACTION_UP) {
                handler.removeCallbacks(runnable);
            }
            // Returning false lets the view's normal touch handling still see every event.
            return false;
        }
        if (mode == 1) {
            PhotoCropView cropView = (PhotoCropView) target;

            float x = event.getX();
            float y = event.getY();

            // Each corner handle is a square hit zone of dpToPx(14) on either side of the corner.
            // The tests are strict, so with cropLeft 100 and touchSize 28 only x in the open range
            // (72, 128) hits.
            int touchSize = PhotoCropView.dpToPx(14);
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Checked in order top-left (1), top-right (2), bottom-left (3), bottom-right (4),
                // then body (5), so where zones overlap on a small rectangle the earlier corner
                // wins.
                if (cropView.cropLeft - touchSize < x && cropView.cropLeft + touchSize > x && cropView.cropTop - touchSize < y && cropView.cropTop + touchSize > y) {
                    cropView.touchMode = 1;
                } else if (cropView.cropLeft - touchSize + cropView.cropWidth < x && cropView.cropLeft + touchSize + cropView.cropWidth > x && cropView.cropTop - touchSize < y && cropView.cropTop + touchSize > y) {
                    cropView.touchMode = 2;
                } else if (cropView.cropLeft - touchSize < x && cropView.cropLeft + touchSize > x && cropView.cropTop - touchSize + cropView.cropHeight < y && cropView.cropTop + touchSize + cropView.cropHeight > y) {
                    cropView.touchMode = 3;
                } else if (cropView.cropLeft - touchSize + cropView.cropWidth < x && cropView.cropLeft + touchSize + cropView.cropWidth > x && cropView.cropTop - touchSize + cropView.cropHeight < y && cropView.cropTop + touchSize + cropView.cropHeight > y) {
                    cropView.touchMode = 4;
                } else if (cropView.cropLeft < x && cropView.cropLeft + cropView.cropWidth > x && cropView.cropTop < y && cropView.cropTop + cropView.cropHeight > y) {
                    cropView.touchMode = 5;
                } else {
                    cropView.touchMode = 0;
                }
                // Once a handle or the body is grabbed, parents are asked not to intercept, so the
                // drag is not taken by a scrolling container.
                if (cropView.touchMode != 0)
                    cropView.requestDisallowInterceptTouchEvent(true);
                // Saved on every press, including a miss, so the first move measures its delta
                // from the press point.
                cropView.lastTouchX = x;
                cropView.lastTouchY = y;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                cropView.touchMode = 0;
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                if (cropView.touchMode != 0) {
                    // Deltas are relative to the previous event, not the press; dy is used only by
                    // the body move, while the corner modes use dx alone.
                    float dx = x - cropView.lastTouchX;
                    float dy = y - cropView.lastTouchY;
                    // Moving keeps the size and clamps each axis to the image, either to the low
                    // side or to the high side.
                    if (cropView.touchMode == 5) {
                        cropView.cropLeft += dx;
                        cropView.cropTop += dy;
                        if (cropView.cropLeft < (float) cropView.imageLeft) {
                            cropView.cropLeft = cropView.imageLeft;
                        } else if (cropView.cropLeft + cropView.cropWidth > (float) (cropView.imageLeft + cropView.imageWidth)) {
                            cropView.cropLeft = cropView.imageLeft + cropView.imageWidth - cropView.cropWidth;
                        }
                        if (cropView.cropTop < (float) cropView.imageTop) {
                            cropView.cropTop = cropView.imageTop;
                        } else if (cropView.cropTop + cropView.cropHeight > (float) (cropView.imageTop + cropView.imageHeight)) {
                            cropView.cropTop = cropView.imageTop + cropView.imageHeight - cropView.cropHeight;
                        }
                    } else if (cropView.touchMode == 1) {
                        // The top-left corner changes all four values by one dx, so width and
                        // height shrink or grow together. Example: width 200 and dx 50 gives 150 <
                        // 160, so dx becomes 40 and the width ends at 160.
                        if (cropView.cropWidth - dx < 160.0f)
                            dx = cropView.cropWidth - 160.0f;
                        // These edge checks run after the minimum-size check and overwrite dx, so
                        // the image edges take precedence over the 160 minimum.
                        if (cropView.cropLeft + dx < cropView.imageLeft)
                            dx = cropView.imageLeft - cropView.cropLeft;
                        if (cropView.cropTop + dx < cropView.imageTop)
                            dx = cropView.imageTop - cropView.cropTop;
                        cropView.cropLeft += dx;
                        cropView.cropTop += dx;
                        cropView.cropWidth -= dx;
                        cropView.cropHeight -= dx;
                    } else if (cropView.touchMode == 2) {
                        // The top-right corner grows width and height by dx and moves the top up
                        // by the same amount. Example: width 200 and dx -60 gives 140, so dx
                        // becomes -40 and the width ends at 160.
                        if (cropView.cropWidth + dx < 160.0f)
                            dx = -(cropView.cropWidth - 160.0f);
                        if (cropView.cropLeft + cropView.cropWidth + dx > cropView.imageLeft + cropView.imageWidth)
                            dx = cropView.imageLeft + cropView.imageWidth - cropView.cropLeft - cropView.cropWidth;
                        if (cropView.cropTop - dx < cropView.imageTop)
                            dx = cropView.cropTop - cropView.imageTop;
                        cropView.cropTop -= dx;
                        cropView.cropWidth += dx;
                        cropView.cropHeight += dx;
                    } else if (cropView.touchMode == 3) {
                        // The bottom-left corner moves the left edge by dx and shrinks both sides
                        // by it. The bottom limit is measured as cropTop plus cropWidth.
                        if (cropView.cropWidth - dx < 160.0f)
                            dx = cropView.cropWidth - 160.0f;
                        if (cropView.cropLeft + dx < cropView.imageLeft)
                            dx = cropView.imageLeft - cropView.cropLeft;
                        if (cropView.cropTop + cropView.cropWidth - dx > cropView.imageTop + cropView.imageHeight)
                            dx = cropView.cropTop + cropView.cropWidth - cropView.imageTop - cropView.imageHeight;
                        cropView.cropLeft += dx;
                        cropView.cropWidth -= dx;
                        cropView.cropHeight -= dx;
                    } else if (cropView.touchMode == 4) {
                        // For the bottom-right corner the image edges are clamped first and the
                        // 160 floor is applied afterwards, to width and height separately.
                        if (cropView.cropLeft + cropView.cropWidth + dx > cropView.imageLeft + cropView.imageWidth)
                            dx = cropView.imageLeft + cropView.imageWidth - cropView.cropLeft - cropView.cropWidth;
                        if (cropView.cropTop + cropView.cropWidth + dx > cropView.imageTop + cropView.imageHeight)
                            dx = cropView.imageTop + cropView.imageHeight - cropView.cropTop - cropView.cropWidth;
                        cropView.cropWidth += dx;
                        cropView.cropHeight += dx;
                        if (cropView.cropWidth < 160.0f)
                            cropView.cropWidth = 160.0f;
                        if (cropView.cropHeight < 160.0f)
                            cropView.cropHeight = 160.0f;
                    }
                    // The last point is updated only while a mode is active, and invalidate
                    // redraws the crop rectangle.
                    cropView.lastTouchX = x;
                    cropView.lastTouchY = y;
                    cropView.invalidate();
                }
            }
            // Returns true for every event in this mode, including a press that hit nothing.
            return true;
        }
        // Here only the release matters, and the event is still passed on.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            HandDrawNoteFragment note = (HandDrawNoteFragment) target;
            note.saveBrushWidth();
        }
        return false;
    }
}
