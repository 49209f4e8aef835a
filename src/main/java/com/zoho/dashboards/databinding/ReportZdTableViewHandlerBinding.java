/*
 * Binds R.layout.report_zd_table_view_handler, whose root is a ConstraintLayout holding one
 * ComposeView, to typed fields. inflate creates the tree without attaching it, adds it to the
 * parent only when attachToParent is true, and passes it to bind. bind fails if the ComposeView
 * with ID tableView is absent.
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

public final class ReportZdTableViewHandlerBinding implements RootProvider {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind casts the root rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout tableRootView;

  @NonNull
  public final ComposeView tableView;

  private ReportZdTableViewHandlerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout tableRootView, @NonNull ComposeView tableView) {
    this.rootView = rootView;
    this.tableRootView = tableRootView;
    this.tableView = tableView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportZdTableViewHandlerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportZdTableViewHandlerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.report_zd_table_view_handler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportZdTableViewHandlerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Throws a ClassCastException before the lookup if the root is not a ConstraintLayout.
      ConstraintLayout tableRootView = (ConstraintLayout) rootView;

      id = R.id.tableView;
      ComposeView tableView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (tableView == null) {
        break missingId;
      }

      return new ReportZdTableViewHandlerBinding((ConstraintLayout) rootView, tableRootView,
          tableView);
    }
    // Reached only by the break above, with id still holding R.id.tableView, the sole required
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    CoroutineUtil.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
