/*
 * Binds the loading placeholder version of a gallery category row: the title slot is a
 * ShimmerFrameLayout instead of a TextView, next to the same connectorsList RecyclerView id.
 * inflate creates the row and calls bind. bind returns a binding only when both children are
 * found, and otherwise reports the first missing id and returns null.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zoho.dashboards.R;

import unnamed.CoroutineUtil;
import androidx.viewbinding.ViewBindings;
import unnamed.RootProvider;

public final class GalleryCategoryItemLoadingBinding implements RootProvider {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ShimmerFrameLayout from the Facebook shimmer library, so the view with id
   * categoryTitleLoading must be that class or the cast in bind throws.
   */
  @NonNull
  public final ShimmerFrameLayout categoryTitleLoading;

  /**
   * Uses the same R.id.connectorsList as GalleryCategoryItemBinding. The lookup stays within this
   * layout's root, so the two rows do not interfere.
   */
  @NonNull
  public final RecyclerView connectorsList;

  private GalleryCategoryItemLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout categoryTitleLoading, @NonNull RecyclerView connectorsList) {
    this.rootView = rootView;
    this.categoryTitleLoading = categoryTitleLoading;
    this.connectorsList = connectorsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static GalleryCategoryItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView after inflation, so bind always receives the inflated root;
   * attachToParent true needs a non-null parent.
   */
  public static GalleryCategoryItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gallery_category_item_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The shimmer title is checked before the list, so its id is the one reported when both are
   * absent.
   */
  public static GalleryCategoryItemLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.categoryTitleLoading;
      ShimmerFrameLayout categoryTitleLoading = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (categoryTitleLoading == null) {
        break missingId;
      }

      id = R.id.connectorsList;
      RecyclerView connectorsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (connectorsList == null) {
        break missingId;
      }

      // Built only after both lookups succeed; the root must be a ConstraintLayout.
      return new GalleryCategoryItemLoadingBinding((ConstraintLayout) rootView,
          categoryTitleLoading, connectorsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    CoroutineUtil.reportError("Missing required view with ID: ".concat(missingId));
    // Null tells the caller the layout lacked a required view.
    return null;
  }
}
