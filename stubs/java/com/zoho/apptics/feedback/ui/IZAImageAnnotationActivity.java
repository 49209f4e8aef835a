/*
 * Stand-in for the Apptics feedback SDK's image annotation screen (IZAImageAnnotationActivity; an outside feedback
 * service that no registry serves). Plain stand-in: only the members the tree's feedback code calls. It shows the
 * screenshot given as the intent's data in the tree's annotation view (IZAImageAnnotation), under a row for the
 * pen choices (r, the "radio layout" the feedback code fills and colours); saving and sending are done by the
 * tree's feedback code through scribblingView.
 */
package com.zoho.apptics.feedback.ui;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.zoho.apptics.feedback.annotation.IZAImageAnnotation;

public class IZAImageAnnotationActivity extends AppCompatActivity {
    /** The annotation view over the screenshot. */
    public IZAImageAnnotation scribblingView;
    /** The row of pen choices; null before onCreate. */
    public LinearLayout r;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        r = new LinearLayout(this);
        r.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(r, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        scribblingView = new IZAImageAnnotation(this);
        scribblingView.setImageUri(getIntent().getData());
        root.addView(scribblingView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
    }
}
