/*
 * Binds one drill-path list row: an image, a title and the row's own root ConstraintLayout.
 * inflate builds the view and defers to bind, which looks up the image and title by id and takes
 * the root itself as the row item. It then either constructs the binding or reports the first
 * missing id and returns null.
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
import androidx.viewbinding.ViewBindings;
import unnamed.RootProvider;

public final class DrillPathRecyclerItemViewBinding implements RootProvider {
  private final ConstraintLayout rootView;

  public final ImageView drillPathImageView;

  /**
   * Same object as rootView, since bind takes it from the root rather than looking it up.
   */
  public final ConstraintLayout drillPathItem;

  public final TextView drillPathTitle;

  private DrillPathRecyclerItemViewBinding(ConstraintLayout rootView,
      ImageView drillPathImageView, ConstraintLayout drillPathItem,
      TextView drillPathTitle) {
    this.rootView = rootView;
    this.drillPathImageView = drillPathImageView;
    this.drillPathItem = drillPathItem;
    this.drillPathTitle = drillPathTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DrillPathRecyclerItemViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DrillPathRecyclerItemViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only supplies layout parameters here; with attachToParent true it must
    // be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.drill_path_recycler_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DrillPathRecyclerItemViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.drillPathImageView;
      ImageView drillPathImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (drillPathImageView == null) {
        break missingId;
      }

      // findChildViewById does not match the root itself, hence the direct cast; a root of another
      // class throws ClassCastException.
      ConstraintLayout drillPathItem = (ConstraintLayout) rootView;

      id = R.id.drillPathTitle;
      TextView drillPathTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (drillPathTitle == null) {
        break missingId;
      }

      return new DrillPathRecyclerItemViewBinding((ConstraintLayout) rootView, drillPathImageView,
          drillPathItem, drillPathTitle);
    }
    // id holds whichever lookup failed: the image is checked first, then the title.
    String missingId = rootView.getResources().getResourceName(id);
    CoroutineUtil.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
