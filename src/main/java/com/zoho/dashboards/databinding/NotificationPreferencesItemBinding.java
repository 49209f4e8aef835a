/*
 * Binds one row of the notification preferences screen: a title, a description, a SwitchCompat and
 * a separator inside a ConstraintLayout. inflate creates the row and hands it to bind. bind finds
 * the four children by id in a fixed order and builds the binding only if each one is present;
 * otherwise it reports the first id it could not find.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.dashboards.R;

import unnamed.CoroutineUtil;
import unnamed.RootProvider;
import androidx.viewbinding.ViewBindings;

public final class NotificationPreferencesItemBinding implements RootProvider {
    private final ConstraintLayout rootView;

    public final View settingSeperator;

    public final TextView settingsDescription;

    /**
     * This is AppCompat's SwitchCompat, not the platform Switch, so the view with this id must be
     * that class for the cast in bind to succeed.
     */
    public final SwitchCompat settingsSwitchButton;

    public final TextView settingsTitle;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static NotificationPreferencesItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private NotificationPreferencesItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull View settingSeperator, @NonNull TextView settingsDescription,
            @NonNull SwitchCompat settingsSwitchButton, @NonNull TextView settingsTitle) {
        this.rootView = rootView;
        this.settingSeperator = settingSeperator;
        this.settingsDescription = settingsDescription;
        this.settingsSwitchButton = settingsSwitchButton;
        this.settingsTitle = settingsTitle;
    }

    /**
     * Lookups run in the order separator, description, switch, title. id holds the current one, so
     * the failure message names the first view not found; for example, it names
     * settingsDescription if only that view is missing.
     */
    @NonNull
    public static NotificationPreferencesItemBinding bind(@NonNull final View view) {
        int id = R.id.settingSeperator;
        final View settingSeperator = ViewBindings.findChildViewById(view, id);
        if (settingSeperator != null) {
            id = R.id.settingsDescription;
            final TextView settingsDescription = (TextView) ViewBindings.findChildViewById(view, id);
            if (settingsDescription != null) {
                id = R.id.settingsSwitchButton;
                final SwitchCompat settingsSwitchButton = (SwitchCompat) ViewBindings.findChildViewById(view, id);
                if (settingsSwitchButton != null) {
                    id = R.id.settingsTitle;
                    final TextView settingsTitle = (TextView) ViewBindings.findChildViewById(view, id);
                    if (settingsTitle != null) {
                        // Casting view to ConstraintLayout means this binding fits only a layout
                        // whose root is of that class.
                        return new NotificationPreferencesItemBinding((ConstraintLayout) view, settingSeperator, settingsDescription, settingsSwitchButton, settingsTitle);
                    }
                }
            }
        }
        CoroutineUtil.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    /**
     * Inflating with attachToRoot false and adding the view afterwards keeps the parent's layout
     * params. If attachToParent is true and parent is null, the call fails at addView.
     */
    @NonNull
    public static NotificationPreferencesItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        final View view = inflater.inflate(R.layout.notification_preferences_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return NotificationPreferencesItemBinding.bind(view);
    }
}
