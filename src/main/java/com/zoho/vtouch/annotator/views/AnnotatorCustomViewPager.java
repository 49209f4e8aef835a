/*
 * A ViewPager whose swiping can be switched off at run time: while pagingEnabled is false it
 * neither intercepts nor consumes touches, so events are left to its children. While enabled, each
 * touch goes first to a GestureDetector built around a TouchGestureListener given this pager, and
 * only events it does not consume reach the normal paging logic.
 */
package com.zoho.vtouch.annotator.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import unnamed.UndoRedoListener;
import androidx.viewpager.widget.ViewPager;
import unnamed.TouchGestureListener;

public class AnnotatorCustomViewPager extends ViewPager
{

    public final GestureDetector gestureDetector;
    public boolean pagingEnabled;
    public UndoRedoListener swipeDownListener;

    public AnnotatorCustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        TouchGestureListener listener = new TouchGestureListener(this, 0);

        gestureDetector = new GestureDetector(context, listener);
        pagingEnabled = true;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        if (this.pagingEnabled) {
            return super.onInterceptTouchEvent(ev);
        }
        // Returning false never takes a gesture away from a child page.
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        if (this.pagingEnabled)
        {
            if (gestureDetector.onTouchEvent(ev)) {
                // A consumed event skips super, so the pager does not page on it.
                return true;
            }

            return  super.onTouchEvent(ev);
        }

        return false;
    }


    public void setPagingEnabled(boolean b) {
        this.pagingEnabled = b;
    }

    public void setSwipeDownListener(UndoRedoListener listener) {
        this.swipeDownListener = listener;
    }
}
