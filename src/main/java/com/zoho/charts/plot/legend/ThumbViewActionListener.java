package com.zoho.charts.plot.legend;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Routes touches on a thumb of the range slider to the slider's touch handling, which drags the
 * thumb (or the whole range once the thumb cannot move further).
 */
class ThumbViewActionListener implements View.OnTouchListener {

    private final TouchActionListener touchActionListener;

    public ThumbViewActionListener(TouchActionListener touchActionListener) {
        this.touchActionListener = touchActionListener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        touchActionListener.touchActionFromThumb(view, event);
        // Keeps the rest of the gesture coming to this thumb.
        return true;
    }
}
