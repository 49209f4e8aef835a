package com.zoho.ask.zia.analytics.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

import com.zoho.zadashboards.R;

/**
 * All three constructors apply the same title colour and background right after super, whichever
 * one inflation uses.
 */
public class ZOSToolbar extends Toolbar {

    public ZOSToolbar(Context context) {
        super(context);
        setTitleTextColor(R.attr.askziasdk_text_color);
        setBackgroundColor(R.attr.toolbar_color);
    }

    public ZOSToolbar(Context context, AttributeSet attrss) {
        super(context, attrss);
        setTitleTextColor(R.attr.askziasdk_text_color);
        setBackgroundColor(R.attr.toolbar_color);
    }

    public ZOSToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTitleTextColor(R.attr.askziasdk_text_color);
        setBackgroundColor(R.attr.toolbar_color);
    }
}
