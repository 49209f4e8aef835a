/*
 * Binds the dashboard_loading_item layout: a CardView root holding an image placeholder, a
 * shimmer-wrapped title placeholder and a report placeholder container. inflate builds the tree
 * and passes it to bind. bind finds each of the three children by id and builds the binding only
 * when none is missing.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zoho.dashboards.R;

import unnamed.CoroutineUtil;
import unnamed.RootProvider;
import androidx.viewbinding.ViewBindings;

public final class DashboardLoadingItemBinding implements RootProvider {
@NonNull
private final CardView rootView;
@NonNull
public final ImageView chartViewPlaceHolder;
/**
 * Typed as ShimmerFrameLayout from the Facebook Shimmer library. Callers can therefore use its
 * shimmer methods directly, without casting.
 */
@NonNull
public final ShimmerFrameLayout dashboardReportLoadingCardTitlePlaceHolder;
@NonNull
public final ConstraintLayout reportPlaceHolder;
private DashboardLoadingItemBinding(@NonNull CardView rootView, @NonNull ImageView chartViewPlaceHolder,
@NonNull ShimmerFrameLayout dashboardReportLoadingCardTitlePlaceHolder,
@NonNull ConstraintLayout reportPlaceHolder) {
    this.rootView = rootView;
    this.chartViewPlaceHolder = chartViewPlaceHolder;
    this.dashboardReportLoadingCardTitlePlaceHolder = dashboardReportLoadingCardTitlePlaceHolder;
    this.reportPlaceHolder = reportPlaceHolder;
}
@Override
@NonNull
public CardView getRoot() {
    return rootView;
}
@NonNull
public static DashboardLoadingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}
@NonNull
public static DashboardLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
@Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Whether the root is added to the
    // parent depends on attachToParent below.
    View root = inflater.inflate(R.layout.dashboard_loading_item, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}
@NonNull
public static DashboardLoadingItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
        // Lookups run in field order. If both chartViewPlaceHolder and reportPlaceHolder are
        // missing, only chartViewPlaceHolder is reported, because the first failure ends the
        // block.
        id = R.id.chartViewPlaceHolder;
        ImageView chartViewPlaceHolder = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (chartViewPlaceHolder == null) {
            break missingId;
        }
        id = R.id.dashboardReportLoadingCardTitlePlaceHolder;
        ShimmerFrameLayout dashboardReportLoadingCardTitlePlaceHolder = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (dashboardReportLoadingCardTitlePlaceHolder == null) {
            break missingId;
        }
        id = R.id.reportPlaceHolder;
        ConstraintLayout reportPlaceHolder = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (reportPlaceHolder == null) {
            break missingId;
        }
        // All three children have passed their null checks here. The remaining risk is the
        // CardView cast, which throws if the layout's root is some other type.
        return new DashboardLoadingItemBinding((CardView) rootView, chartViewPlaceHolder,
                dashboardReportLoadingCardTitlePlaceHolder, reportPlaceHolder);
    }
    // Reports the first required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The id left over from the failed step is what getResourceName converted above, so the
    // message names that view rather than a generic failure.
    CoroutineUtil.reportMissingView("Missing required view with ID: "+missingId );
    return null;
}
}
