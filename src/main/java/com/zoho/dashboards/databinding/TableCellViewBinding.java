/*
 * Binds R.layout.table_cell_view, a table cell made of a ConstraintLayout root, four border views
 * and four text views, to typed fields. inflate creates the cell detached, adds it to the parent
 * only when attachToParent is true, and passes it to bind. bind looks up eight children in
 * alphabetical field order, stopping at the first missing ID and naming it in the error message.
 * The cell container field is the root itself, so it needs no lookup.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.dashboards.R;

import unnamed.CoroutineUtil;
import unnamed.RootProvider;
import androidx.viewbinding.ViewBindings;

public final class TableCellViewBinding implements RootProvider {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four borders are held as plain Views, so bind casts none of them and accepts any view type
   * with the right ID.
   */
  @NonNull
  public final View bottomBorder;

  @NonNull
  public final AppCompatTextView iconTextCenter;

  @NonNull
  public final AppCompatTextView iconTextLeft;

  @NonNull
  public final AppCompatTextView iconTextRight;

  @NonNull
  public final View leftBorder;

  @NonNull
  public final View rightBorder;

  /**
   * Same object as rootView and getRoot.
   */
  @NonNull
  public final ConstraintLayout tableViewRowCell;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final View topBorder;

  private TableCellViewBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomBorder,
      @NonNull AppCompatTextView iconTextCenter, @NonNull AppCompatTextView iconTextLeft,
      @NonNull AppCompatTextView iconTextRight, @NonNull View leftBorder,
      @NonNull View rightBorder, @NonNull ConstraintLayout tableViewRowCell,
      @NonNull AppCompatTextView textView, @NonNull View topBorder) {
    this.rootView = rootView;
    this.bottomBorder = bottomBorder;
    this.iconTextCenter = iconTextCenter;
    this.iconTextLeft = iconTextLeft;
    this.iconTextRight = iconTextRight;
    this.leftBorder = leftBorder;
    this.rightBorder = rightBorder;
    this.tableViewRowCell = tableViewRowCell;
    this.textView = textView;
    this.topBorder = topBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableCellViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableCellViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent only supplies layout parameters; a null
    // parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.table_cell_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableCellViewBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the error path names the first missing one. For example,
    // with every view present except rightBorder, the block breaks after leftBorder and the
    // message names rightBorder.
    int id;
    missingId: {
      id = R.id.bottomBorder;
      View bottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (bottomBorder == null) {
        break missingId;
      }

      id = R.id.iconTextCenter;
      AppCompatTextView iconTextCenter =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (iconTextCenter == null) {
        break missingId;
      }

      id = R.id.iconTextLeft;
      AppCompatTextView iconTextLeft =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (iconTextLeft == null) {
        break missingId;
      }

      id = R.id.iconTextRight;
      AppCompatTextView iconTextRight =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (iconTextRight == null) {
        break missingId;
      }

      id = R.id.leftBorder;
      View leftBorder = ViewBindings.findChildViewById(rootView, id);
      if (leftBorder == null) {
        break missingId;
      }

      id = R.id.rightBorder;
      View rightBorder = ViewBindings.findChildViewById(rootView, id);
      if (rightBorder == null) {
        break missingId;
      }

      // Cast from the root between the border and text lookups, so a root that is not a
      // ConstraintLayout throws a ClassCastException only after the first six children were found.
      ConstraintLayout tableViewRowCell = (ConstraintLayout) rootView;

      id = R.id.textView;
      AppCompatTextView textView =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.topBorder;
      View topBorder = ViewBindings.findChildViewById(rootView, id);
      if (topBorder == null) {
        break missingId;
      }

      return new TableCellViewBinding((ConstraintLayout) rootView, bottomBorder, iconTextCenter,
          iconTextLeft, iconTextRight, leftBorder, rightBorder, tableViewRowCell, textView,
          topBorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    CoroutineUtil.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
