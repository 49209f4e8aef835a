package com.zoho.ask.zia.analytics.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Every constructor hands its arguments to AppCompatTextView, so each inflation path behaves
 * alike.
 */
public class ZOSTextView extends AppCompatTextView{

    public ZOSTextView(Context context) {
        super(context);
    }

    public ZOSTextView(Context context, AttributeSet attrss) {
        super(context, attrss);
    }

    public ZOSTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
