/*
 * Binds the views of the dashboards_list_loading_item layout to typed fields: a CardView root
 * holding shimmer and constraint-layout placeholders. Both inflate overloads end in bind, and bind
 * also accepts a root that is already inflated. bind looks up each child by id and builds the
 * holder only when all five are found. Otherwise it throws, naming the first absent id.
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

public final class DashboardsListLoadingItemBinding implements ViewBinding {
  /**
   * This is the same object bind was given, cast to CardView, and callers reach it only through
   * getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ShimmerFrameLayout actionPlaceholder;

  @NonNull
  public final ConstraintLayout actionsPlaceholder;

  @NonNull
  public final ConstraintLayout loadingHomeCard;

  @NonNull
  public final ShimmerFrameLayout textViewPlaceHolder;

  @NonNull
  public final ConstraintLayout titlePlaceholderContainer;

  /**
   * The constructor is private, so bind is the only way to build an instance. bind calls it only
   * after every lookup has returned a view, which keeps every field non-null.
   */
  private DashboardsListLoadingItemBinding(@NonNull CardView rootView,
      @NonNull ShimmerFrameLayout actionPlaceholder,
      @NonNull ConstraintLayout actionsPlaceholder, @NonNull ConstraintLayout loadingHomeCard,
      @NonNull ShimmerFrameLayout textViewPlaceHolder,
      @NonNull ConstraintLayout titlePlaceholderContainer) {
    this.rootView = rootView;
    this.actionPlaceholder = actionPlaceholder;
    this.actionsPlaceholder = actionsPlaceholder;
    this.loadingHomeCard = loadingHomeCard;
    this.textViewPlaceHolder = textViewPlaceHolder;
    this.titlePlaceholderContainer = titlePlaceholderContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardsListLoadingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardsListLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, while a non-null parent still
    // supplies layout params for it. Attachment happens by hand below, so attachToParent set to
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.dashboards_list_loading_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardsListLoadingItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Lookup order decides which id is reported. If actionPlaceholder and loadingHomeCard are both
    // absent, the message names actionPlaceholder.
    missingId: {
      // findChildViewById is generic, so the result is cast to ShimmerFrameLayout on assignment. A
      // view of another class under this id throws ClassCastException instead of the missing-view
      // error.
      ShimmerFrameLayout actionPlaceholder = ViewBindings.findChildViewById(rootView, R.id.actionPlaceholder);
      if (actionPlaceholder == null) {
        id = R.id.actionPlaceholder;
        break missingId;
      }

      ConstraintLayout actionsPlaceholder = ViewBindings.findChildViewById(rootView, R.id.actionsPlaceholder);
      if (actionsPlaceholder == null) {
        id = R.id.actionsPlaceholder;
        break missingId;
      }

      ConstraintLayout loadingHomeCard = ViewBindings.findChildViewById(rootView, R.id.loadingHomeCard);
      if (loadingHomeCard == null) {
        id = R.id.loadingHomeCard;
        break missingId;
      }

      ShimmerFrameLayout textViewPlaceHolder = ViewBindings.findChildViewById(rootView, R.id.textViewPlaceHolder);
      if (textViewPlaceHolder == null) {
        id = R.id.textViewPlaceHolder;
        break missingId;
      }

      ConstraintLayout titlePlaceholderContainer = ViewBindings.findChildViewById(rootView, R.id.titlePlaceholderContainer);
      if (titlePlaceholderContainer == null) {
        id = R.id.titlePlaceholderContainer;
        break missingId;
      }

      // The root cast runs only after all five lookups pass, so a root that is not a CardView
      // fails here with ClassCastException.
      return new DashboardsListLoadingItemBinding((CardView) rootView, actionPlaceholder,
          actionsPlaceholder, loadingHomeCard, textViewPlaceHolder, titlePlaceholderContainer);
    }
    // Only a break reaches this line, so id holds the first missing view's id. It is turned into
    // its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
