/*
 * Binds the views of the public_dashboard_list_view layout to typed fields, so callers can reach
 * each view without looking it up again. A caller either inflates the layout through one of the
 * two inflate methods, which both end in bind, or passes an already inflated root straight to
 * bind. bind looks up twenty-three child views by resource id in a fixed order. It stops at the
 * first one it cannot find and throws with that id's resource name; otherwise it passes every view
 * to the private constructor. The resulting object holds only final references and keeps no other
 * state, and every call to bind produces a new instance.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.dashboards.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. All public fields are
 * assigned once, in the constructor, and are non-null whenever an instance comes out of bind.
 */
public final class PublicDashboardListViewBinding implements ViewBinding {
    /**
     * Outermost view of the layout. bind casts the root it receives to CardView, so a root of any
     * other type ends in ClassCastException instead of a binding.
     */
    @NonNull
    private final CardView rootView;

    /**
     * Fields appear in the same order as the constructor parameters. The constructor checks
     * nothing, so keeping the two lists aligned is what keeps each field pointing at the right
     * view.
     */
    @NonNull
    public final ImageButton homeListMyDashboardExportButton;

    @NonNull
    public final ImageButton homeListSharedDashboardDefaultButton;

    @NonNull
    public final ImageButton homeListSharedDashboardDeleteButton;

    @NonNull
    public final ImageButton homeListSharedDashboardcloseButton;

    @NonNull
    public final TextView homeListSharedDashboardcreatedOn;

    @NonNull
    public final TextView homeListSharedDashboardcreatedOnValue;

    @NonNull
    public final ConstraintLayout homeListSharedDashboarddashboardActionsLayout;

    /**
     * Not found by id. bind assigns the root itself here, so this field and getRoot return the
     * same CardView instance.
     */
    @NonNull
    public final CardView homeListSharedDashboarddashboardListHolder;

    /**
     * Declared as plain View, so a view of any class carrying this id satisfies the lookup in
     * bind.
     */
    @NonNull
    public final View homeListSharedDashboarddefaultMarker;

    @NonNull
    public final ImageButton homeListSharedDashboardfavouriteButton;

    @NonNull
    public final ImageView homeListSharedDashboardfavouriteIcon;

    @NonNull
    public final ConstraintLayout homeListSharedDashboardhomeCardView;

    @NonNull
    public final ConstraintLayout homeListSharedDashboardhomeCardViewBottomSection;

    @NonNull
    public final ConstraintLayout homeListSharedDashboardhomeCardViewTitleSection;

    @NonNull
    public final ImageButton homeListSharedDashboardinfoButton;

    @NonNull
    public final ConstraintLayout homeListSharedDashboardinfoView;

    @NonNull
    public final TextView homeListSharedDashboardmodifiedOn;

    @NonNull
    public final TextView homeListSharedDashboardmodifiedOnValue;

    @NonNull
    public final ImageButton homeListSharedDashboardmoreButton;

    @NonNull
    public final TextView homeListSharedDashboardrecyclerDashboardsTitle;

    @NonNull
    public final ConstraintLayout homeListSharedDashboardsharedDetailsContainer;

    @NonNull
    public final TextView homeListSharedDashboardsharedEmail;

    @NonNull
    public final ImageView homeListSharedDashboardsharedUser;

    @NonNull
    public final ImageView homeListTypeIcon;

