/*
 * Wraps the default tooltip cell layout so callers get its root and four child views as typed
 * final fields instead of repeated lookups. The inflate overloads load the layout and hand the
 * root to bind. bind resolves each required child by id in a fixed order and builds the instance
 * through the private constructor. bind also works on a view inflated elsewhere.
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

public final class TooltipDefaultCellViewBinding implements RootProvider {

    private final ConstraintLayout rootView;

    /**
     * Set to the same ConstraintLayout as rootView, so changes made through either field affect
     * one view.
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

    /**
     * Shortcut for the three-argument inflate with no parent and no attaching, so the returned
     * root is detached and gets no layout params from a parent.
     */
    @NonNull
    public static TooltipDefaultCellViewBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private TooltipDefaultCellViewBinding(@NonNull final ConstraintLayout rootView, @NonNull final ConstraintLayout tooltipCellView, @NonNull final ImageView tooltipColorHolder, @NonNull final TextView tooltipLabel, @NonNull final LinearLayout tooltipLabelContainer, @NonNull final TextView tooltipValue) {
        this.rootView = rootView;
        this.tooltipCellView = tooltipCellView;
        this.tooltipColorHolder = tooltipColorHolder;
        this.tooltipLabel = tooltipLabel;
        this.tooltipLabelContainer = tooltipLabelContainer;
        this.tooltipValue = tooltipValue;
    }

    @Nullable
    public static TooltipDefaultCellViewBinding bind(@NonNull final View view) {
        // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException even if every child exists.
        final ConstraintLayout rootLayout = (ConstraintLayout) view;
        // id is overwritten before each lookup, so after a failed check it still names the missing
        // child; for example, if tooltipLabel is absent, id holds R.id.tooltipLabel and the report
        // names that resource.
        int id = R.id.tooltipColorHolder;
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
                        return new TooltipDefaultCellViewBinding(rootLayout, rootLayout, tooltipColorHolder, tooltipLabel, tooltipLabelContainer, tooltipValue);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; if CoroutineUtil.report returns, the caller
        // gets null rather than a partial binding.
        CoroutineUtil.report("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    @NonNull
    public static TooltipDefaultCellViewBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params for the
        // root without adding it; the addView below attaches it only when asked, and parent must
        // then be non-null.
        final View view = inflater.inflate(R.layout.tooltip_default_cell_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

}
