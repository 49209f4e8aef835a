/*
 * Binds the notifications_settings_page layout's navigation views and its settings RecyclerView to
 * typed final fields. The inflate overloads inflate the layout and pass the result to bind, which
 * looks up the four required ids in order and builds the binding only when all are found. The root
 * is cast to ConstraintLayout and returned by getRoot.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.dashboards.R;

import unnamed.CoroutineUtil;
import unnamed.RootProvider;
import androidx.viewbinding.ViewBindings;

public final class NotificationsSettingsPageBinding implements RootProvider {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView navigationBackIcon;

    @NonNull
    public final TextView navigationTitle;

    @NonNull
    public final Toolbar navigationToolbar;

    @NonNull
    public final RecyclerView settingsList;

    /**
     * Stores the views already resolved by bind; it does no checks of its own.
     */
    private NotificationsSettingsPageBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull ImageView navigationBackIcon, @NonNull TextView navigationTitle,
                                             @NonNull Toolbar navigationToolbar, @NonNull RecyclerView settingsList) {
        this.rootView = rootView;
        this.navigationBackIcon = navigationBackIcon;
        this.navigationTitle = navigationTitle;
        this.navigationToolbar = navigationToolbar;
        this.settingsList = settingsList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationsSettingsPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is left detached with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationsSettingsPageBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout root for bind; parent, which
        // must be non-null when attachToParent is true, is attached to afterwards.
        View root = inflater.inflate(R.layout.notifications_settings_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationsSettingsPageBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing id is reported below.
        int id;
        missingId: {
            // Each lookup first records its id, so a failure leaves id on the missing view; if
            // navigationToolbar is absent, the report names navigationToolbar.
            id = R.id.navigationBackIcon;
            ImageView navigationBackIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (navigationBackIcon == null) {
                break missingId;
            }

            id = R.id.navigationTitle;
            TextView navigationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (navigationTitle == null) {
                break missingId;
            }

            id = R.id.navigationToolbar;
            Toolbar navigationToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (navigationToolbar == null) {
                break missingId;
            }

            id = R.id.settingsList;
            RecyclerView settingsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (settingsList == null) {
                break missingId;
            }

            // Runs only after all four lookups succeed; the cast requires the layout's root to be
            // a ConstraintLayout.
            return new NotificationsSettingsPageBinding((ConstraintLayout) rootView, navigationBackIcon,
                    navigationTitle, navigationToolbar, settingsList);
        }
        // getResourceName gives a readable package:id/entry name for the failed id, and this name
        // is appended to the message passed to fail.
        String missingId = rootView.getResources().getResourceName(id);
        CoroutineUtil.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
