package com.zoho.ask.zia.analytics.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.EmptySerializers;

/**
 * Every constructor performs the same shared read after super, so each inflation path behaves
 * alike.
 */
public class ZOSTextView extends AppCompatTextView{

    public ZOSTextView(Context context) {
        super(context);
        // Reads the shared value; the result itself is not used.
        Object value = EmptySerializers.shared.value;
    }

    public ZOSTextView(Context context, AttributeSet attrss) {
        super(context, attrss);
        Object value = EmptySerializers.shared.value;
    }

    public ZOSTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Object value = EmptySerializers.shared.value;
    }

}
