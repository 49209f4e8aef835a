package com.zoho.charts.plot.tooltip;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Recognises a single tap on the tooltip, so that only a tap (not a scroll or a press) reports the
 * tooltip as clicked.
 */
class TooltipTapGesture extends GestureDetector.SimpleOnGestureListener {

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }
}
