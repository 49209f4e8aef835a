/*
 * Binds the landscape selection tooltip layout. It exposes a RecyclerView, a fixed tooltip section
 * with label and value TextViews, and two plain Views beside the ConstraintLayout root. inflate
 * loads the layout and passes the root to bind, which looks up six children in order,
 * nonRoundedView first, and builds the binding only when all are present. Instances hold only
 * these final view references.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.dashboards.R;

import unnamed.CoroutineUtil;
import unnamed.RootProvider;
import androidx.viewbinding.ViewBindings;

public final class TooltipSelectionLamdscapeCellBinding implements RootProvider {

    private final ConstraintLayout rootView;

    /**
     * Both this and roundedView are typed as plain View, so bind does not cast them and accepts
     * any view type with their ids.
     */
    public final View nonRoundedView;

    public final View roundedView;

    /**
     * Same ConstraintLayout as rootView; bind uses the root for both fields.
     */
    public final ConstraintLayout selectionLandscapeContainer;

    public final RecyclerView selectionLandscapeRecyclerView;

    public final ConstraintLayout tooltipFixedView;

    public final TextView tooltipLabel;

    public final TextView tooltipValue;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TooltipSelectionLamdscapeCellBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private TooltipSelectionLamdscapeCellBinding(@NonNull final ConstraintLayout rootView, @NonNull final View nonRoundedView, @NonNull final View roundedView, @NonNull final ConstraintLayout selectionLandscapeContainer, @NonNull final RecyclerView selectionLandscapeRecyclerView, @NonNull final ConstraintLayout tooltipFixedView, @NonNull final TextView tooltipLabel, @NonNull final TextView tooltipValue) {
        this.rootView = rootView;
        this.nonRoundedView = nonRoundedView;
        this.roundedView = roundedView;
        this.selectionLandscapeContainer = selectionLandscapeContainer;
        this.selectionLandscapeRecyclerView = selectionLandscapeRecyclerView;
        this.tooltipFixedView = tooltipFixedView;
        this.tooltipLabel = tooltipLabel;
        this.tooltipValue = tooltipValue;
    }

    @Nullable
    public static TooltipSelectionLamdscapeCellBinding bind(@NonNull final View view) {
        // Each lookup first stores its id, so a fall-through reports the first absent child; for
        // example, when roundedView exists but selectionLandscapeRecyclerView does not, id ends as
        // R.id.selectionLandscapeRecyclerView.
        int id = R.id.nonRoundedView;
        final View nonRoundedView = ViewBindings.findChildViewById(view, id);
        if (nonRoundedView != null) {
            id = R.id.roundedView;
            final View roundedView = ViewBindings.findChildViewById(view, id);
            if (roundedView != null) {
                // The root is cast only after both plain views are found, so their absence is
                // reported before a non-ConstraintLayout root would throw ClassCastException.
                final ConstraintLayout rootLayout = (ConstraintLayout) view;
                id = R.id.selectionLandscapeRecyclerView;
                RecyclerView selectionLandscapeRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (selectionLandscapeRecyclerView != null) {
                    id = R.id.tooltipFixedView;
                    // tooltipFixedView is found among the root's descendants, so it is a different
                    // ConstraintLayout from the root, unlike selectionLandscapeContainer.
                    ConstraintLayout tooltipFixedView = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                    if (tooltipFixedView != null) {
                        id = R.id.tooltipLabel;
                        TextView tooltipLabel = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tooltipLabel != null) {
                            id = R.id.tooltipValue;
                            TextView tooltipValue = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tooltipValue != null) {
                                return new TooltipSelectionLamdscapeCellBinding(rootLayout, nonRoundedView, roundedView, rootLayout, selectionLandscapeRecyclerView, tooltipFixedView, tooltipLabel, tooltipValue);
                            }
                        }
                    }
                }
            }
        }
        // Null comes back only if CoroutineUtil.report returns; callers must handle a null
        // binding.
        CoroutineUtil.report("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    @NonNull
    public static TooltipSelectionLamdscapeCellBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflated against parent but not attached, so the root gets parent-derived layout params;
        // it is added only when attachToParent is true, which needs a non-null parent.
        final View view = inflater.inflate(R.layout.tooltip_selection_lamdscape_cell, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

}
