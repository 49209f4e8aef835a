/*
 * Gives typed access to the views of the report data-error card layout. Both inflate overloads end
 * in bind, and bind can also be called on a view inflated elsewhere. bind casts the root to
 * CardView and looks up each remaining view by id beneath it. It hands the header subtree to
 * DashboardReportHeaderBinding.bind, so the nested binding is filled in the same pass. Every field
 * is final and set once in the private constructor, and the binding keeps no state beyond these
 * view references.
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

public final class DashboardReportDataErrorViewBinding implements RootProvider {
   /**
    * Root of the inflated layout and the value returned by getRoot; errorCardView refers to the
    * same object.
    */
   @NonNull
   private final CardView rootView;

   @NonNull
   public final CardView errorCardView;

   @NonNull
   public final ConstraintLayout errorContainer;

   @NonNull
   public final ImageView errorImageView;

   @NonNull
   public final TextView errorTextView;

   @NonNull
   public final TextView errorTextViewMessage;

   @NonNull
   public final ConstraintLayout reportErrorContainer;

   /**
    * Binding for the included header, built by DashboardReportHeaderBinding.bind, so the header's
    * views are reached through this field instead of being looked up again.
    */
   @NonNull
   public final DashboardReportHeaderBinding reportHeaderSection;

   @Override
   @NonNull
   public CardView getRoot() {
      return rootView;
   }

   @NonNull
   public static DashboardReportDataErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent and no attachment, so the root gets no layout params from a
      // container.
      return inflate(inflater, null, false);
   }

   private DashboardReportDataErrorViewBinding(@NonNull CardView rootView,
       @NonNull CardView errorCardView, @NonNull ConstraintLayout errorContainer,
       @NonNull ImageView errorImageView, @NonNull TextView errorTextView,
       @NonNull TextView errorTextViewMessage, @NonNull ConstraintLayout reportErrorContainer,
       @NonNull DashboardReportHeaderBinding reportHeaderSection) {
      this.rootView = rootView;
      this.errorCardView = errorCardView;
      this.errorContainer = errorContainer;
      this.errorImageView = errorImageView;
      this.errorTextView = errorTextView;
      this.errorTextViewMessage = errorTextViewMessage;
      this.reportErrorContainer = reportErrorContainer;
      this.reportHeaderSection = reportHeaderSection;
   }

   @NonNull
   public static DashboardReportDataErrorViewBinding bind(@NonNull View rootView) {
      // Holds the id being looked up. When a lookup fails, the break leaves it on that id so the
      // error message can name the missing view.
      int id;
      missingId: {
         // The root itself serves as errorCardView, because findChildViewById searches only below
         // the root and could not match the root's own id. If the layout's root is not a CardView,
         // this cast throws ClassCastException.
         CardView errorCardView = (CardView) rootView;

         id = R.id.errorContainer;
         // Lookups run in a fixed order and the first null ends the block, so only the first
         // missing view is reported even when later ones are missing too.
         ConstraintLayout errorContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
         if (errorContainer == null) {
            break missingId;
         }

         id = R.id.errorImageView;
         ImageView errorImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (errorImageView == null) {
            break missingId;
         }

         id = R.id.errorTextView;
         TextView errorTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (errorTextView == null) {
            break missingId;
         }

         id = R.id.errorTextViewMessage;
         TextView errorTextViewMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (errorTextViewMessage == null) {
            break missingId;
         }

         id = R.id.reportErrorContainer;
         ConstraintLayout reportErrorContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
         if (reportErrorContainer == null) {
            break missingId;
         }

         id = R.id.reportHeaderSection;
         View reportHeaderSection = ViewBindings.findChildViewById(rootView, id);
         if (reportHeaderSection == null) {
            break missingId;
         }
         // The nested bind repeats the same lookup-and-report steps inside the header view,
         // searching its ids from the header root rather than from this card.
         DashboardReportHeaderBinding binding_reportHeaderSection = DashboardReportHeaderBinding.bind(reportHeaderSection);

         return new DashboardReportDataErrorViewBinding((CardView) rootView, errorCardView,
             errorContainer, errorImageView, errorTextView, errorTextViewMessage,
             reportErrorContainer, binding_reportHeaderSection);
      }
      
// Reached only through a break. getResourceName turns the id into its package:type/entry name, so
// a missing errorImageView gives a message ending in id/errorImageView, and the method then
// returns null to its caller.
CoroutineUtil.reportError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
return null;
      
   }

   @NonNull
   public static DashboardReportDataErrorViewBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing parent with attachToRoot false lets the inflater build layout params from the
      // parent while still returning the inflated root, which bind needs. With true it would
      // return the parent instead.
      View root = inflater.inflate(R.layout.dashboard_report_data_error_view, parent, false);
      // When attachToParent is true, parent must not be null, or addView throws
      // NullPointerException.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
   }
}
