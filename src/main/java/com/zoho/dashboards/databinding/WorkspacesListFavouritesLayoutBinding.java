/*
 * Binds the favourites section layout, with its list, title, see-all button, bottom border and
 * empty-state placeholder, to typed fields. inflate hands the inflated tree to bind. bind resolves
 * each child by id, takes the root as favouritesSectionView, and builds the binding only when
 * nothing is missing; otherwise it throws a NullPointerException that names the first absent id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.dashboards.R;

public final class WorkspacesListFavouritesLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomBorderView;

  /**
   * The placeholder and the list are both required: bind fails if either is absent, whichever one
   * callers show at a given time.
   */
  @NonNull
  public final ConstraintLayout emptyPlaceHolder;

  @NonNull
  public final ImageView emptyPlaceHolderImageView;

  @NonNull
  public final TextView emptyPlaceHolderMesaage;

  /**
   * bind attaches no adapter or layout manager, so callers must set both before this list shows
   * any item.
   */
  @NonNull
  public final RecyclerView favouritesRecylcerView;

  @NonNull
  public final TextView favouritesSectionTitle;

  /**
   * The same object as rootView, taken by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout favouritesSectionView;

  @NonNull
  public final Button seeAllButton;

  /**
   * Private, so every instance comes from bind with all views already resolved.
   */
  private WorkspacesListFavouritesLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomBorderView, @NonNull ConstraintLayout emptyPlaceHolder,
      @NonNull ImageView emptyPlaceHolderImageView, @NonNull TextView emptyPlaceHolderMesaage,
      @NonNull RecyclerView favouritesRecylcerView, @NonNull TextView favouritesSectionTitle,
      @NonNull ConstraintLayout favouritesSectionView, @NonNull Button seeAllButton) {
    this.rootView = rootView;
    this.bottomBorderView = bottomBorderView;
    this.emptyPlaceHolder = emptyPlaceHolder;
    this.emptyPlaceHolderImageView = emptyPlaceHolderImageView;
    this.emptyPlaceHolderMesaage = emptyPlaceHolderMesaage;
    this.favouritesRecylcerView = favouritesRecylcerView;
    this.favouritesSectionTitle = favouritesSectionTitle;
    this.favouritesSectionView = favouritesSectionView;
    this.seeAllButton = seeAllButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspacesListFavouritesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied during inflation, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspacesListFavouritesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. addView runs only when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.workspaces_list_favourites_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspacesListFavouritesLayoutBinding bind(@NonNull View rootView) {
    // Left holding the id whose lookup failed when the labelled block is exited early.
    int id;
    missingId: {
      id = R.id.bottomBorderView;
      View bottomBorderView = ViewBindings.findChildViewById(rootView, id);
      if (bottomBorderView == null) {
        break missingId;
      }

      id = R.id.emptyPlaceHolder;
      ConstraintLayout emptyPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (emptyPlaceHolder == null) {
        break missingId;
      }

      id = R.id.emptyPlaceHolderImageView;
      ImageView emptyPlaceHolderImageView = ViewBindings.findChildViewById(rootView, id);
      if (emptyPlaceHolderImageView == null) {
        break missingId;
      }

      id = R.id.emptyPlaceHolderMesaage;
      TextView emptyPlaceHolderMesaage = ViewBindings.findChildViewById(rootView, id);
      if (emptyPlaceHolderMesaage == null) {
        break missingId;
      }

      id = R.id.favouritesRecylcerView;
      RecyclerView favouritesRecylcerView = ViewBindings.findChildViewById(rootView, id);
      if (favouritesRecylcerView == null) {
        break missingId;
      }

      id = R.id.favouritesSectionTitle;
      TextView favouritesSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (favouritesSectionTitle == null) {
        break missingId;
      }

      // The root is this section, so it is cast instead of looked up. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout favouritesSectionView = (ConstraintLayout) rootView;

      id = R.id.seeAllButton;
      Button seeAllButton = ViewBindings.findChildViewById(rootView, id);
      if (seeAllButton == null) {
        break missingId;
      }

      return new WorkspacesListFavouritesLayoutBinding((ConstraintLayout) rootView,
          bottomBorderView, emptyPlaceHolder, emptyPlaceHolderImageView, emptyPlaceHolderMesaage,
          favouritesRecylcerView, favouritesSectionTitle, favouritesSectionView, seeAllButton);
    }
    // Example: if bottomBorderView is absent, the very first check breaks out, no later lookup
    // runs, and the message names package:id/bottomBorderView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
