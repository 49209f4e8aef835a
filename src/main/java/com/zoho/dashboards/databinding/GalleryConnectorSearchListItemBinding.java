/*
 * Binds the gallery_connector_search_list_item layout, whose ConstraintLayout root holds an
 * ImageView and two TextViews, to public final fields. inflate creates the view tree and then
 * delegates to bind. bind checks connectionIcon, departmentName and searchConnectorName in that
 * order and returns a holder only if all three are found.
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

/**
 * A row in search holder
 */
@SuppressWarnings({"UnnecessaryInterfaceModifier", "unused"})
public final class GalleryConnectorSearchListItemBinding implements RootProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView connectionIcon;

  @NonNull
  public final TextView departmentName;

  @NonNull
  public final TextView searchConnectorName;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryConnectorSearchListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private GalleryConnectorSearchListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView connectionIcon, @NonNull TextView departmentName,
      @NonNull TextView searchConnectorName) {
    this.rootView = rootView;
    this.connectionIcon = connectionIcon;
    this.departmentName = departmentName;
    this.searchConnectorName = searchConnectorName;
  }

  // The first failed lookup stops the search. For example, if departmentName and
  // searchConnectorName are both absent, only the departmentName id is reported, and the
  // searchConnectorName lookup never runs.
  @NonNull
  public static GalleryConnectorSearchListItemBinding bind(@NonNull View rootView) {
    // Each required view must exist; otherwise the first missing id is reported.
    int id;
    missingId: {
      id = R.id.connectionIcon;
      ImageView connectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (connectionIcon == null) {
        break missingId;
      }

      id = R.id.departmentName;
      TextView departmentName = ViewBindings.findChildViewById(rootView, id);
      if (departmentName == null) {
        break missingId;
      }

      id = R.id.searchConnectorName;
      TextView searchConnectorName = ViewBindings.findChildViewById(rootView, id);
      if (searchConnectorName == null) {
        break missingId;
      }

      return new GalleryConnectorSearchListItemBinding((ConstraintLayout) rootView, connectionIcon,
          departmentName, searchConnectorName);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the report is
    // readable, and it throws Resources.NotFoundException for an id it does not know.
    String missingId = rootView.getResources().getResourceName(id);
    CoroutineUtil.report("Missing required view with ID: ".concat(missingId));
    return null;
  }

  @NonNull
  public static GalleryConnectorSearchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the parent only supplies layout params. Adding the root to the
    // parent happens in the next step, and only when the caller asks for it.
    View root = inflater.inflate(R.layout.gallery_connector_search_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
