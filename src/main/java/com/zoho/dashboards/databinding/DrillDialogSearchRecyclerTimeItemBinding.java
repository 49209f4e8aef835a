/*
 * Binds the time-item row of the drill dialog search list. Its ConstraintLayout root holds column
 * and table titles, an indicator, a background View, an inner container, and two RecyclerViews
 * with their own titles for actual and seasonal values. The inflate overloads create the view and
 * delegate to bind. bind checks nine child ids in field order, reports the first missing one
 * through CoroutineUtil.fail, and otherwise fills all ten public fields. searchTimeListContainer
 * is the root itself, while searchTimeRecyclerItemContainer is a separate child found by id.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.dashboards.R;

import unnamed.CoroutineUtil;
import unnamed.RootProvider;
import androidx.viewbinding.ViewBindings;

public final class DrillDialogSearchRecyclerTimeItemBinding implements RootProvider {
  private final ConstraintLayout rootView;

  public final TextView searchTimeColumnTitle;

  /**
   * Only the reference is held; no adapter or layout manager is attached by this binding.
   */
  public final RecyclerView searchTimeListActualValueRecycler;

  public final TextView searchTimeListActualValueTitle;

  /**
   * This field is kept as a plain View since bind does not cast it, so any view type with this id
   * is accepted.
   */
  public final View searchTimeListBackground;

  /**
   * This is the same object as rootView, assigned from the cast in bind and not looked up by id.
   */
  public final ConstraintLayout searchTimeListContainer;

  public final ImageView searchTimeListIndicator;

  public final RecyclerView searchTimeListSeasonalValueRecycler;

  public final TextView searchTimeListSeasonalValueTitle;

  /**
   * Unlike searchTimeListContainer, this container is found by id under the root, so it is a
   * distinct view.
   */
  public final ConstraintLayout searchTimeRecyclerItemContainer;

  public final TextView searchTimeTableTitle;

  private DrillDialogSearchRecyclerTimeItemBinding(ConstraintLayout rootView,
      TextView searchTimeColumnTitle,
      RecyclerView searchTimeListActualValueRecycler,
      TextView searchTimeListActualValueTitle, View searchTimeListBackground,
      ConstraintLayout searchTimeListContainer,
      ImageView searchTimeListIndicator,
      RecyclerView searchTimeListSeasonalValueRecycler,
      TextView searchTimeListSeasonalValueTitle,
      ConstraintLayout searchTimeRecyclerItemContainer,
      TextView searchTimeTableTitle) {
    this.rootView = rootView;
    this.searchTimeColumnTitle = searchTimeColumnTitle;
    this.searchTimeListActualValueRecycler = searchTimeListActualValueRecycler;
    this.searchTimeListActualValueTitle = searchTimeListActualValueTitle;
    this.searchTimeListBackground = searchTimeListBackground;
    this.searchTimeListContainer = searchTimeListContainer;
    this.searchTimeListIndicator = searchTimeListIndicator;
    this.searchTimeListSeasonalValueRecycler = searchTimeListSeasonalValueRecycler;
    this.searchTimeListSeasonalValueTitle = searchTimeListSeasonalValueTitle;
    this.searchTimeRecyclerItemContainer = searchTimeRecyclerItemContainer;
    this.searchTimeTableTitle = searchTimeTableTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DrillDialogSearchRecyclerTimeItemBinding inflate(LayoutInflater inflater) {
    // Without a parent the row is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  public static DrillDialogSearchRecyclerTimeItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so attaching happens only through addView below; passing
    // attachToParent as true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.drill_dialog_search_recycler_time_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DrillDialogSearchRecyclerTimeItemBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow field order, so if searchTimeColumnTitle and searchTimeTableTitle are both
      // absent, the message names searchTimeColumnTitle.
      id = R.id.searchTimeColumnTitle;
      TextView searchTimeColumnTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (searchTimeColumnTitle == null) {
        break missingId;
      }

      id = R.id.searchTimeListActualValueRecycler;
      RecyclerView searchTimeListActualValueRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (searchTimeListActualValueRecycler == null) {
        break missingId;
      }

      id = R.id.searchTimeListActualValueTitle;
      TextView searchTimeListActualValueTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (searchTimeListActualValueTitle == null) {
        break missingId;
      }

      id = R.id.searchTimeListBackground;
      View searchTimeListBackground = ViewBindings.findChildViewById(rootView, id);
      if (searchTimeListBackground == null) {
        break missingId;
      }

      // The root is cast after four lookups: with those four found and a root that is not a
      // ConstraintLayout, ClassCastException is thrown here and the later ids are never checked.
      ConstraintLayout searchTimeListContainer = (ConstraintLayout) rootView;

      id = R.id.searchTimeListIndicator;
      ImageView searchTimeListIndicator = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchTimeListIndicator == null) {
        break missingId;
      }

      id = R.id.searchTimeListSeasonalValueRecycler;
      RecyclerView searchTimeListSeasonalValueRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (searchTimeListSeasonalValueRecycler == null) {
        break missingId;
      }

      id = R.id.searchTimeListSeasonalValueTitle;
      TextView searchTimeListSeasonalValueTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (searchTimeListSeasonalValueTitle == null) {
        break missingId;
      }

      // This inner container is looked up like any other child and fails the bind if absent, even
      // though the root is already a ConstraintLayout.
      id = R.id.searchTimeRecyclerItemContainer;
      ConstraintLayout searchTimeRecyclerItemContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchTimeRecyclerItemContainer == null) {
        break missingId;
      }

      id = R.id.searchTimeTableTitle;
      TextView searchTimeTableTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (searchTimeTableTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters; four TextViews, two RecyclerViews
      // and two ConstraintLayouts share types, so swapping two of them still compiles but binds
      // the wrong views.
      return new DrillDialogSearchRecyclerTimeItemBinding((ConstraintLayout) rootView,
          searchTimeColumnTitle, searchTimeListActualValueRecycler, searchTimeListActualValueTitle,
          searchTimeListBackground, searchTimeListContainer, searchTimeListIndicator,
          searchTimeListSeasonalValueRecycler, searchTimeListSeasonalValueTitle,
          searchTimeRecyclerItemContainer, searchTimeTableTitle);
    }
    // The id left in the local variable belongs to the first absent view, and its resource name
    // forms the message; the null return runs only if CoroutineUtil.fail returns.
    String missingId = rootView.getResources().getResourceName(id);
    CoroutineUtil.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
