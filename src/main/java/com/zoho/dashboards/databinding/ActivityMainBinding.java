/*
 * Gives the home screen typed access to the widgets of the activity_main layout: tab bar, toolbar,
 * search view, sort controls, pager and option cards. inflate creates the layout and forwards its
 * root to bind, and callers that already have the root call bind directly. bind resolves each
 * child id in turn and constructs the binding through the private constructor only once all are
 * present. Otherwise it throws a NullPointerException carrying the resource name of the first
 * missing id. The root ConstraintLayout is exposed both through getRoot and as the homeRootView
 * field.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zoho.dashboards.R;

/**
 * Stores references only. A binding belongs to the one view tree it was bound to and cannot be
 * rebound.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout. It is the same object as homeRootView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Named with a capital letter to match the R.id.TabBar identifier it is looked up by.
   */
  @NonNull
  public final TabLayout TabBar;

  /**
   * Bound from the id cancel_selection. Underscored ids map to camel-case field names, as
   * search_cancel_button does to searchCancelButton.
   */
  @NonNull
  public final TextView cancelSelection;

  @NonNull
  public final TextView dashboardListViewTitle;

  @NonNull
  public final ImageView deleteAll;

  @NonNull
  public final Toolbar homeActionBar;

  @NonNull
  public final ConstraintLayout homeRootView;

  @NonNull
  public final ImageView homeSearch;

  @NonNull
  public final SearchView homeSearchView;

  @NonNull
  public final ImageView listGrid;

  @NonNull
  public final ImageView modifiedTimeButton;

  @NonNull
  public final ConstraintLayout modifiedTimeSection;

  @NonNull
  public final TextView modifiedTimeTitle;

  @NonNull
  public final CardView moreBackgroundView;

  @NonNull
  public final ConstraintLayout moreContentViewRoot;

  @NonNull
  public final ConstraintLayout moreOptionsContainerView;

  @NonNull
  public final CardView moreOptionsView;

  @NonNull
  public final ConstraintLayout nameSection;

  @NonNull
  public final ImageView nameSortButton;

  @NonNull
  public final TextView nameTitle;

  @NonNull
  public final ViewPager2 pageContainer;

  @NonNull
  public final Button searchCancelButton;

  @NonNull
  public final CardView shadowView;

  @NonNull
  public final ImageView sortIcon;

  @NonNull
  public final ConstraintLayout sortView;

  @NonNull
  public final ImageView userProfile;

  /**
   * Private so that only bind, after its null checks, can create instances. It just assigns each
   * argument to the field of the same name.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout TabBar,
      @NonNull TextView cancelSelection, @NonNull TextView dashboardListViewTitle,
      @NonNull ImageView deleteAll, @NonNull Toolbar homeActionBar,
      @NonNull ConstraintLayout homeRootView, @NonNull ImageView homeSearch,
      @NonNull SearchView homeSearchView, @NonNull ImageView listGrid,
      @NonNull ImageView modifiedTimeButton,
      @NonNull ConstraintLayout modifiedTimeSection, @NonNull TextView modifiedTimeTitle,
      @NonNull CardView moreBackgroundView, @NonNull ConstraintLayout moreContentViewRoot,
      @NonNull ConstraintLayout moreOptionsContainerView, @NonNull CardView moreOptionsView,
      @NonNull ConstraintLayout nameSection, @NonNull ImageView nameSortButton,
      @NonNull TextView nameTitle, @NonNull ViewPager2 pageContainer,
      @NonNull Button searchCancelButton, @NonNull CardView shadowView,
      @NonNull ImageView sortIcon, @NonNull ConstraintLayout sortView,
      @NonNull ImageView userProfile) {
    this.rootView = rootView;
    this.TabBar = TabBar;
    this.cancelSelection = cancelSelection;
    this.dashboardListViewTitle = dashboardListViewTitle;
    this.deleteAll = deleteAll;
    this.homeActionBar = homeActionBar;
    this.homeRootView = homeRootView;
    this.homeSearch = homeSearch;
    this.homeSearchView = homeSearchView;
    this.listGrid = listGrid;
    this.modifiedTimeButton = modifiedTimeButton;
    this.modifiedTimeSection = modifiedTimeSection;
    this.modifiedTimeTitle = modifiedTimeTitle;
    this.moreBackgroundView = moreBackgroundView;
    this.moreContentViewRoot = moreContentViewRoot;
    this.moreOptionsContainerView = moreOptionsContainerView;
    this.moreOptionsView = moreOptionsView;
    this.nameSection = nameSection;
    this.nameSortButton = nameSortButton;
    this.nameTitle = nameTitle;
    this.pageContainer = pageContainer;
    this.searchCancelButton = searchCancelButton;
    this.shadowView = shadowView;
    this.sortIcon = sortIcon;
    this.sortView = sortView;
    this.userProfile = userProfile;
  }

  /**
   * Returns the root view that inflate or bind received, which is also held in homeRootView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attachment, so the returned root is standalone and carries no
   * container layout params.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is applied by calling parent.addView after inflating, not by the inflater, so
   * parent must be non-null whenever it is true. Binding always happens after any attach.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child of rootView in the order below and builds the binding only if
   * none is missing. rootView has to be a ConstraintLayout for the casts further down to succeed.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the identifier currently being searched for. A break therefore leaves it
    // pointing at the first absent view; for example, if homeSearch is missing, the lookups for
    // homeSearchView and later ids never run.
    missingId: {
      id = R.id.TabBar;
      // Yields null when rootView has no descendant with this id, which triggers the break. A
      // match of another view class throws ClassCastException at this assignment instead.
      TabLayout TabBar = ViewBindings.findChildViewById(rootView, id);
      if (TabBar == null) {
        break missingId;
      }

      id = R.id.cancel_selection;
      TextView cancelSelection = ViewBindings.findChildViewById(rootView, id);
      if (cancelSelection == null) {
        break missingId;
      }

      id = R.id.dashboardListViewTitle;
      TextView dashboardListViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (dashboardListViewTitle == null) {
        break missingId;
      }

      id = R.id.deleteAll;
      ImageView deleteAll = ViewBindings.findChildViewById(rootView, id);
      if (deleteAll == null) {
        break missingId;
      }

      id = R.id.homeActionBar;
      Toolbar homeActionBar = ViewBindings.findChildViewById(rootView, id);
      if (homeActionBar == null) {
        break missingId;
      }

      // homeRootView is the root itself, not a child lookup, so it has no null check and cannot be
      // the id reported as missing.
      ConstraintLayout homeRootView = (ConstraintLayout) rootView;

      id = R.id.homeSearch;
      ImageView homeSearch = ViewBindings.findChildViewById(rootView, id);
      if (homeSearch == null) {
        break missingId;
      }

      id = R.id.homeSearchView;
      SearchView homeSearchView = ViewBindings.findChildViewById(rootView, id);
      if (homeSearchView == null) {
        break missingId;
      }

      id = R.id.listGrid;
      ImageView listGrid = ViewBindings.findChildViewById(rootView, id);
      if (listGrid == null) {
        break missingId;
      }

      id = R.id.modifiedTimeButton;
      ImageView modifiedTimeButton = ViewBindings.findChildViewById(rootView, id);
      if (modifiedTimeButton == null) {
        break missingId;
      }

      id = R.id.modifiedTimeSection;
      ConstraintLayout modifiedTimeSection = ViewBindings.findChildViewById(rootView, id);
      if (modifiedTimeSection == null) {
        break missingId;
      }

      id = R.id.modifiedTimeTitle;
      TextView modifiedTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (modifiedTimeTitle == null) {
        break missingId;
      }

      id = R.id.moreBackgroundView;
      CardView moreBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (moreBackgroundView == null) {
        break missingId;
      }

      id = R.id.moreContentViewRoot;
      ConstraintLayout moreContentViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (moreContentViewRoot == null) {
        break missingId;
      }

      id = R.id.moreOptionsContainerView;
      ConstraintLayout moreOptionsContainerView = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsContainerView == null) {
        break missingId;
      }

      id = R.id.moreOptionsView;
      CardView moreOptionsView = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsView == null) {
        break missingId;
      }

      id = R.id.nameSection;
      ConstraintLayout nameSection = ViewBindings.findChildViewById(rootView, id);
      if (nameSection == null) {
        break missingId;
      }

      id = R.id.nameSortButton;
      ImageView nameSortButton = ViewBindings.findChildViewById(rootView, id);
      if (nameSortButton == null) {
        break missingId;
      }

      id = R.id.nameTitle;
      TextView nameTitle = ViewBindings.findChildViewById(rootView, id);
      if (nameTitle == null) {
        break missingId;
      }

      id = R.id.pageContainer;
      ViewPager2 pageContainer = ViewBindings.findChildViewById(rootView, id);
      if (pageContainer == null) {
        break missingId;
      }

      // The one lookup here that expects a Button, so a view with this id of any other class fails
      // the assignment.
      id = R.id.search_cancel_button;
      Button searchCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (searchCancelButton == null) {
        break missingId;
      }

      id = R.id.shadowView;
      CardView shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.sortIcon;
      ImageView sortIcon = ViewBindings.findChildViewById(rootView, id);
      if (sortIcon == null) {
        break missingId;
      }

      id = R.id.sortView;
      ConstraintLayout sortView = ViewBindings.findChildViewById(rootView, id);
      if (sortView == null) {
        break missingId;
      }

      id = R.id.userProfile;
      ImageView userProfile = ViewBindings.findChildViewById(rootView, id);
      if (userProfile == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The root is cast once more to fill
      // the rootView field.
      return new ActivityMainBinding((ConstraintLayout) rootView, TabBar, cancelSelection,
          dashboardListViewTitle, deleteAll, homeActionBar, homeRootView, homeSearch, homeSearchView,
          listGrid, modifiedTimeButton, modifiedTimeSection, modifiedTimeTitle, moreBackgroundView,
          moreContentViewRoot, moreOptionsContainerView, moreOptionsView, nameSection,
          nameSortButton, nameTitle, pageContainer, searchCancelButton, shadowView, sortIcon,
          sortView, userProfile);
    }
    // Executes only after a break. getResourceName converts the numeric id into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so inflate and bind declare nothing. A layout
    // missing any required view fails here rather than when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
