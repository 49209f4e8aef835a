/*
 * Binds common_fragment_layout, whose root is a FragmentContainerView, exposed again as ziaLayout.
 * The root has no children to look up, so bind only checks for null and casts.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import com.zoho.dashboards.R;

import unnamed.CoroutineUtil;
import unnamed.RootProvider;

public final class CommonFragmentLayoutBinding implements RootProvider {
    @NonNull
    private final FragmentContainerView rootView;

    @NonNull
    public final FragmentContainerView ziaLayout;

    private CommonFragmentLayoutBinding(@NonNull FragmentContainerView rootView,
            @NonNull FragmentContainerView ziaLayout) {
        this.rootView = rootView;
        this.ziaLayout = ziaLayout;
    }

    @Override
    @NonNull
    public FragmentContainerView getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters, and the branch below adds the view when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.common_fragment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonFragmentLayoutBinding bind(@NonNull View rootView) {
        // A null root is the only case bind rejects. It reports the literal text rootView and
        // returns null rather than a binding.
        if (rootView == null) {
            CoroutineUtil.reportError("rootView");
            return null;
        }
        // ziaLayout and rootView are the same object. A root that is not a FragmentContainerView
        // throws ClassCastException here.
        FragmentContainerView ziaLayout = (FragmentContainerView) rootView;

        return new CommonFragmentLayoutBinding((FragmentContainerView) rootView, ziaLayout);
    }
}
