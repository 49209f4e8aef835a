/*
 * An image view that adds one call to tint its whole drawable; the constructors just forward to
 * AppCompatImageView.
 */
package com.zoho.ask.zia.analytics.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ZOSImageView extends AppCompatImageView {

    public ZOSImageView(Context context) {
        super(context);
    }

    public ZOSImageView(Context context, AttributeSet attrss) {
        super(context, attrss);
    }

    public ZOSImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /*
     * ****************************************************************************************************************************
     *  Method for setting the color of the image
     * ****************************************************************************************************************************
     */
    public void setColor(final int color) {
        // SRC_IN keeps the image's alpha and takes the filter's color, so the shape stays while
        // every visible pixel turns that color.
        setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

}
