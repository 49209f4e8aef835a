/*
 * Binds the trash layout, which holds one ComposeView under a root ConstraintLayout exposed both
 * through getRoot and as trashRootView. inflate inflates the layout, optionally adds it to a
 * parent, and hands it to bind. bind's single lookup either builds the binding or reports the
 * compose id through CoroutineUtil.fail.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.dashboards.R;

import unnamed.CoroutineUtil;
import unnamed.RootProvider;
import androidx.viewbinding.ViewBindings;

public final class ActivityTrashBinding implements RootProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView compose;

  @NonNull
  public final ConstraintLayout trashRootView;

  private ActivityTrashBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView compose,
      @NonNull ConstraintLayout trashRootView) {
    this.rootView = rootView;
    this.compose = compose;
    this.trashRootView = trashRootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the layout's top view and not parent; with attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_trash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup here, so a failure message can only name this id.
      id = R.id.compose;
      ComposeView compose = ViewBindings.findChildViewById(rootView, id);
      if (compose == null) {
        break missingId;
      }

      // Taken by casting the root itself, which throws ClassCastException if the view is not a
      // ConstraintLayout.
      ConstraintLayout trashRootView = (ConstraintLayout) rootView;

      return new ActivityTrashBinding((ConstraintLayout) rootView, compose, trashRootView);
    }
    CoroutineUtil.fail("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));

    return null;
  }
}
