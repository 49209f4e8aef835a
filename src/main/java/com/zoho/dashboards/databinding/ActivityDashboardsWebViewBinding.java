/*
 * Binds the activity_dashboards_web_view layout: a root ConstraintLayout holding a back icon, a
 * title, a toolbar and a WebView. bind looks up the four children in order and builds the binding
 * only if all of them exist. Otherwise it reports the first missing one's resource name and
 * returns null.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.dashboards.R;

import unnamed.CoroutineUtil;

public final class ActivityDashboardsWebViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView webBackIcon;
    public final TextView webTitle;
    public final Toolbar webViewToolBar;
    public final WebView webview;

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityDashboardsWebViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    private ActivityDashboardsWebViewBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView, Toolbar toolbar, WebView webView) {
        this.rootView = constraintLayout;
        this.webBackIcon = imageView;
        this.webTitle = textView;
        this.webViewToolBar = toolbar;
        this.webview = webView;
    }

    public static ActivityDashboardsWebViewBinding bind(View view) {
        // i is overwritten just before each lookup, so after a failed lookup it names that view;
        // for example, a missing webTitle leaves i at R.id.webTitle.
        int i = R.id.webBackIcon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.webTitle;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.webViewToolBar;
                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, i);
                if (toolbar != null) {
                    i = R.id.webview;
                    WebView webView = (WebView) ViewBindings.findChildViewById(view, i);
                    if (webView != null) {
                        // Casting the root to ConstraintLayout throws ClassCastException if the
                        // view passed in is another type.
                        return new ActivityDashboardsWebViewBinding((ConstraintLayout) view, imageView, textView, toolbar, webView);
                    }
                }
            }
        }
        CoroutineUtil.reportError("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    /**
     * The layout is inflated unattached and handed to bind; with z true it is first added to
     * viewGroup, which must then be non-null.
     */
    public static ActivityDashboardsWebViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View viewInflate = layoutInflater.inflate(R.layout.activity_dashboards_web_view, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
