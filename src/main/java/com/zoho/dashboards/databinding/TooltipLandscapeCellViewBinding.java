/*
 * Binds the landscape tooltip cell layout: a ConstraintLayout root holding a divider view, a color
 * ImageView, label and value TextViews, and a LinearLayout label container. bind checks the five
 * children in a fixed order, divider first, and stops at the first missing one. inflate loads the
 * layout and delegates to bind.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.dashboards.R;

import unnamed.CoroutineUtil;
import unnamed.RootProvider;
import androidx.viewbinding.ViewBindings;

public final class TooltipLandscapeCellViewBinding implements RootProvider {

    private final ConstraintLayout rootView;

    /**
     * Held as a plain View, so bind does no cast on it and accepts any view type with this id.
     */
    public final View entryTooltipSectionDivider;

    /**
     * Same object as rootView.
     */
    public final ConstraintLayout tooltipCellView;

    public final ImageView tooltipColorHolder;

    public final TextView tooltipLabel;

    public final LinearLayout tooltipLabelContainer;

    public final TextView tooltipValue;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TooltipLandscapeCellViewBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private TooltipLandscapeCellViewBinding(@NonNull final ConstraintLayout rootView, @NonNull final View entryTooltipSectionDivider, @NonNull final ConstraintLayout tooltipCellView, @NonNull final ImageView tooltipColorHolder, @NonNull final TextView tooltipLabel, @NonNull final LinearLayout tooltipLabelContainer, @NonNull final TextView tooltipValue) {
        this.rootView = rootView;
        this.entryTooltipSectionDivider = entryTooltipSectionDivider;
        this.tooltipCellView = tooltipCellView;
        this.tooltipColorHolder = tooltipColorHolder;
        this.tooltipLabel = tooltipLabel;
        this.tooltipLabelContainer = tooltipLabelContainer;
        this.tooltipValue = tooltipValue;
    }

    @Nullable
    public static TooltipLandscapeCellViewBinding bind(@NonNull final View view) {
        // id is reassigned before every lookup, so it names the first missing child when the
        // nested checks fall through; for example, a layout lacking only tooltipValue passes four
        // checks and reports R.id.tooltipValue.
        int id = R.id.entryTooltipSectionDivider;
        final View entryTooltipSectionDivider = ViewBindings.findChildViewById(view, id);
        if (entryTooltipSectionDivider != null) {
            // The root cast happens only after the divider is found, so a missing divider is
            // reported before a wrong root type would throw ClassCastException.
            final ConstraintLayout rootLayout = (ConstraintLayout) view;
            id = R.id.tooltipColorHolder;
            ImageView tooltipColorHolder = (ImageView) ViewBindings.findChildViewById(view, id);
            if (tooltipColorHolder != null) {
                id = R.id.tooltipLabel;
                TextView tooltipLabel = (TextView) ViewBindings.findChildViewById(view, id);
                if (tooltipLabel != null) {
                    id = R.id.tooltipLabelContainer;
                    LinearLayout tooltipLabelContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (tooltipLabelContainer != null) {
                        id = R.id.tooltipValue;
                        TextView tooltipValue = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tooltipValue != null) {
                            // rootLayout is passed twice, filling both rootView and
                            // tooltipCellView.
                            return new TooltipLandscapeCellViewBinding(rootLayout, entryTooltipSectionDivider, rootLayout, tooltipColorHolder, tooltipLabel, tooltipLabelContainer, tooltipValue);
                        }
                    }
                }
            }
        }
        // If CoroutineUtil.report returns, bind yields null instead of a binding with missing
        // views.
        CoroutineUtil.report("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    @NonNull
    public static TooltipLandscapeCellViewBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Detached inflation against parent gives the root layout params; addView runs only when
        // attachToParent is true, and parent must then be non-null.
        final View view = inflater.inflate(R.layout.tooltip_landscape_cell_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

}