    /**
     * Private so that instances come only from bind, which has already confirmed each argument is
     * non-null. The parameters are positional and many share a type, so swapping two of the same
     * type would still compile but would bind the wrong views.
     */
    private PublicDashboardListViewBinding(@NonNull CardView rootView,
            @NonNull ImageButton homeListMyDashboardExportButton,
            @NonNull ImageButton homeListSharedDashboardDefaultButton,
            @NonNull ImageButton homeListSharedDashboardDeleteButton,
            @NonNull ImageButton homeListSharedDashboardcloseButton,
            @NonNull TextView homeListSharedDashboardcreatedOn,
            @NonNull TextView homeListSharedDashboardcreatedOnValue,
            @NonNull ConstraintLayout homeListSharedDashboarddashboardActionsLayout,
            @NonNull CardView homeListSharedDashboarddashboardListHolder,
            @NonNull View homeListSharedDashboarddefaultMarker,
            @NonNull ImageButton homeListSharedDashboardfavouriteButton,
            @NonNull ImageView homeListSharedDashboardfavouriteIcon,
            @NonNull ConstraintLayout homeListSharedDashboardhomeCardView,
            @NonNull ConstraintLayout homeListSharedDashboardhomeCardViewBottomSection,
            @NonNull ConstraintLayout homeListSharedDashboardhomeCardViewTitleSection,
            @NonNull ImageButton homeListSharedDashboardinfoButton,
            @NonNull ConstraintLayout homeListSharedDashboardinfoView,
            @NonNull TextView homeListSharedDashboardmodifiedOn,
            @NonNull TextView homeListSharedDashboardmodifiedOnValue,
            @NonNull ImageButton homeListSharedDashboardmoreButton,
            @NonNull TextView homeListSharedDashboardrecyclerDashboardsTitle,
            @NonNull ConstraintLayout homeListSharedDashboardsharedDetailsContainer,
            @NonNull TextView homeListSharedDashboardsharedEmail,
            @NonNull ImageView homeListSharedDashboardsharedUser,
            @NonNull ImageView homeListTypeIcon) {
        this.rootView = rootView;
        this.homeListMyDashboardExportButton = homeListMyDashboardExportButton;
        this.homeListSharedDashboardDefaultButton = homeListSharedDashboardDefaultButton;
        this.homeListSharedDashboardDeleteButton = homeListSharedDashboardDeleteButton;
        this.homeListSharedDashboardcloseButton = homeListSharedDashboardcloseButton;
        this.homeListSharedDashboardcreatedOn = homeListSharedDashboardcreatedOn;
        this.homeListSharedDashboardcreatedOnValue = homeListSharedDashboardcreatedOnValue;
        this.homeListSharedDashboarddashboardActionsLayout = homeListSharedDashboarddashboardActionsLayout;
        this.homeListSharedDashboarddashboardListHolder = homeListSharedDashboarddashboardListHolder;
        this.homeListSharedDashboarddefaultMarker = homeListSharedDashboarddefaultMarker;
        this.homeListSharedDashboardfavouriteButton = homeListSharedDashboardfavouriteButton;
        this.homeListSharedDashboardfavouriteIcon = homeListSharedDashboardfavouriteIcon;
        this.homeListSharedDashboardhomeCardView = homeListSharedDashboardhomeCardView;
        this.homeListSharedDashboardhomeCardViewBottomSection = homeListSharedDashboardhomeCardViewBottomSection;
        this.homeListSharedDashboardhomeCardViewTitleSection = homeListSharedDashboardhomeCardViewTitleSection;
        this.homeListSharedDashboardinfoButton = homeListSharedDashboardinfoButton;
        this.homeListSharedDashboardinfoView = homeListSharedDashboardinfoView;
        this.homeListSharedDashboardmodifiedOn = homeListSharedDashboardmodifiedOn;
        this.homeListSharedDashboardmodifiedOnValue = homeListSharedDashboardmodifiedOnValue;
        this.homeListSharedDashboardmoreButton = homeListSharedDashboardmoreButton;
        this.homeListSharedDashboardrecyclerDashboardsTitle = homeListSharedDashboardrecyclerDashboardsTitle;
        this.homeListSharedDashboardsharedDetailsContainer = homeListSharedDashboardsharedDetailsContainer;
        this.homeListSharedDashboardsharedEmail = homeListSharedDashboardsharedEmail;
        this.homeListSharedDashboardsharedUser = homeListSharedDashboardsharedUser;
        this.homeListTypeIcon = homeListTypeIcon;
    }

    /**
     * Returns the same object that bind received, cast to CardView.
     */
    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the layout parameters declared on the layout's root are not
     * resolved against any container. Use the three-argument form when the view will be placed
     * inside a parent.
     */
    @NonNull
    public static PublicDashboardListViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PublicDashboardListViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when the caller asks to attach, so the parent only
        // supplies layout parameters here. Attaching separately below means the returned root is
        // the inflated view rather than the parent, which is what bind needs.
        View root = inflater.inflate(R.layout.public_dashboard_list_view, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        // When it is false, parent may be null.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional attach, so a lookup failure throws with the view already
        // added to parent.
        return bind(root);
    }

