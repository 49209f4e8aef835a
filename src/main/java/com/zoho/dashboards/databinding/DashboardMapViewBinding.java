/*
 * Binds the dashboard_map_view layout inside a CardView. It holds the ZMapView map preview and its
 * container and mask, the legend and heat-map legend views, and two included sub-layouts: a
 * tooltip and a report header. bind checks sixteen ids in field-declaration order. For the two
 * includes it calls their own binding's bind on the view it finds. The constructor runs only after
 * every check passes, so each public field of a built instance refers to a view or nested binding
 * from the same tree. getRoot returns the CardView.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.dashboards.R;
import com.zoho.dashboards.reportView.CustomConstraintLayout;
import com.zoho.maps.zmaps_sdk.ZMapView;

import unnamed.CoroutineUtil;
import unnamed.RootProvider;
import androidx.viewbinding.ViewBindings;

public final class DashboardMapViewBinding implements RootProvider {
@NonNull
private final CardView rootView;
@NonNull
public final ImageView chartAnimatorImageView;
@NonNull
public final CustomConstraintLayout dashboardCustomConstraintLayout;
@NonNull
public final ConstraintLayout dashboardReportLayout;
@NonNull
public final ImageButton dismissLegend;
/**
 * Declared as plain View, so bind applies no cast and any widget class with this id is accepted.
 */
@NonNull
public final View heatLegendView;
@NonNull
public final ConstraintLayout heatMapLegend;
@NonNull
public final TextView highestValue;
@NonNull
public final RecyclerView legendView;
@NonNull
public final ConstraintLayout legendViewContainer;
@NonNull
public final TextView lowestValue;
@NonNull
public final ConstraintLayout mapContainer;
/**
 * Also a plain View. Like heatLegendView, it only needs to exist with the right id.
 */
@NonNull
public final View mapMask;
/**
 * A nested binding over the included tooltip layout. Its own children are reached through this
 * object, not through fields of this class.
 */
@NonNull
public final ZdDashboardTooltipViewBinding mapTooltipContainer;
@NonNull
public final ZMapView mappreview;
/**
 * A nested binding for the included header. It is created last, after the map view lookup
 * succeeds.
 */
