/*
 * Holds typed references to the root ConstraintLayout and two TextViews of the
 * about_view_key_points_layout resource. inflate inflates the layout detached, optionally adds it
 * to the given parent, then passes it to bind. bind looks up each child by ID and builds the
 * instance only when both are found; otherwise it reports the missing resource name through
 * CoroutineUtil.reportError and returns null.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.dashboards.R;

import unnamed.CoroutineUtil;

public final class AboutViewKeyPointsLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView keyPointsValue;
    public final TextView keyPointstitle;

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static AboutViewKeyPointsLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    private AboutViewKeyPointsLayoutBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.keyPointsValue = textView;
        this.keyPointstitle = textView2;
    }

    public static AboutViewKeyPointsLayoutBinding bind(View view) {
        int i = R.id.keyPointsValue;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            int i2 = R.id.keyPointstitle;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i2);
            if (textView2 != null) {
                return new AboutViewKeyPointsLayoutBinding((ConstraintLayout) view, textView, textView2);
            }
            // Keeps the ID of the second lookup, so the error message names the view that was
            // actually absent rather than keyPointsValue.
            i = i2;
        }
        CoroutineUtil.reportError("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    public static AboutViewKeyPointsLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so inflate returns the layout's own root, which bind casts;
        // attaching, when requested, is done separately and then needs a non-null parent.
        View viewInflate = layoutInflater.inflate(R.layout.about_view_key_points_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
