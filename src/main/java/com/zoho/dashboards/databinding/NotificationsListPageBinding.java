/*
 * Binds the views of the notifications_list_page layout to typed final fields, so callers reach
 * them without their own lookups. Both inflate overloads inflate the layout and pass its root to
 * bind. bind resolves each required child id in a fixed order and calls the private constructor
 * only after every lookup has succeeded, so all fields of a returned binding are set. The root
 * view itself fills both rootView and notificationListRootView, and getRoot returns it typed as
 * ConstraintLayout.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zoho.dashboards.R;

import unnamed.CoroutineUtil;
import unnamed.RootProvider;
import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so instances come only from bind, and both inflate paths end in
 * bind.
 */
public final class NotificationsListPageBinding implements RootProvider {
    /**
     * This is the same object as notificationListRootView; it is kept private and returned by
     * getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ImageView deleteIcon;

    @NonNull
    public final ImageView navigationBackIcon;

    @NonNull
    public final TextView navigationTitle;

    @NonNull
    public final Toolbar navigationToolbar;

    @NonNull
    public final ConstraintLayout noNotification;

    @NonNull
    public final ImageView noNotificationImage;

    @NonNull
    public final TextView noNotificationMessage;

    @NonNull
    public final TextView noNotificationTitle;

    @NonNull
    public final ComposeView notificationFiltersView;

    @NonNull
    public final ConstraintLayout notificationListRootView;

    @NonNull
    public final ConstraintLayout notificationsContainer;

    @NonNull
    public final RecyclerView notificationsListView;

    @NonNull
    public final SwipeRefreshLayout notificationsRefresh;

    @NonNull
    public final ImageView preferenceSettingsIcon;

    /**
     * Only stores views that bind has already found and cast; it does no lookups or null checks of
     * its own.
     */
    private NotificationsListPageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
                                         @NonNull ImageView closeButton, @NonNull ImageView deleteIcon,
                                         @NonNull ImageView navigationBackIcon, @NonNull TextView navigationTitle,
                                         @NonNull Toolbar navigationToolbar, @NonNull ConstraintLayout noNotification,
                                         @NonNull ImageView noNotificationImage, @NonNull TextView noNotificationMessage,
                                         @NonNull TextView noNotificationTitle, @NonNull ComposeView notificationFiltersView,
                                         @NonNull ConstraintLayout notificationListRootView, @NonNull ConstraintLayout notificationsContainer, @NonNull RecyclerView notificationsListView,
                                         @NonNull SwipeRefreshLayout notificationsRefresh, @NonNull ImageView preferenceSettingsIcon) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.deleteIcon = deleteIcon;
        this.navigationBackIcon = navigationBackIcon;
        this.navigationTitle = navigationTitle;
        this.navigationToolbar = navigationToolbar;
        this.noNotification = noNotification;
        this.noNotificationImage = noNotificationImage;
        this.noNotificationMessage = noNotificationMessage;
        this.noNotificationTitle = noNotificationTitle;
        this.notificationFiltersView = notificationFiltersView;
        this.notificationListRootView = notificationListRootView;
        this.notificationsContainer = notificationsContainer;
        this.notificationsListView = notificationsListView;
        this.notificationsRefresh = notificationsRefresh;
        this.preferenceSettingsIcon = preferenceSettingsIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationsListPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationsListPageBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // parent, and bind runs on that root; parent only supplies layout params, and attaching is
        // done separately below.
        View root = inflater.inflate(R.layout.notifications_list_page, parent, false);
        if (attachToParent) {
            // A non-null parent is required whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationsListPageBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing id is reported below.
        int id;
        missingId: {
            // id is set before each lookup so that, when a lookup fails and the block is left, id
            // still holds the missing view's id; for example, if backButton is found but
            // closeButton is not, the report below receives R.id.closeButton.
            id = R.id.backButton;
            // The cast throws ClassCastException if the view under this id is not an ImageView, so
            // each id in the layout must stay on the widget type used here.
            ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.closeButton;
            ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.deleteIcon;
            ImageView deleteIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (deleteIcon == null) {
                break missingId;
            }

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

            id = R.id.noNotification;
            ConstraintLayout noNotification = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (noNotification == null) {
                break missingId;
            }

            id = R.id.noNotificationImage;
            ImageView noNotificationImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (noNotificationImage == null) {
                break missingId;
            }

            id = R.id.noNotificationMessage;
            TextView noNotificationMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (noNotificationMessage == null) {
                break missingId;
            }

            id = R.id.noNotificationTitle;
            TextView noNotificationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (noNotificationTitle == null) {
                break missingId;
            }

            id = R.id.notificationFiltersView;
            ComposeView notificationFiltersView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (notificationFiltersView == null) {
                break missingId;
            }

            // The root is used directly, with no lookup, and id is left unchanged; a root that is
            // not a ConstraintLayout makes this cast throw.
            ConstraintLayout notificationListRootView = (ConstraintLayout) rootView;

            id = R.id.notificationsContainer;
            ConstraintLayout notificationsContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (notificationsContainer == null) {
                break missingId;
            }

            id = R.id.notificationsListView;
            RecyclerView notificationsListView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (notificationsListView == null) {
                break missingId;
            }

            id = R.id.notificationsRefresh;
            SwipeRefreshLayout notificationsRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (notificationsRefresh == null) {
                break missingId;
            }

            id = R.id.preferenceSettingsIcon;
            ImageView preferenceSettingsIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (preferenceSettingsIcon == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups have succeeded; the root is passed twice, as
            // rootView and as notificationListRootView.
            return new NotificationsListPageBinding((ConstraintLayout) rootView, backButton,
                    closeButton, deleteIcon, navigationBackIcon, navigationTitle, navigationToolbar,
                    noNotification, noNotificationImage, noNotificationMessage, noNotificationTitle,
                    notificationFiltersView, notificationListRootView, notificationsContainer, notificationsListView,
                    notificationsRefresh, preferenceSettingsIcon);
        }
        // Converts the failed integer id into its full resource name, of the form
        // package:id/entry, so the message names the view that is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by that name, for example ending in
        // id/closeButton; bind returns null only if fail returns control here.
        CoroutineUtil.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
