/*
 * Holds typed references to the views of the activity_table_view layout so callers can use them
 * without repeated lookups. Either inflate overload builds the view tree and hands it to bind.
 * bind can also be called directly on a tree inflated elsewhere; it resolves each required child
 * ID in a fixed sequence and passes the results to the private constructor. If any ID is absent,
 * bind stops at the first gap and throws a NullPointerException naming that resource. The toolbar
 * child is wrapped in its own ReportViewToolbarBinding, and the root ConstraintLayout is exposed
 * both through getRoot and as tableRootView.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.dashboards.R;

public final class ActivityTableViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind passes the same object for tableRootView, so the two fields
   * refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View heightResizeBackgroundCorners;

  @NonNull
  public final View heightResizeBackgroundRect;

  @NonNull
  public final View heightSeparator1;

  @NonNull
  public final View heightSeparator2;

  @NonNull
  public final View horizontalScrollBar;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final ConstraintLayout tableContainerView;

  @NonNull
  public final RecyclerView tableFilterView;

  @NonNull
  public final ConstraintLayout tableHeightResizeHolder;

  @NonNull
  public final RecyclerView tableRecyclerView;

  @NonNull
  public final ConstraintLayout tableResizerView;

  @NonNull
  public final ConstraintLayout tableRootView;

  /**
   * Nested binding for the included toolbar, stored instead of the raw View that bind finds under
   * this ID.
   */
  @NonNull
  public final ReportViewToolbarBinding tableViewToolBar;

  @NonNull
  public final ConstraintLayout tableWidthResizeHolder;

  @NonNull
  public final View widthResizeBackgroundCorners;

  @NonNull
  public final View widthResizeBackgroundRect;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before it reaches here.
   */
  private ActivityTableViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View heightResizeBackgroundCorners, @NonNull View heightResizeBackgroundRect,
      @NonNull View heightSeparator1, @NonNull View heightSeparator2,
      @NonNull View horizontalScrollBar, @NonNull View separator1, @NonNull View separator2,
      @NonNull ConstraintLayout tableContainerView, @NonNull RecyclerView tableFilterView,
      @NonNull ConstraintLayout tableHeightResizeHolder, @NonNull RecyclerView tableRecyclerView,
      @NonNull ConstraintLayout tableResizerView, @NonNull ConstraintLayout tableRootView,
      @NonNull ReportViewToolbarBinding tableViewToolBar,
      @NonNull ConstraintLayout tableWidthResizeHolder,
      @NonNull View widthResizeBackgroundCorners, @NonNull View widthResizeBackgroundRect) {
    this.rootView = rootView;
    this.heightResizeBackgroundCorners = heightResizeBackgroundCorners;
    this.heightResizeBackgroundRect = heightResizeBackgroundRect;
    this.heightSeparator1 = heightSeparator1;
    this.heightSeparator2 = heightSeparator2;
    this.horizontalScrollBar = horizontalScrollBar;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.tableContainerView = tableContainerView;
    this.tableFilterView = tableFilterView;
    this.tableHeightResizeHolder = tableHeightResizeHolder;
    this.tableRecyclerView = tableRecyclerView;
    this.tableResizerView = tableResizerView;
    this.tableRootView = tableRootView;
    this.tableViewToolBar = tableViewToolBar;
    this.tableWidthResizeHolder = tableWidthResizeHolder;
    this.widthResizeBackgroundCorners = widthResizeBackgroundCorners;
    this.widthResizeBackgroundRect = widthResizeBackgroundRect;
  }

  /**
   * Satisfies ViewBinding by returning the layout's top-level ConstraintLayout, the same view held
   * in tableRootView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityTableViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTableViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params here and the addView below does the attaching. A true attachToParent therefore needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_table_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the required IDs in a fixed order, assigning id before each lookup so that a null result
   * and the labelled break leave id holding exactly the missing resource. For example, if
   * tableFilterView is absent, the eight lookups before it succeed, the break fires there, and the
   * exception names tableFilterView's ID.
   */
  @NonNull
  public static ActivityTableViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.heightResizeBackgroundCorners;
      View heightResizeBackgroundCorners = ViewBindings.findChildViewById(rootView, id);
      if (heightResizeBackgroundCorners == null) {
        break missingId;
      }

      id = R.id.heightResizeBackgroundRect;
      View heightResizeBackgroundRect = ViewBindings.findChildViewById(rootView, id);
      if (heightResizeBackgroundRect == null) {
        break missingId;
      }

      id = R.id.heightSeparator1;
      View heightSeparator1 = ViewBindings.findChildViewById(rootView, id);
      if (heightSeparator1 == null) {
        break missingId;
      }

      id = R.id.heightSeparator2;
      View heightSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (heightSeparator2 == null) {
        break missingId;
      }

      id = R.id.horizontalScrollBar;
      View horizontalScrollBar = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollBar == null) {
        break missingId;
      }

      id = R.id.separator1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.tableContainerView;
      ConstraintLayout tableContainerView = ViewBindings.findChildViewById(rootView, id);
      if (tableContainerView == null) {
        break missingId;
      }

      id = R.id.tableFilterView;
      RecyclerView tableFilterView = ViewBindings.findChildViewById(rootView, id);
      if (tableFilterView == null) {
        break missingId;
      }

      id = R.id.tableHeightResizeHolder;
      ConstraintLayout tableHeightResizeHolder = ViewBindings.findChildViewById(rootView, id);
      if (tableHeightResizeHolder == null) {
        break missingId;
      }

      id = R.id.tableRecyclerView;
      RecyclerView tableRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tableRecyclerView == null) {
        break missingId;
      }

      id = R.id.tableResizerView;
      ConstraintLayout tableResizerView = ViewBindings.findChildViewById(rootView, id);
      if (tableResizerView == null) {
        break missingId;
      }

      // The root itself is not searched for but cast directly, so a root that is not a
      // ConstraintLayout fails here with a ClassCastException rather than the missing-ID error.
      ConstraintLayout tableRootView = (ConstraintLayout) rootView;

      id = R.id.tableViewToolBar;
      View tableViewToolBar = ViewBindings.findChildViewById(rootView, id);
      if (tableViewToolBar == null) {
        break missingId;
      }
      // The toolbar's own child views are bound by its own binding, and only after its container
      // view was found.
      ReportViewToolbarBinding binding_tableViewToolBar = ReportViewToolbarBinding.bind(tableViewToolBar);

      id = R.id.tableWidthResizeHolder;
      ConstraintLayout tableWidthResizeHolder = ViewBindings.findChildViewById(rootView, id);
      if (tableWidthResizeHolder == null) {
        break missingId;
      }

      id = R.id.widthResizeBackgroundCorners;
      View widthResizeBackgroundCorners = ViewBindings.findChildViewById(rootView, id);
      if (widthResizeBackgroundCorners == null) {
        break missingId;
      }

      id = R.id.widthResizeBackgroundRect;
      View widthResizeBackgroundRect = ViewBindings.findChildViewById(rootView, id);
      if (widthResizeBackgroundRect == null) {
        break missingId;
      }

      return new ActivityTableViewBinding((ConstraintLayout) rootView, heightResizeBackgroundCorners,
          heightResizeBackgroundRect, heightSeparator1, heightSeparator2, horizontalScrollBar,
          separator1, separator2, tableContainerView, tableFilterView, tableHeightResizeHolder,
          tableRecyclerView, tableResizerView, tableRootView, binding_tableViewToolBar,
          tableWidthResizeHolder, widthResizeBackgroundCorners, widthResizeBackgroundRect);
    }
    // Reached only through a break; converts the numeric ID into its resource name so the message
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
