/*
 * Binds the notification_comment_layout layout, a RelativeLayout root holding one ComposeView, to
 * a typed holder. inflate produces the tree and hands it to bind. bind returns the holder when the
 * ComposeView is found and reports the id otherwise.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import com.zoho.dashboards.R;

import unnamed.CoroutineUtil;
import androidx.viewbinding.ViewBindings;
import unnamed.RootProvider;

@SuppressWarnings({"UnnecessaryInterfaceModifier", "unused"})
public final class NotificationCommentLayoutBinding implements RootProvider {
  @NonNull
  private final RelativeLayout rootView;

  // Resolved from the id comment_layout; the field name differs from the resource name, so the
  // report shows comment_layout.
  @NonNull
  public final ComposeView commentLayout;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private NotificationCommentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ComposeView commentLayout) {
    this.rootView = rootView;
    this.commentLayout = commentLayout;
  }

  @NonNull
  public static NotificationCommentLayoutBinding bind(@NonNull View rootView) {
    // Each required view must exist; otherwise the first missing id is reported.
    int id;
    missingId: {
      // This is the only required child, so it is the only id that can be reported as missing.
      id = R.id.comment_layout;
      ComposeView commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the top element is not a RelativeLayout.
      return new NotificationCommentLayoutBinding((RelativeLayout) rootView, commentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    CoroutineUtil.report("Missing required view with ID: ".concat(missingId));
    return null;
  }

  @NonNull
  public static NotificationCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent provides layout params and attaching is left to the
    // flag.
    View root = inflater.inflate(R.layout.notification_comment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
