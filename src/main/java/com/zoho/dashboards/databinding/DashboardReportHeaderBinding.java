/*
 * Binds the report header layout used inside the error card and the table card: a title, a filter
 * icon, a ComposeView filter area, and a LinearLayout holding the open and close buttons. bind
 * alone resolves the fields, looking up seven views by id beneath the root in a fixed order and
 * stopping at the first one missing. None of the looked-up views is the root itself, so the root
 * ConstraintLayout is kept only as rootView. Because the two outer bindings call bind on their
 * included header view, renaming any id here affects them as well.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.dashboards.R;

import unnamed.CoroutineUtil;
import androidx.viewbinding.ViewBindings;
import unnamed.RootProvider;

public final class DashboardReportHeaderBinding implements RootProvider {
   /**
    * Root of the header layout. reportHeader is a separate ConstraintLayout found beneath it, not
    * this view.
    */
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final LinearLayout buttonsContainer;

   @NonNull
   public final ImageView closeButton;

   @NonNull
   public final ImageView openReportButton;

   @NonNull
   public final ImageView reportFilterIcon;

   /**
    * A ComposeView host, so whatever appears here is Compose content set on it at runtime; the
    * layout supplies only the host.
    */
   @NonNull
   public final ComposeView reportFilterView;

   @NonNull
   public final ConstraintLayout reportHeader;

   @NonNull
   public final TextView reportTitleView;

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static DashboardReportHeaderBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   private DashboardReportHeaderBinding(@NonNull ConstraintLayout rootView,
       @NonNull LinearLayout buttonsContainer, @NonNull ImageView closeButton,
       @NonNull ImageView openReportButton, @NonNull ImageView reportFilterIcon,
       @NonNull ComposeView reportFilterView, @NonNull ConstraintLayout reportHeader,
       @NonNull TextView reportTitleView) {
      this.rootView = rootView;
      this.buttonsContainer = buttonsContainer;
      this.closeButton = closeButton;
      this.openReportButton = openReportButton;
      this.reportFilterIcon = reportFilterIcon;
      this.reportFilterView = reportFilterView;
      this.reportHeader = reportHeader;
      this.reportTitleView = reportTitleView;
   }

   @NonNull
   public static DashboardReportHeaderBinding bind(@NonNull View rootView) {
      // Records the id of each lookup in turn so the failure path can name the view that was not
      // found.
      int id;
      missingId: {
         // Lookups are made below rootView. When an outer card builds this binding, rootView is
         // the included header view, so these ids are resolved inside the header only.
         id = R.id.buttonsContainer;
         LinearLayout buttonsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
         if (buttonsContainer == null) {
          break missingId;
         }

         id = R.id.closeButton;
         ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (closeButton == null) {
          break missingId;
         }

         id = R.id.openReportButton;
         ImageView openReportButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (openReportButton == null) {
          break missingId;
         }

         id = R.id.reportFilterIcon;
         ImageView reportFilterIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (reportFilterIcon == null) {
          break missingId;
         }

         id = R.id.reportFilterView;
         ComposeView reportFilterView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
         if (reportFilterView == null) {
          break missingId;
         }

         // reportHeader is searched beneath the root like the others, so the layout must contain a
         // descendant with this id that is distinct from the root.
         id = R.id.reportHeader;
         ConstraintLayout reportHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
         if (reportHeader == null) {
          break missingId;
         }

         id = R.id.reportTitleView;
         TextView reportTitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (reportTitleView == null) {
          break missingId;
         }

         // rootView is cast here rather than looked up, so a header whose root is not a
         // ConstraintLayout fails with ClassCastException only after every lookup has succeeded.
         return new DashboardReportHeaderBinding((ConstraintLayout) rootView, buttonsContainer,
             closeButton, openReportButton, reportFilterIcon, reportFilterView, reportHeader,
             reportTitleView);
      }
      
// If the layout lacks closeButton, the block breaks with id equal to R.id.closeButton and the
// message ends with that entry name. The method then returns null, and the outer bindings store
// that null as their header.
CoroutineUtil.reportError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
return null;
      
   }

   @NonNull
   public static DashboardReportHeaderBinding inflate(@NonNull LayoutInflater inflater,
              @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.dashboard_report_header, parent, false);
      // Attaching requires a non-null parent; otherwise addView throws NullPointerException.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
   }
}
