/*
 * Binds the entry tooltip layout, whose root is itself a RecyclerView, so there are no child
 * lookups: bind only casts the root and stores it twice.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.dashboards.R;

import unnamed.CoroutineUtil;
import unnamed.RootProvider;

public final class TooltipEnrtyInfoRecyclerViewBinding implements RootProvider {

    private final RecyclerView rootView;

    /**
     * Same RecyclerView as rootView; bind fills both from the single root.
     */
    public final RecyclerView entryTooltipRecyclerView;

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static TooltipEnrtyInfoRecyclerViewBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private TooltipEnrtyInfoRecyclerViewBinding(@NonNull final RecyclerView rootView, @NonNull final RecyclerView entryTooltipRecyclerView) {
        this.rootView = rootView;
        this.entryTooltipRecyclerView = entryTooltipRecyclerView;
    }

    @Nullable
    public static TooltipEnrtyInfoRecyclerViewBinding bind(@NonNull final View rootView) {
        // A null view goes to CoroutineUtil.report with the text "rootView", and if that call
        // returns, bind returns null. A non-null root of another type throws ClassCastException at
        // the cast.
        if (rootView != null) {
            final RecyclerView entryTooltipRecyclerView = (RecyclerView) rootView;
            return new TooltipEnrtyInfoRecyclerViewBinding(entryTooltipRecyclerView, entryTooltipRecyclerView);
        } else {
            CoroutineUtil.report("rootView");
            return null;
        }
    }

    @NonNull
    public static TooltipEnrtyInfoRecyclerViewBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflated detached against parent so it gets layout params, then added only when
        // attachToParent is true, which needs a non-null parent.
        final View view = inflater.inflate(R.layout.tooltip_enrty_info_recycler_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

}
