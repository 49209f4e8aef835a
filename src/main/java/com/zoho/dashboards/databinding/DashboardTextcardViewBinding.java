/*
 * Binds the text card: a CardView root containing a ConstraintLayout, a title TextView, and a
 * ComposeView. The inflate overloads create R.layout.dashboard_textcard_view and pass it to bind.
 * bind finds the three children by id in order, then either wraps them with the root or reports
 * the first missing id and returns null.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.dashboards.R;

import unnamed.CoroutineUtil;
import androidx.viewbinding.ViewBindings;
import unnamed.RootProvider;

public final class DashboardTextcardViewBinding implements RootProvider {
   @NonNull
   private final CardView rootView;

   @NonNull
   public final ConstraintLayout dashboardTextCardView;

   /**
    * A Compose host inside the card; the layout supplies only the host view, not what it shows.
    */
   @NonNull
   public final ComposeView textCardComposeView;

   @NonNull
   public final TextView textCardTitle;

   @Override
   @NonNull
   public CardView getRoot() {
      return rootView;
   }

   @NonNull
   public static DashboardTextcardViewBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   private DashboardTextcardViewBinding(@NonNull CardView rootView,
       @NonNull ConstraintLayout dashboardTextCardView,
       @NonNull ComposeView textCardComposeView, @NonNull TextView textCardTitle) {
      this.rootView = rootView;
      this.dashboardTextCardView = dashboardTextCardView;
      this.textCardComposeView = textCardComposeView;
      this.textCardTitle = textCardTitle;
   }

   @NonNull
   public static DashboardTextcardViewBinding bind(@NonNull View rootView) {
      // Updated before each lookup so the failure path can name the missing view.
      int id;
      missingId: {
         // The order of these checks decides which id is named when several are missing:
         // dashboardTextCardView first and textCardTitle last.
         id = R.id.dashboardTextCardView;
         ConstraintLayout dashboardTextCardView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
         if (dashboardTextCardView == null) {
          break missingId;
         }

         id = R.id.textCardComposeView;
         ComposeView textCardComposeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
         if (textCardComposeView == null) {
          break missingId;
         }

         id = R.id.textCardTitle;
         TextView textCardTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (textCardTitle == null) {
          break missingId;
         }

         // rootView is cast here, so a root that is not a CardView throws ClassCastException after
         // all three lookups succeed.
         return new DashboardTextcardViewBinding((CardView) rootView, dashboardTextCardView,
             textCardComposeView, textCardTitle);
      }
      
// Reached only by a break, with id on the view whose lookup returned null.
CoroutineUtil.reportError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
return null;
      
   }

   @NonNull
   public static DashboardTextcardViewBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.dashboard_textcard_view, parent, false);
      // Attaching with a null parent throws NullPointerException, so callers that pass true must
      // supply a container.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
   }
}
