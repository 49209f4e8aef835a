/*
 * Binds the notification_preference_activity layout, a ConstraintLayout root with one included
 * child, to a root alias and a nested NotificationsSettingsPageBinding. bind casts the root and
 * finds the included view by id, throwing with that id if it is absent. Otherwise it hands that
 * view to NotificationsSettingsPageBinding.bind, so the child page's fields are reached through
 * notificationsSettingPage.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.dashboards.R;

public final class NotificationPreferenceActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the private root; bind fills it by cast, not lookup.
   */
  @NonNull
  public final ConstraintLayout notificationPreferenceRootView;

  /**
   * A nested binding rather than a View, so the included page's views are reached as fields of
   * this object.
   */
  @NonNull
  public final NotificationsSettingsPageBinding notificationsSettingPage;

  private NotificationPreferenceActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout notificationPreferenceRootView,
      @NonNull NotificationsSettingsPageBinding notificationsSettingPage) {
    this.rootView = rootView;
    this.notificationPreferenceRootView = notificationPreferenceRootView;
    this.notificationsSettingPage = notificationsSettingPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationPreferenceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationPreferenceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_preference_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationPreferenceActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, while id is still unassigned; that compiles because only
      // the break below leads to the read of id.
      ConstraintLayout notificationPreferenceRootView = (ConstraintLayout) rootView;

      id = R.id.notificationsSettingPage;
      View notificationsSettingPage = ViewBindings.findChildViewById(rootView, id);
      if (notificationsSettingPage == null) {
        break missingId;
      }
      // Whatever NotificationsSettingsPageBinding.bind throws passes straight out of this method;
      // nothing here catches it.
      NotificationsSettingsPageBinding binding_notificationsSettingPage = NotificationsSettingsPageBinding.bind(notificationsSettingPage);

      return new NotificationPreferenceActivityBinding((ConstraintLayout) rootView,
          notificationPreferenceRootView, binding_notificationsSettingPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
