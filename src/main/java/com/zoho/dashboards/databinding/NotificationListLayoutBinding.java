/*
 * Wraps a layout whose only view is a ComposeView, exposing that view both as the root and as
 * notificationListCompose. inflate creates the view, and bind wraps it without any child lookup.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import com.zoho.dashboards.R;

import unnamed.CoroutineUtil;
import unnamed.RootProvider;

public final class NotificationListLayoutBinding implements RootProvider {
    private final ComposeView rootView;

    public final ComposeView notificationListCompose;

    @Override
    @NonNull
    public ComposeView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static NotificationListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private NotificationListLayoutBinding(@NonNull ComposeView rootView,
            @NonNull ComposeView notificationListCompose) {
        this.rootView = rootView;
        this.notificationListCompose = notificationListCompose;
    }

    /**
     * There is no id search here: the passed view itself is cast to ComposeView, so the layout's
     * root must be of that class. Both constructor arguments are the same instance. A null view
     * skips the cast and goes to CoroutineUtil.fail with the parameter name.
     */
    @NonNull
    public static NotificationListLayoutBinding bind(@NonNull final View rootView) {
        if (rootView != null) {
            ComposeView composeView = (ComposeView) rootView;
            return new NotificationListLayoutBinding(composeView, composeView);
        }
        CoroutineUtil.fail("rootView");
        return null;
    }

    /**
     * Inflates without attaching so that the parent's layout params apply, then adds the view when
     * attachToParent is true, in which case parent must be non-null.
     */
    @NonNull
    public static NotificationListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        final View v = inflater.inflate(R.layout.notification_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(v);
        }
        return NotificationListLayoutBinding.bind(v);
    }
}
