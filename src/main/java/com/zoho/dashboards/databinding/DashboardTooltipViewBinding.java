/*
 * Wraps the inflated tooltip layout, a ConstraintLayout root holding a colour ImageView and a
 * label TextView, in one object with typed fields. Both inflate overloads hand the new view to
 * bind. bind casts the root, looks up the two children by id in a fixed order, and either builds
 * the instance or reports the first id it could not find.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.dashboards.R;

import unnamed.CoroutineUtil;
import unnamed.RootProvider;
import androidx.viewbinding.ViewBindings;

public final class DashboardTooltipViewBinding implements RootProvider {
  /**
   * This is the same object as dashboardTooltipCellView, since both come from the one cast in
   * bind.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout dashboardTooltipCellView;

  public final ImageView dashboardTooltipColorHolder;

  public final TextView dashboardTooltipLabel;

  private DashboardTooltipViewBinding(ConstraintLayout rootView,
      ConstraintLayout dashboardTooltipCellView,
      ImageView dashboardTooltipColorHolder, TextView dashboardTooltipLabel) {
    this.rootView = rootView;
    this.dashboardTooltipCellView = dashboardTooltipCellView;
    this.dashboardTooltipColorHolder = dashboardTooltipColorHolder;
    this.dashboardTooltipLabel = dashboardTooltipLabel;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DashboardTooltipViewBinding inflate(LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  public static DashboardTooltipViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply to the root, and attaching is done below; if
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dashboard_tooltip_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DashboardTooltipViewBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when the children exist.
      ConstraintLayout dashboardTooltipCellView = (ConstraintLayout) rootView;

      id = R.id.dashboardTooltipColorHolder;
      ImageView dashboardTooltipColorHolder = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dashboardTooltipColorHolder == null) {
        break missingId;
      }

      id = R.id.dashboardTooltipLabel;
      TextView dashboardTooltipLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dashboardTooltipLabel == null) {
        break missingId;
      }

      return new DashboardTooltipViewBinding((ConstraintLayout) rootView, dashboardTooltipCellView,
          dashboardTooltipColorHolder, dashboardTooltipLabel);
    }
    // The message names the failing id by its resource name; the null return below is reached only
    // if CoroutineUtil.fail returns.
    String missingId = rootView.getResources().getResourceName(id);
    CoroutineUtil.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
