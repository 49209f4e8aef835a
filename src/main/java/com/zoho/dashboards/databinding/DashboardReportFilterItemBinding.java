/*
 * Binds the filter item layout, whose root ConstraintLayout doubles as filterContainer, and
 * exposes its title and criteria text views. inflate creates the view from
 * R.layout.dashboard_report_filter_item and hands it to bind. bind finds the two text views
 * beneath the root and builds the binding, or reports a missing one by resource name and returns
 * null.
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

public final class DashboardReportFilterItemBinding implements RootProvider {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final ConstraintLayout filterContainer;

   @NonNull
   public final TextView filterCriteria;

   @NonNull
   public final TextView filterTitle;

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static DashboardReportFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   private DashboardReportFilterItemBinding(@NonNull ConstraintLayout rootView,
       @NonNull ConstraintLayout filterContainer, @NonNull TextView filterCriteria,
       @NonNull TextView filterTitle) {
      this.rootView = rootView;
      this.filterContainer = filterContainer;
      this.filterCriteria = filterCriteria;
      this.filterTitle = filterTitle;
   }

   @NonNull
   public static DashboardReportFilterItemBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
         // filterContainer is the root cast directly, since findChildViewById looks only below the
         // root; the cast throws if the root is not a ConstraintLayout.
         ConstraintLayout filterContainer = (ConstraintLayout) rootView;

         id = R.id.filterCriteria;
         TextView filterCriteria = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (filterCriteria == null) {
            break missingId;
         }

         // Checked after filterCriteria, so if both views are missing only filterCriteria is named
         // in the report.
         id = R.id.filterTitle;
         TextView filterTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (filterTitle == null) {
            break missingId;
         }

         return new DashboardReportFilterItemBinding((ConstraintLayout) rootView, filterContainer,
             filterCriteria, filterTitle);
      }
      
// When control reaches this line, id still holds the id whose lookup returned null.
CoroutineUtil.reportError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
return null;
      
   }

   @NonNull
   public static DashboardReportFilterItemBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.dashboard_report_filter_item, parent, false);
      // parent may be null only when attachToParent is false; attaching to a null parent throws
      // NullPointerException.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
   }
}
