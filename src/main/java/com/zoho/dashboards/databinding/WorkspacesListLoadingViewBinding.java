/*
 * Wraps an inflated workspaces_list_loading_view layout, whose root is a CardView, and gives typed
 * access to five child views, two of them ShimmerFrameLayout placeholders from
 * com.facebook.shimmer. Both inflate overloads hand the inflated root to bind. bind looks up each
 * child by id in turn, passes the views to the private constructor, and stops with an exception on
 * the first id it cannot find.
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

public final class WorkspacesListLoadingViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ShimmerFrameLayout actionPlaceholder;

  @NonNull
  public final ConstraintLayout actionsPlaceholder;

  /**
   * Holds the root CardView itself, not a looked-up child; it is the same object getRoot returns.
   */
  @NonNull
  public final CardView homeListSharedDashboarddashboardListHolder;

  @NonNull
  public final ConstraintLayout loadingWorkspaceCard;

  @NonNull
  public final ShimmerFrameLayout textViewPlaceHolder;

  @NonNull
  public final ConstraintLayout titlePlaceholderContainer;

  private WorkspacesListLoadingViewBinding(@NonNull CardView rootView,
      @NonNull ShimmerFrameLayout actionPlaceholder,
      @NonNull ConstraintLayout actionsPlaceholder,
      @NonNull CardView homeListSharedDashboarddashboardListHolder,
      @NonNull ConstraintLayout loadingWorkspaceCard,
      @NonNull ShimmerFrameLayout textViewPlaceHolder,
      @NonNull ConstraintLayout titlePlaceholderContainer) {
    this.rootView = rootView;
    this.actionPlaceholder = actionPlaceholder;
    this.actionsPlaceholder = actionsPlaceholder;
    this.homeListSharedDashboarddashboardListHolder = homeListSharedDashboarddashboardListHolder;
    this.loadingWorkspaceCard = loadingWorkspaceCard;
    this.textViewPlaceHolder = textViewPlaceHolder;
    this.titlePlaceholderContainer = titlePlaceholderContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspacesListLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adds the view to parent itself rather than letting the inflater attach it, so bind always
   * receives the inflated root. If attachToParent is true and parent is null, the call fails at
   * addView.
   */
  @NonNull
  public static WorkspacesListLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.workspaces_list_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with a NullPointerException naming the first missing child id. A root that is not a
   * CardView fails at the cast below with a ClassCastException, unless an earlier lookup has
   * already failed.
   */
  @NonNull
  public static WorkspacesListLoadingViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.actionPlaceholder;
      ShimmerFrameLayout actionPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (actionPlaceholder == null) {
        break missingId;
      }

      id = R.id.actionsPlaceholder;
      ConstraintLayout actionsPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (actionsPlaceholder == null) {
        break missingId;
      }

      // Casting the root does not update id, so if loadingWorkspaceCard is missing below, it is
      // still reported under its own id.
      CardView homeListSharedDashboarddashboardListHolder = (CardView) rootView;

      id = R.id.loadingWorkspaceCard;
      ConstraintLayout loadingWorkspaceCard = ViewBindings.findChildViewById(rootView, id);
      if (loadingWorkspaceCard == null) {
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

      // This line is reached only when all five lookups succeeded, so no field is null.
      return new WorkspacesListLoadingViewBinding((CardView) rootView, actionPlaceholder,
          actionsPlaceholder, homeListSharedDashboarddashboardListHolder, loadingWorkspaceCard,
          textViewPlaceHolder, titlePlaceholderContainer);
    }
    // id still holds the last id tried, which is the one whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
