/*
 * Binds the views of the zd_dashboard_tooltip_view layout. inflate builds the view tree and hands
 * it to bind, which looks up the two required child views by id and stores them, with the root, in
 * final fields. Callers can also call bind directly on a view already inflated from this layout.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.dashboards.R;

import unnamed.CoroutineUtil;
import unnamed.RootProvider;
import androidx.viewbinding.ViewBindings;

public final class ZdDashboardTooltipViewBinding implements RootProvider {

    private final ConstraintLayout rootView;
    public final View dashboardTooltipListener;
    public final ComposeView dashboardTooltipView;

    @Override 
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ZdDashboardTooltipViewBinding inflate(LayoutInflater layoutInflater) {
        // Passes a null parent, so the root's layout params from XML are not resolved and the view
        // is never attached.
        return inflate(layoutInflater, null, false);
    }

    private ZdDashboardTooltipViewBinding(ConstraintLayout root, View dashboardTooltipListener, ComposeView dashboardTooltipView) {
        this.rootView = root;
        this.dashboardTooltipListener = dashboardTooltipListener;
        this.dashboardTooltipView = dashboardTooltipView;
    }

    public static ZdDashboardTooltipViewBinding bind(View view) {
        // id is reassigned before each lookup, so on failure it names the first view not found.
        // The root is cast to ConstraintLayout only after both lookups succeed.
        int id = R.id.dashboardTooltipListener;
        View findDescendantView = ViewBindings.findChildViewById(view, id);
        if (findDescendantView != null) {
            id = R.id.dashboardTooltipView;
            ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, id);
            if (composeView != null) {
                return new ZdDashboardTooltipViewBinding((ConstraintLayout) view, findDescendantView, composeView);
            }
        }
        // This runs only when a lookup returned null. The message names the resource of id, and
        // null is returned after the call.
        CoroutineUtil.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    public static ZdDashboardTooltipViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View inflate = inflater.inflate(R.layout.zd_dashboard_tooltip_view, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
