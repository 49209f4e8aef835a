/*
 * Gives typed access to the views of the dashboards_card_loading_item layout, a CardView root
 * holding ShimmerFrameLayout and ConstraintLayout children. inflate produces the tree and passes
 * it to bind, which finds the eight required children in a fixed order and builds the binding
 * through the private constructor. A child that cannot be found stops bind at that point with a
 * NullPointerException carrying the resource name, so a returned binding has no null fields.
 * Callers can also bind a CardView inflated elsewhere, as long as it contains all eight IDs.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zoho.dashboards.R;

public final class DashboardsCardLoadingItemBinding implements ViewBinding {
  /**
   * Unlike the other fields, the root is private and reached through getRoot, which returns it
   * typed as a CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * actionPlaceholder is a ShimmerFrameLayout, while actionsPlaceholder, one letter longer, is a
   * ConstraintLayout; bind finds each by its own ID.
   */
  @NonNull
  public final ShimmerFrameLayout actionPlaceholder;

  @NonNull
  public final ConstraintLayout actionsPlaceholder;

  @NonNull
  public final ConstraintLayout loadingHomeCard;

  @NonNull
  public final ShimmerFrameLayout previewImagePlaceHolder1;

  @NonNull
  public final ShimmerFrameLayout previewImagePlaceHolder2;

  @NonNull
  public final ConstraintLayout previewsPlaceholder;

  @NonNull
  public final ShimmerFrameLayout textViewPlaceHolder;

  @NonNull
  public final ConstraintLayout titlePlaceholderContainer;

  private DashboardsCardLoadingItemBinding(@NonNull CardView rootView,
      @NonNull ShimmerFrameLayout actionPlaceholder,
      @NonNull ConstraintLayout actionsPlaceholder,
      @NonNull ConstraintLayout loadingHomeCard,
      @NonNull ShimmerFrameLayout previewImagePlaceHolder1,
      @NonNull ShimmerFrameLayout previewImagePlaceHolder2,
      @NonNull ConstraintLayout previewsPlaceholder,
      @NonNull ShimmerFrameLayout textViewPlaceHolder,
      @NonNull ConstraintLayout titlePlaceholderContainer) {
    this.rootView = rootView;
    this.actionPlaceholder = actionPlaceholder;
    this.actionsPlaceholder = actionsPlaceholder;
    this.loadingHomeCard = loadingHomeCard;
    this.previewImagePlaceHolder1 = previewImagePlaceHolder1;
    this.previewImagePlaceHolder2 = previewImagePlaceHolder2;
    this.previewsPlaceholder = previewsPlaceholder;
    this.textViewPlaceHolder = textViewPlaceHolder;
    this.titlePlaceholderContainer = titlePlaceholderContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardsCardLoadingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardsCardLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets it generate layout params for the CardView; the
    // addView below attaches only on request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.dashboards_card_loading_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardsCardLoadingItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the first missing child.
    // For example, it names previewsPlaceholder if the five lookups before it succeeded and that
    // one did not.
    int id;
    missingId: {
      id = R.id.actionPlaceholder;
      // findChildViewById returns null rather than throwing when the ID is not found, which is
      // what lets each check below break out.
      ShimmerFrameLayout actionPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (actionPlaceholder == null) {
        break missingId;
      }

      id = R.id.actionsPlaceholder;
      ConstraintLayout actionsPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (actionsPlaceholder == null) {
        break missingId;
      }

      id = R.id.loadingHomeCard;
      ConstraintLayout loadingHomeCard = ViewBindings.findChildViewById(rootView, id);
      if (loadingHomeCard == null) {
        break missingId;
      }

      id = R.id.previewImagePlaceHolder1;
      ShimmerFrameLayout previewImagePlaceHolder1 = ViewBindings.findChildViewById(rootView, id);
      if (previewImagePlaceHolder1 == null) {
        break missingId;
      }

      id = R.id.previewImagePlaceHolder2;
      ShimmerFrameLayout previewImagePlaceHolder2 = ViewBindings.findChildViewById(rootView, id);
      if (previewImagePlaceHolder2 == null) {
        break missingId;
      }

      id = R.id.previewsPlaceholder;
      ConstraintLayout previewsPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (previewsPlaceholder == null) {
        break missingId;
      }

      id = R.id.textViewPlaceHolder;
      ShimmerFrameLayout textViewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlaceHolder == null) {
        break missingId;
      }

      id = R.id.titlePlaceholderContainer;
      ConstraintLayout titlePlaceholderContainer = ViewBindings.findChildViewById(rootView, id);
      if (titlePlaceholderContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CardView; any other root type fails with
      // ClassCastException instead of the missing-view message.
      return new DashboardsCardLoadingItemBinding((CardView) rootView, actionPlaceholder,
          actionsPlaceholder, loadingHomeCard, previewImagePlaceHolder1, previewImagePlaceHolder2,
          previewsPlaceholder, textViewPlaceHolder, titlePlaceholderContainer);
    }
    // Looks up the name for the failing ID so the exception message shows a resource name rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
