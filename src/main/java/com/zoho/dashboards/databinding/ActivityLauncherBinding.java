/*
 * Binds the launcher layout's views to typed fields: two text views, a loading container, two
 * image views and the root ConstraintLayout. inflate inflates the layout without attaching it
 * during inflation, optionally adds it to a parent, and passes it to bind. bind looks up each
 * child in field order and stops at the first id it cannot find, reporting that id's resource name
 * through CoroutineUtil.fail. The binding is built only when all five lookups succeed.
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
import unnamed.RootProvider;
import androidx.viewbinding.ViewBindings;

public final class ActivityLauncherBinding implements RootProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView initializingText;

  /**
   * Same object as rootView, filled by casting the root rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout launcherRootView;

  @NonNull
  public final ConstraintLayout loadingContainer;

  @NonNull
  public final TextView loadingMessage;

  @NonNull
  public final ImageView userProfile;

  @NonNull
  public final ImageView userProfileAnimation;

  private ActivityLauncherBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView initializingText, @NonNull ConstraintLayout launcherRootView,
      @NonNull ConstraintLayout loadingContainer, @NonNull TextView loadingMessage,
      @NonNull ImageView userProfile, @NonNull ImageView userProfileAnimation) {
    this.rootView = rootView;
    this.initializingText = initializingText;
    this.launcherRootView = launcherRootView;
    this.loadingContainer = loadingContainer;
    this.loadingMessage = loadingMessage;
    this.userProfile = userProfile;
    this.userProfileAnimation = userProfileAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout parameters on the layout's root are not applied against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's top view rather than parent; if
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLauncherBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found; for
    // example, a layout without loadingMessage produces a message naming loadingMessage, and
    // userProfile and userProfileAnimation go unchecked.
    int id;
    missingId: {
      id = R.id.initializingText;
      TextView initializingText = ViewBindings.findChildViewById(rootView, id);
      if (initializingText == null) {
        break missingId;
      }

      // The root is not looked up; the cast throws ClassCastException if the passed view is not a
      // ConstraintLayout.
      ConstraintLayout launcherRootView = (ConstraintLayout) rootView;

      id = R.id.loadingContainer;
      ConstraintLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.loadingMessage;
      TextView loadingMessage = ViewBindings.findChildViewById(rootView, id);
      if (loadingMessage == null) {
        break missingId;
      }

      id = R.id.userProfile;
      ImageView userProfile = ViewBindings.findChildViewById(rootView, id);
      if (userProfile == null) {
        break missingId;
      }

      id = R.id.userProfileAnimation;
      ImageView userProfileAnimation = ViewBindings.findChildViewById(rootView, id);
      if (userProfileAnimation == null) {
        break missingId;
      }

      return new ActivityLauncherBinding((ConstraintLayout) rootView, initializingText,
          launcherRootView, loadingContainer, loadingMessage, userProfile, userProfileAnimation);
    }
    // Reached only through a break; the resource name of id identifies which view the layout
    // lacked.
    CoroutineUtil.fail("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));

    return null;
  }
}
