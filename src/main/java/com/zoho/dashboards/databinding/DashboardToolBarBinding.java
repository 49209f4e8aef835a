/*
 * Binds the dashboard toolbar layout. Its Toolbar root carries back, comment, filter, more and
 * refresh buttons, cancel and done text views, a title, and the tabbedDashboardIcon image. bind
 * treats the root itself as DashboardViewToolBar, then looks up nine children by id in a fixed
 * order; the first one not found stops the lookups and is reported by resource name. The private
 * constructor stores every view once, so callers read them through the public final fields, and
 * getRoot returns the same Toolbar as DashboardViewToolBar.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.zoho.dashboards.R;

import unnamed.CoroutineUtil;
import androidx.viewbinding.ViewBindings;
import unnamed.RootProvider;

public final class DashboardToolBarBinding implements RootProvider {
   @NonNull
   private final Toolbar rootView;

   /**
    * The same instance as rootView, cast from it in bind rather than looked up.
    */
   @NonNull
   public final Toolbar DashboardViewToolBar;

   @NonNull
   public final Button dashboardBackIcon;

   /**
    * Typed as TextView rather than Button, so the layout may use any TextView subclass for the
    * cancel and done views; a Button also qualifies.
    */
   @NonNull
   public final TextView dashboardCancelButton;

   @NonNull
   public final Button dashboardCommentIcon;

   @NonNull
   public final TextView dashboardDoneButton;

   @NonNull
   public final Button dashboardFilterIcon;

   @NonNull
   public final Button dashboardMoreIcon;

   @NonNull
   public final TextView dashboardViewTitle;

   @NonNull
   public final Button recyclerViewRefresh;

   @NonNull
   public final ImageView tabbedDashboardIcon;

   @Override
   @NonNull
   public Toolbar getRoot() {
      return rootView;
   }

   @NonNull
   public static DashboardToolBarBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   private DashboardToolBarBinding(@NonNull Toolbar rootView,
       @NonNull Toolbar DashboardViewToolBar, @NonNull Button dashboardBackIcon,
       @NonNull TextView dashboardCancelButton, @NonNull Button dashboardCommentIcon,
       @NonNull TextView dashboardDoneButton, @NonNull Button dashboardFilterIcon,
       @NonNull Button dashboardMoreIcon, @NonNull TextView dashboardViewTitle,
       @NonNull Button recyclerViewRefresh, @NonNull ImageView tabbedDashboardIcon) {
      this.rootView = rootView;
      this.DashboardViewToolBar = DashboardViewToolBar;
      this.dashboardBackIcon = dashboardBackIcon;
      this.dashboardCancelButton = dashboardCancelButton;
      this.dashboardCommentIcon = dashboardCommentIcon;
      this.dashboardDoneButton = dashboardDoneButton;
      this.dashboardFilterIcon = dashboardFilterIcon;
      this.dashboardMoreIcon = dashboardMoreIcon;
      this.dashboardViewTitle = dashboardViewTitle;
      this.recyclerViewRefresh = recyclerViewRefresh;
      this.tabbedDashboardIcon = tabbedDashboardIcon;
   }

   @NonNull
   public static DashboardToolBarBinding bind(@NonNull View rootView) {
      // Set before each lookup so that, after a break, it still names the view that was not found.
      int id;
      missingId: {
         // The root is the toolbar itself, which findChildViewById would not match because it
         // searches only below the root. A non-Toolbar root throws ClassCastException here, before
         // any id lookup.
         Toolbar DashboardViewToolBar = (Toolbar) rootView;

         // Four ids, dashboard_backIcon, dashboard_cancel_button, dashboard_commentIcon and
         // dashboard_done_button, contain underscores, so their id constants and field names
         // differ in spelling.
         id = R.id.dashboard_backIcon;
         // The Button cast throws ClassCastException if the view with this id is another class,
         // while a null result passes the cast and is caught by the check below.
         Button dashboardBackIcon = (Button) ViewBindings.findChildViewById(rootView, id);
         if (dashboardBackIcon == null) {
          break missingId;
         }

         id = R.id.dashboard_cancel_button;
         TextView dashboardCancelButton = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (dashboardCancelButton == null) {
          break missingId;
         }

         id = R.id.dashboard_commentIcon;
         Button dashboardCommentIcon = (Button) ViewBindings.findChildViewById(rootView, id);
         if (dashboardCommentIcon == null) {
          break missingId;
         }

         id = R.id.dashboard_done_button;
         TextView dashboardDoneButton = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (dashboardDoneButton == null) {
          break missingId;
         }

         id = R.id.dashboardFilterIcon;
         Button dashboardFilterIcon = (Button) ViewBindings.findChildViewById(rootView, id);
         if (dashboardFilterIcon == null) {
          break missingId;
         }

         id = R.id.dashboardMoreIcon;
         Button dashboardMoreIcon = (Button) ViewBindings.findChildViewById(rootView, id);
         if (dashboardMoreIcon == null) {
          break missingId;
         }

         id = R.id.dashboardViewTitle;
         TextView dashboardViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (dashboardViewTitle == null) {
          break missingId;
         }

         id = R.id.recyclerViewRefresh;
         Button recyclerViewRefresh = (Button) ViewBindings.findChildViewById(rootView, id);
         if (recyclerViewRefresh == null) {
          break missingId;
         }

         id = R.id.tabbedDashboardIcon;
         ImageView tabbedDashboardIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (tabbedDashboardIcon == null) {
          break missingId;
         }

         return new DashboardToolBarBinding((Toolbar) rootView, DashboardViewToolBar,
             dashboardBackIcon, dashboardCancelButton, dashboardCommentIcon, dashboardDoneButton,
             dashboardFilterIcon, dashboardMoreIcon, dashboardViewTitle, recyclerViewRefresh,
             tabbedDashboardIcon);
      }
      
// If dashboardMoreIcon is absent, the back, cancel, comment, done and filter lookups succeed and
// the break leaves id at R.id.dashboardMoreIcon. The title, refresh and tabbed icon ids are never
// checked, and null is returned.
CoroutineUtil.reportError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
return null;
      
   }

   @NonNull
   public static DashboardToolBarBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // The root is inflated unattached so inflate returns the Toolbar itself, which bind
      // requires.
      View root = inflater.inflate(R.layout.dashboard_tool_bar, parent, false);
      // A null parent with attachToParent true throws NullPointerException here.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
   }
}
