/*
 * Binds the action_bar_layout resource: its root LinearLayout and the single required TextView.
 * Both inflate overloads end in bind, which reports the resource name of actionbar_text_view and
 * returns null when that child is absent.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.dashboards.R;

import unnamed.CoroutineUtil;

public final class ActionBarLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView actionbarTextView;

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActionBarLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    private ActionBarLayoutBinding(LinearLayout linearLayout, TextView textView) {
        this.rootView = linearLayout;
        this.actionbarTextView = textView;
    }

    public static ActionBarLayoutBinding bind(View view) {
        int i = R.id.actionbar_text_view;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            // The view passed in must itself be a LinearLayout, or this cast throws
            // ClassCastException.
            return new ActionBarLayoutBinding((LinearLayout) view, textView);
        }
        CoroutineUtil.reportError("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    /**
     * With z true the inflated view is added to viewGroup before binding, so viewGroup must be
     * non-null; the one-argument overload passes null and false.
     */
    public static ActionBarLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View viewInflate = layoutInflater.inflate(R.layout.action_bar_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
