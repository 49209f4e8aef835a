/*
 * Binds the notifications_view_fragment layout, which holds a fragment container, a card and a
 * ViewPager2, to typed final fields. inflate creates the layout and passes its root to bind, which
 * finds the three child ids in order. The root itself becomes both rootView and
 * notificationActivityRoot.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zoho.dashboards.R;

import unnamed.CoroutineUtil;
import unnamed.RootProvider;
import androidx.viewbinding.ViewBindings;

public final class NotificationsViewFragmentBinding implements RootProvider {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final ConstraintLayout notificationActivityRoot;

    @NonNull
    public final CardView notificationCard;

    @NonNull
    public final ViewPager2 notificationPager;

    /**
     * Stores the views resolved by bind; notificationActivityRoot and rootView refer to the same
     * object.
     */
    private NotificationsViewFragmentBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull FragmentContainerView fragmentContainer,
                                             @NonNull ConstraintLayout notificationActivityRoot, @NonNull CardView notificationCard,
                                             @NonNull ViewPager2 notificationPager) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.notificationActivityRoot = notificationActivityRoot;
        this.notificationCard = notificationCard;
        this.notificationPager = notificationPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationsViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is neither attached nor given parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationsViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that bind receives the layout root instead of parent; a
        // non-null parent is needed when attachToParent is true.
        View root = inflater.inflate(R.layout.notifications_view_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationsViewFragmentBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing id is reported below.
        int id;
        missingId: {
            // id records each id before its lookup so that the failure report names the view that
            // was not found.
            id = R.id.fragmentContainer;
            FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            // The root is taken directly rather than looked up, so id keeps
            // R.id.fragmentContainer; the cast throws if the root is not a ConstraintLayout.
            ConstraintLayout notificationActivityRoot = (ConstraintLayout) rootView;

            // The resource id is notification_card, while the field is notificationCard; a missing
            // card reports notification_card.
            id = R.id.notification_card;
            CardView notificationCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (notificationCard == null) {
                break missingId;
            }

            id = R.id.notificationPager;
            ViewPager2 notificationPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (notificationPager == null) {
                break missingId;
            }

            // Reached only after the fragment container, the card and the pager are all found.
            return new NotificationsViewFragmentBinding((ConstraintLayout) rootView, fragmentContainer,
                    notificationActivityRoot, notificationCard, notificationPager);
        }
        // Builds a readable package:id/entry name for the failed id and appends it to the message
        // given to fail.
        String missingId = rootView.getResources().getResourceName(id);
        CoroutineUtil.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
