/*
 * Binds one expanded tooltip cell: a ConstraintLayout root used as the cell view, holding a color
 * holder image, a label and a value. bind casts the root to ConstraintLayout for the cell field
 * and finds the three children by id beneath it. It then builds the binding, or reports the first
 * missing id and returns null. Both inflate overloads use R.layout.dashboard_tooltip_expanded_view
 * and finish in bind, so every construction path runs the same checks.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.dashboards.R;

import unnamed.CoroutineUtil;
import androidx.viewbinding.ViewBindings;
import unnamed.RootProvider;

public final class DashboardTooltipExpandedViewBinding implements RootProvider {
   @NonNull
   private final ConstraintLayout rootView;

   /**
    * The same object as rootView, cast from it rather than looked up.
    */
   @NonNull
   public final ConstraintLayout dashboardExpandedTooltipCellView;

   @NonNull
   public final ImageView dashboardExpandedTooltipColorHolder;

   @NonNull
   public final TextView dashboardExpandedTooltipLabel;

   @NonNull
   public final TextView dashboardExpandedTooltipValue;

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static DashboardTooltipExpandedViewBinding inflate(@NonNull LayoutInflater inflater) {
      // Without a parent, the inflater has no container from which to derive layout params for the
      // root.
      return inflate(inflater, null, false);
   }

   private DashboardTooltipExpandedViewBinding(@NonNull ConstraintLayout rootView,
             @NonNull ConstraintLayout dashboardExpandedTooltipCellView,
             @NonNull ImageView dashboardExpandedTooltipColorHolder,
             @NonNull TextView dashboardExpandedTooltipLabel,
             @NonNull TextView dashboardExpandedTooltipValue) {
      this.rootView = rootView;
      this.dashboardExpandedTooltipCellView = dashboardExpandedTooltipCellView;
      this.dashboardExpandedTooltipColorHolder = dashboardExpandedTooltipColorHolder;
      this.dashboardExpandedTooltipLabel = dashboardExpandedTooltipLabel;
      this.dashboardExpandedTooltipValue = dashboardExpandedTooltipValue;
   }

   @NonNull
   public static DashboardTooltipExpandedViewBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
         // The root is used directly because findChildViewById does not match the root's own id; a
         // root that is not a ConstraintLayout throws ClassCastException here.
         ConstraintLayout dashboardExpandedTooltipCellView = (ConstraintLayout) rootView;

         // Casting a null result is allowed, so a missing view reaches the null check instead of
         // throwing.
         id = R.id.dashboardExpandedTooltipColorHolder;
         ImageView dashboardExpandedTooltipColorHolder = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (dashboardExpandedTooltipColorHolder == null) {
          break missingId;
         }

         id = R.id.dashboardExpandedTooltipLabel;
         TextView dashboardExpandedTooltipLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (dashboardExpandedTooltipLabel == null) {
          break missingId;
         }

         id = R.id.dashboardExpandedTooltipValue;
         TextView dashboardExpandedTooltipValue = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (dashboardExpandedTooltipValue == null) {
          break missingId;
         }

         return new DashboardTooltipExpandedViewBinding((ConstraintLayout) rootView,
             dashboardExpandedTooltipCellView, dashboardExpandedTooltipColorHolder,
             dashboardExpandedTooltipLabel, dashboardExpandedTooltipValue);
      }
      
// For a missing dashboardExpandedTooltipValue, both earlier lookups succeeded and id holds
// R.id.dashboardExpandedTooltipValue when the report is built; the method then returns null.
CoroutineUtil.reportError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
return null;
      
   }

   @NonNull
   public static DashboardTooltipExpandedViewBinding inflate(@NonNull LayoutInflater inflater,
             @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is always false here, so inflate returns the inflated root rather than the
      // parent, and bind receives the cell itself.
      View root = inflater.inflate(R.layout.dashboard_tooltip_expanded_view, parent, false);
      // Requires a non-null parent when attaching, or addView throws NullPointerException.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
   }
}
