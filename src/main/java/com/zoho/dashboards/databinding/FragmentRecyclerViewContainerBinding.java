/*
 * Binds the views of the fragment_recycler_view_container layout to typed fields so callers skip
 * repeated findViewById searches. Either inflate overload inflates the layout and passes its root
 * to bind. bind looks up each required child by id and throws on the first one that is absent,
 * naming its resource id. Only a complete set reaches the private constructor, so every public
 * field is non-null once an instance exists, and getRoot returns the ConstraintLayout the layout
 * was inflated into.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.dashboards.R;

/**
 * Implementing ViewBinding lets code that handles any binding get this layout's root through
 * getRoot.
 */
public final class FragmentRecyclerViewContainerBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind passes the same object as fragmentRootView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final ConstraintLayout errorInfoContainer;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView errorTitle;

  /**
   * Refers to the root itself rather than a child, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout fragmentRootView;

  @NonNull
  public final RecyclerView recylcerView;

  @NonNull
  public final Button refreshButton;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * Private so instances come only from bind, which has already checked every argument; several
   * arguments share a type, so a swapped pair would still compile but bind the wrong view.
   */
  private FragmentRecyclerViewContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout errorContainer, @NonNull ImageView errorImage,
      @NonNull ConstraintLayout errorInfoContainer, @NonNull TextView errorMessage,
      @NonNull TextView errorTitle, @NonNull ConstraintLayout fragmentRootView,
      @NonNull RecyclerView recylcerView, @NonNull Button refreshButton,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.errorContainer = errorContainer;
    this.errorImage = errorImage;
    this.errorInfoContainer = errorInfoContainer;
    this.errorMessage = errorMessage;
    this.errorTitle = errorTitle;
    this.fragmentRootView = fragmentRootView;
    this.recylcerView = recylcerView;
    this.refreshButton = refreshButton;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecyclerViewContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecyclerViewContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, while attachToRoot
    // false makes inflate return the layout's own root instead of parent, which bind requires.
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_recycler_view_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecyclerViewContainerBinding bind(@NonNull View rootView) {
    // After any break, id holds the last id looked up, so the message names exactly the absent
    // view; every break follows an assignment, which is why the read below compiles.
    int id;
    // The first null breaks out of this labeled block, so a layout missing several views reports
    // only the earliest in this order; without both errorImage and refreshButton, the message
    // names errorImage.
    missingId: {
      id = R.id.errorContainer;
      ConstraintLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.errorImage;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.errorInfoContainer;
      ConstraintLayout errorInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorInfoContainer == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.errorTitle;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      // The root itself backs this field, so it is cast instead of searched for; a root that is
      // not a ConstraintLayout throws ClassCastException here, but only after the five lookups
      // above succeed.
      ConstraintLayout fragmentRootView = (ConstraintLayout) rootView;

      id = R.id.recylcerView;
      RecyclerView recylcerView = ViewBindings.findChildViewById(rootView, id);
      if (recylcerView == null) {
        break missingId;
      }

      id = R.id.refreshButton;
      Button refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      return new FragmentRecyclerViewContainerBinding((ConstraintLayout) rootView, errorContainer,
          errorImage, errorInfoContainer, errorMessage, errorTitle, fragmentRootView, recylcerView,
          refreshButton, swipeContainer);
    }
    // getResourceName turns the int id into package:type/entry form; a missing errorTitle yields
    // "Missing required view with ID: <package>:id/errorTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