    /**
     * Accepts a root that was already inflated, for example by other code, and performs no
     * inflation itself. Each call repeats all lookups and returns a new instance.
     */
    @NonNull
    public static PublicDashboardListViewBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // The labeled block is left with break as soon as a lookup returns null. At that point id
        // still holds the id that failed, and the code after the block turns it into the exception
        // message. Reaching the return inside the block means every lookup succeeded.
        missingId: {
            id = R.id.homeListMyDashboardExportButton;
            // findChildViewById searches below rootView and returns null rather than throwing when
            // no view has the id. Its result is converted to the declared variable type, so a view
            // with this id but a different class fails with ClassCastException, not with the
            // missing-view message.
            ImageButton homeListMyDashboardExportButton = ViewBindings.findChildViewById(rootView, id);
            if (homeListMyDashboardExportButton == null) {
                break missingId;
            }

            id = R.id.homeListSharedDashboardDefaultButton;
            ImageButton homeListSharedDashboardDefaultButton = ViewBindings.findChildViewById(rootView, id);
            if (homeListSharedDashboardDefaultButton == null) {
                break missingId;
            }

            id = R.id.homeListSharedDashboardDeleteButton;
            ImageButton homeListSharedDashboardDeleteButton = ViewBindings.findChildViewById(rootView, id);
            if (homeListSharedDashboardDeleteButton == null) {
                break missingId;
            }

            id = R.id.homeListSharedDashboardcloseButton;
            ImageButton homeListSharedDashboardcloseButton = ViewBindings.findChildViewById(rootView, id);
            if (homeListSharedDashboardcloseButton == null) {
                break missingId;
            }

            id = R.id.homeListSharedDashboardcreatedOn;
            TextView homeListSharedDashboardcreatedOn = ViewBindings.findChildViewById(rootView, id);
            if (homeListSharedDashboardcreatedOn == null) {
                break missingId;
            }

            id = R.id.homeListSharedDashboardcreatedOnValue;
            TextView homeListSharedDashboardcreatedOnValue = ViewBindings.findChildViewById(rootView, id);
            if (homeListSharedDashboardcreatedOnValue == null) {
                break missingId;
            }

            id = R.id.homeListSharedDashboarddashboardActionsLayout;
            ConstraintLayout homeListSharedDashboarddashboardActionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (homeListSharedDashboarddashboardActionsLayout == null) {
                break missingId;
            }

            // The root is used directly instead of being looked up. The cast runs only after the
            // first seven lookups succeed, so a missing view among those seven is reported before
            // a wrong root type would be.
            CardView homeListSharedDashboarddashboardListHolder = (CardView) rootView;

            // Lookups continue in declaration order after the root cast. The order decides which
            // id is reported when several views are missing.
            id = R.id.homeListSharedDashboarddefaultMarker;
            View homeListSharedDashboarddefaultMarker = ViewBindings.findChildViewById(rootView, id);
            if (homeListSharedDashboarddefaultMarker == null) {
                break missingId;
            }

            id = R.id.homeListSharedDashboardfavouriteButton;
            ImageButton homeListSharedDashboardfavouriteButton = ViewBindings.findChildViewById(rootView, id);
            if (homeListSharedDashboardfavouriteButton == null) {
                break missingId;
            }

            id = R.id.homeListSharedDashboardfavouriteIcon;
            ImageView homeListSharedDashboardfavouriteIcon = ViewBindings.findChildViewById(rootView, id);
            if (homeListSharedDashboardfavouriteIcon == null) {
                break missingId;
            }

            id = R.id.homeListSharedDashboardhomeCardView;
            ConstraintLayout homeListSharedDashboardhomeCardView = ViewBindings.findChildViewById(rootView, id);
            if (homeListSharedDashboardhomeCardView == null) {
                break missingId;
            }

            id = R.id.homeListSharedDashboardhomeCardViewBottomSection;
            ConstraintLayout homeListSharedDashboardhomeCardViewBottomSection = ViewBindings.findChildViewById(rootView, id);
            if (homeListSharedDashboardhomeCardViewBottomSection == null) {
                break missingId;
            }

            id = R.id.homeListSharedDashboardhomeCardViewTitleSection;
            ConstraintLayout homeListSharedDashboardhomeCardViewTitleSection = ViewBindings.findChildViewById(rootView, id);
            if (homeListSharedDashboardhomeCardViewTitleSection == null) {
                break missingId;
            }

            id = R.id.homeListSharedDashboardinfoButton;
            ImageButton homeListSharedDashboardinfoButton = ViewBindings.findChildViewById(rootView, id);
            if (homeListSharedDashboardinfoButton == null) {
                break missingId;
            }

            id = R.id.homeListSharedDashboardinfoView;
            ConstraintLayout homeListSharedDashboardinfoView = ViewBindings.findChildViewById(rootView, id);
            if (homeListSharedDashboardinfoView == null) {
                break missingId;
            }

            id = R.id.homeListSharedDashboardmodifiedOn;
            TextView homeListSharedDashboardmodifiedOn = ViewBindings.findChildViewById(rootView, id);
            if (homeListSharedDashboardmodifiedOn == null) {
                break missingId;
            }

            id = R.id.homeListSharedDashboardmodifiedOnValue;
            TextView homeListSharedDashboardmodifiedOnValue = ViewBindings.findChildViewById(rootView, id);
            if (homeListSharedDashboardmodifiedOnValue == null) {
                break missingId;
            }

            id = R.id.homeListSharedDashboardmoreButton;
            ImageButton homeListSharedDashboardmoreButton = ViewBindings.findChildViewById(rootView, id);
            if (homeListSharedDashboardmoreButton == null) {
                break missingId;
            }

            id = R.id.homeListSharedDashboardrecyclerDashboardsTitle;
            TextView homeListSharedDashboardrecyclerDashboardsTitle = ViewBindings.findChildViewById(rootView, id);
            if (homeListSharedDashboardrecyclerDashboardsTitle == null) {
                break missingId;
            }

            id = R.id.homeListSharedDashboardsharedDetailsContainer;
            ConstraintLayout homeListSharedDashboardsharedDetailsContainer = ViewBindings.findChildViewById(rootView, id);
            if (homeListSharedDashboardsharedDetailsContainer == null) {
                break missingId;
            }

            id = R.id.homeListSharedDashboardsharedEmail;
            TextView homeListSharedDashboardsharedEmail = ViewBindings.findChildViewById(rootView, id);
            if (homeListSharedDashboardsharedEmail == null) {
                break missingId;
            }

            id = R.id.homeListSharedDashboardsharedUser;
            ImageView homeListSharedDashboardsharedUser = ViewBindings.findChildViewById(rootView, id);
            if (homeListSharedDashboardsharedUser == null) {
                break missingId;
            }

            // Last lookup in the chain. If only this view is missing, id holds
            // R.id.homeListTypeIcon when the block is left.
            id = R.id.homeListTypeIcon;
            ImageView homeListTypeIcon = ViewBindings.findChildViewById(rootView, id);
            if (homeListTypeIcon == null) {
                break missingId;
            }

            // Casts the root a second time for the rootView field. Both casts yield the same
            // object, so rootView and homeListSharedDashboarddashboardListHolder are identical.
            return new PublicDashboardListViewBinding((CardView) rootView,
                    homeListMyDashboardExportButton, homeListSharedDashboardDefaultButton,
                    homeListSharedDashboardDeleteButton, homeListSharedDashboardcloseButton,
                    homeListSharedDashboardcreatedOn, homeListSharedDashboardcreatedOnValue,
                    homeListSharedDashboarddashboardActionsLayout,
                    homeListSharedDashboarddashboardListHolder, homeListSharedDashboarddefaultMarker,
                    homeListSharedDashboardfavouriteButton, homeListSharedDashboardfavouriteIcon,
                    homeListSharedDashboardhomeCardView, homeListSharedDashboardhomeCardViewBottomSection,
                    homeListSharedDashboardhomeCardViewTitleSection, homeListSharedDashboardinfoButton,
                    homeListSharedDashboardinfoView, homeListSharedDashboardmodifiedOn,
                    homeListSharedDashboardmodifiedOnValue, homeListSharedDashboardmoreButton,
                    homeListSharedDashboardrecyclerDashboardsTitle,
                    homeListSharedDashboardsharedDetailsContainer, homeListSharedDashboardsharedEmail,
                    homeListSharedDashboardsharedUser, homeListTypeIcon);
        }
        // Runs only after a break. For example, if every lookup up to
        // homeListSharedDashboardfavouriteButton succeeds but homeListSharedDashboardfavouriteIcon
        // is absent, id holds R.id.homeListSharedDashboardfavouriteIcon. getResourceName then
        // returns that id's full name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly bound instance.
        // The message names only the first missing view, even when later ones are missing too.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
