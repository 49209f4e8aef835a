/*
 * A toolbar that styles itself from the current theme: each constructor first lets Toolbar set
 * itself up, then reads two theme attributes and applies them as the title text color and the
 * background color.
 */
package com.zoho.ask.zia.analytics.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.Toolbar;

import com.zoho.zadashboards.R;

public class ZOSToolbar extends Toolbar {

    public ZOSToolbar(Context context) {
        super(context);
        setTitleTextColor(resolveColor(R.attr.askziasdk_text_color));
        setBackgroundColor(resolveColor(R.attr.toolbar_color));
    }

    public ZOSToolbar(Context context, AttributeSet attrss) {
        super(context, attrss);
        setTitleTextColor(resolveColor(R.attr.askziasdk_text_color));
        setBackgroundColor(resolveColor(R.attr.toolbar_color));
    }

    public ZOSToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTitleTextColor(resolveColor(R.attr.askziasdk_text_color));
        setBackgroundColor(resolveColor(R.attr.toolbar_color));
    }

    /**
     * Looks up a theme attribute, following references because of the true flag, and returns the
     * raw data field, which for a color attribute is the packed ARGB value.
     */
    private int resolveColor(int attr) {
        TypedValue value = new TypedValue();
        getContext().getTheme().resolveAttribute(attr, value, true);
        return value.data;
    }
}
