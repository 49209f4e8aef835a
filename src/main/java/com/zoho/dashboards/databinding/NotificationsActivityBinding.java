/*
 * Binds the notifications_activity layout, a ConstraintLayout root holding one
 * FragmentContainerView, so that container can be used as a typed field. bind looks the container
 * up by id and throws with that id if it is absent. Otherwise it wraps the root and container in a
 * new binding.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.dashboards.R;

public final class NotificationsActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind only finds this container; it neither adds nor looks up any fragment inside it.
   */
  @NonNull
  public final FragmentContainerView notificationsViewFragment;

  private NotificationsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView notificationsViewFragment) {
    this.rootView = rootView;
    this.notificationsViewFragment = notificationsViewFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notifications_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required child, and no field aliases the root, so the root is cast just
      // once, in the constructor call below.
      id = R.id.notificationsViewFragment;
      FragmentContainerView notificationsViewFragment = ViewBindings.findChildViewById(rootView, id);
      if (notificationsViewFragment == null) {
        break missingId;
      }

      // The cast follows the lookup, so a missing container is reported as a missing id before a
      // wrong root type could surface as ClassCastException.
      return new NotificationsActivityBinding((ConstraintLayout) rootView,
          notificationsViewFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
