/*
 * Binds the general notification list row. It adds an acceptButton and a
 * homeCardSharedDashboardcontactInitial TextView to the row parts also seen in the alert row:
 * icons, org name, time, separators, an expandable message and a selection icon. inflate builds
 * the row from its layout and passes it to bind. bind resolves all twelve children by id in a
 * fixed order and builds the binding only when none is missing; otherwise it reports the first
 * absent id. Once built, the object holds final references that callers read directly.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class NotificationsListItemBinding implements RootProvider {
    private final ConstraintLayout rootView;

    /**
     * The view with this id must be a Button or a subclass of it, or the cast in bind fails.
     */
    public final Button acceptButton;

    /**
     * bind looks this view up under exactly the id homeCardSharedDashboardcontactInitial, so
     * renaming either the field or the layout id breaks the lookup.
     */
    public final TextView homeCardSharedDashboardcontactInitial;

    public final ConstraintLayout notificationContentView;

    public final ImageView notificationIcon;

    public final ConstraintLayout notificationInfoView;

    public final View notificationItemSeparator;

    /**
     * This is the app's ExpandableTextView, the same class the alert row uses for its message, so
     * the layout must declare that class for this id.
     */
    public final ExpandableTextView notificationMessage;

    public final ImageView notificationOrgIcon;

    public final TextView notificationOrgName;

    public final View notificationSeparator;

    public final TextView notificationTime;

    public final ImageView selectionIcon;

    /**
     * Returns the ConstraintLayout given to bind, letting code typed only as RootProvider reach
     * the row.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and does not attach, so the caller is responsible for adding
     * getRoot() to a container.
     */
    @NonNull
    public static NotificationsListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The constructor is private, so every instance passes through bind's presence checks first.
     */
    private NotificationsListItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button acceptButton, @NonNull TextView homeCardSharedDashboardcontactInitial,
            @NonNull ConstraintLayout notificationContentView, @NonNull ImageView notificationIcon,
            @NonNull ConstraintLayout notificationInfoView, @NonNull View notificationItemSeparator,
            @NonNull ExpandableTextView notificationMessage, @NonNull ImageView notificationOrgIcon,
            @NonNull TextView notificationOrgName, @NonNull View notificationSeparator,
            @NonNull TextView notificationTime, @NonNull ImageView selectionIcon) {
        this.rootView = rootView;
        this.acceptButton = acceptButton;
        this.homeCardSharedDashboardcontactInitial = homeCardSharedDashboardcontactInitial;
        this.notificationContentView = notificationContentView;
        this.notificationIcon = notificationIcon;
        this.notificationInfoView = notificationInfoView;
        this.notificationItemSeparator = notificationItemSeparator;
        this.notificationMessage = notificationMessage;
        this.notificationOrgIcon = notificationOrgIcon;
        this.notificationOrgName = notificationOrgName;
        this.notificationSeparator = notificationSeparator;
        this.notificationTime = notificationTime;
        this.selectionIcon = selectionIcon;
    }

    /**
     * Starts at acceptButton and ends at selectionIcon. Each nested check stops at the first null
     * and leaves id pointing at that view. For example, a layout lacking notificationOrgName
     * produces a failure naming notificationOrgName, even if notificationSeparator,
     * notificationTime and selectionIcon are also absent.
     */
    @NonNull
    public static NotificationsListItemBinding bind(@NonNull final View view) {
        int id = R.id.acceptButton;
        final Button acceptButton = (Button) ViewBindings.findChildViewById(view, id);
        if (acceptButton != null) {
            id = R.id.homeCardSharedDashboardcontactInitial;
            final TextView homeCardSharedDashboardcontactInitial = (TextView) ViewBindings.findChildViewById(view, id);
            if (homeCardSharedDashboardcontactInitial != null) {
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
                                                        // All twelve children were found. The outer view is
                                                        // cast only here, so a root that is not a
                                                        // ConstraintLayout fails at this point with
                                                        // ClassCastException.
                                                        return new NotificationsListItemBinding((ConstraintLayout) view, acceptButton, homeCardSharedDashboardcontactInitial, notificationContentView, notificationIcon, notificationInfoView, notificationItemSeparator, notificationMessage, notificationOrgIcon, notificationOrgName, notificationSeparator, notificationTime, selectionIcon);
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
        // getResourceName converts the numeric id left over from the chain into its readable
        // resource name for the message passed to CoroutineUtil.fail.
        CoroutineUtil.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    /**
     * The row is inflated against parent with attachToRoot false so it gets that parent's layout
     * params, then it is added manually. attachToParent true requires a non-null parent.
     */
    @NonNull
    public static NotificationsListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        final View view = inflater.inflate(R.layout.notifications_list_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return NotificationsListItemBinding.bind(view);
    }
}
