/*
 * Binds the gallery screen layout: a ComposeView toolbar, a RecyclerView list, and an error area
 * made of containers, an image, a title, a message and a refresh button. inflate builds the views
 * and calls bind. bind looks up nine children in order and returns a binding only when all are
 * found, otherwise it reports the first missing id and returns null.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.dashboards.R;

import unnamed.CoroutineUtil;
import androidx.viewbinding.ViewBindings;
import unnamed.RootProvider;

public final class GalleryActivityBinding implements RootProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final ConstraintLayout errorInfoContainer;

  @NonNull
  public final TextView errorMessage;

  /**
   * Typed as the framework ScrollView, so the view at errorScrollInfoContainer in the layout must
   * be that class or a subclass of it, or the cast in bind throws.
   */
  @NonNull
  public final ScrollView errorScrollInfoContainer;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final RecyclerView galleryListView;

  /**
   * A ComposeView, so the toolbar content is supplied through Compose rather than by inflating
   * child views here.
   */
  @NonNull
  public final ComposeView galleryToolbar;

  @NonNull
  public final Button refreshButton;

  private GalleryActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout errorContainer, @NonNull ImageView errorImage,
      @NonNull ConstraintLayout errorInfoContainer, @NonNull TextView errorMessage,
      @NonNull ScrollView errorScrollInfoContainer, @NonNull TextView errorTitle,
      @NonNull RecyclerView galleryListView, @NonNull ComposeView galleryToolbar,
      @NonNull Button refreshButton) {
    this.rootView = rootView;
    this.errorContainer = errorContainer;
    this.errorImage = errorImage;
    this.errorInfoContainer = errorInfoContainer;
    this.errorMessage = errorMessage;
    this.errorScrollInfoContainer = errorScrollInfoContainer;
    this.errorTitle = errorTitle;
    this.galleryListView = galleryListView;
    this.galleryToolbar = galleryToolbar;
    this.refreshButton = refreshButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static GalleryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only lends layout params during inflation; the root is attached afterwards by addView
   * when attachToParent is true, which then needs a non-null parent.
   */
  public static GalleryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gallery_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * R.id names such as errorContainer, errorImage, errorMessage and refreshButton also appear in
   * other layouts. findChildViewById searches only under this rootView, so it finds this layout's
   * views.
   */
  public static GalleryActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The error views are checked first, so a layout missing both an error view and
      // galleryListView reports the error view's id.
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
      ConstraintLayout errorInfoContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (errorInfoContainer == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      TextView errorMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      // Each cast must match the class declared in the layout; a mismatch throws
      // ClassCastException rather than taking the missing-id path.
      id = R.id.errorScrollInfoContainer;
      ScrollView errorScrollInfoContainer = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (errorScrollInfoContainer == null) {
        break missingId;
      }

      id = R.id.errorTitle;
      TextView errorTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.galleryListView;
      RecyclerView galleryListView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (galleryListView == null) {
        break missingId;
      }

      id = R.id.galleryToolbar;
      ComposeView galleryToolbar = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (galleryToolbar == null) {
        break missingId;
      }

      // Last lookup: reaching the constructor means all nine children were found.
      id = R.id.refreshButton;
      Button refreshButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every lookup has succeeded.
      return new GalleryActivityBinding((ConstraintLayout) rootView, errorContainer, errorImage,
          errorInfoContainer, errorMessage, errorScrollInfoContainer, errorTitle, galleryListView,
          galleryToolbar, refreshButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    CoroutineUtil.reportError("Missing required view with ID: ".concat(missingId));
    // Null means the layout lacked a required view; callers must handle it before using any field.
    return null;
  }
}
