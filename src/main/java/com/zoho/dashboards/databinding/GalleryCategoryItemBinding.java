/*
 * Binds one gallery category row: a ConstraintLayout root with a title TextView and a nested
 * RecyclerView of connectors. inflate creates the row and calls bind. bind finds both children and
 * builds the binding, or reports the first missing id and returns null.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.dashboards.R;

import unnamed.CoroutineUtil;
import androidx.viewbinding.ViewBindings;
import unnamed.RootProvider;

public final class GalleryCategoryItemBinding implements RootProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView categoryTitle;

  /**
   * A RecyclerView inside a row, so each category row holds its own list of connector items.
   */
  @NonNull
  public final RecyclerView connectorsList;

  private GalleryCategoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView categoryTitle, @NonNull RecyclerView connectorsList) {
    this.rootView = rootView;
    this.categoryTitle = categoryTitle;
    this.connectorsList = connectorsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static GalleryCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; the addView call uses it without a
   * check.
   */
  public static GalleryCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gallery_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * categoryTitle is looked up before connectorsList, so when both are absent only categoryTitle's
   * id is reported.
   */
  public static GalleryCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.categoryTitle;
      TextView categoryTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.connectorsList;
      RecyclerView connectorsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (connectorsList == null) {
        break missingId;
      }

      // Returns only after both children are found; the root must be a ConstraintLayout.
      return new GalleryCategoryItemBinding((ConstraintLayout) rootView, categoryTitle,
          connectorsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    CoroutineUtil.reportError("Missing required view with ID: ".concat(missingId));
    // Returns null rather than a binding with missing fields.
    return null;
  }
}
