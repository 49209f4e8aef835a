/*
 * Binds the alert-style notification row layout to typed view references, so callers do not repeat
 * id lookups. A caller either inflates the layout through one of the inflate overloads or passes
 * an already inflated root to bind, and both paths end in bind. bind looks up each of the twelve
 * child views by resource id in a fixed order and builds the binding only when every one is found.
 * The resulting object holds only final references, and getRoot returns the ConstraintLayout the
 * row was built from.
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

import com.zoho.dashboards.ExpandableTextView;
import com.zoho.dashboards.R;

import unnamed.CoroutineUtil;
import unnamed.RootProvider;
import androidx.viewbinding.ViewBindings;

public final class NotificationListItemAlertBinding implements RootProvider {
    /**
     * Outermost view of the row. bind casts the view it is given to ConstraintLayout, so the
     * layout's top element must be of that class.
     */
    private final ConstraintLayout rootView;

    public final TextView notificationAlertViewName;

    public final ConstraintLayout notificationContentView;

    public final ImageView notificationIcon;

    public final ConstraintLayout notificationInfoView;

    public final View notificationItemSeparator;

    /**
     * This is this app's ExpandableTextView rather than a platform TextView, so the layout must
     * declare that exact class or the cast in bind fails.
     */
    public final ExpandableTextView notificationMessage;

    public final View notificationMoreShadow;

    public final ImageView notificationOrgIcon;

    public final TextView notificationOrgName;

    public final View notificationSeparator;

    public final TextView notificationTime;

    public final ImageView selectionIcon;

    /**
     * Returns the view that was passed to bind, the same instance on every call, so code that
     * holds only a RootProvider can still reach the row's root.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the row is inflated without parent layout params and is never attached, so
     * the caller must add getRoot() to a container itself.
     */
    @NonNull
    public static NotificationListItemAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The constructor is private, so instances come only from bind, which has already found every
     * argument in the layout.
     */
    private NotificationListItemAlertBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView notificationAlertViewName, @NonNull ConstraintLayout notificationContentView,
            @NonNull ImageView notificationIcon, @NonNull ConstraintLayout notificationInfoView,
            @NonNull View notificationItemSeparator, @NonNull ExpandableTextView notificationMessage,
            @NonNull View notificationMoreShadow, @NonNull ImageView notificationOrgIcon,
            @NonNull TextView notificationOrgName, @NonNull View notificationSeparator,
            @NonNull TextView notificationTime, @NonNull ImageView selectionIcon) {
        this.rootView = rootView;
        this.notificationAlertViewName = notificationAlertViewName;
        this.notificationContentView = notificationContentView;
        this.notificationIcon = notificationIcon;
        this.notificationInfoView = notificationInfoView;
        this.notificationItemSeparator = notificationItemSeparator;
        this.notificationMessage = notificationMessage;
        this.notificationMoreShadow = notificationMoreShadow;
        this.notificationOrgIcon = notificationOrgIcon;
        this.notificationOrgName = notificationOrgName;
        this.notificationSeparator = notificationSeparator;
        this.notificationTime = notificationTime;
        this.selectionIcon = selectionIcon;
    }

    /**
     * Resolves the required children one at a time, and each nested if continues only when the
     * previous lookup returned a view. findChildViewById searches the root's descendants, not the
     * root itself. id is reassigned before each lookup, so when the chain stops it still holds the
     * first missing view's id. For example, if notificationIcon is absent, the message names that
     * resource, and notificationInfoView and the later views are never searched.
     */
    @NonNull
    public static NotificationListItemAlertBinding bind(@NonNull final View view) {
        int id = R.id.notificationAlertViewName;
        final TextView notificationAlertViewName = (TextView) ViewBindings.findChildViewById(view, id);
        if (notificationAlertViewName != null) {
            id = R.id.notificationContentView;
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
                            final ExpandableTextView notificationMessage = (ExpandableTextView) ViewBindings.findChildViewById(view, id);
                            if (notificationMessage != null) {
                                id = R.id.notificationMoreShadow;
                                final View notificationMoreShadow = ViewBindings.findChildViewById(view, id);
                                if (notificationMoreShadow != null) {
                                    id = R.id.notificationOrgIcon;
                                    final ImageView notificationOrgIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (notificationOrgIcon != null) {
                                        id = R.id.notificationOrgName;
                                        final TextView notificationOrgName = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (notificationOrgName != null) {
                                            id = R.id.notificationSeparator;
                                            final View notificationSeparator = ViewBindings.findChildViewById(view, id);
                                            if (notificationSeparator != null) {
                                                id = R.id.notificationTime;
                                                final TextView notificationTime = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (notificationTime != null) {
                                                    id = R.id.selectionIcon;
                                                    final ImageView selectionIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                                                    if (selectionIcon != null) {
                                                        // Every lookup has succeeded at this point. The
                                                        // casts above assume each id belongs to a view of
                                                        // the declared class, and a mismatch raises
                                                        // ClassCastException instead of reaching the failure
                                                        // path below.
                                                        return new NotificationListItemAlertBinding((ConstraintLayout) view, notificationAlertViewName, notificationContentView, notificationIcon, notificationInfoView, notificationItemSeparator, notificationMessage, notificationMoreShadow, notificationOrgIcon, notificationOrgName, notificationSeparator, notificationTime, selectionIcon);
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
        // Reached only when some lookup returned null. getResourceName turns the numeric id into
        // its package:type/name form for the message passed to CoroutineUtil.fail.
        CoroutineUtil.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    /**
     * Inflates with attachToRoot false so that the parent's layout params still apply to the row,
     * then attaches the row by hand when asked. When attachToParent is true, parent must be
     * non-null, because addView is called on it directly.
     */
    @NonNull
    public static NotificationListItemAlertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        final View view = inflater.inflate(R.layout.notification_list_item_alert, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return NotificationListItemAlertBinding.bind(view);
    }
}
