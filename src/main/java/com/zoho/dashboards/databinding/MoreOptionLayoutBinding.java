/*
 * Implements view binding for the more_option_layout resource. inflate builds the view tree and
 * hands it to bind, which looks up the moreContentView child and pairs it with the root. The class
 * holds only those two views, both fixed at construction.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.dashboards.R;

import unnamed.CoroutineUtil;

/**
 * Binding for more_option_layout, the more-options panel that activity_dashboard includes as moreContentViewRoot.
 * bind returns null when moreContentView is not found.
 */
public final class MoreOptionLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout moreContentView;

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static MoreOptionLayoutBinding inflate(LayoutInflater layoutInflater) {
        // The panel is inflated without a parent and is not attached.
        return inflate(layoutInflater, null, false);
    }

    private MoreOptionLayoutBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2) {
        this.rootView = constraintLayout;
        this.moreContentView = constraintLayout2;
    }

    /**
     * The root is cast, not looked up. It must be a ConstraintLayout or the cast throws.
     */
    public static MoreOptionLayoutBinding bind(View view) {
        int i = R.id.moreContentView;
        // Only the subtree of the given view is searched for the id.
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
        if (constraintLayout != null) {
            return new MoreOptionLayoutBinding((ConstraintLayout) view, constraintLayout);
        }
        // The missing view is reported by its resource name before null is returned.
        CoroutineUtil.reportError("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    public static MoreOptionLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflation never attaches directly, so layout params can come from viewGroup while
        // attaching happens only through addView. A true z with a null viewGroup throws.
        View viewInflate = layoutInflater.inflate(R.layout.more_option_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
