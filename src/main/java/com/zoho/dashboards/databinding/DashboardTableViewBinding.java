/*
 * Binds the table card: a CardView root, a header subtree, a RecyclerView for rows, and a view
 * used as a horizontal scroll bar. bind resolves the scroll bar, inner container and header by id,
 * and wraps the header in its own DashboardReportHeaderBinding. It then uses the root itself as
 * tableCard before finding the RecyclerView. The first id that fails ends the lookups and is
 * reported by name.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.dashboards.R;

import unnamed.CoroutineUtil;
import androidx.viewbinding.ViewBindings;
import unnamed.RootProvider;

public final class DashboardTableViewBinding implements RootProvider {
   @NonNull
   private final CardView rootView;

   /**
    * Typed only as View, so any widget class can carry this id.
    */
   @NonNull
   public final View dashboardHorizontalScrollBar;

   @NonNull
   public final ConstraintLayout dashboardTableView;

   /**
    * Nested header binding, built during bind from the included header view.
    */
   @NonNull
   public final DashboardReportHeaderBinding reportHeaderSection;

   /**
    * The same object as the root, stored so it can be reached under the layout's name for it.
    */
   @NonNull
   public final CardView tableCard;

   @NonNull
   public final RecyclerView tableRecyclerView;

   @Override
   @NonNull
   public CardView getRoot() {
      return rootView;
   }

   @NonNull
   public static DashboardTableViewBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   private DashboardTableViewBinding(@NonNull CardView rootView,
       @NonNull View dashboardHorizontalScrollBar,
       @NonNull ConstraintLayout dashboardTableView,
       @NonNull DashboardReportHeaderBinding reportHeaderSection, @NonNull CardView tableCard,
       @NonNull RecyclerView tableRecyclerView) {
      this.rootView = rootView;
      this.dashboardHorizontalScrollBar = dashboardHorizontalScrollBar;
      this.dashboardTableView = dashboardTableView;
      this.reportHeaderSection = reportHeaderSection;
      this.tableCard = tableCard;
      this.tableRecyclerView = tableRecyclerView;
   }

   @NonNull
   public static DashboardTableViewBinding bind(@NonNull View rootView) {
      // Holds the last id tried, so the report names the view whose lookup returned null.
      int id;
      missingId: {
         id = R.id.dashboardHorizontalScrollBar;
         View dashboardHorizontalScrollBar = ViewBindings.findChildViewById(rootView, id);
         if (dashboardHorizontalScrollBar == null) {
          break missingId;
         }

         id = R.id.dashboardTableView;
         ConstraintLayout dashboardTableView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
         if (dashboardTableView == null) {
          break missingId;
         }

         id = R.id.reportHeaderSection;
         View reportHeaderSection = ViewBindings.findChildViewById(rootView, id);
         if (reportHeaderSection == null) {
          break missingId;
         }
         // The header's own bind checks and reports its inner ids separately; this method only
         // checks that the included header view exists.
         DashboardReportHeaderBinding binding_reportHeaderSection = DashboardReportHeaderBinding.bind(reportHeaderSection);

         // No lookup happens here because the root is the table card. id still holds
         // R.id.reportHeaderSection, but no break can follow before id is reassigned.
         CardView tableCard = (CardView) rootView;

         // Looked up last, so a missing RecyclerView is reported only when the scroll bar,
         // container and header view were all found.
         id = R.id.tableRecyclerView;
         RecyclerView tableRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
         if (tableRecyclerView == null) {
          break missingId;
         }

         return new DashboardTableViewBinding((CardView) rootView, dashboardHorizontalScrollBar,
             dashboardTableView, binding_reportHeaderSection, tableCard, tableRecyclerView);
      }
      
// getResourceName gives the package:type/entry form of the missing id; null is returned after the
// report.
CoroutineUtil.reportError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
return null;
      
   }

   @NonNull
   public static DashboardTableViewBinding inflate(@NonNull LayoutInflater inflater,
             @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.dashboard_table_view, parent, false);
      // parent must be non-null whenever attachToParent is true.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
   }
}
