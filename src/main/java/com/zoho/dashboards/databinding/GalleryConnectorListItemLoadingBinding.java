/*
 * Binds the gallery_connector_list_item_loading layout to typed fields for its ConstraintLayout
 * root and two ShimmerFrameLayout children. The inflate methods inflate the layout and pass the
 * root to bind. bind looks up the children by id in a fixed order and builds the holder only when
 * every lookup succeeds.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zoho.dashboards.R;

import unnamed.CoroutineUtil;
import androidx.viewbinding.ViewBindings;
import unnamed.RootProvider;

@SuppressWarnings({"UnnecessaryInterfaceModifier", "unused"})
public final class GalleryConnectorListItemLoadingBinding implements RootProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerFrameLayout connectionIconLoading;

  @NonNull
  public final ShimmerFrameLayout connectorNameLoading;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryConnectorListItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the caller
    // must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  private GalleryConnectorListItemLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout connectionIconLoading,
      @NonNull ShimmerFrameLayout connectorNameLoading) {
    this.rootView = rootView;
    this.connectionIconLoading = connectionIconLoading;
    this.connectorNameLoading = connectorNameLoading;
  }

  @NonNull
  public static GalleryConnectorListItemLoadingBinding bind(@NonNull View rootView) {
    // Each required view must exist; otherwise the first missing id is reported.
    int id;
    // A break out of this labelled block skips the constructor and leaves id holding the lookup
    // that failed, which the code below turns into a name.
    missingId: {
      id = R.id.connectionIconLoading;
      ShimmerFrameLayout connectionIconLoading = ViewBindings.findChildViewById(rootView, id);
      if (connectionIconLoading == null) {
        break missingId;
      }

      id = R.id.connectorNameLoading;
      ShimmerFrameLayout connectorNameLoading = ViewBindings.findChildViewById(rootView, id);
      if (connectorNameLoading == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new GalleryConnectorListItemLoadingBinding((ConstraintLayout) rootView,
          connectionIconLoading, connectorNameLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    CoroutineUtil.report("Missing required view with ID: ".concat(missingId));
    // Reached only if CoroutineUtil.report returns normally, in which case the caller receives
    // null.
    return null;
  }

  @NonNull
  public static GalleryConnectorListItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gallery_connector_list_item_loading, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
