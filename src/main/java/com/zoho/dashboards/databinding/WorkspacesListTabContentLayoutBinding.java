/*
 * Wraps an inflated workspaces_list_tab_content_layout and exposes its ConstraintLayout root plus
 * sixteen typed child views: TextViews, ImageViews, ConstraintLayouts, a ScrollView, a Button, a
 * RecyclerView, a SwipeRefreshLayout and a CardView. Both inflate overloads end in bind, which
 * resolves every child by id in the order the fields are declared and passes the views to the
 * private constructor. Any absent id stops construction with an exception naming that id, so a
 * returned binding never holds a null view.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.dashboards.R;

public final class WorkspacesListTabContentLayoutBinding implements ViewBinding {
  /**
   * This is the same object as workspaceTabContentView; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind assigns each found view to its field's declared type, so if the layout element with this
   * id is not a TextView, bind fails with a ClassCastException when it assigns the view.
   */
  @NonNull
  public final TextView allListButton;

  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final ConstraintLayout errorInfoContainer;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final ScrollView errorScrollInfoContainer;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final ImageView listGrid;

  @NonNull
  public final ConstraintLayout listTypeSelectorMenu;

  @NonNull
  public final TextView ownedListButton;

  @NonNull
  public final Button refreshButton;

  @NonNull
  public final TextView sharedListButton;

  @NonNull
  public final ImageView sortIcon;

  @NonNull
  public final RecyclerView workspaceTabContentRecyclerView;

  @NonNull
  public final SwipeRefreshLayout workspaceTabContentSwipeRefreshLayout;

  /**
   * Filled from the root view itself, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout workspaceTabContentView;

  @NonNull
  public final CardView workspacesListShadowView;

  /**
   * The constructor is private; bind supplies all eighteen arguments only after checking that each
   * one is present.
   */
  private WorkspacesListTabContentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allListButton, @NonNull ConstraintLayout errorContainer,
      @NonNull ImageView errorImage, @NonNull ConstraintLayout errorInfoContainer,
      @NonNull TextView errorMessage, @NonNull ScrollView errorScrollInfoContainer,
      @NonNull TextView errorTitle, @NonNull ImageView listGrid,
      @NonNull ConstraintLayout listTypeSelectorMenu, @NonNull TextView ownedListButton,
      @NonNull Button refreshButton, @NonNull TextView sharedListButton,
      @NonNull ImageView sortIcon, @NonNull RecyclerView workspaceTabContentRecyclerView,
      @NonNull SwipeRefreshLayout workspaceTabContentSwipeRefreshLayout,
      @NonNull ConstraintLayout workspaceTabContentView,
      @NonNull CardView workspacesListShadowView) {
    this.rootView = rootView;
    this.allListButton = allListButton;
    this.errorContainer = errorContainer;
    this.errorImage = errorImage;
    this.errorInfoContainer = errorInfoContainer;
    this.errorMessage = errorMessage;
    this.errorScrollInfoContainer = errorScrollInfoContainer;
    this.errorTitle = errorTitle;
    this.listGrid = listGrid;
    this.listTypeSelectorMenu = listTypeSelectorMenu;
    this.ownedListButton = ownedListButton;
    this.refreshButton = refreshButton;
    this.sharedListButton = sharedListButton;
    this.sortIcon = sortIcon;
    this.workspaceTabContentRecyclerView = workspaceTabContentRecyclerView;
    this.workspaceTabContentSwipeRefreshLayout = workspaceTabContentSwipeRefreshLayout;
    this.workspaceTabContentView = workspaceTabContentView;
    this.workspacesListShadowView = workspacesListShadowView;
  }

  /**
   * Returns the root passed to bind, the same instance as workspaceTabContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A shortcut for inflating without a parent: the root gets no layout params from a container,
   * and nothing is attached.
   */
  @NonNull
  public static WorkspacesListTabContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspacesListTabContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater always returns the layout's own root, which
    // bind needs to find the children; parent still supplies layout params.
    View root = inflater.inflate(R.layout.workspaces_list_tab_content_layout, parent, false);
    // The view is attached by hand after inflation. If attachToParent is true and parent is null,
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree matches the layout, such as a root inflated elsewhere. The
   * lookups search inside rootView, not its parents.
   */
  @NonNull
  public static WorkspacesListTabContentLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path after it, so
    // the exception is built in one place instead of sixteen.
    missingId: {
      // id is updated before every lookup, so after a break it names the lookup that failed. For
      // example, if the first fifteen views are found and workspacesListShadowView is missing, the
      // message names workspacesListShadowView.
      id = R.id.allListButton;
      TextView allListButton = ViewBindings.findChildViewById(rootView, id);
      if (allListButton == null) {
        break missingId;
      }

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

      id = R.id.errorScrollInfoContainer;
      ScrollView errorScrollInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorScrollInfoContainer == null) {
        break missingId;
      }

      id = R.id.errorTitle;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.listGrid;
      ImageView listGrid = ViewBindings.findChildViewById(rootView, id);
      if (listGrid == null) {
        break missingId;
      }

      id = R.id.listTypeSelectorMenu;
      ConstraintLayout listTypeSelectorMenu = ViewBindings.findChildViewById(rootView, id);
      if (listTypeSelectorMenu == null) {
        break missingId;
      }

      id = R.id.ownedListButton;
      TextView ownedListButton = ViewBindings.findChildViewById(rootView, id);
      if (ownedListButton == null) {
        break missingId;
      }

      id = R.id.refreshButton;
      Button refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.sharedListButton;
      TextView sharedListButton = ViewBindings.findChildViewById(rootView, id);
      if (sharedListButton == null) {
        break missingId;
      }

      id = R.id.sortIcon;
      ImageView sortIcon = ViewBindings.findChildViewById(rootView, id);
      if (sortIcon == null) {
        break missingId;
      }

      id = R.id.workspaceTabContentRecyclerView;
      RecyclerView workspaceTabContentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (workspaceTabContentRecyclerView == null) {
        break missingId;
      }

      id = R.id.workspaceTabContentSwipeRefreshLayout;
      SwipeRefreshLayout workspaceTabContentSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (workspaceTabContentSwipeRefreshLayout == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with a ClassCastException rather than the
      // missing-id error; id is left as it was.
      ConstraintLayout workspaceTabContentView = (ConstraintLayout) rootView;

      id = R.id.workspacesListShadowView;
      CardView workspacesListShadowView = ViewBindings.findChildViewById(rootView, id);
      if (workspacesListShadowView == null) {
        break missingId;
      }

      // This line is reached only after all sixteen lookups found a view.
      return new WorkspacesListTabContentLayoutBinding((ConstraintLayout) rootView, allListButton,
          errorContainer, errorImage, errorInfoContainer, errorMessage, errorScrollInfoContainer,
          errorTitle, listGrid, listTypeSelectorMenu, ownedListButton, refreshButton,
          sharedListButton, sortIcon, workspaceTabContentRecyclerView,
          workspaceTabContentSwipeRefreshLayout, workspaceTabContentView,
          workspacesListShadowView);
    }
    // getResourceName gives the full package:type/entry name for the failing id, which is appended
    // to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
