/*
 * Wraps the workspace_view_activity layout so callers reach its views through typed final fields
 * instead of repeated id lookups. Both inflate overloads end in bind, and bind can also be called
 * directly on a view that is already inflated. bind looks up each required child in a fixed order.
 * It stops at the first one that is absent and reports its resource name; otherwise it hands every
 * view to the private constructor. The included fragment section is wrapped in its own
 * CommonFragmentLayoutBinding, and the root is exposed both through getRoot and as
 * workspacesListRootView.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.dashboards.R;

import unnamed.CoroutineUtil;
import androidx.viewbinding.ViewBindings;
import unnamed.RootProvider;

public final class WorkspaceViewActivityBinding implements RootProvider {
  /**
   * Returned by getRoot. bind casts the root to ConstraintLayout, so a layout whose root has
   * another type fails with a ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final ImageButton backButton;

  public final TextView cancelSelection;

  public final ComposeView consentScreen;

  public final ImageButton deleteAll;

  /**
   * Binding for the included section, built in bind from the child view found under R.id.fragment.
   */
  public final CommonFragmentLayoutBinding fragment;

  public final ImageButton homeSearch;

  public final SearchView homeSearchView;

  public final ImageButton moreButton;

  public final ComposeView moreOptionsContainer;

  public final ImageButton sortIcon;

  public final TextView workspaceViewTitle;

  public final Toolbar workspacesListActionBar;

  public final ComposeView workspacesListPageContainer;

  /**
   * Filled by casting the root instead of by a lookup, so it is always the same object as
   * rootView.
   */
  public final ConstraintLayout workspacesListRootView;

  public final CardView workspacesListShadowView;

  public final ComposeView workspacesListTabBar;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static WorkspaceViewActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  public static WorkspaceViewActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attachment is always false here, so the parent only supplies layout params. Adding the view
    // separately keeps root pointing at the inflated view rather than at the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.workspace_view_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WorkspaceViewActivityBinding bind(View rootView) {
    // Holds the id of the lookup in progress, so the failure path after the labelled block names
    // exactly the view that was absent.
    int id;
    missingId: {
      id = R.id.backButton;
      // findChildViewById searches the root's descendants, not the root itself, and yields null
      // when none of them carries the id.
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cancel_selection;
      TextView cancelSelection = ViewBindings.findChildViewById(rootView, id);
      if (cancelSelection == null) {
        break missingId;
      }

      id = R.id.consentScreen;
      ComposeView consentScreen = ViewBindings.findChildViewById(rootView, id);
      if (consentScreen == null) {
        break missingId;
      }

      id = R.id.deleteAll;
      ImageButton deleteAll = ViewBindings.findChildViewById(rootView, id);
      if (deleteAll == null) {
        break missingId;
      }

      id = R.id.fragment;
      View fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }
      // Built as soon as its view is found; if a later id is missing, this binding is dropped with
      // the other locals.
      CommonFragmentLayoutBinding binding_fragment = CommonFragmentLayoutBinding.bind(fragment);

      id = R.id.homeSearch;
      ImageButton homeSearch = ViewBindings.findChildViewById(rootView, id);
      if (homeSearch == null) {
        break missingId;
      }

      id = R.id.homeSearchView;
      SearchView homeSearchView = ViewBindings.findChildViewById(rootView, id);
      if (homeSearchView == null) {
        break missingId;
      }

      id = R.id.moreButton;
      ImageButton moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.moreOptionsContainer;
      ComposeView moreOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsContainer == null) {
        break missingId;
      }

      id = R.id.sortIcon;
      ImageButton sortIcon = ViewBindings.findChildViewById(rootView, id);
      if (sortIcon == null) {
        break missingId;
      }

      id = R.id.workspaceViewTitle;
      TextView workspaceViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (workspaceViewTitle == null) {
        break missingId;
      }

      id = R.id.workspacesListActionBar;
      Toolbar workspacesListActionBar = ViewBindings.findChildViewById(rootView, id);
      if (workspacesListActionBar == null) {
        break missingId;
      }

      id = R.id.workspacesListPageContainer;
      ComposeView workspacesListPageContainer = ViewBindings.findChildViewById(rootView, id);
      if (workspacesListPageContainer == null) {
        break missingId;
      }

      ConstraintLayout workspacesListRootView = (ConstraintLayout) rootView;

      id = R.id.workspacesListShadowView;
      CardView workspacesListShadowView = ViewBindings.findChildViewById(rootView, id);
      if (workspacesListShadowView == null) {
        break missingId;
      }

      id = R.id.workspacesListTabBar;
      ComposeView workspacesListTabBar = ViewBindings.findChildViewById(rootView, id);
      if (workspacesListTabBar == null) {
        break missingId;
      }

      return new WorkspaceViewActivityBinding((ConstraintLayout) rootView, backButton, cancelSelection,
          consentScreen, deleteAll, binding_fragment, homeSearch, homeSearchView, moreButton,
          moreOptionsContainer, sortIcon, workspaceViewTitle, workspacesListActionBar,
          workspacesListPageContainer, workspacesListRootView, workspacesListShadowView,
          workspacesListTabBar);
    }
    // Reached only through a break. For example, if moreButton is absent, id still holds
    // R.id.moreButton, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    CoroutineUtil.fail("Missing required view with ID: ".concat(missingId));
    // Runs only if CoroutineUtil.fail returns normally, in which case the caller gets null instead
    // of a binding.
    return null;
  }

  private WorkspaceViewActivityBinding(ConstraintLayout rootView, ImageButton backButton,
      TextView cancelSelection, ComposeView consentScreen, ImageButton deleteAll,
      CommonFragmentLayoutBinding fragment, ImageButton homeSearch, SearchView homeSearchView,
      ImageButton moreButton, ComposeView moreOptionsContainer, ImageButton sortIcon,
      TextView workspaceViewTitle, Toolbar workspacesListActionBar,
      ComposeView workspacesListPageContainer, ConstraintLayout workspacesListRootView,
      CardView workspacesListShadowView, ComposeView workspacesListTabBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cancelSelection = cancelSelection;
    this.consentScreen = consentScreen;
    this.deleteAll = deleteAll;
    this.fragment = fragment;
    this.homeSearch = homeSearch;
    this.homeSearchView = homeSearchView;
    this.moreButton = moreButton;
    this.moreOptionsContainer = moreOptionsContainer;
    this.sortIcon = sortIcon;
    this.workspaceViewTitle = workspaceViewTitle;
    this.workspacesListActionBar = workspacesListActionBar;
    this.workspacesListPageContainer = workspacesListPageContainer;
    this.workspacesListRootView = workspacesListRootView;
    this.workspacesListShadowView = workspacesListShadowView;
    this.workspacesListTabBar = workspacesListTabBar;
  }
}
