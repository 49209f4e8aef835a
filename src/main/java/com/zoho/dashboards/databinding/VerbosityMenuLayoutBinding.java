/*
 * Binds the verbosity menu layout: a ConstraintLayout root with high, medium and low sections,
 * plus title views, two CardViews and further option containers. Each section holds a TextView and
 * an ImageView. inflate loads the layout and passes the root to bind, which checks sixteen
 * children in a fixed nested order. bind builds the binding through the private constructor only
 * when all sixteen exist. The root fills both rootView and moreContentViewRoot, so eighteen fields
 * refer to seventeen distinct views.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.dashboards.R;

import unnamed.CoroutineUtil;
import unnamed.RootProvider;
import androidx.viewbinding.ViewBindings;

public final class VerbosityMenuLayoutBinding implements RootProvider {

    private final ConstraintLayout rootView;

    /**
     * The text, icon and section fields for each level are all required; if any one of these nine
     * is missing, bind fails.
     */
    public final TextView high;

    public final ImageView highIcon;

    public final ConstraintLayout highSection;

    public final TextView low;

    public final ImageView lowIcon;

    public final ConstraintLayout lowSection;

    public final TextView medium;

    public final ImageView mediumIcon;

    public final ConstraintLayout mediumSection;

    /**
     * moreBackgroundView and moreOptionsView are both CardViews looked up by id; a view with
     * either id but another type makes the cast in bind throw ClassCastException.
     */
    public final CardView moreBackgroundView;

    /**
     * Not looked up: bind assigns it the root ConstraintLayout, so it is the same object getRoot
     * returns.
     */
    public final ConstraintLayout moreContentViewRoot;

    public final ConstraintLayout moreOptionsContainerView;

    public final ConstraintLayout moreOptionsContentView;

    public final CardView moreOptionsView;

    /**
     * Typed as plain View, so bind accepts any view type with this id without a cast.
     */
    public final View titleBorderView;

    public final TextView verbosityTitle;

    public final ConstraintLayout verbosityTitleSection;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate(inflater, null, false): the root comes back detached, with no parent
     * to supply layout params.
     */
    @NonNull
    public static VerbosityMenuLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Parameters follow field order; rootLayout is passed at both the first and the twelfth
     * position, filling rootView and moreContentViewRoot.
     */
    private VerbosityMenuLayoutBinding(@NonNull final ConstraintLayout rootView, @NonNull final TextView high, @NonNull final ImageView highIcon, @NonNull final ConstraintLayout highSection, @NonNull final TextView low, @NonNull final ImageView lowIcon, @NonNull final ConstraintLayout lowSection, @NonNull final TextView medium, @NonNull final ImageView mediumIcon, @NonNull final ConstraintLayout mediumSection, @NonNull final CardView moreBackgroundView, @NonNull final ConstraintLayout moreContentViewRoot, @NonNull final ConstraintLayout moreOptionsContainerView, @NonNull final ConstraintLayout moreOptionsContentView, @NonNull final CardView moreOptionsView, @NonNull final View titleBorderView, @NonNull final TextView verbosityTitle, @NonNull final ConstraintLayout verbosityTitleSection) {
        this.rootView = rootView;
        this.high = high;
        this.highIcon = highIcon;
        this.highSection = highSection;
        this.low = low;
        this.lowIcon = lowIcon;
        this.lowSection = lowSection;
        this.medium = medium;
        this.mediumIcon = mediumIcon;
        this.mediumSection = mediumSection;
        this.moreBackgroundView = moreBackgroundView;
        this.moreContentViewRoot = moreContentViewRoot;
        this.moreOptionsContainerView = moreOptionsContainerView;
        this.moreOptionsContentView = moreOptionsContentView;
        this.moreOptionsView = moreOptionsView;
        this.titleBorderView = titleBorderView;
        this.verbosityTitle = verbosityTitle;
        this.verbosityTitleSection = verbosityTitleSection;
    }

    /**
     * Returns null instead of a binding when a required child is missing and the report call
     * returns; the view passed in must be the inflated root of this layout.
     */
    @Nullable
    public static VerbosityMenuLayoutBinding bind(@NonNull final View view) {
        // Lookups run high, highIcon, highSection, low, lowIcon, lowSection, medium, mediumIcon,
        // mediumSection, then the more views, titleBorderView and the title pair. id is set before
        // each lookup, so on failure it names the first missing child. For example, if only
        // mediumIcon is absent, seven checks pass, id ends as R.id.mediumIcon and the report names
        // that resource.
        int id = R.id.high;
        TextView high = (TextView) ViewBindings.findChildViewById(view, id);
        if (high != null) {
            id = R.id.highIcon;
            ImageView highIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (highIcon != null) {
                id = R.id.highSection;
                ConstraintLayout highSection = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                if (highSection != null) {
                    id = R.id.low;
                    TextView low = (TextView) ViewBindings.findChildViewById(view, id);
                    if (low != null) {
                        id = R.id.lowIcon;
                        ImageView lowIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (lowIcon != null) {
                            id = R.id.lowSection;
                            ConstraintLayout lowSection = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                            if (lowSection != null) {
                                id = R.id.medium;
                                TextView medium = (TextView) ViewBindings.findChildViewById(view, id);
                                if (medium != null) {
                                    id = R.id.mediumIcon;
                                    ImageView mediumIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (mediumIcon != null) {
                                        id = R.id.mediumSection;
                                        ConstraintLayout mediumSection = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                        if (mediumSection != null) {
                                            id = R.id.moreBackgroundView;
                                            CardView moreBackgroundView = (CardView) ViewBindings.findChildViewById(view, id);
                                            if (moreBackgroundView != null) {
                                                // The root cast sits after the first ten lookups, so
                                                // if any of those children is missing, that is
                                                // reported before a non-ConstraintLayout root would
                                                // throw ClassCastException.
                                                final ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                id = R.id.moreOptionsContainerView;
                                                ConstraintLayout moreOptionsContainerView = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                if (moreOptionsContainerView != null) {
                                                    id = R.id.moreOptionsContentView;
                                                    ConstraintLayout moreOptionsContentView = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                    if (moreOptionsContentView != null) {
                                                        id = R.id.moreOptionsView;
                                                        CardView moreOptionsView = (CardView) ViewBindings.findChildViewById(view, id);
                                                        if (moreOptionsView != null) {
                                                            id = R.id.titleBorderView;
                                                            final View titleBorderView = ViewBindings.findChildViewById(view, id);
                                                            if (titleBorderView != null) {
                                                                id = R.id.verbosityTitle;
                                                                TextView verbosityTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (verbosityTitle != null) {
                                                                    id = R.id.verbosityTitleSection;
                                                                    ConstraintLayout verbosityTitleSection = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                    if (verbosityTitleSection != null) {
                                                                        // Reached only when all sixteen lookups succeed, so
                                                                        // every argument is non-null, matching the @NonNull
                                                                        // constructor parameters.
                                                                        return new VerbosityMenuLayoutBinding(rootLayout, high, highIcon, highSection, low, lowIcon, lowSection, medium, mediumIcon, mediumSection, moreBackgroundView, rootLayout, moreOptionsContainerView, moreOptionsContentView, moreOptionsView, titleBorderView, verbosityTitle, verbosityTitleSection);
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
                    }
                }
            }
        }
        // Reached after the first failed check; getResourceName turns the stored id into a full
        // resource name for the message, and if CoroutineUtil.report returns, bind returns null.
        CoroutineUtil.report("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    @NonNull
    public static VerbosityMenuLayoutBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflating against parent with attach set to false gives the root layout params from
        // parent without adding it; addView then attaches it only when attachToParent is true,
        // which requires a non-null parent.
        final View view = inflater.inflate(R.layout.verbosity_menu_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

}
