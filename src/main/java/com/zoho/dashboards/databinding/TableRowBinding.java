/*
 * Binds R.layout.table_row, a ConstraintLayout holding one RecyclerView, to typed fields. inflate
 * creates the row detached and attaches it only on request, and bind requires the rowRecyclerView
 * child before building the binding.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.dashboards.R;

import unnamed.CoroutineUtil;
import unnamed.RootProvider;
import androidx.viewbinding.ViewBindings;

public final class TableRowBinding implements RootProvider {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child view bound; bind stops with an error naming R.id.rowRecyclerView when it is
   * absent.
   */
  @NonNull
  public final RecyclerView rowRecyclerView;

  private TableRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rowRecyclerView) {
    this.rootView = rootView;
    this.rowRecyclerView = rowRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; when attachToParent is true it must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.table_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rowRecyclerView;
      RecyclerView rowRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rowRecyclerView == null) {
        break missingId;
      }

      // The root is cast only here, after the lookup, so a root that is not a ConstraintLayout
      // throws a ClassCastException only when the RecyclerView was found.
      return new TableRowBinding((ConstraintLayout) rootView, rowRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    CoroutineUtil.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
