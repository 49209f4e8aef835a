/*
 * Binds the report loading card: a CardView root holding a ConstraintLayout with an animator image
 * and a title. inflate builds the view from R.layout.dashboard_report_loading_view and routes it
 * through bind. bind resolves the three children by id beneath the root and reports the first id
 * it cannot find; otherwise it wraps them in a binding whose fields never change.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.dashboards.R;

import unnamed.CoroutineUtil;
import androidx.viewbinding.ViewBindings;
import unnamed.RootProvider;

public final class DashboardReportLoadingViewBinding implements RootProvider {
   /**
    * The root card, exposed only through getRoot and not as a separate public field.
    */
   @NonNull
   private final CardView rootView;

   @NonNull
   public final ImageView animatorImageView;

   @NonNull
   public final TextView dashboardReportLoadingCardTitle;

   @NonNull
   public final ConstraintLayout dashboardReportLoadingView;

   @Override
   @NonNull
   public CardView getRoot() {
      return rootView;
   }

   @NonNull
   public static DashboardReportLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
      // Convenience overload with no parent and no attachment, so the root's layout params are not
      // derived from any container.
      return inflate(inflater, null, false);
   }

   private DashboardReportLoadingViewBinding(@NonNull CardView rootView,
       @NonNull ImageView animatorImageView, @NonNull TextView dashboardReportLoadingCardTitle,
       @NonNull ConstraintLayout dashboardReportLoadingView) {
      this.rootView = rootView;
      this.animatorImageView = animatorImageView;
      this.dashboardReportLoadingCardTitle = dashboardReportLoadingCardTitle;
      this.dashboardReportLoadingView = dashboardReportLoadingView;
   }

   @NonNull
   public static DashboardReportLoadingViewBinding bind(@NonNull View rootView) {
      // Tracks the current lookup so the failure message names the view that was not found.
      int id;
      missingId: {
         // All three views are children. The root CardView is never searched and is cast only when
         // the binding is built.
         id = R.id.animatorImageView;
         ImageView animatorImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (animatorImageView == null) {
          break missingId;
         }

         id = R.id.dashboardReportLoadingCardTitle;
         TextView dashboardReportLoadingCardTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (dashboardReportLoadingCardTitle == null) {
          break missingId;
         }

         id = R.id.dashboardReportLoadingView;
         ConstraintLayout dashboardReportLoadingView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
         if (dashboardReportLoadingView == null) {
          break missingId;
         }

         // The cast of rootView throws ClassCastException if the inflated root is not a CardView.
         return new DashboardReportLoadingViewBinding((CardView) rootView, animatorImageView,
             dashboardReportLoadingCardTitle, dashboardReportLoadingView);
      }
      
// If, for example, dashboardReportLoadingCardTitle is missing, the animator image was already
// found, the later container lookup never runs, and null is returned.
CoroutineUtil.reportError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
return null;
      
   }

   @NonNull
   public static DashboardReportLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot stays false so inflate returns the new root; attaching, if requested, is done
      // separately below.
      View root = inflater.inflate(R.layout.dashboard_report_loading_view, parent, false);
      // A true attachToParent with a null parent throws NullPointerException at addView.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
   }
}
