/*
 * Binds the dashboard_interaction_view layout, whose root is a ConstraintLayout. Most of its parts
 * are included sub-layouts (chart, error, loading, map, new table, table and web view), each
 * wrapped in its own binding class. bind finds each include's root view by id and immediately
 * hands it to that class's bind. The result is a tree of bindings, and callers reach a
 * sub-layout's children through fields such as mapViewLayout. Like the other bindings, a missing
 * id stops the process before the constructor runs.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.dashboards.R;

import unnamed.CoroutineUtil;
import unnamed.RootProvider;
import androidx.viewbinding.ViewBindings;

public final class DashboardInteractionViewBinding implements RootProvider {
@NonNull
private final ConstraintLayout rootView;
/**
 * Holds a nested binding rather than a view. Reach the included root through this binding's
 * getRoot.
 */
@NonNull
public final ZdDashboardChartViewBasicBinding chartViewLayout;
@NonNull
public final DashboardReportDataErrorViewBinding dashboardReportError;
/**
 * Holds the same object as rootView, so getRoot() and this field give the same view.
 */
@NonNull
public final ConstraintLayout interactiveContainer;
@NonNull
public final ComposeView interactiveItemBackgroundView;
@NonNull
public final DashboardReportLoadingViewBinding loadingView;
@NonNull
public final DashboardMapViewBinding mapViewLayout;
@NonNull
public final ZdDashboardNewTableBinding newTableViewLayout;
@NonNull
public final DashboardTableViewBinding tableViewLayout;
@NonNull
public final ReportWebViewBinding webViewLayout;
private DashboardInteractionViewBinding(@NonNull ConstraintLayout rootView,
@NonNull ZdDashboardChartViewBasicBinding chartViewLayout,
@NonNull DashboardReportDataErrorViewBinding dashboardReportError,
@NonNull ConstraintLayout interactiveContainer,
@NonNull ComposeView interactiveItemBackgroundView,
@NonNull DashboardReportLoadingViewBinding loadingView,
@NonNull DashboardMapViewBinding mapViewLayout,
@NonNull ZdDashboardNewTableBinding newTableViewLayout,
@NonNull DashboardTableViewBinding tableViewLayout,
@NonNull ReportWebViewBinding webViewLayout) {
    this.rootView = rootView;
    this.chartViewLayout = chartViewLayout;
    this.dashboardReportError = dashboardReportError;
    this.interactiveContainer = interactiveContainer;
    this.interactiveItemBackgroundView = interactiveItemBackgroundView;
    this.loadingView = loadingView;
    this.mapViewLayout = mapViewLayout;
    this.newTableViewLayout = newTableViewLayout;
    this.tableViewLayout = tableViewLayout;
    this.webViewLayout = webViewLayout;
}
@Override
@NonNull
public ConstraintLayout getRoot() {
    return rootView;
}
@NonNull
public static DashboardInteractionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}
@NonNull
public static DashboardInteractionViewBinding inflate(@NonNull LayoutInflater inflater,
@Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Adding to the parent is left to the
    // check below.
    View root = inflater.inflate(R.layout.dashboard_interaction_view, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}
@NonNull
public static DashboardInteractionViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
        id = R.id.chartViewLayout;
        // Kept as a plain View because the included layout's root type belongs to
        // ZdDashboardChartViewBasicBinding, which receives it next.
        View chartViewLayout = ViewBindings.findChildViewById(rootView, id);
        if (chartViewLayout == null) {
            break missingId;
        }
        // The nested bind runs as soon as the include is found. Its children are looked up inside
        // that include's own tree, not across the whole root.
        ZdDashboardChartViewBasicBinding binding_chartViewLayout = ZdDashboardChartViewBasicBinding.bind(chartViewLayout);
        id = R.id.dashboardReportError;
        View dashboardReportError = ViewBindings.findChildViewById(rootView, id);
        if (dashboardReportError == null) {
            break missingId;
        }
        DashboardReportDataErrorViewBinding binding_dashboardReportError = DashboardReportDataErrorViewBinding.bind(dashboardReportError);
        // Not looked up, so it has no null check: the root itself serves as this container. A root
        // that is not a ConstraintLayout fails this cast first.
        ConstraintLayout interactiveContainer = (ConstraintLayout) rootView;
        id = R.id.interactiveItemBackgroundView;
        // ComposeView is the only direct child here that is cast to a concrete widget type. The
        // other looked-up children are passed on as plain Views.
        ComposeView interactiveItemBackgroundView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
        if (interactiveItemBackgroundView == null) {
            break missingId;
        }
        id = R.id.loadingView;
        View loadingView = ViewBindings.findChildViewById(rootView, id);
        if (loadingView == null) {
            break missingId;
        }
        DashboardReportLoadingViewBinding binding_loadingView = DashboardReportLoadingViewBinding.bind(loadingView);
        id = R.id.mapViewLayout;
        View mapViewLayout = ViewBindings.findChildViewById(rootView, id);
        if (mapViewLayout == null) {
            break missingId;
        }
        // DashboardMapViewBinding.bind runs its own chain of sixteen lookups inside this include
        // and reports its own missing ids.
        DashboardMapViewBinding binding_mapViewLayout = DashboardMapViewBinding.bind(mapViewLayout);
        id = R.id.newTableViewLayout;
        View newTableViewLayout = ViewBindings.findChildViewById(rootView, id);
        if (newTableViewLayout == null) {
            break missingId;
        }
        ZdDashboardNewTableBinding binding_newTableViewLayout = ZdDashboardNewTableBinding.bind(newTableViewLayout);
        id = R.id.tableViewLayout;
        View tableViewLayout = ViewBindings.findChildViewById(rootView, id);
        if (tableViewLayout == null) {
            break missingId;
        }
        DashboardTableViewBinding binding_tableViewLayout = DashboardTableViewBinding.bind(tableViewLayout);
        id = R.id.webViewLayout;
        View webViewLayout = ViewBindings.findChildViewById(rootView, id);
        if (webViewLayout == null) {
            break missingId;
        }
        ReportWebViewBinding binding_webViewLayout = ReportWebViewBinding.bind(webViewLayout);
        // The root is cast twice, once above for interactiveContainer and once here, so both
        // arguments hold the same reference.
        return new DashboardInteractionViewBinding((ConstraintLayout) rootView, binding_chartViewLayout,
                binding_dashboardReportError, interactiveContainer, interactiveItemBackgroundView,
                binding_loadingView, binding_mapViewLayout, binding_newTableViewLayout,
                binding_tableViewLayout, binding_webViewLayout);
    }
    // Reports the first required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Only ids looked up directly in this root can be named here. Ids missing inside an include
    // are handled by that include's own bind.
    CoroutineUtil.reportMissingView("Missing required view with ID: "+missingId );
    return null;
}
}
