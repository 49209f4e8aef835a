/*
 * Wraps a layout whose root is itself a SearchView. With no child views to look up, bind only
 * checks for a null root and casts it; inflate creates the tree detached and adds it to the parent
 * only when attachToParent is true.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;

import com.zoho.dashboards.R;

import unnamed.CoroutineUtil;
import unnamed.RootProvider;

public final class SearchViewBarLayoutBinding implements RootProvider {
  @NonNull
  private final SearchView rootView;

  private SearchViewBarLayoutBinding(@NonNull SearchView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SearchView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchViewBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchViewBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_view_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchViewBarLayoutBinding bind(@NonNull View rootView) {
    // Unlike the other bindings this one has no ID to name, so the message is just the parameter
    // name.
    if (rootView == null) {
      CoroutineUtil.reportError("rootView");
      return null;
    }

    // A root of another type throws a ClassCastException here.
    return new SearchViewBarLayoutBinding((SearchView) rootView);
  }
}
