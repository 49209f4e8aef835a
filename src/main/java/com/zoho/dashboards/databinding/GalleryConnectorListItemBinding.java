/*
 * Binds one connector entry in the gallery: a ConstraintLayout root with an icon ImageView and a
 * name TextView. inflate creates the entry and calls bind. bind finds both children and builds the
 * binding, or reports the first missing id and returns null.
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

import com.zoho.dashboards.R;

import unnamed.CoroutineUtil;
import androidx.viewbinding.ViewBindings;
import unnamed.RootProvider;

public final class GalleryConnectorListItemBinding implements RootProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView connectionIcon;

  @NonNull
  public final TextView connectorName;

  private GalleryConnectorListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView connectionIcon, @NonNull TextView connectorName) {
    this.rootView = rootView;
    this.connectionIcon = connectionIcon;
    this.connectorName = connectorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static GalleryConnectorListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params during inflation; when attachToParent is true it must be
   * non-null, since addView is called on it.
   */
  public static GalleryConnectorListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gallery_connector_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * connectionIcon is checked first, so a layout missing both views reports connectionIcon's id.
   */
  public static GalleryConnectorListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.connectionIcon;
      ImageView connectionIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (connectionIcon == null) {
        break missingId;
      }

      id = R.id.connectorName;
      TextView connectorName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (connectorName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both lookups succeed.
      return new GalleryConnectorListItemBinding((ConstraintLayout) rootView, connectionIcon,
          connectorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    CoroutineUtil.reportError("Missing required view with ID: ".concat(missingId));
    // Null is returned instead of a partly filled binding when a view is absent.
    return null;
  }
}
