/*
 * Binds the dashboard_minimum_chart_view layout: a CardView holding a chart container, its custom
 * constraint layout, next and previous image buttons, a title view, an open-report image and an
 * animator image. inflate builds the tree and calls bind. bind resolves eight ids in order and
 * builds the binding only if all of them resolve, so a built instance never holds a null view.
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

import com.zoho.charts.plot.container.ChartContainer;
import com.zoho.dashboards.R;
import com.zoho.dashboards.reportView.CustomConstraintLayout;

import unnamed.CoroutineUtil;
import unnamed.RootProvider;
import androidx.viewbinding.ViewBindings;

public final class DashboardMinimumChartViewBinding implements RootProvider {
@NonNull
private final CardView rootView;
/**
 * The field and the id both use the name OpenMinimumReportButton with a leading capital. bind
 * looks it up as R.id.OpenMinimumReportButton, so renaming one side breaks the lookup.
 */
@NonNull
public final ImageView OpenMinimumReportButton;
@NonNull
public final ChartContainer dashboardMinimumChartContainer;
@NonNull
public final CustomConstraintLayout dashboardMinimumCustomConstraintLayout;
@NonNull
public final ImageView dashboardMinimumNextButton;
@NonNull
public final ImageView dashboardMinimumPreviousButton;
@NonNull
public final ConstraintLayout dashboardMinimumReportLayout;
@NonNull
public final TextView dashboardMinimumReportTitleView;
@NonNull
public final ImageView minimumChartAnimatorImageView;
/**
 * Only bind calls this constructor. Argument order must match the parameter list, because several
 * parameters share the ImageView type and would be swapped without a compile error.
 */
private DashboardMinimumChartViewBinding(@NonNull CardView rootView,
@NonNull ImageView OpenMinimumReportButton,
@NonNull ChartContainer dashboardMinimumChartContainer,
@NonNull CustomConstraintLayout dashboardMinimumCustomConstraintLayout,
@NonNull ImageView dashboardMinimumNextButton,
@NonNull ImageView dashboardMinimumPreviousButton,
@NonNull ConstraintLayout dashboardMinimumReportLayout,
@NonNull TextView dashboardMinimumReportTitleView,
@NonNull ImageView minimumChartAnimatorImageView) {
    this.rootView = rootView;
    this.OpenMinimumReportButton = OpenMinimumReportButton;
    this.dashboardMinimumChartContainer = dashboardMinimumChartContainer;
    this.dashboardMinimumCustomConstraintLayout = dashboardMinimumCustomConstraintLayout;
    this.dashboardMinimumNextButton = dashboardMinimumNextButton;
    this.dashboardMinimumPreviousButton = dashboardMinimumPreviousButton;
    this.dashboardMinimumReportLayout = dashboardMinimumReportLayout;
    this.dashboardMinimumReportTitleView = dashboardMinimumReportTitleView;
    this.minimumChartAnimatorImageView = minimumChartAnimatorImageView;
}
@Override
@NonNull
public CardView getRoot() {
    return rootView;
}
@NonNull
public static DashboardMinimumChartViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}
@NonNull
public static DashboardMinimumChartViewBinding inflate(@NonNull LayoutInflater inflater,
@Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root for that container. Passing false keeps the
    // root detached until the attachToParent check decides.
    View root = inflater.inflate(R.layout.dashboard_minimum_chart_view, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}
@NonNull
public static DashboardMinimumChartViewBinding bind(@NonNull View rootView) {
    int id;
    // If a lookup fails, control jumps out of this block to the report code, and no binding is
    // built for that root.
    missingId: {
        id = R.id.OpenMinimumReportButton;
        // This lookup comes first. If it and later ids are both absent, this is the one named in
        // the report.
        ImageView OpenMinimumReportButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (OpenMinimumReportButton == null) {
            break missingId;
        }
        id = R.id.dashboardMinimumChartContainer;
        ChartContainer dashboardMinimumChartContainer = (ChartContainer) ViewBindings.findChildViewById(rootView, id);
        if (dashboardMinimumChartContainer == null) {
            break missingId;
        }
        id = R.id.dashboardMinimumCustomConstraintLayout;
        CustomConstraintLayout dashboardMinimumCustomConstraintLayout = (CustomConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (dashboardMinimumCustomConstraintLayout == null) {
            break missingId;
        }
        id = R.id.dashboardMinimumNextButton;
        ImageView dashboardMinimumNextButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (dashboardMinimumNextButton == null) {
            break missingId;
        }
        id = R.id.dashboardMinimumPreviousButton;
        ImageView dashboardMinimumPreviousButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (dashboardMinimumPreviousButton == null) {
            break missingId;
        }
        id = R.id.dashboardMinimumReportLayout;
        ConstraintLayout dashboardMinimumReportLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (dashboardMinimumReportLayout == null) {
            break missingId;
        }
        id = R.id.dashboardMinimumReportTitleView;
        TextView dashboardMinimumReportTitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (dashboardMinimumReportTitleView == null) {
            break missingId;
        }
        id = R.id.minimumChartAnimatorImageView;
        // Last lookup in the chain. Passing this check means all eight views exist under the root.
        ImageView minimumChartAnimatorImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (minimumChartAnimatorImageView == null) {
            break missingId;
        }
        // The root is cast to CardView only at this step, after all eight children have been
        // found.
        return new DashboardMinimumChartViewBinding((CardView) rootView, OpenMinimumReportButton,
                dashboardMinimumChartContainer, dashboardMinimumCustomConstraintLayout,
                dashboardMinimumNextButton, dashboardMinimumPreviousButton,
                dashboardMinimumReportLayout, dashboardMinimumReportTitleView,
                minimumChartAnimatorImageView);
    }
    // Reports the first required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The id reported is the last one assigned before the break. For example, if only
    // dashboardMinimumReportTitleView is absent, its resource name appears in the message.
    CoroutineUtil.reportMissingView("Missing required view with ID: "+missingId );
    return null;
}
}
