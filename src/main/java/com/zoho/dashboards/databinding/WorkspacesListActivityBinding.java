/*
 * Binds the views of the workspaces list screen to typed public fields: its toolbar buttons, tab
 * bar, page container, fragment and consent hosts, and the sort and more-options panels. Callers
 * get an instance from inflate, which inflates the layout, optionally adds it to a parent and
 * passes the tree to bind, or from bind directly with a tree they already hold. bind resolves
 * every required child by id in a fixed order and takes the root as the root ConstraintLayout. The
 * first child that is missing ends the process with a NullPointerException, so a returned binding
 * never holds a null field.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zoho.dashboards.R;

/**
 * Every field is final and set once by the constructor, so a binding keeps pointing at the views
 * of the tree it was made from.
 */
public final class WorkspacesListActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ComposeView, so this view-based layout can host Compose content at this id; bind only checks
   * that it exists and sets no content.
   */
  @NonNull
  public final ComposeView consentScreen;

  /**
   * Refers to the container view only; bind does no fragment transaction, so any fragment shown in
   * it is added by callers.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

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
  public final ImageButton notificationsButton;

  @NonNull
  public final ConstraintLayout sortView;

  @NonNull
  public final ImageButton userProfile;

  @NonNull
  public final ImageButton workspaceListSearch;

  @NonNull
  public final Toolbar workspacesListActionBar;

  /**
   * bind sets no adapter on this ViewPager2, so callers must attach one before any page is shown.
   */
  @NonNull
  public final ViewPager2 workspacesListPageContainer;

  /**
   * The same object as rootView and as getRoot's result, got by a cast rather than a lookup.
   */
  @NonNull
  public final ConstraintLayout workspacesListRootView;

  @NonNull
  public final TabLayout workspacesListTabBar;

  /**
   * Private, so bind is the only path that builds one, and it passes each argument only after that
   * view's lookup returned non-null.
   */
  private WorkspacesListActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView consentScreen, @NonNull FragmentContainerView fragmentContainer,
      @NonNull ImageView modifiedTimeButton, @NonNull ConstraintLayout modifiedTimeSection,
      @NonNull TextView modifiedTimeTitle, @NonNull CardView moreBackgroundView,
      @NonNull ConstraintLayout moreContentViewRoot,
      @NonNull ConstraintLayout moreOptionsContainerView, @NonNull CardView moreOptionsView,
      @NonNull ConstraintLayout nameSection, @NonNull ImageView nameSortButton,
      @NonNull TextView nameTitle, @NonNull ImageButton notificationsButton,
      @NonNull ConstraintLayout sortView, @NonNull ImageButton userProfile,
      @NonNull ImageButton workspaceListSearch, @NonNull Toolbar workspacesListActionBar,
      @NonNull ViewPager2 workspacesListPageContainer,
      @NonNull ConstraintLayout workspacesListRootView, @NonNull TabLayout workspacesListTabBar) {
    this.rootView = rootView;
    this.consentScreen = consentScreen;
    this.fragmentContainer = fragmentContainer;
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
    this.notificationsButton = notificationsButton;
    this.sortView = sortView;
    this.userProfile = userProfile;
    this.workspaceListSearch = workspaceListSearch;
    this.workspacesListActionBar = workspacesListActionBar;
    this.workspacesListPageContainer = workspacesListPageContainer;
    this.workspacesListRootView = workspacesListRootView;
    this.workspacesListTabBar = workspacesListTabBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspacesListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params for the root, so the
    // root's layout_ attributes are not applied during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspacesListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only shapes the layout params. Attaching
    // happens in the next step, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.workspaces_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspacesListActivityBinding bind(@NonNull View rootView) {
    // Records which id is being resolved, so the code after the labelled block can name the view
    // that was missing.
    int id;
    missingId: {
      // Each step sets id before its lookup. A step added without setting id would report the
      // previous view's name on failure.
      id = R.id.consentScreen;
      // The lookup searches below rootView and casts its result to the declared type, so a view of
      // another class under this id fails with ClassCastException, not with the missing-view
      // error.
      ComposeView consentScreen = ViewBindings.findChildViewById(rootView, id);
      if (consentScreen == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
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

      id = R.id.notificationsButton;
      ImageButton notificationsButton = ViewBindings.findChildViewById(rootView, id);
      if (notificationsButton == null) {
        break missingId;
      }

      id = R.id.sortView;
      ConstraintLayout sortView = ViewBindings.findChildViewById(rootView, id);
      if (sortView == null) {
        break missingId;
      }

      id = R.id.userProfile;
      ImageButton userProfile = ViewBindings.findChildViewById(rootView, id);
      if (userProfile == null) {
        break missingId;
      }

      id = R.id.workspaceListSearch;
      ImageButton workspaceListSearch = ViewBindings.findChildViewById(rootView, id);
      if (workspaceListSearch == null) {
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

      // The root is this layout, so it is cast without a lookup. A root that is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout workspacesListRootView = (ConstraintLayout) rootView;

      id = R.id.workspacesListTabBar;
      TabLayout workspacesListTabBar = ViewBindings.findChildViewById(rootView, id);
      if (workspacesListTabBar == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as workspacesListRootView, so both
      // fields refer to one view.
      return new WorkspacesListActivityBinding((ConstraintLayout) rootView, consentScreen,
          fragmentContainer, modifiedTimeButton, modifiedTimeSection, modifiedTimeTitle,
          moreBackgroundView, moreContentViewRoot, moreOptionsContainerView, moreOptionsView,
          nameSection, nameSortButton, nameTitle, notificationsButton, sortView, userProfile,
          workspaceListSearch, workspacesListActionBar, workspacesListPageContainer,
          workspacesListRootView, workspacesListTabBar);
    }
    // Example: if every view up to workspacesListPageContainer is found but workspacesListTabBar
    // is not, id holds R.id.workspacesListTabBar and the message names
    // package:id/workspacesListTabBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
