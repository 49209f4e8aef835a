/*
 * Binds dasboard_filter_recycler_item. Its ConstraintLayout root is also exposed as
 * filterContainer and holds two TextViews, filterCriteria and filterTitle. The inflate overloads
 * create the view and pass it to bind, which checks both text views in order and builds the
 * binding only if both exist.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.dashboards.R;

import unnamed.CoroutineUtil;
import androidx.viewbinding.ViewBindings;
import unnamed.RootProvider;

public final class DasboardFilterRecyclerItemBinding implements RootProvider {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout filterContainer;

    @NonNull
    public final TextView filterCriteria;

    @NonNull
    public final TextView filterTitle;

    private DasboardFilterRecyclerItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout filterContainer, @NonNull TextView filterCriteria,
            @NonNull TextView filterTitle) {
        this.rootView = rootView;
        this.filterContainer = filterContainer;
        this.filterCriteria = filterCriteria;
        this.filterTitle = filterTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DasboardFilterRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DasboardFilterRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters. The view is attached by the branch below,
        // and only if attachToParent is true.
        View root = inflater.inflate(R.layout.dasboard_filter_recycler_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DasboardFilterRecyclerItemBinding bind(@NonNull View rootView) {
        int id;
        // filterContainer is the root itself, taken by cast. filterCriteria is searched first and
        // then filterTitle, so if both are missing, only filterCriteria is reported.
        missingId: {
            // A root that is not a ConstraintLayout throws ClassCastException here, before any
            // lookup.
            ConstraintLayout filterContainer = (ConstraintLayout) rootView;

            id = R.id.filterCriteria;
            TextView filterCriteria = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (filterCriteria == null) {
                break missingId;
            }

            id = R.id.filterTitle;
            // Reached only once filterCriteria has been found. A missing title still stops
            // construction.
            TextView filterTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (filterTitle == null) {
                break missingId;
            }

            return new DasboardFilterRecyclerItemBinding((ConstraintLayout) rootView,
                    filterContainer, filterCriteria, filterTitle);
        }
        // Runs after a break. It reports the resource name of whichever id was assigned last, then
        // returns null.
        CoroutineUtil.reportError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
