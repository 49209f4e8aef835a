/*
 * Binds the views of the ziainsights_loading_view layout, a card of shimmer placeholders. inflate
 * creates the tree with a CardView root and passes it to bind. bind finds nine descendant views by
 * id in a fixed order and stores them, with the root, in final fields. The root itself fills two
 * fields, so there is no lookup for the list holder. A missing id stops binding at that point.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zoho.dashboards.R;

import unnamed.CoroutineUtil;
import unnamed.RootProvider;
import androidx.viewbinding.ViewBindings;

public final class ZiainsightsLoadingViewBinding implements RootProvider {

    private final CardView rootView;
    public final ShimmerFrameLayout actionPlaceholder;
    public final ShimmerFrameLayout actionPlaceholder1;
    public final ShimmerFrameLayout actionPlaceholder2;
    public final ConstraintLayout actionsPlaceholder;
    public final ConstraintLayout actionsPlaceholder1;
    public final ConstraintLayout actionsPlaceholder2;
    public final CardView homeListSharedDashboarddashboardListHolder;
    public final ConstraintLayout loadingWorkspaceCard;
    public final ShimmerFrameLayout textViewPlaceHolder;
    public final ConstraintLayout titlePlaceholderContainer;

    @Override 
    public CardView getRoot() {
        return this.rootView;
    }

    public static ZiainsightsLoadingViewBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent, the card's own layout params from XML are not resolved and the card
        // is not attached.
        return inflate(layoutInflater, null, false);
    }

    private ZiainsightsLoadingViewBinding(CardView rootView, ShimmerFrameLayout actionPlaceholder, ShimmerFrameLayout actionPlaceholder1, ShimmerFrameLayout actionPlaceholder2, ConstraintLayout actionsPlaceholder, ConstraintLayout actionsPlaceholder1, ConstraintLayout actionsPlaceholder2, CardView homeListSharedDashboarddashboardListHolder, ConstraintLayout loadingWorkspaceCard, ShimmerFrameLayout textViewPlaceHolder, ConstraintLayout titlePlaceholderContainer) {
        this.rootView = rootView;
        this.actionPlaceholder = actionPlaceholder;
        this.actionPlaceholder1 = actionPlaceholder1;
        this.actionPlaceholder2 = actionPlaceholder2;
        this.actionsPlaceholder = actionsPlaceholder;
        this.actionsPlaceholder1 = actionsPlaceholder1;
        this.actionsPlaceholder2 = actionsPlaceholder2;
        this.homeListSharedDashboarddashboardListHolder = homeListSharedDashboarddashboardListHolder;
        this.loadingWorkspaceCard = loadingWorkspaceCard;
        this.textViewPlaceHolder = textViewPlaceHolder;
        this.titlePlaceholderContainer = titlePlaceholderContainer;
    }

    public static ZiainsightsLoadingViewBinding bind(View view) {
        // Each nested check runs only if the previous lookup succeeded, and id always holds the id
        // being searched. For example, if actionPlaceholder and actionPlaceholder1 are found but
        // actionPlaceholder2 is not, id ends as R.id.actionPlaceholder2 and the failure message
        // names that resource.
        int id = R.id.actionPlaceholder;
        // findChildViewById searches the descendants of view. The cast assumes the layout declares
        // each id with the matching class; otherwise a ClassCastException is thrown instead of the
        // missing-view message.
        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, id);
        if (shimmerFrameLayout != null) {
            id = R.id.actionPlaceholder1;
            ShimmerFrameLayout shimmerFrameLayout2 = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, id);
            if (shimmerFrameLayout2 != null) {
                id = R.id.actionPlaceholder2;
                ShimmerFrameLayout shimmerFrameLayout3 = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, id);
                if (shimmerFrameLayout3 != null) {
                    id = R.id.actionsPlaceholder;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                    if (constraintLayout != null) {
                        id = R.id.actionsPlaceholder1;
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                        if (constraintLayout2 != null) {
                            id = R.id.actionsPlaceholder2;
                            ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                            if (constraintLayout3 != null) {
                                // The root is cast here, after the six action lookups. A root that
                                // is not a CardView throws ClassCastException even if all ids
                                // exist.
                                CardView cardView = (CardView) view;
                                id = R.id.loadingWorkspaceCard;
                                ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                if (constraintLayout4 != null) {
                                    id = R.id.textViewPlaceHolder;
                                    ShimmerFrameLayout shimmerFrameLayout4 = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, id);
                                    if (shimmerFrameLayout4 != null) {
                                        id = R.id.titlePlaceholderContainer;
                                        ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                        if (constraintLayout5 != null) {
                                            // cardView is passed twice, as rootView and as
                                            // homeListSharedDashboarddashboardListHolder.
                                            return new ZiainsightsLoadingViewBinding(cardView, shimmerFrameLayout, shimmerFrameLayout2, shimmerFrameLayout3, constraintLayout, constraintLayout2, constraintLayout3, cardView, constraintLayout4, shimmerFrameLayout4, constraintLayout5);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. The message uses getResourceName of
        // the last id tried, and null is returned after CoroutineUtil.fail.
        CoroutineUtil.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    public static ZiainsightsLoadingViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the card itself. parent still supplies layout
        // params, and addView attaches the card when asked. Passing attachToParent true with a
        // null parent throws NullPointerException.
        View inflate = inflater.inflate(R.layout.ziainsights_loading_view, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