@NonNull
public final DashboardReportHeaderBinding reportHeaderSection;
private DashboardMapViewBinding(@NonNull CardView rootView, @NonNull ImageView chartAnimatorImageView,
@NonNull CustomConstraintLayout dashboardCustomConstraintLayout,
@NonNull ConstraintLayout dashboardReportLayout, @NonNull ImageButton dismissLegend,
@NonNull View heatLegendView, @NonNull ConstraintLayout heatMapLegend,
@NonNull TextView highestValue, @NonNull RecyclerView legendView,
@NonNull ConstraintLayout legendViewContainer, @NonNull TextView lowestValue,
@NonNull ConstraintLayout mapContainer, @NonNull View mapMask,
@NonNull ZdDashboardTooltipViewBinding mapTooltipContainer, @NonNull ZMapView mappreview,
@NonNull DashboardReportHeaderBinding reportHeaderSection) {
    this.rootView = rootView;
    this.chartAnimatorImageView = chartAnimatorImageView;
    this.dashboardCustomConstraintLayout = dashboardCustomConstraintLayout;
    this.dashboardReportLayout = dashboardReportLayout;
    this.dismissLegend = dismissLegend;
    this.heatLegendView = heatLegendView;
    this.heatMapLegend = heatMapLegend;
    this.highestValue = highestValue;
    this.legendView = legendView;
    this.legendViewContainer = legendViewContainer;
    this.lowestValue = lowestValue;
    this.mapContainer = mapContainer;
    this.mapMask = mapMask;
    this.mapTooltipContainer = mapTooltipContainer;
    this.mappreview = mappreview;
    this.reportHeaderSection = reportHeaderSection;
}
@Override
@NonNull
public CardView getRoot() {
    return rootView;
}
@NonNull
public static DashboardMapViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}
@NonNull
public static DashboardMapViewBinding inflate(@NonNull LayoutInflater inflater,
@Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false, so the returned view is the CardView itself and
    // not the parent. Attaching to the parent, when requested, happens separately.
    View root = inflater.inflate(R.layout.dashboard_map_view, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}
@NonNull
public static DashboardMapViewBinding bind(@NonNull View rootView) {
    int id;
    // Sixteen lookups share this labelled block. The first null leaves the block with id still set
    // to the id that failed, which the reporting code below relies on.
    missingId: {
        id = R.id.chartAnimatorImageView;
        ImageView chartAnimatorImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (chartAnimatorImageView == null) {
            break missingId;
        }
        id = R.id.dashboardCustomConstraintLayout;
        CustomConstraintLayout dashboardCustomConstraintLayout = (CustomConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (dashboardCustomConstraintLayout == null) {
            break missingId;
        }
        id = R.id.dashboardReportLayout;
        ConstraintLayout dashboardReportLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (dashboardReportLayout == null) {
            break missingId;
        }
        id = R.id.dismissLegend;
        ImageButton dismissLegend = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (dismissLegend == null) {
            break missingId;
        }
        id = R.id.heatLegendView;
        // Unlike most lookups here, no cast is applied, so any View with this id passes.
        View heatLegendView = ViewBindings.findChildViewById(rootView, id);
        if (heatLegendView == null) {
            break missingId;
        }
        id = R.id.heatMapLegend;
        ConstraintLayout heatMapLegend = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (heatMapLegend == null) {
            break missingId;
        }
        id = R.id.highestValue;
        TextView highestValue = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (highestValue == null) {
            break missingId;
        }
        id = R.id.legendView;
        RecyclerView legendView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (legendView == null) {
            break missingId;
        }
        id = R.id.legendViewContainer;
        ConstraintLayout legendViewContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (legendViewContainer == null) {
            break missingId;
        }
        id = R.id.lowestValue;
        TextView lowestValue = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (lowestValue == null) {
            break missingId;
        }
        id = R.id.mapContainer;
        ConstraintLayout mapContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (mapContainer == null) {
            break missingId;
        }
        id = R.id.mapMask;
        View mapMask = ViewBindings.findChildViewById(rootView, id);
        if (mapMask == null) {
            break missingId;
        }
        id = R.id.mapTooltipContainer;
        View mapTooltipContainer = ViewBindings.findChildViewById(rootView, id);
        if (mapTooltipContainer == null) {
            break missingId;
        }
        // The nested bind runs only after the tooltip root is found. It searches that include's
        // own subtree for its children.
        ZdDashboardTooltipViewBinding binding_mapTooltipContainer = ZdDashboardTooltipViewBinding.bind(mapTooltipContainer);
        id = R.id.mappreview;
        // The cast requires the view with this id to be the ZMapView class from the maps SDK. A
        // different class throws ClassCastException instead of taking the missing-view path.
        ZMapView mappreview = (ZMapView) ViewBindings.findChildViewById(rootView, id);
        if (mappreview == null) {
            break missingId;
        }
        id = R.id.reportHeaderSection;
        View reportHeaderSection = ViewBindings.findChildViewById(rootView, id);
        if (reportHeaderSection == null) {
            break missingId;
        }
        DashboardReportHeaderBinding binding_reportHeaderSection = DashboardReportHeaderBinding.bind(reportHeaderSection);
        // Arguments follow the constructor's parameter order. The two include slots get the nested
        // bindings, not the raw views found for them.
        return new DashboardMapViewBinding((CardView) rootView, chartAnimatorImageView,
                dashboardCustomConstraintLayout, dashboardReportLayout, dismissLegend,
                heatLegendView, heatMapLegend, highestValue, legendView, legendViewContainer,
                lowestValue, mapContainer, mapMask, binding_mapTooltipContainer, mappreview,
                binding_reportHeaderSection);
    }
    // Reports the first required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Only a missing id among these sixteen direct lookups is named here. Failures inside the
    // tooltip or header includes belong to those bindings' own bind methods.
    CoroutineUtil.reportMissingView("Missing required view with ID: "+missingId );
    return null;
}
}
