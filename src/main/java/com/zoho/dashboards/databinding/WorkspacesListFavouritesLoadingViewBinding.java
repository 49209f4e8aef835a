/*
 * Binds the favourites loading layout, whose ConstraintLayout root holds three ShimmerFrameLayout
 * placeholders, to typed fields. inflate passes the inflated tree to bind. bind looks up the three
 * placeholders by id, takes the root as loadingFavouritesCard, and constructs the binding only if
 * all are found; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zoho.dashboards.R;

public final class WorkspacesListFavouritesLoadingViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind only looks up the three placeholders and calls none of their shimmer methods, so their
   * animation state is whatever inflation left.
   */
  @NonNull
  public final ShimmerFrameLayout actionPlaceholder;

  /**
   * The same object as rootView, reached by a cast rather than a lookup.
   */
  @NonNull
  public final ConstraintLayout loadingFavouritesCard;

  @NonNull
  public final ShimmerFrameLayout textViewPlaceHolder;

  @NonNull
  public final ShimmerFrameLayout typeImagePlaceHolder;

  private WorkspacesListFavouritesLoadingViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout actionPlaceholder,
      @NonNull ConstraintLayout loadingFavouritesCard,
      @NonNull ShimmerFrameLayout textViewPlaceHolder,
      @NonNull ShimmerFrameLayout typeImagePlaceHolder) {
    this.rootView = rootView;
    this.actionPlaceholder = actionPlaceholder;
    this.loadingFavouritesCard = loadingFavouritesCard;
    this.textViewPlaceHolder = textViewPlaceHolder;
    this.typeImagePlaceHolder = typeImagePlaceHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspacesListFavouritesLoadingViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspacesListFavouritesLoadingViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent can supply layout params. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.workspaces_list_favourites_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspacesListFavouritesLoadingViewBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup the break skips construction, leaving id on the view that was not found.
    missingId: {
      id = R.id.actionPlaceholder;
      ShimmerFrameLayout actionPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (actionPlaceholder == null) {
        break missingId;
      }

      // The root is this card, so it is cast without a lookup. A root of another class throws
      // ClassCastException.
      ConstraintLayout loadingFavouritesCard = (ConstraintLayout) rootView;

      id = R.id.textViewPlaceHolder;
      ShimmerFrameLayout textViewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlaceHolder == null) {
        break missingId;
      }

      id = R.id.typeImagePlaceHolder;
      ShimmerFrameLayout typeImagePlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (typeImagePlaceHolder == null) {
        break missingId;
      }

      return new WorkspacesListFavouritesLoadingViewBinding((ConstraintLayout) rootView,
          actionPlaceholder, loadingFavouritesCard, textViewPlaceHolder, typeImagePlaceHolder);
    }
    // Example: if actionPlaceholder and textViewPlaceHolder are found but typeImagePlaceHolder is
    // not, the message names package:id/typeImagePlaceHolder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
