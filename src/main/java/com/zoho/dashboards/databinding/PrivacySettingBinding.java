/*
 * Binds the privacy setting layout, whose ConstraintLayout root holds one required ComposeView, to
 * a typed object: inflate hands the root to bind, which requires the privacy_layout child and
 * throws NullPointerException naming it when it is absent.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.dashboards.R;

/**
 * Backing class for {@link R.layout#privacy_setting}.
 */
public final class PrivacySettingBinding implements ViewBinding {
  /**
   * The same object as privacyScreen; kept private so that getRoot can return it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * View for {@link R.id#privacy_layout}.
   */
  @NonNull
  public final ComposeView privacyLayout;

  /**
   * The root view of the layout.
   */
  @NonNull
  public final ConstraintLayout privacyScreen;

  private PrivacySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView privacyLayout, @NonNull ConstraintLayout privacyScreen) {
    this.rootView = rootView;
    this.privacyLayout = privacyLayout;
    this.privacyScreen = privacyScreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is added to it below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.privacy_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacySettingBinding bind(@NonNull View rootView) {
    // Leaving the labeled block reports the required view that is missing.
    int id;
    missingId: {
      id = R.id.privacy_layout;
      ComposeView privacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyLayout == null) {
        break missingId;
      }

      // Cast without a lookup: a root that is not a ConstraintLayout throws ClassCastException,
      // not the missing-view error.
      ConstraintLayout privacyScreen = (ConstraintLayout) rootView;

      return new PrivacySettingBinding((ConstraintLayout) rootView, privacyLayout, privacyScreen);
    }
    // Reached only when the ComposeView lookup failed, so id always holds R.id.privacy_layout
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
