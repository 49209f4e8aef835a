/*
 * Binds the list_recycler_item layout to a holder of eight views: a background View, two
 * RecyclerViews, three TextViews, an ImageView and the ConstraintLayout root, exposed as
 * timeListContainer. inflate builds the tree and calls bind. bind resolves seven ids in declared
 * order and takes the container from the root. The holder is returned only when every lookup
 * succeeds; otherwise the first missing id is reported.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.dashboards.R;

import unnamed.CoroutineUtil;
import androidx.viewbinding.ViewBindings;
import unnamed.RootProvider;

@SuppressWarnings({"UnnecessaryInterfaceModifier", "unused"})
public final class ListRecyclerItemBinding implements RootProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View childBackground;

  @NonNull
  public final RecyclerView timeListActualValueRecycler;

  @NonNull
  public final TextView timeListActualValueTitle;

  // Refers to the same object as rootView, not to a separate child.
  @NonNull
  public final ConstraintLayout timeListContainer;

  @NonNull
  public final ImageView timeListIndicator;

  @NonNull
  public final RecyclerView timeListSeasonalValueRecycler;

  @NonNull
  public final TextView timeListSeasonalValueTitle;

  @NonNull
  public final TextView timeListTitle;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private ListRecyclerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View childBackground, @NonNull RecyclerView timeListActualValueRecycler,
      @NonNull TextView timeListActualValueTitle, @NonNull ConstraintLayout timeListContainer,
      @NonNull ImageView timeListIndicator,
      @NonNull RecyclerView timeListSeasonalValueRecycler,
      @NonNull TextView timeListSeasonalValueTitle, @NonNull TextView timeListTitle) {
    this.rootView = rootView;
    this.childBackground = childBackground;
    this.timeListActualValueRecycler = timeListActualValueRecycler;
    this.timeListActualValueTitle = timeListActualValueTitle;
    this.timeListContainer = timeListContainer;
    this.timeListIndicator = timeListIndicator;
    this.timeListSeasonalValueRecycler = timeListSeasonalValueRecycler;
    this.timeListSeasonalValueTitle = timeListSeasonalValueTitle;
    this.timeListTitle = timeListTitle;
  }

  // Lookups run childBackground, the actual-value recycler, its title, the indicator, the
  // seasonal-value recycler, its title and then timeListTitle. The first missing one is the one
  // reported.
  @NonNull
  public static ListRecyclerItemBinding bind(@NonNull View rootView) {
    // Each required view must exist; otherwise the first missing id is reported.
    int id;
    missingId: {
      id = R.id.childBackground;
      View childBackground = ViewBindings.findChildViewById(rootView, id);
      if (childBackground == null) {
        break missingId;
      }

      id = R.id.timeListActualValueRecycler;
      RecyclerView timeListActualValueRecycler = ViewBindings.findChildViewById(rootView, id);
      if (timeListActualValueRecycler == null) {
        break missingId;
      }

      id = R.id.timeListActualValueTitle;
      TextView timeListActualValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeListActualValueTitle == null) {
        break missingId;
      }

      // The container is the root itself, because the child search covers only descendants. This
      // cast runs between lookups, so a root that is not a ConstraintLayout but has the first
      // three children throws ClassCastException here. A missing later id is then never reached.
      ConstraintLayout timeListContainer = (ConstraintLayout) rootView;

      id = R.id.timeListIndicator;
      ImageView timeListIndicator = ViewBindings.findChildViewById(rootView, id);
      if (timeListIndicator == null) {
        break missingId;
      }

      // The two recyclers share a type, so a layout that swaps their ids would still bind, with
      // the fields pointing at the other list.
      id = R.id.timeListSeasonalValueRecycler;
      RecyclerView timeListSeasonalValueRecycler = ViewBindings.findChildViewById(rootView, id);
      if (timeListSeasonalValueRecycler == null) {
        break missingId;
      }

      id = R.id.timeListSeasonalValueTitle;
      TextView timeListSeasonalValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeListSeasonalValueTitle == null) {
        break missingId;
      }

      // This is the last check. If it passes, all seven children and the container are available
      // to the constructor.
      id = R.id.timeListTitle;
      TextView timeListTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeListTitle == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field; it is the same instance already
      // held as timeListContainer.
      return new ListRecyclerItemBinding((ConstraintLayout) rootView, childBackground,
          timeListActualValueRecycler, timeListActualValueTitle, timeListContainer,
          timeListIndicator, timeListSeasonalValueRecycler, timeListSeasonalValueTitle,
          timeListTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    CoroutineUtil.report("Missing required view with ID: ".concat(missingId));
    return null;
  }

  @NonNull
  public static ListRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so layout params derive from it, and attaching
    // happens only below.
    View root = inflater.inflate(R.layout.list_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
