/*
 * Binds the warning notification row. It differs from the other row bindings by a plain TextView
 * message, a notificationMessageContainer and a notificationSubject TextView, and it has no accept
 * button or expandable text. Callers inflate it or bind an existing root. bind looks up twelve
 * children by id in a fixed order and builds the binding only when all are found; otherwise it
 * reports the first missing id.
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

public final class NotificationsListItemWarningBinding implements RootProvider {
    /**
     * This is the view passed to bind, cast there to ConstraintLayout, so the layout's root must
     * be of that class.
     */
    private final ConstraintLayout rootView;

    public final ConstraintLayout notificationContentView;

    public final ImageView notificationIcon;

    public final ConstraintLayout notificationInfoView;

    public final View notificationItemSeparator;

    /**
     * This is a plain TextView here, while the alert row binds its notificationMessage id as
     * ExpandableTextView, so each layout must declare the class its own binding expects.
     */
    public final TextView notificationMessage;

    /**
     * This container is looked up separately from notificationMessage, and bind requires both ids
     * to be present.
     */
    public final ConstraintLayout notificationMessageContainer;

    public final ImageView notificationOrgIcon;

    public final TextView notificationOrgName;

    public final View notificationSeparator;

    /**
     * Present only in this row binding; bind looks it up after notificationSeparator and before
     * notificationTime.
     */
    public final TextView notificationSubject;

    public final TextView notificationTime;

    public final ImageView selectionIcon;

    /**
     * Returns the root ConstraintLayout unchanged, for code that knows the binding only as a
     * RootProvider.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, no layout params from a container are applied and nothing is attached; the
     * caller adds getRoot() itself.
     */
    @NonNull
    public static NotificationsListItemWarningBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The constructor is private, so a binding exists only after bind has confirmed all twelve
     * views.
     */
    private NotificationsListItemWarningBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout notificationContentView, @NonNull ImageView notificationIcon,
            @NonNull ConstraintLayout notificationInfoView, @NonNull View notificationItemSeparator,
            @NonNull TextView notificationMessage, @NonNull ConstraintLayout notificationMessageContainer,
            @NonNull ImageView notificationOrgIcon, @NonNull TextView notificationOrgName,
            @NonNull View notificationSeparator, @NonNull TextView notificationSubject,
            @NonNull TextView notificationTime, @NonNull ImageView selectionIcon) {
        this.rootView = rootView;
        this.notificationContentView = notificationContentView;
        this.notificationIcon = notificationIcon;
        this.notificationInfoView = notificationInfoView;
        this.notificationItemSeparator = notificationItemSeparator;
        this.notificationMessage = notificationMessage;
        this.notificationMessageContainer = notificationMessageContainer;
        this.notificationOrgIcon = notificationOrgIcon;
        this.notificationOrgName = notificationOrgName;
        this.notificationSeparator = notificationSeparator;
        this.notificationSubject = notificationSubject;
        this.notificationTime = notificationTime;
        this.selectionIcon = selectionIcon;
    }

    /**
     * Lookups run from notificationContentView through selectionIcon. id is reassigned before each
     * lookup, so the failure message names the first null result; for example, a missing
     * notificationMessageContainer is reported while notificationOrgIcon and later views are not
     * searched. findChildViewById searches only below view, never view itself.
     */
    @NonNull
    public static NotificationsListItemWarningBinding bind(@NonNull final View view) {
        int id = R.id.notificationContentView;
        final ConstraintLayout notificationContentView = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (notificationContentView != null) {
            id = R.id.notificationIcon;
            final ImageView notificationIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (notificationIcon != null) {
                id = R.id.notificationInfoView;
                final ConstraintLayout notificationInfoView = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                if (notificationInfoView != null) {
                    id = R.id.notificationItemSeparator;
                    final View notificationItemSeparator = ViewBindings.findChildViewById(view, id);
                    if (notificationItemSeparator != null) {
                        id = R.id.notificationMessage;
                        final TextView notificationMessage = (TextView) ViewBindings.findChildViewById(view, id);
                        if (notificationMessage != null) {
                            id = R.id.notificationMessageContainer;
                            final ConstraintLayout notificationMessageContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                            if (notificationMessageContainer != null) {
                                id = R.id.notificationOrgIcon;
                                final ImageView notificationOrgIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (notificationOrgIcon != null) {
                                    id = R.id.notificationOrgName;
                                    final TextView notificationOrgName = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (notificationOrgName != null) {
                                        id = R.id.notificationSeparator;
                                        final View notificationSeparator = ViewBindings.findChildViewById(view, id);
                                        if (notificationSeparator != null) {
                                            id = R.id.notificationSubject;
                                            final TextView notificationSubject = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (notificationSubject != null) {
                                                id = R.id.notificationTime;
                                                final TextView notificationTime = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (notificationTime != null) {
                                                    id = R.id.selectionIcon;
                                                    final ImageView selectionIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                                                    if (selectionIcon != null) {
                                                        // Reached only with every child non-null. A child
                                                        // whose class differs from its cast would already
                                                        // have thrown ClassCastException above.
                                                        return new NotificationsListItemWarningBinding((ConstraintLayout) view, notificationContentView, notificationIcon, notificationInfoView, notificationItemSeparator, notificationMessage, notificationMessageContainer, notificationOrgIcon, notificationOrgName, notificationSeparator, notificationSubject, notificationTime, selectionIcon);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the last assigned id into its resource name for the message handed
        // to CoroutineUtil.fail.
        CoroutineUtil.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    /**
     * Inflates with attachToRoot false so the parent's layout params apply, then attaches the view
     * by hand. When attachToParent is true, parent must not be null because addView is called on
     * it.
     */
    @NonNull
    public static NotificationsListItemWarningBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        final View view = inflater.inflate(R.layout.notifications_list_item_warning, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return NotificationsListItemWarningBinding.bind(view);
    }
}
