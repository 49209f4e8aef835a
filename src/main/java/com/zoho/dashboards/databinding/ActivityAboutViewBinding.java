/*
 * Binds the activity_about_view layout: a root ConstraintLayout and nine required children, from
 * the back icon and toolbar to the key-points RecyclerView and the version and description texts.
 * bind finds them one after another and stops at the first one that is absent. It then reports
 * that view's resource name and returns null instead of a binding. The inflate overloads inflate
 * the layout detached, optionally attach it, and then always call bind.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.dashboards.R;

import unnamed.CoroutineUtil;

public final class ActivityAboutViewBinding implements ViewBinding {
    public final ImageView aboutViewBackIcon;
    /**
     * Always the same object as rootView, because bind passes the root ConstraintLayout for both.
     */
    public final ConstraintLayout aboutViewFragment;
    public final ImageView aboutViewLogoImageView;
    public final TextView aboutViewTitle;
    public final Toolbar aboutViewToolBar;
    public final RecyclerView aboutVieyKeyPointsListView;
    public final TextView appDescriptionText;
    public final TextView appTitleLabel;
    public final TextView appVersion;
    public final TextView keyFeatureLabel;
    private final ConstraintLayout rootView;

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityAboutViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    private ActivityAboutViewBinding(ConstraintLayout constraintLayout, ImageView imageView, ConstraintLayout constraintLayout2, ImageView imageView2, TextView textView, Toolbar toolbar, RecyclerView recyclerView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        this.rootView = constraintLayout;
        this.aboutViewBackIcon = imageView;
        this.aboutViewFragment = constraintLayout2;
        this.aboutViewLogoImageView = imageView2;
        this.aboutViewTitle = textView;
        this.aboutViewToolBar = toolbar;
        this.aboutVieyKeyPointsListView = recyclerView;
        this.appDescriptionText = textView2;
        this.appTitleLabel = textView3;
        this.appVersion = textView4;
        this.keyFeatureLabel = textView5;
    }

    public static ActivityAboutViewBinding bind(View view) {
        // Left unassigned here and filled inside the combined null check below, which reaches the
        // constructor only when every one of them is non-null.
        Toolbar toolbar;
        RecyclerView recyclerView;
        TextView textView;
        TextView textView2;
        TextView textView3;
        TextView textView4;
        int i = R.id.aboutViewBackIcon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            // The root is cast only after the back icon is found; a root that is not a
            // ConstraintLayout throws ClassCastException instead of reaching the error report.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            int i2 = R.id.aboutViewLogoImageView;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i2);
            if (imageView2 != null) {
                int i3 = R.id.aboutViewTitle;
                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i3);
                // Each lookup first stores its ID in i3, and || stops at the first null, so i3
                // ends up naming the missing view. Example: if the title and toolbar are found but
                // the RecyclerView is absent, i3 stays at R.id.aboutVieyKeyPointsListView and the
                // later lookups never run.
                if (textView6 == null || (toolbar = (Toolbar) ViewBindings.findChildViewById(view, (i3 = R.id.aboutViewToolBar))) == null || (recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, (i3 = R.id.aboutVieyKeyPointsListView))) == null || (textView = (TextView) ViewBindings.findChildViewById(view, (i3 = R.id.appDescriptionText))) == null || (textView2 = (TextView) ViewBindings.findChildViewById(view, (i3 = R.id.appTitleLabel))) == null || (textView3 = (TextView) ViewBindings.findChildViewById(view, (i3 = R.id.appVersion))) == null || (textView4 = (TextView) ViewBindings.findChildViewById(view, (i3 = R.id.keyFeatureLabel))) == null) {
                    i = i3;
                } else {
                    return new ActivityAboutViewBinding(constraintLayout, imageView, constraintLayout, imageView2, textView6, toolbar, recyclerView, textView, textView2, textView3, textView4);
                }
            } else {
                // The logo is absent, so its ID is reported; when the back icon is absent, i still
                // holds R.id.aboutViewBackIcon from its first assignment.
                i = i2;
            }
        }
        CoroutineUtil.reportError("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    public static ActivityAboutViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View viewInflate = layoutInflater.inflate(R.layout.activity_about_view, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
