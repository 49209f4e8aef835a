/*
 * Binds the tooltip image cell layout, which needs just one child beside its ConstraintLayout
 * root: the ImageView with id tooltipColorHolder. inflate loads the layout and delegates to bind,
 * which performs the single lookup and builds the binding.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.dashboards.R;

import unnamed.CoroutineUtil;
import unnamed.RootProvider;
import androidx.viewbinding.ViewBindings;

public final class TooltipImageCellViewBinding implements RootProvider {

    private final ConstraintLayout rootView;

    /**
     * Points at the root ConstraintLayout, the same object getRoot returns.
     */
    public final ConstraintLayout tooltipCellView;

    public final ImageView tooltipColorHolder;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TooltipImageCellViewBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private TooltipImageCellViewBinding(@NonNull final ConstraintLayout rootView, @NonNull final ConstraintLayout tooltipCellView, @NonNull final ImageView tooltipColorHolder) {
        this.rootView = rootView;
        this.tooltipCellView = tooltipCellView;
        this.tooltipColorHolder = tooltipColorHolder;
    }

    @Nullable
    public static TooltipImageCellViewBinding bind(@NonNull final View view) {
        final ConstraintLayout rootLayout = (ConstraintLayout) view;
        // With one lookup the id never changes, so it can stay final and the failure report always
        // names tooltipColorHolder.
        final int id = R.id.tooltipColorHolder;
        ImageView tooltipColorHolder = (ImageView) ViewBindings.findChildViewById(view, id);
        if (tooltipColorHolder != null) {
            return new TooltipImageCellViewBinding(rootLayout, rootLayout, tooltipColorHolder);
        }
        // Reached when the ImageView is absent; if the report call returns, null goes back to the
        // caller.
        CoroutineUtil.report("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    @NonNull
    public static TooltipImageCellViewBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflating against parent without attaching supplies layout params; the view is added to
        // parent only when attachToParent is true, and parent must then be non-null.
        final View view = inflater.inflate(R.layout.tooltip_image_cell_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

}
