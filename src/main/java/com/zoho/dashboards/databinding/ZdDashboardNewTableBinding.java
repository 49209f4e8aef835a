/*
 * Binds the zd_dashboard_new_table layout: a CardView root containing a table ConstraintLayout, an
 * included report header, a ComposeView table and a mask view. bind looks up the children in
 * order, wraps the header in a DashboardReportHeaderBinding, and reports the first missing id by
 * resource name. The root is exposed through getRoot and again as tableCard.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.dashboards.R;

import unnamed.CoroutineUtil;
import androidx.viewbinding.ViewBindings;
import unnamed.RootProvider;

public final class ZdDashboardNewTableBinding implements RootProvider {
  private final CardView rootView;

  public final ConstraintLayout dashboardTableView;

  public final DashboardReportHeaderBinding reportHeaderSection;

  /**
   * Same CardView as rootView; bind fills it by casting the root.
   */
  public final CardView tableCard;

  public final ComposeView tableView;

  /**
   * Declared as a plain View, so any view class under R.id.tableViewMask is accepted.
   */
  public final View tableViewMask;

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static ZdDashboardNewTableBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZdDashboardNewTableBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.zd_dashboard_new_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZdDashboardNewTableBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.dashboardTableView;
      ConstraintLayout dashboardTableView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardTableView == null) {
        break missingId;
      }

      id = R.id.reportHeaderSection;
      View reportHeaderSection = ViewBindings.findChildViewById(rootView, id);
      if (reportHeaderSection == null) {
        break missingId;
      }
      // Built before tableView and tableViewMask are checked; if either is missing, this binding
      // is discarded.
      DashboardReportHeaderBinding binding_reportHeaderSection = DashboardReportHeaderBinding.bind(reportHeaderSection);

      // The cast sits between lookups, so a root that is not a CardView throws here only after the
      // first two children were found.
      CardView tableCard = (CardView) rootView;

      id = R.id.tableView;
      ComposeView tableView = ViewBindings.findChildViewById(rootView, id);
      if (tableView == null) {
        break missingId;
      }

      id = R.id.tableViewMask;
      View tableViewMask = ViewBindings.findChildViewById(rootView, id);
      if (tableViewMask == null) {
        break missingId;
      }

      return new ZdDashboardNewTableBinding((CardView) rootView, dashboardTableView,
          binding_reportHeaderSection, tableCard, tableView, tableViewMask);
    }
    // id names the last lookup attempted, for example R.id.tableViewMask when only the mask is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    CoroutineUtil.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }

  private ZdDashboardNewTableBinding(CardView rootView, ConstraintLayout dashboardTableView,
      DashboardReportHeaderBinding reportHeaderSection, CardView tableCard, ComposeView tableView,
      View tableViewMask) {
    this.rootView = rootView;
    this.dashboardTableView = dashboardTableView;
    this.reportHeaderSection = reportHeaderSection;
    this.tableCard = tableCard;
    this.tableView = tableView;
    this.tableViewMask = tableViewMask;
  }
}
