/*
 * Binds the list_item layout to a holder with a separator View, an indicator ImageView and a title
 * TextView inside a LinearLayout root. inflate produces the tree and calls bind. bind checks the
 * ids in declared order and builds the holder only if every one resolves; otherwise it reports the
 * first missing one.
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

import com.zoho.dashboards.R;

import unnamed.CoroutineUtil;
import androidx.viewbinding.ViewBindings;
import unnamed.RootProvider;

@SuppressWarnings({"UnnecessaryInterfaceModifier", "unused"})
public final class ListItemBinding implements RootProvider {
  @NonNull
  private final LinearLayout rootView;

  // A plain View, so the lookup accepts any view type under this id.
  @NonNull
  public final View childSeperator;

  @NonNull
  public final ImageView listIndicator;

  @NonNull
  public final TextView listItemTitle;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private ListItemBinding(@NonNull LinearLayout rootView, @NonNull View childSeperator,
      @NonNull ImageView listIndicator, @NonNull TextView listItemTitle) {
    this.rootView = rootView;
    this.childSeperator = childSeperator;
    this.listIndicator = listIndicator;
    this.listItemTitle = listItemTitle;
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    // Each required view must exist; otherwise the first missing id is reported.
    int id;
    // childSeperator is checked first, listIndicator second and listItemTitle third. The first
    // null stops the search.
    missingId: {
      id = R.id.childSeperator;
      View childSeperator = ViewBindings.findChildViewById(rootView, id);
      if (childSeperator == null) {
        break missingId;
      }

      id = R.id.listIndicator;
      ImageView listIndicator = ViewBindings.findChildViewById(rootView, id);
      if (listIndicator == null) {
        break missingId;
      }

      id = R.id.listItemTitle;
      TextView listItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up, and the cast fails with ClassCastException for a
      // non-LinearLayout root.
      return new ListItemBinding((LinearLayout) rootView, childSeperator, listIndicator,
          listItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    CoroutineUtil.report("Missing required view with ID: ".concat(missingId));
    return null;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the parent only shapes the root's layout params, and attaching
    // depends on the flag.
    View root = inflater.inflate(R.layout.list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
