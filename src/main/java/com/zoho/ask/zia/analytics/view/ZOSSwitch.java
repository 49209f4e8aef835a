/*
 * Switch subclass with the three standard view constructors, each forwarding unchanged to Switch,
 * so it can be created in code or inflated from layout XML.
 */
package com.zoho.ask.zia.analytics.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

public class ZOSSwitch extends Switch {
    public ZOSSwitch(Context context) {
        super(context);
    }

    public ZOSSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZOSSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
