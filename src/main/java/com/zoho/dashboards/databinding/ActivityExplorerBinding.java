/*
 * Binds the explorer layout: a ComposeView, the root ConstraintLayout, and an included layout
 * wrapped in its own CommonFragmentLayoutBinding. inflate inflates the layout and passes its top
 * view to bind. bind looks up compose and then fragment, and calls CoroutineUtil.fail with the
 * resource name of the first id not found.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.dashboards.R;

import unnamed.CoroutineUtil;
import unnamed.RootProvider;
import androidx.viewbinding.ViewBindings;

public final class ActivityExplorerBinding implements RootProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView compose;

  @NonNull
  public final ConstraintLayout explorerRootView;

  /**
   * A nested binding rather than a view: bind finds the included layout's top view by id and hands
   * it to CommonFragmentLayoutBinding.bind, which resolves that layout's own children.
   */
  @NonNull
  public final CommonFragmentLayoutBinding fragment;

  private ActivityExplorerBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView compose,
      @NonNull ConstraintLayout explorerRootView,
      @NonNull CommonFragmentLayoutBinding fragment) {
    this.rootView = rootView;
    this.compose = compose;
    this.explorerRootView = explorerRootView;
    this.fragment = fragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExplorerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExplorerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards keeps root as the layout's own top view; when
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_explorer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExplorerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.compose;
      ComposeView compose = ViewBindings.findChildViewById(rootView, id);
      if (compose == null) {
        break missingId;
      }

      // Taken by casting the root itself; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout explorerRootView = (ConstraintLayout) rootView;

      id = R.id.fragment;
      View fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }
      // Runs only after the id lookup succeeded, so the nested bind always gets a non-null view as
      // its root.
      CommonFragmentLayoutBinding binding_fragment = CommonFragmentLayoutBinding.bind(fragment);

      return new ActivityExplorerBinding((ConstraintLayout) rootView, compose, explorerRootView,
          binding_fragment);
    }
    CoroutineUtil.fail("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));

    return null;
  }
}
