/*
 * Binds the dashboard fragment layout: a ConstraintLayout root holding an error area (container,
 * image, info container and title) and a RecyclerView. bind looks up all five children by id and
 * stops at the first missing one, passing its resource name to CoroutineUtil.fail. Otherwise it
 * builds the instance with every field set. Both inflate overloads delegate to bind, so all three
 * entry points apply the same checks.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.dashboards.R;

import unnamed.CoroutineUtil;
import unnamed.RootProvider;
import androidx.viewbinding.ViewBindings;

public final class DefaultdashboardFragementBinding implements RootProvider {
  private final ConstraintLayout rootView;

  /**
   * Unlike the root, this container is found by id under the root, so it is a separate view from
   * the one getRoot returns.
   */
  public final ConstraintLayout errorContainer;

  public final ImageView errorImage;

  public final LinearLayout errorInfoContainer;

  public final TextView errorTitle;

  /**
   * No adapter or layout manager is set here; the binding only holds the reference.
   */
  public final RecyclerView recyclerView;

  private DefaultdashboardFragementBinding(ConstraintLayout rootView,
      ConstraintLayout errorContainer, ImageView errorImage,
      LinearLayout errorInfoContainer, TextView errorTitle,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.errorContainer = errorContainer;
    this.errorImage = errorImage;
    this.errorInfoContainer = errorInfoContainer;
    this.errorTitle = errorTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DefaultdashboardFragementBinding inflate(LayoutInflater inflater) {
    // A null parent means the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  public static DefaultdashboardFragementBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it shape the root's layout params, and addView
    // below attaches only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.defaultdashboard_fragement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DefaultdashboardFragementBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The ids are checked in field order, so with errorImage and recyclerView both absent, the
      // message names errorImage.
      id = R.id.errorContainer;
      ConstraintLayout errorContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.errorImage;
      ImageView errorImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.errorInfoContainer;
      LinearLayout errorInfoContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (errorInfoContainer == null) {
        break missingId;
      }

      id = R.id.errorTitle;
      TextView errorTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every lookup succeeds, so a root of
      // another type throws ClassCastException at this point rather than reporting an id.
      return new DefaultdashboardFragementBinding((ConstraintLayout) rootView, errorContainer,
          errorImage, errorInfoContainer, errorTitle, recyclerView);
    }
    // getResourceName turns the stored int id into a readable name for the message; the null
    // return is reached only if CoroutineUtil.fail returns.
    String missingId = rootView.getResources().getResourceName(id);
    CoroutineUtil.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
