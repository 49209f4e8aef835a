/*
 * Callbacks that a sketch tool list raises on a tap, a long press or a swipe down.
 */
package com.zoho.vtouch.annotator.listener;

import android.view.View;

public interface SketchToolsOnClickListener {

    void onSketchToolsClick(View view, int position);

    void onSketchToolsLongClick(View view, int position);

    void onSwipeDownListener();
}
