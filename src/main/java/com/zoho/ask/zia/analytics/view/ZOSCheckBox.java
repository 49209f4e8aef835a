/*
 * RelativeLayout subclass with only a code-side Context constructor and no added behaviour.
 */
package com.zoho.ask.zia.analytics.view;

import android.content.Context;
import android.widget.RelativeLayout;

public class ZOSCheckBox extends RelativeLayout {
    public ZOSCheckBox(Context context) {
        super(context);
    }
}
