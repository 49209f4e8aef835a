/*
 * Binds one row of the drill dialog search list: a ConstraintLayout root with a column title, a
 * table title, a separator View and an indicator ImageView. The inflate overloads create the row
 * and pass it to bind. bind finds the four children by id in field order and names the first
 * missing one through CoroutineUtil.fail. The root is exposed both through getRoot and as
 * searchRecyclerItemContainer.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.dashboards.R;

import unnamed.CoroutineUtil;
import unnamed.RootProvider;
import androidx.viewbinding.ViewBindings;

public final class DrillDialogSearchRecyclerItemBinding implements RootProvider {
  private final ConstraintLayout rootView;

  public final TextView columnTitle;

  /**
   * This field is typed as a plain View because bind does not cast it, so any view type with this
   * id fits.
   */
  public final View searchItemSeperator;

  public final ImageView searchListIndicator;

  /**
   * This is the same object as rootView, taken from the cast in bind rather than from a lookup.
   */
  public final ConstraintLayout searchRecyclerItemContainer;

  public final TextView tableTitle;

  private DrillDialogSearchRecyclerItemBinding(ConstraintLayout rootView,
      TextView columnTitle, View searchItemSeperator,
      ImageView searchListIndicator,
      ConstraintLayout searchRecyclerItemContainer, TextView tableTitle) {
    this.rootView = rootView;
    this.columnTitle = columnTitle;
    this.searchItemSeperator = searchItemSeperator;
    this.searchListIndicator = searchListIndicator;
    this.searchRecyclerItemContainer = searchRecyclerItemContainer;
    this.tableTitle = tableTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DrillDialogSearchRecyclerItemBinding inflate(LayoutInflater inflater) {
    // No container is given, so the row is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  public static DrillDialogSearchRecyclerItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching through addView requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.drill_dialog_search_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DrillDialogSearchRecyclerItemBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.columnTitle;
      TextView columnTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (columnTitle == null) {
        break missingId;
      }

      id = R.id.searchItemSeperator;
      View searchItemSeperator = ViewBindings.findChildViewById(rootView, id);
      if (searchItemSeperator == null) {
        break missingId;
      }

      id = R.id.searchListIndicator;
      ImageView searchListIndicator = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchListIndicator == null) {
        break missingId;
      }

      // The root is cast between lookups: if columnTitle, the separator and the indicator are all
      // found but the root is not a ConstraintLayout, ClassCastException is thrown here before
      // tableTitle is checked.
      ConstraintLayout searchRecyclerItemContainer = (ConstraintLayout) rootView;

      id = R.id.tableTitle;
      TextView tableTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tableTitle == null) {
        break missingId;
      }

      return new DrillDialogSearchRecyclerItemBinding((ConstraintLayout) rootView, columnTitle,
          searchItemSeperator, searchListIndicator, searchRecyclerItemContainer, tableTitle);
    }
    // The reported name belongs to the last id assigned before the break, which is the first
    // absent view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    CoroutineUtil.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
