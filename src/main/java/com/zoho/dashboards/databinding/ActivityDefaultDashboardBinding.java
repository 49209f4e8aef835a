/*
 * Binds the views of the default dashboard layout to typed fields, so callers reach them without
 * repeated lookups. The inflate overloads inflate the layout resource and pass its top view to
 * bind. bind looks up each required child by id in a fixed order and builds the binding only when
 * every one is found. The top view itself must be a CoordinatorLayout and is exposed twice,
 * through getRoot and as defaultDashboardRootView. A lookup that finds nothing goes to
 * CoroutineUtil.fail with the resource name of that id.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zoho.dashboards.R;

import unnamed.CoroutineUtil;
import unnamed.RootProvider;
import androidx.viewbinding.ViewBindings;

/**
 * Holds one final reference per view, set once by the private constructor, so a binding is
 * obtained only through inflate or bind.
 */
public final class ActivityDefaultDashboardBinding implements RootProvider {
  /**
   * Top view of the inflated layout, returned by getRoot and the same object as
   * defaultDashboardRootView.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView DefaultTitle;

  @NonNull
  public final ConstraintLayout dashboardDLayot;

  @NonNull
  public final LinearLayout dashboardLinearLayout;

  @NonNull
  public final ImageView defaultBackIcon;

  /**
   * Not a looked-up child: bind fills it by casting the root view itself, so it refers to the same
   * object as rootView.
   */
  @NonNull
  public final CoordinatorLayout defaultDashboardRootView;

  @NonNull
  public final Toolbar defaultViewToolBar;

  @NonNull
  public final TextView emptyErrorMessage;

  @NonNull
  public final RecyclerView listRecyclerView;

  @NonNull
  public final ConstraintLayout noWorkspaceEmptyView;

  @NonNull
  public final ViewPager2 pageContainer;

  @NonNull
  public final TabLayout tabBar;

  @NonNull
  public final ImageView workspaceEmptyIcon;

  /**
   * Stores the views exactly as bind found them and does no checking of its own, which is why only
   * bind reaches it, after every lookup has succeeded.
   */
  private ActivityDefaultDashboardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView DefaultTitle, @NonNull ConstraintLayout dashboardDLayot,
      @NonNull LinearLayout dashboardLinearLayout, @NonNull ImageView defaultBackIcon,
      @NonNull CoordinatorLayout defaultDashboardRootView, @NonNull Toolbar defaultViewToolBar,
      @NonNull TextView emptyErrorMessage, @NonNull RecyclerView listRecyclerView,
      @NonNull ConstraintLayout noWorkspaceEmptyView, @NonNull ViewPager2 pageContainer,
      @NonNull TabLayout tabBar, @NonNull ImageView workspaceEmptyIcon) {
    this.rootView = rootView;
    this.DefaultTitle = DefaultTitle;
    this.dashboardDLayot = dashboardDLayot;
    this.dashboardLinearLayout = dashboardLinearLayout;
    this.defaultBackIcon = defaultBackIcon;
    this.defaultDashboardRootView = defaultDashboardRootView;
    this.defaultViewToolBar = defaultViewToolBar;
    this.emptyErrorMessage = emptyErrorMessage;
    this.listRecyclerView = listRecyclerView;
    this.noWorkspaceEmptyView = noWorkspaceEmptyView;
    this.pageContainer = pageContainer;
    this.tabBar = tabBar;
    this.workspaceEmptyIcon = workspaceEmptyIcon;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout parameters on the layout's root are not resolved against any
   * container, and nothing is attached.
   */
  @NonNull
  public static ActivityDefaultDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static ActivityDefaultDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because LayoutInflater would otherwise return the
    // parent instead of the layout's own top view; parent still supplies the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_default_dashboard_, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so the returned binding wraps a view that is already in the
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere with this layout's structure; rootView must be a
   * CoordinatorLayout or the cast below throws ClassCastException.
   */
  @NonNull
  public static ActivityDefaultDashboardBinding bind(@NonNull View rootView) {
    // id is set before every lookup so that after a break it holds the first id not found; for
    // example, if DefaultTitle is found but dashboardDLayot is not, the message names
    // dashboardDLayot and the later ids are never tried.
    int id;
    // Every break out of this labeled block skips the constructor call and lands on the failure
    // call after the block.
    missingId: {
      id = R.id.DefaultTitle;
      TextView DefaultTitle = ViewBindings.findChildViewById(rootView, id);
      if (DefaultTitle == null) {
        break missingId;
      }

      id = R.id.dashboardDLayot;
      ConstraintLayout dashboardDLayot = ViewBindings.findChildViewById(rootView, id);
      if (dashboardDLayot == null) {
        break missingId;
      }

      id = R.id.dashboardLinearLayout;
      LinearLayout dashboardLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashboardLinearLayout == null) {
        break missingId;
      }

      id = R.id.defaultBackIcon;
      ImageView defaultBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (defaultBackIcon == null) {
        break missingId;
      }

      // The root is taken by cast, not looked up, since the child lookup searches below the root
      // and would not match the root view itself.
      CoordinatorLayout defaultDashboardRootView = (CoordinatorLayout) rootView;

      id = R.id.defaultViewToolBar;
      Toolbar defaultViewToolBar = ViewBindings.findChildViewById(rootView, id);
      if (defaultViewToolBar == null) {
        break missingId;
      }

      id = R.id.emptyErrorMessage;
      TextView emptyErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyErrorMessage == null) {
        break missingId;
      }

      id = R.id.listRecyclerView;
      RecyclerView listRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (listRecyclerView == null) {
        break missingId;
      }

      id = R.id.noWorkspaceEmptyView;
      ConstraintLayout noWorkspaceEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (noWorkspaceEmptyView == null) {
        break missingId;
      }

      id = R.id.pageContainer;
      ViewPager2 pageContainer = ViewBindings.findChildViewById(rootView, id);
      if (pageContainer == null) {
        break missingId;
      }

      id = R.id.tabBar;
      TabLayout tabBar = ViewBindings.findChildViewById(rootView, id);
      if (tabBar == null) {
        break missingId;
      }

      id = R.id.workspaceEmptyIcon;
      ImageView workspaceEmptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (workspaceEmptyIcon == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast root is passed both as rootView
      // and as defaultDashboardRootView.
      return new ActivityDefaultDashboardBinding((CoordinatorLayout) rootView, DefaultTitle,
          dashboardDLayot, dashboardLinearLayout, defaultBackIcon, defaultDashboardRootView,
          defaultViewToolBar, emptyErrorMessage, listRecyclerView, noWorkspaceEmptyView, pageContainer,
          tabBar, workspaceEmptyIcon);
    }
    // getResourceName turns the numeric id into its full resource name, which makes the message
    // readable.
    CoroutineUtil.fail("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));

    return null;
  }
}
