/*
 * Wraps one inflated copy of the dashboard_expanded_chart_view layout and gives callers typed
 * references to nine required child views. Both inflate overloads build the view tree and then
 * call bind. Callers can also call bind directly on a tree that already exists. bind looks each
 * child up by id in a fixed order and reaches the private constructor only when every lookup
 * succeeds. An instance built this way therefore holds nine non-null views from one tree, with
 * getRoot returning the CardView at its top.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.charts.plot.container.ChartContainer;
import com.zoho.dashboards.R;
import com.zoho.dashboards.reportView.CustomConstraintLayout;

import unnamed.CoroutineUtil;
import unnamed.RootProvider;
import androidx.viewbinding.ViewBindings;

public final class DashboardExpandedChartViewBinding implements RootProvider {
@NonNull
private final CardView rootView;
@NonNull
public final ImageView expandedChartAnimatorImageView;
@NonNull
public final ChartContainer expandedDashboardChartContainer;
@NonNull
public final CustomConstraintLayout expandedDashboardCustomConstraintLayout;
@NonNull
public final ImageView expandedDashboardNextButton;
@NonNull
public final ImageView expandedDashboardPreviousButton;
@NonNull
public final ConstraintLayout expandedDashboardReportLayout;
@NonNull
public final TextView expandedDashboardReportTitleView;
@NonNull
public final RecyclerView expandedDashboardTooltipView;
@NonNull
public final ImageView expandedOpenReportButton;
/**
 * Private, so instances come only from bind, which has already null-checked each argument.
 */
private DashboardExpandedChartViewBinding(@NonNull CardView rootView,
@NonNull ImageView expandedChartAnimatorImageView,
@NonNull ChartContainer expandedDashboardChartContainer,
@NonNull CustomConstraintLayout expandedDashboardCustomConstraintLayout,
@NonNull ImageView expandedDashboardNextButton,
@NonNull ImageView expandedDashboardPreviousButton,
@NonNull ConstraintLayout expandedDashboardReportLayout,
@NonNull TextView expandedDashboardReportTitleView,
@NonNull RecyclerView expandedDashboardTooltipView,
@NonNull ImageView expandedOpenReportButton) {
    this.rootView = rootView;
    this.expandedChartAnimatorImageView = expandedChartAnimatorImageView;
    this.expandedDashboardChartContainer = expandedDashboardChartContainer;
    this.expandedDashboardCustomConstraintLayout = expandedDashboardCustomConstraintLayout;
    this.expandedDashboardNextButton = expandedDashboardNextButton;
    this.expandedDashboardPreviousButton = expandedDashboardPreviousButton;
    this.expandedDashboardReportLayout = expandedDashboardReportLayout;
    this.expandedDashboardReportTitleView = expandedDashboardReportTitleView;
    this.expandedDashboardTooltipView = expandedDashboardTooltipView;
    this.expandedOpenReportButton = expandedOpenReportButton;
}
@Override
@NonNull
public CardView getRoot() {
    return rootView;
}
/**
 * With no parent, the inflater produces no parent-specific layout params and nothing attaches the
 * root, so the caller must add getRoot() to a container itself.
 */
@NonNull
public static DashboardExpandedChartViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}
@NonNull
public static DashboardExpandedChartViewBinding inflate(@NonNull LayoutInflater inflater,
@Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false here. The parent is still used to build matching layout
    // params, and inflate returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.dashboard_expanded_chart_view, parent, false);
    // Attachment happens before bind, so the tree is already in the parent when its children are
    // looked up. When attachToParent is true, parent must be non-null.
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}
/**
 * The root must be a CardView, because the constructor call below casts it.
 */
@NonNull
public static DashboardExpandedChartViewBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up at each step, so after an early exit it still holds the id of
    // the view that was not found.
    int id;
    // Any failed lookup breaks out of this labelled block past the constructor. Reaching the
    // return inside it means all nine lookups succeeded.
    missingId: {
        id = R.id.expandedChartAnimatorImageView;
        // findChildViewById searches the root's descendants, not the root itself. A view with this
        // id but of another class passes the null check and then fails the cast with
        // ClassCastException.
        ImageView expandedChartAnimatorImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (expandedChartAnimatorImageView == null) {
            break missingId;
        }
        id = R.id.expandedDashboardChartContainer;
        ChartContainer expandedDashboardChartContainer = (ChartContainer) ViewBindings.findChildViewById(rootView, id);
        if (expandedDashboardChartContainer == null) {
            break missingId;
        }
        id = R.id.expandedDashboardCustomConstraintLayout;
        CustomConstraintLayout expandedDashboardCustomConstraintLayout = (CustomConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (expandedDashboardCustomConstraintLayout == null) {
            break missingId;
        }
        id = R.id.expandedDashboardNextButton;
        ImageView expandedDashboardNextButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (expandedDashboardNextButton == null) {
            break missingId;
        }
        id = R.id.expandedDashboardPreviousButton;
        ImageView expandedDashboardPreviousButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (expandedDashboardPreviousButton == null) {
            break missingId;
        }
        id = R.id.expandedDashboardReportLayout;
        ConstraintLayout expandedDashboardReportLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (expandedDashboardReportLayout == null) {
            break missingId;
        }
        id = R.id.expandedDashboardReportTitleView;
        TextView expandedDashboardReportTitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (expandedDashboardReportTitleView == null) {
            break missingId;
        }
        id = R.id.expandedDashboardTooltipView;
        RecyclerView expandedDashboardTooltipView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (expandedDashboardTooltipView == null) {
            break missingId;
        }
        id = R.id.expandedOpenReportButton;
        ImageView expandedOpenReportButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (expandedOpenReportButton == null) {
            break missingId;
        }
        return new DashboardExpandedChartViewBinding((CardView) rootView, expandedChartAnimatorImageView,
                expandedDashboardChartContainer, expandedDashboardCustomConstraintLayout,
                expandedDashboardNextButton, expandedDashboardPreviousButton,
                expandedDashboardReportLayout, expandedDashboardReportTitleView,
                expandedDashboardTooltipView, expandedOpenReportButton);
    }
    // Reports the first required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the resource name rather than the raw int, so it shows which layout entry
    // is absent. If two are absent, lookup order decides which is named:
    // expandedChartAnimatorImageView is named before expandedOpenReportButton.
    CoroutineUtil.reportMissingView("Missing required view with ID: "+missingId );
    return null;
}
}
