/*
 * Binds the workspaces_list_search_activity layout to typed final fields. Its views include an
 * EditText search field, a ViewPager2 page container and a material TabLayout. The two inflate
 * overloads inflate the layout detached, attach it only on request and pass the result to bind.
 * bind fetches fourteen child views in declaration order and breaks out at the first missing one
 * to report its resource name; when all are present it builds the binding through the private
 * constructor. The root ConstraintLayout appears twice, as getRoot and as workspacesListRootView.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zoho.dashboards.R;

import unnamed.CoroutineUtil;
import androidx.viewbinding.ViewBindings;
import unnamed.RootProvider;

public final class WorkspacesListSearchActivityBinding implements RootProvider {
  /**
   * The hierarchy's root. The cast in bind requires the inflated root to be a ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout DashboardsButtonView;

  public final ConstraintLayout WorkspacesButtonView;

  public final ImageButton backIcon;

  public final ImageButton dashboardCloseIcon;

  public final TextView dashboardTitle;

  /**
   * Typed as EditText, so the view under R.id.homeSearchView must be an EditText or a subclass;
   * otherwise the generic lookup fails with a ClassCastException at the assignment.
   */
  public final EditText homeSearchView;

  public final ComposeView moreOptionsContainer;

  public final ImageButton searchCloseIcon;

  public final ImageButton workspaceCloseIcon;

  public final TextView workspaceTitle;

  public final Toolbar workspacesListActionBar;

  public final ViewPager2 workspacesListPageContainer;

  /**
   * Assigned from the root by a cast, not found by a lookup, so it never differs from rootView.
   */
  public final ConstraintLayout workspacesListRootView;

  public final CardView workspacesListShadowView;

  public final TabLayout workspacesListTabBar;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static WorkspacesListSearchActivityBinding inflate(LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching; the caller must place getRoot
    // into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  public static WorkspacesListSearchActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose: attaching in inflate would make it return the parent, whereas
    // bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.workspaces_list_search_activity, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WorkspacesListSearchActivityBinding bind(View rootView) {
    // Tracks the id currently being looked up, so the code after the labelled block can name the
    // view that was missing.
    int id;
    missingId: {
      id = R.id.DashboardsButtonView;
      // Each lookup is checked for null straight away. The first null breaks out of the block, so
      // later views are never searched.
      ConstraintLayout DashboardsButtonView = ViewBindings.findChildViewById(rootView, id);
      if (DashboardsButtonView == null) {
        break missingId;
      }

      id = R.id.WorkspacesButtonView;
      ConstraintLayout WorkspacesButtonView = ViewBindings.findChildViewById(rootView, id);
      if (WorkspacesButtonView == null) {
        break missingId;
      }

      id = R.id.backIcon;
      ImageButton backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.dashboardCloseIcon;
      ImageButton dashboardCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (dashboardCloseIcon == null) {
        break missingId;
      }

      id = R.id.dashboardTitle;
      TextView dashboardTitle = ViewBindings.findChildViewById(rootView, id);
      if (dashboardTitle == null) {
        break missingId;
      }

      id = R.id.homeSearchView;
      EditText homeSearchView = ViewBindings.findChildViewById(rootView, id);
      if (homeSearchView == null) {
        break missingId;
      }

      id = R.id.moreOptionsContainer;
      ComposeView moreOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsContainer == null) {
        break missingId;
      }

      id = R.id.searchCloseIcon;
      ImageButton searchCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchCloseIcon == null) {
        break missingId;
      }

      id = R.id.workspaceCloseIcon;
      ImageButton workspaceCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (workspaceCloseIcon == null) {
        break missingId;
      }

      id = R.id.workspaceTitle;
      TextView workspaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (workspaceTitle == null) {
        break missingId;
      }

      id = R.id.workspacesListActionBar;
      Toolbar workspacesListActionBar = ViewBindings.findChildViewById(rootView, id);
      if (workspacesListActionBar == null) {
        break missingId;
      }

      id = R.id.workspacesListPageContainer;
      ViewPager2 workspacesListPageContainer = ViewBindings.findChildViewById(rootView, id);
      if (workspacesListPageContainer == null) {
        break missingId;
      }

      // The root needs no null check. It is the argument itself, cast rather than searched for,
      // since findChildViewById only looks below the root.
      ConstraintLayout workspacesListRootView = (ConstraintLayout) rootView;

      id = R.id.workspacesListShadowView;
      CardView workspacesListShadowView = ViewBindings.findChildViewById(rootView, id);
      if (workspacesListShadowView == null) {
        break missingId;
      }

      id = R.id.workspacesListTabBar;
      TabLayout workspacesListTabBar = ViewBindings.findChildViewById(rootView, id);
      if (workspacesListTabBar == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as workspacesListRootView, so both
      // fields hold the same object.
      return new WorkspacesListSearchActivityBinding((ConstraintLayout) rootView,
          DashboardsButtonView, WorkspacesButtonView, backIcon, dashboardCloseIcon, dashboardTitle,
          homeSearchView, moreOptionsContainer, searchCloseIcon, workspaceCloseIcon, workspaceTitle,
          workspacesListActionBar, workspacesListPageContainer, workspacesListRootView,
          workspacesListShadowView, workspacesListTabBar);
    }
    // For example, a layout lacking the tab bar reaches here with id equal to
    // R.id.workspacesListTabBar, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    CoroutineUtil.fail("Missing required view with ID: ".concat(missingId));
    // Only reached if CoroutineUtil.fail returns; the caller then receives null.
    return null;
  }

  private WorkspacesListSearchActivityBinding(ConstraintLayout rootView,
      ConstraintLayout DashboardsButtonView, ConstraintLayout WorkspacesButtonView,
      ImageButton backIcon, ImageButton dashboardCloseIcon, TextView dashboardTitle,
      EditText homeSearchView, ComposeView moreOptionsContainer, ImageButton searchCloseIcon,
      ImageButton workspaceCloseIcon, TextView workspaceTitle, Toolbar workspacesListActionBar,
      ViewPager2 workspacesListPageContainer, ConstraintLayout workspacesListRootView,
      CardView workspacesListShadowView, TabLayout workspacesListTabBar) {
    this.rootView = rootView;
    this.DashboardsButtonView = DashboardsButtonView;
    this.WorkspacesButtonView = WorkspacesButtonView;
    this.backIcon = backIcon;
    this.dashboardCloseIcon = dashboardCloseIcon;
    this.dashboardTitle = dashboardTitle;
    this.homeSearchView = homeSearchView;
    this.moreOptionsContainer = moreOptionsContainer;
    this.searchCloseIcon = searchCloseIcon;
    this.workspaceCloseIcon = workspaceCloseIcon;
    this.workspaceTitle = workspaceTitle;
    this.workspacesListActionBar = workspacesListActionBar;
    this.workspacesListPageContainer = workspacesListPageContainer;
    this.workspacesListRootView = workspacesListRootView;
    this.workspacesListShadowView = workspacesListShadowView;
    this.workspacesListTabBar = workspacesListTabBar;
  }
}
