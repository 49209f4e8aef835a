/*
 * Binds the activity_dashboard layout into one object exposing its ComposeViews, RecyclerViews,
 * fragment containers, WebView, eight resize handle views and four nested bindings for included
 * sub-layouts. bind checks twenty-eight required views in a fixed order, setting i before each
 * lookup, and stops at the first absent one. The error message built from i then names that view,
 * and null is returned. The constructor adds one optional lookup of its own,
 * layoutEditModeContainer, which never causes a failure. The inflate overloads inflate the layout
 * detached, optionally attach it to the parent, and then call bind.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.dashboards.R;

import unnamed.CoroutineUtil;

public final class ActivityDashboardBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ComposeView captureButton;
    public final ComposeView captureOptions;
    /**
     * commentLayout and shareLayout are FragmentContainerViews that this binding only holds; it
     * adds no fragment to either.
     */
    public final FragmentContainerView commentLayout;
    public final ComposeView composeView;
    /**
     * Not a separate child: bind passes the root ConstraintLayout for both this field and
     * rootView, so the two always refer to the same object.
     */
    public final ConstraintLayout dashboardActivityContainer;
    public final ConstraintLayout dashboardContentView;
    public final ComposeView dashboardFilterView;
    public final ComposeView dashboardListViewBackground;
    public final RecyclerView dashboardRecyclerView;
    /**
     * Despite its name this is a child looked up by R.id.dashboardRootView, not the binding's
     * root; getRoot returns rootView instead.
     */
    public final ConstraintLayout dashboardRootView;
    public final SwipeRefreshLayout dashboardSwipeRefresh;
    /**
     * This field, errorLayout, fragment and moreContentViewRoot are nested bindings: bind finds
     * each include's root view and hands it to that binding class's own bind.
     */
    public final DashboardToolBarBinding dashboardViewToolBar;
    public final CommonComposeLayoutBinding errorLayout;
    /**
     * fragment is an include bound through CommonFragmentLayoutBinding, not a
     * FragmentContainerView like commentLayout and shareLayout.
     */
    public final CommonFragmentLayoutBinding fragment;
    public final FrameLayout interactiveFrame;
    /**
     * May be null, because bind does not require this view and the constructor stores whatever its
     * own lookup returns.
     */
    public final FrameLayout layoutEditModeContainer;
    public final ConstraintLayout layoutReSizerView;
    public final MoreOptionLayoutBinding moreContentViewRoot;
    /**
     * The eight resize handles are typed as plain View, so any view type carrying these IDs
     * satisfies the lookups.
     */
    public final View resizeBottom;
    public final View resizeBottomLeft;
    public final View resizeBottomRight;
    public final View resizeLeft;
    public final View resizeRight;
    public final View resizeTop;
    public final View resizeTopLeft;
    public final View resizeTopRight;
    public final FragmentContainerView shareLayout;
    public final RecyclerView tabSelectorView;
    public final ComposeView tabbedDashboardTabview;
    public final WebView webViewContainer;

    /**
     * Returns the outer ConstraintLayout, the same object as dashboardActivityContainer.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes null and false, so nothing is attached and the other overload never touches a parent.
     */
    public static ActivityDashboardBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Parameter names are offset from bind's locals: constraintLayout2 here receives the root,
     * constraintLayout3 the dashboardContentView lookup and constraintLayout4 the
     * dashboardRootView lookup. Argument position, not the name, decides which field a view lands
     * in.
     */
    private ActivityDashboardBinding(ConstraintLayout constraintLayout, ComposeView composeView, ComposeView composeView2, FragmentContainerView fragmentContainerView, ComposeView composeView3, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ComposeView composeView4, ComposeView composeView5, RecyclerView recyclerView, ConstraintLayout constraintLayout4, SwipeRefreshLayout swipeRefreshLayout, DashboardToolBarBinding dashboardToolBarBinding, CommonComposeLayoutBinding commonComposeLayoutBinding, CommonFragmentLayoutBinding commonFragmentLayoutBinding, FrameLayout frameLayout, ConstraintLayout constraintLayout5, MoreOptionLayoutBinding moreOptionLayoutBinding, View view, View view2, View view3, View view4, View view5, View view6, View view7, View view8, FragmentContainerView fragmentContainerView2, RecyclerView recyclerView2, ComposeView composeView6, WebView webView) {
        this.rootView = constraintLayout;
        this.captureButton = composeView;
        this.captureOptions = composeView2;
        this.commentLayout = fragmentContainerView;
        this.composeView = composeView3;
        this.dashboardActivityContainer = constraintLayout2;
        this.dashboardContentView = constraintLayout3;
        this.dashboardFilterView = composeView4;
        this.dashboardListViewBackground = composeView5;
        this.dashboardRecyclerView = recyclerView;
        this.dashboardRootView = constraintLayout4;
        this.dashboardSwipeRefresh = swipeRefreshLayout;
        this.dashboardViewToolBar = dashboardToolBarBinding;
        this.errorLayout = commonComposeLayoutBinding;
        this.fragment = commonFragmentLayoutBinding;
        this.interactiveFrame = frameLayout;
        this.layoutReSizerView = constraintLayout5;
        // Searched under the root rather than passed in, and not checked, so a layout without this
        // ID still yields a binding whose field is null.
        this.layoutEditModeContainer = (FrameLayout) ViewBindings.findChildViewById(constraintLayout, R.id.layoutEditModeContainer);
        this.moreContentViewRoot = moreOptionLayoutBinding;
        this.resizeBottom = view;
        this.resizeBottomLeft = view2;
        this.resizeBottomRight = view3;
        this.resizeLeft = view4;
        this.resizeRight = view5;
        this.resizeTop = view6;
        this.resizeTopLeft = view7;
        this.resizeTopRight = view8;
        this.shareLayout = fragmentContainerView2;
        this.tabSelectorView = recyclerView2;
        this.tabbedDashboardTabview = composeView6;
        this.webViewContainer = webView;
    }

    /**
     * Returns a binding only after every one of the twenty-eight lookups has succeeded; otherwise
     * it reports the first missing ID and returns null.
     */
    public static ActivityDashboardBinding bind(View view) {
        // Every step sets i to the ID about to be searched before looking it up, so whichever
        // lookup returns null leaves i naming exactly that view for the error at the end.
        int i = R.id.captureButton;
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, i);
        if (composeView != null) {
            i = R.id.captureOptions;
            ComposeView composeView2 = (ComposeView) ViewBindings.findChildViewById(view, i);
            if (composeView2 != null) {
                i = R.id.commentLayout;
                FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(view, i);
                if (fragmentContainerView != null) {
                    i = R.id.composeView;
                    ComposeView composeView3 = (ComposeView) ViewBindings.findChildViewById(view, i);
                    if (composeView3 != null) {
                        // The root is cast only after the first four children are found; a root
                        // that is not a ConstraintLayout throws ClassCastException rather than
                        // reaching the error report.
                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                        i = R.id.dashboardContentView;
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                        if (constraintLayout2 != null) {
                            i = R.id.dashboardFilterView;
                            ComposeView composeView4 = (ComposeView) ViewBindings.findChildViewById(view, i);
                            if (composeView4 != null) {
                                i = R.id.dashboardListViewBackground;
                                ComposeView composeView5 = (ComposeView) ViewBindings.findChildViewById(view, i);
                                if (composeView5 != null) {
                                    i = R.id.dashboardRecyclerView;
                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                                    if (recyclerView != null) {
                                        i = R.id.dashboardRootView;
                                        ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                        if (constraintLayout3 != null) {
                                            i = R.id.dashboardSwipeRefresh;
                                            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, i);
                                            if (swipeRefreshLayout != null) {
                                                // Included layouts are found as plain Views and then
                                                // bound by their own binding class; whatever that
                                                // nested bind returns is stored without a further
                                                // null check here.
                                                i = R.id.dashboardViewToolBar;
                                                View viewFindDescendantView = ViewBindings.findChildViewById(view, i);
                                                if (viewFindDescendantView != null) {
                                                    DashboardToolBarBinding dashboardToolBarBindingBind = DashboardToolBarBinding.bind(viewFindDescendantView);
                                                    // error_layout is the one ID here in underscore
                                                    // form; the include must keep that exact ID or bind
                                                    // reports it missing.
                                                    i = R.id.error_layout;
                                                    View viewFindDescendantView2 = ViewBindings.findChildViewById(view, i);
                                                    if (viewFindDescendantView2 != null) {
                                                        CommonComposeLayoutBinding commonComposeLayoutBindingBind = CommonComposeLayoutBinding.bind(viewFindDescendantView2);
                                                        i = R.id.fragment;
                                                        View viewFindDescendantView3 = ViewBindings.findChildViewById(view, i);
                                                        if (viewFindDescendantView3 != null) {
                                                            CommonFragmentLayoutBinding commonFragmentLayoutBindingBind = CommonFragmentLayoutBinding.bind(viewFindDescendantView3);
                                                            i = R.id.interactiveFrame;
                                                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                                                            if (frameLayout != null) {
                                                                // All lookups, including the resize handles that
                                                                // follow, start from the root view passed to bind,
                                                                // not from this container.
                                                                i = R.id.layoutReSizerView;
                                                                ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                                if (constraintLayout4 != null) {
                                                                    i = R.id.moreContentViewRoot;
                                                                    View viewFindDescendantView4 = ViewBindings.findChildViewById(view, i);
                                                                    if (viewFindDescendantView4 != null) {
                                                                        MoreOptionLayoutBinding moreOptionLayoutBindingBind = MoreOptionLayoutBinding.bind(viewFindDescendantView4);
                                                                        // The eight resize handles are required like every
                                                                        // other child: if any one is missing, say
                                                                        // resizeLeft, the chain stops with i at
                                                                        // R.id.resizeLeft.
                                                                        i = R.id.resizeBottom;
                                                                        View viewFindDescendantView5 = ViewBindings.findChildViewById(view, i);
                                                                        if (viewFindDescendantView5 != null) {
                                                                            i = R.id.resizeBottomLeft;
                                                                            View viewFindDescendantView6 = ViewBindings.findChildViewById(view, i);
                                                                            if (viewFindDescendantView6 != null) {
                                                                                i = R.id.resizeBottomRight;
                                                                                View viewFindDescendantView7 = ViewBindings.findChildViewById(view, i);
                                                                                if (viewFindDescendantView7 != null) {
                                                                                    i = R.id.resizeLeft;
                                                                                    View viewFindDescendantView8 = ViewBindings.findChildViewById(view, i);
                                                                                    if (viewFindDescendantView8 != null) {
                                                                                        i = R.id.resizeRight;
                                                                                        View viewFindDescendantView9 = ViewBindings.findChildViewById(view, i);
                                                                                        if (viewFindDescendantView9 != null) {
                                                                                            i = R.id.resizeTop;
                                                                                            View viewFindDescendantView10 = ViewBindings.findChildViewById(view, i);
                                                                                            if (viewFindDescendantView10 != null) {
                                                                                                i = R.id.resizeTopLeft;
                                                                                                View viewFindDescendantView11 = ViewBindings.findChildViewById(view, i);
                                                                                                if (viewFindDescendantView11 != null) {
                                                                                                    i = R.id.resizeTopRight;
                                                                                                    View viewFindDescendantView12 = ViewBindings.findChildViewById(view, i);
                                                                                                    if (viewFindDescendantView12 != null) {
                                                                                                        // When several views are missing, only the earliest
                                                                                                        // in this order is reported; a layout lacking both
                                                                                                        // shareLayout and webViewContainer reports
                                                                                                        // shareLayout.
                                                                                                        i = R.id.shareLayout;
                                                                                                        FragmentContainerView fragmentContainerView2 = (FragmentContainerView) ViewBindings.findChildViewById(view, i);
                                                                                                        if (fragmentContainerView2 != null) {
                                                                                                            i = R.id.tabSelectorView;
                                                                                                            RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, i);
                                                                                                            if (recyclerView2 != null) {
                                                                                                                i = R.id.tabbedDashboardTabview;
                                                                                                                ComposeView composeView6 = (ComposeView) ViewBindings.findChildViewById(view, i);
                                                                                                                if (composeView6 != null) {
                                                                                                                    // This is the last required lookup, and only when it
                                                                                                                    // succeeds does bind build the binding.
                                                                                                                    i = R.id.webViewContainer;
                                                                                                                    WebView webView = (WebView) ViewBindings.findChildViewById(view, i);
                                                                                                                    if (webView != null) {
                                                                                                                        // The root is passed twice, first as rootView and
                                                                                                                        // sixth as dashboardActivityContainer, and the
                                                                                                                        // nested bindings and resize views follow in the
                                                                                                                        // constructor's parameter order. Reordering any
                                                                                                                        // argument silently swaps fields of the same type.
                                                                                                                        return new ActivityDashboardBinding(constraintLayout, composeView, composeView2, fragmentContainerView, composeView3, constraintLayout, constraintLayout2, composeView4, composeView5, recyclerView, constraintLayout3, swipeRefreshLayout, dashboardToolBarBindingBind, commonComposeLayoutBindingBind, commonFragmentLayoutBindingBind, frameLayout, constraintLayout4, moreOptionLayoutBindingBind, viewFindDescendantView5, viewFindDescendantView6, viewFindDescendantView7, viewFindDescendantView8, viewFindDescendantView9, viewFindDescendantView10, viewFindDescendantView11, viewFindDescendantView12, fragmentContainerView2, recyclerView2, composeView6, webView);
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
        // Reached from any failed lookup. Example: if captureButton and captureOptions exist but
        // commentLayout does not, i is R.id.commentLayout and the message ends with that view's
        // resource name.
        CoroutineUtil.reportError("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    /**
     * With z true the inflated view is added to viewGroup, which therefore must be non-null; bind
     * runs on that inflated view in either case.
     */
    public static ActivityDashboardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View viewInflate = layoutInflater.inflate(R.layout.activity_dashboard, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
