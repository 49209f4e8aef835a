/*
 * Binds dashboard_chart_view, a CardView that holds a report with a title, a chart container, a
 * custom constraint layout, a compose tooltip, an animator image, previous and next buttons, and
 * an open-report button. Both inflate overloads pass the created view to bind. bind searches the
 * root for nine ids in a fixed order and, only when all are present, passes them to the private
 * constructor, which stores each one in a public final field. The root itself is not exposed as a
 * named child field.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.charts.plot.container.ChartContainer;
import com.zoho.dashboards.R;
import com.zoho.dashboards.reportView.CustomConstraintLayout;

import unnamed.CoroutineUtil;
import androidx.viewbinding.ViewBindings;
import unnamed.RootProvider;

public final class DashboardChartViewBinding implements RootProvider {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView chartAnimatorImageView;

    @NonNull
    public final ChartContainer dashboardChartContainer;

    @NonNull
    public final CustomConstraintLayout dashboardCustomConstraintLayout;

    @NonNull
    public final ImageView dashboardNextButton;

    @NonNull
    public final ImageView dashboardPreviousButton;

    @NonNull
    public final ConstraintLayout dashboardReportLayout;

    @NonNull
    public final TextView dashboardReportTitleView;

    @NonNull
    public final ComposeView dashboardTooltipView;

    @NonNull
    public final ImageView openReportButton;

    private DashboardChartViewBinding(@NonNull CardView rootView,
            @NonNull ImageView chartAnimatorImageView,
            @NonNull ChartContainer dashboardChartContainer,
            @NonNull CustomConstraintLayout dashboardCustomConstraintLayout,
            @NonNull ImageView dashboardNextButton, @NonNull ImageView dashboardPreviousButton,
            @NonNull ConstraintLayout dashboardReportLayout,
            @NonNull TextView dashboardReportTitleView,
            @NonNull ComposeView dashboardTooltipView, @NonNull ImageView openReportButton) {
        this.rootView = rootView;
        this.chartAnimatorImageView = chartAnimatorImageView;
        this.dashboardChartContainer = dashboardChartContainer;
        this.dashboardCustomConstraintLayout = dashboardCustomConstraintLayout;
        this.dashboardNextButton = dashboardNextButton;
        this.dashboardPreviousButton = dashboardPreviousButton;
        this.dashboardReportLayout = dashboardReportLayout;
        this.dashboardReportTitleView = dashboardReportTitleView;
        this.dashboardTooltipView = dashboardTooltipView;
        this.openReportButton = openReportButton;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DashboardChartViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DashboardChartViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only, so the view is added to it at most once, in
        // the branch below. The one-argument overload passes null, so no parent is used.
        View root = inflater.inflate(R.layout.dashboard_chart_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DashboardChartViewBinding bind(@NonNull View rootView) {
        int id;
        // The nine lookups run in the order their fields are declared. id always holds the id
        // being searched, so a break leaves it on the first missing view. For example, if the
        // first four are found but dashboardPreviousButton is not, that id is reported, and the
        // last four are never searched.
        missingId: {
            id = R.id.chartAnimatorImageView;
            ImageView chartAnimatorImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (chartAnimatorImageView == null) {
                break missingId;
            }

            id = R.id.dashboardChartContainer;
            // The view with this id must be a ChartContainer or a subclass. A plain view under the
            // same id would make the cast throw, not break.
            ChartContainer dashboardChartContainer = (ChartContainer) ViewBindings.findChildViewById(rootView, id);
            if (dashboardChartContainer == null) {
                break missingId;
            }

            id = R.id.dashboardCustomConstraintLayout;
            // This lookup is cast to the app's own CustomConstraintLayout, not the standard
            // ConstraintLayout used for dashboardReportLayout. The two ids cannot share a class
            // assumption.
            CustomConstraintLayout dashboardCustomConstraintLayout = (CustomConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (dashboardCustomConstraintLayout == null) {
                break missingId;
            }

            id = R.id.dashboardNextButton;
            ImageView dashboardNextButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (dashboardNextButton == null) {
                break missingId;
            }

            id = R.id.dashboardPreviousButton;
            ImageView dashboardPreviousButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (dashboardPreviousButton == null) {
                break missingId;
            }

            id = R.id.dashboardReportLayout;
            ConstraintLayout dashboardReportLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (dashboardReportLayout == null) {
                break missingId;
            }

            id = R.id.dashboardReportTitleView;
            TextView dashboardReportTitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dashboardReportTitleView == null) {
                break missingId;
            }

            id = R.id.dashboardTooltipView;
            // The tooltip is a ComposeView nested in the card. Like the other children, it is
            // searched below the root and never matched against the root itself.
            ComposeView dashboardTooltipView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (dashboardTooltipView == null) {
                break missingId;
            }

            id = R.id.openReportButton;
            ImageView openReportButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (openReportButton == null) {
                break missingId;
            }

            // The arguments are passed by position. dashboardNextButton and
            // dashboardPreviousButton are both ImageViews, so swapping them, or any other two of
            // the same type, would still compile but store the wrong views. The root is cast to
            // CardView only here, after all nine lookups.
            return new DashboardChartViewBinding((CardView) rootView, chartAnimatorImageView,
                    dashboardChartContainer, dashboardCustomConstraintLayout,
                    dashboardNextButton, dashboardPreviousButton, dashboardReportLayout,
                    dashboardReportTitleView, dashboardTooltipView, openReportButton);
        }
        // Runs only after a break. It turns the remaining id into a package:id/entry resource name
        // for the report, then returns null.
        CoroutineUtil.reportError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
