/*
 * A RelativeLayout that keeps a rotation angle and a recorded width and height, and switches the
 * note screen between fullscreen and normal mode when clicked. Each constructor installs a click
 * listener that calls toggleFullscreen. toggleFullscreen reaches the fragment through the first
 * child's PaintView listener. setAngle stores the degrees and invalidates the layout so it
 * redraws.
 */
package com.zoho.vtouch.annotator.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.RelativeLayout;

import unnamed.HandDrawNoteFragment;
import unnamed.SwipeDownListener;

public class SketchCustomLayout extends RelativeLayout {
   
    public float angle=0.0f; 
    public int width;
    public int height;

    public int getAngle()
    {
        // The float is truncated to an int. Since setAngle only stores whole degrees, 45 comes
        // back as 45.
        return (int)angle;
    }
    public void setHeight(int height)
    {
        this.height=height;
    }
    public void setWidth(int width)
    {
        this.width=width;
    }
    public int getLayoutWidth()
    {
        return width;
    }
    public int getLayoutHeight()
    {
        return height;
    }
    public void setViewRotation(boolean flag)
    {
    	
    }
    public SketchCustomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The lambda ignores its view argument and passes this layout, so the toggle always acts
        // on the layout that was clicked.
        setOnClickListener(view -> toggleFullscreen(this));
    }

    public SketchCustomLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOnClickListener(view -> toggleFullscreen(this));
    }
    public SketchCustomLayout(Context context) {
        super(context);
        setOnClickListener(view -> toggleFullscreen(this));
    }
    // ClickHandler2 case 18, the click listener every constructor installs (public: ClickHandler2 is in another package).
    public static void toggleFullscreen(SketchCustomLayout layout) {
        // With no children the click does nothing. A first child that is not a PaintView makes the
        // cast throw ClassCastException.
        if (layout.getChildAt(0) != null) {
            SwipeDownListener modeListener = ((PaintView)layout.getChildAt(0)).viewModeListener;
            if (modeListener != null) {
                // The cast assumes the listener is a HandDrawNoteFragment, and throws
                // ClassCastException otherwise.
                HandDrawNoteFragment noteFragment = (HandDrawNoteFragment)modeListener;
                // The fragment's current flag picks the direction, so successive clicks alternate
                // between entering and exiting fullscreen.
                if (noteFragment.isFullscreen) {
                    noteFragment.exitFullscreen();
                } else {
                    noteFragment.enterFullscreen();
                }
            }
        }
    }
    public void setAngle(int degree)
    {
       
        angle=(float)degree;
        // Invalidating makes the framework redraw the layout with the new angle.
        invalidate();
    }
    @Override
    public final boolean getChildStaticTransformation(View child, Transformation t)
    {
       
        // Returning true reports that a static transformation applies to the child. t is returned
        // as the framework passed it in.
        return true;
    }
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {        
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
               
    }
}
