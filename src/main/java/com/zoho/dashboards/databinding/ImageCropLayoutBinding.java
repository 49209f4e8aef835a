/*
 * Binds the image_crop_layout layout, a ConstraintLayout root around a single CropImageView, to a
 * typed holder. Inflating delegates to bind. bind either returns the holder or reports the missing
 * view id.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.canhub.cropper.CropImageView;
import com.zoho.dashboards.R;

import unnamed.CoroutineUtil;
import androidx.viewbinding.ViewBindings;
import unnamed.RootProvider;

@SuppressWarnings({"UnnecessaryInterfaceModifier", "unused"})
public final class ImageCropLayoutBinding implements RootProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CropImageView cropImageView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageCropLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private ImageCropLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CropImageView cropImageView) {
    this.rootView = rootView;
    this.cropImageView = cropImageView;
  }

  @NonNull
  public static ImageCropLayoutBinding bind(@NonNull View rootView) {
    // Each required view must exist; otherwise the first missing id is reported.
    int id;
    missingId: {
      // This is the only required child, so a missing cropImageView is the only id that can be
      // reported.
      id = R.id.cropImageView;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      // The root itself is not looked up. It is cast instead, which throws ClassCastException if
      // the layout's top element is not a ConstraintLayout.
      return new ImageCropLayoutBinding((ConstraintLayout) rootView, cropImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    CoroutineUtil.report("Missing required view with ID: ".concat(missingId));
    return null;
  }

  @NonNull
  public static ImageCropLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the root take layout params from it without
    // being added yet.
    View root = inflater.inflate(R.layout.image_crop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
