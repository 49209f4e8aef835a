/*
 * WebView subclass that sets its text zoom from the system font scale when it is built and steers
 * whether parent views may intercept its touches. Touches with two or more pointers, and every
 * overscroll, ask the parent not to intercept, while single-pointer touches give interception back
 * to the parent.
 */
package com.zoho.ask.zia.analytics.view;

import android.content.Context;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.core.view.MotionEventCompat;

/**
 * Extended class for webview which allows scrolling inside webview even if parent view is scrollable.
 */
public class ScrollableWebView extends WebView {

    public ScrollableWebView(Context context) {
        super(context);
        initialize(context);
    }

    public ScrollableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }


    public ScrollableWebView(Context context, AttributeSet attrs,
                             int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }


    private void initialize(Context context) {
        // Text zoom is a percentage, so the system scale is converted by getSystemFontSize before
        // it is applied.
        getSettings().setTextZoom(getSystemFontSize(context));
    }
    
    /**
     * Returns the font scale as a percentage, for example 1.15 gives 115. A missing setting, a
     * null resolver or a scale of zero or less falls back to 1.0, which gives 100.
     */
    public static int getSystemFontSize(Context context){
        float fontScale = 0.0f;
        try {
            fontScale = Settings.System.getFloat(context.getContentResolver(), Settings.System.FONT_SCALE);
        }catch (Settings.SettingNotFoundException | NullPointerException e){
            //ignore
        }
        if (fontScale <= 0.0f){
            fontScale = 1.0f;   //It can be zero
        }
        return (int)(100.0f*fontScale);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Looks up pointer id 0; -1 means that pointer is not in this event, so the
        // parent-intercept state is left as it is.
        int pointerIndex = MotionEventCompat.findPointerIndex(event, 0);
        if (pointerIndex == -1) {
            return super.onTouchEvent(event);
        }

        // Multi-touch gestures such as pinch stay with the WebView; single-finger drags may still
        // scroll a scrollable parent.
        if (event.getPointerCount() >= 2) {
            requestDisallowInterceptTouchEvent(true);
        } else {
            requestDisallowInterceptTouchEvent(false);
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX,
                                  boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // Runs after each overscroll, so the parent is asked again not to intercept.
        requestDisallowInterceptTouchEvent(true);
    }

}
