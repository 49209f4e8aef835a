/*
 * Binds the notifications_shared_item_page layout's toolbar views and its sharedViewsList
 * RecyclerView to typed final fields. inflate produces the layout root and hands it to bind, which
 * resolves the four ids in a fixed order and constructs the binding only when none is missing.
 * getRoot returns the root, which is cast to ConstraintLayout.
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

public final class NotificationsSharedItemPageBinding implements RootProvider {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView navigationBackIcon;

    @NonNull
    public final TextView navigationTitle;

    @NonNull
    public final Toolbar navigationToolbar;

    @NonNull
    public final RecyclerView sharedViewsList;

    /**
     * Only keeps references to views bind has found; no lookup happens here.
     */
    private NotificationsSharedItemPageBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull ImageView navigationBackIcon, @NonNull TextView navigationTitle,
                                               @NonNull Toolbar navigationToolbar, @NonNull RecyclerView sharedViewsList) {
        this.rootView = rootView;
        this.navigationBackIcon = navigationBackIcon;
        this.navigationTitle = navigationTitle;
        this.navigationToolbar = navigationToolbar;
        this.sharedViewsList = sharedViewsList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationsSharedItemPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so nothing is attached and no parent layout params are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationsSharedItemPageBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the layout root, not parent; parent
        // must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.notifications_shared_item_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationsSharedItemPageBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing id is reported below.
        int id;
        missingId: {
            // id is updated before every lookup so that, on a failed lookup, it still identifies
            // the absent view; for example, a missing sharedViewsList leaves id at
            // R.id.sharedViewsList.
            id = R.id.navigationBackIcon;
            // The cast throws if this id belongs to a view that is not an ImageView.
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

            id = R.id.sharedViewsList;
            RecyclerView sharedViewsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (sharedViewsList == null) {
                break missingId;
            }

            // Reached only once all four views are found.
            return new NotificationsSharedItemPageBinding((ConstraintLayout) rootView, navigationBackIcon,
                    navigationTitle, navigationToolbar, sharedViewsList);
        }
        // Resolves the failed id to its package:id/entry name for the message given to fail; the
        // null return is reached only if fail returns.
        String missingId = rootView.getResources().getResourceName(id);
        CoroutineUtil.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
