/*
 * Turns the report_table_view_handler layout into typed references to its named views, with the
 * ConstraintLayout root exposed both through getRoot and as the public tableRootView field. Both
 * inflate overloads end in bind. bind resolves 17 descendants by id in a fixed order and wraps the
 * view found under composeView in a CommonComposeLayoutBinding. It builds the object only after
 * every lookup has succeeded. The first id with no match stops the lookups and is reported by its
 * resource name.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.dashboards.R;

import unnamed.CoroutineUtil;
import androidx.viewbinding.ViewBindings;
import unnamed.RootProvider;

public final class ReportTableViewHandlerBinding implements RootProvider {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding built from the view with id composeView, not that view itself; the
   * nested layout's own views are reached through it.
   */
  @NonNull
  public final CommonComposeLayoutBinding composeView;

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
  public final ConstraintLayout tableHeightResizeHolder;

  @NonNull
  public final RecyclerView tableRecyclerView;

  @NonNull
  public final ConstraintLayout tableResizerView;

  /**
   * The same object as the private rootView, because bind passes the cast root for both
   * constructor arguments.
   */
  @NonNull
  public final ConstraintLayout tableRootView;

  @NonNull
  public final ComposeView tableScrollButton;

  @NonNull
  public final ComposeView tableViewToolBar;

  @NonNull
  public final ConstraintLayout tableWidthResizeHolder;

  @NonNull
  public final View widthResizeBackgroundCorners;

  @NonNull
  public final View widthResizeBackgroundRect;

  /**
   * Private, so instances come only from bind. Most parameters are plain View, so arguments out of
   * order would compile and silently bind the wrong views.
   */
  private ReportTableViewHandlerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonComposeLayoutBinding composeView,
      @NonNull View heightResizeBackgroundCorners, @NonNull View heightResizeBackgroundRect,
      @NonNull View heightSeparator1, @NonNull View heightSeparator2,
      @NonNull View horizontalScrollBar, @NonNull View separator1, @NonNull View separator2,
      @NonNull ConstraintLayout tableContainerView,
      @NonNull ConstraintLayout tableHeightResizeHolder, @NonNull RecyclerView tableRecyclerView,
      @NonNull ConstraintLayout tableResizerView, @NonNull ConstraintLayout tableRootView,
      @NonNull ComposeView tableScrollButton, @NonNull ComposeView tableViewToolBar,
      @NonNull ConstraintLayout tableWidthResizeHolder,
      @NonNull View widthResizeBackgroundCorners, @NonNull View widthResizeBackgroundRect) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.heightResizeBackgroundCorners = heightResizeBackgroundCorners;
    this.heightResizeBackgroundRect = heightResizeBackgroundRect;
    this.heightSeparator1 = heightSeparator1;
    this.heightSeparator2 = heightSeparator2;
    this.horizontalScrollBar = horizontalScrollBar;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.tableContainerView = tableContainerView;
    this.tableHeightResizeHolder = tableHeightResizeHolder;
    this.tableRecyclerView = tableRecyclerView;
    this.tableResizerView = tableResizerView;
    this.tableRootView = tableRootView;
    this.tableScrollButton = tableScrollButton;
    this.tableViewToolBar = tableViewToolBar;
    this.tableWidthResizeHolder = tableWidthResizeHolder;
    this.widthResizeBackgroundCorners = widthResizeBackgroundCorners;
    this.widthResizeBackgroundRect = widthResizeBackgroundRect;
  }

  /**
   * Returns the root that bind received, cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportTableViewHandlerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportTableViewHandlerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout's own root comes back rather than parent, while
    // parent still supplies the root's layout params. When attachToParent is true, the root is
    // added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.report_table_view_handler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null from any lookup breaks out of the labeled block, skipping construction, and id then
   * names that view. Example: if every view up to separator2 resolves but tableContainerView is
   * missing, the message names tableContainerView and no later id is checked.
   */
  @NonNull
  public static ReportTableViewHandlerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.composeView;
      View composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }
      // The nested binding is built right after its view is found and before the remaining
      // lookups. So whatever CommonComposeLayoutBinding.bind does on failure happens before any
      // later id is checked.
      CommonComposeLayoutBinding binding_composeView = CommonComposeLayoutBinding.bind(composeView);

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
      ConstraintLayout tableContainerView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (tableContainerView == null) {
        break missingId;
      }

      id = R.id.tableHeightResizeHolder;
      ConstraintLayout tableHeightResizeHolder = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (tableHeightResizeHolder == null) {
        break missingId;
      }

      id = R.id.tableRecyclerView;
      RecyclerView tableRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (tableRecyclerView == null) {
        break missingId;
      }

      id = R.id.tableResizerView;
      ConstraintLayout tableResizerView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (tableResizerView == null) {
        break missingId;
      }

      // There is no lookup for the root, because findChildViewById searches only below rootView,
      // so the root is taken by a cast. That cast needs the layout's top element to be a
      // ConstraintLayout. id is not updated here, so this step is never what the error path names.
      ConstraintLayout tableRootView = (ConstraintLayout) rootView;

      id = R.id.tableScrollButton;
      ComposeView tableScrollButton = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (tableScrollButton == null) {
        break missingId;
      }

      id = R.id.tableViewToolBar;
      ComposeView tableViewToolBar = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (tableViewToolBar == null) {
        break missingId;
      }

      id = R.id.tableWidthResizeHolder;
      ConstraintLayout tableWidthResizeHolder = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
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

      // tableRootView goes in twice: once as the private root and once for the public field of the
      // same name.
      return new ReportTableViewHandlerBinding(tableRootView, binding_composeView,
          heightResizeBackgroundCorners, heightResizeBackgroundRect, heightSeparator1,
          heightSeparator2, horizontalScrollBar, separator1, separator2, tableContainerView,
          tableHeightResizeHolder, tableRecyclerView, tableResizerView, tableRootView,
          tableScrollButton, tableViewToolBar, tableWidthResizeHolder, widthResizeBackgroundCorners,
          widthResizeBackgroundRect);
    }
    // id still holds the lookup that failed, and getResourceName gives its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    CoroutineUtil.reportError("Missing required view with ID: ".concat(missingId));
    // When reportError returns, the caller receives null instead of a binding.
    return null;
  }
}
