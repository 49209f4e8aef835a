/*
 * Wraps an inflated chartchangecard layout in one object whose fields point to its views: a
 * CardView root, also exposed as chartCard, plus the chartimage ImageView and the undercard
 * CardView found inside it. Both inflate overloads end in bind, and bind can also be called on a
 * view inflated elsewhere.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.zoho.dashboards.R;

import unnamed.CoroutineUtil;
import androidx.viewbinding.ViewBindings;
import unnamed.RootProvider;

public final class ChartchangecardBinding implements RootProvider {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CardView chartCard;

    @NonNull
    public final ImageView chartimage;

    @NonNull
    public final CardView undercard;

    private ChartchangecardBinding(@NonNull CardView rootView,
            @NonNull CardView chartCard, @NonNull ImageView chartimage,
            @NonNull CardView undercard) {
        this.rootView = rootView;
        this.chartCard = chartCard;
        this.chartimage = chartimage;
        this.undercard = undercard;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ChartchangecardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChartchangecardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent goes to the inflater only for layout parameters, with attachment off, so the
        // view is added to the parent at most once, by the branch below. The one-argument overload
        // passes a null parent, so the root gets no parent-derived layout parameters.
        View root = inflater.inflate(R.layout.chartchangecard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChartchangecardBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so after a break it still holds the view that was
        // not found. For example, if chartimage is found but undercard is not, the reported name
        // comes from R.id.undercard.
        missingId: {
            // The root is itself the chartCard, so no lookup is done; a root that is not a
            // CardView fails here with a ClassCastException.
            CardView chartCard = (CardView) rootView;

            id = R.id.chartimage;
            ImageView chartimage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (chartimage == null) {
                break missingId;
            }

            id = R.id.undercard;
            CardView undercard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (undercard == null) {
                break missingId;
            }

            return new ChartchangecardBinding((CardView) rootView, chartCard, chartimage, undercard);
        }
        // getResourceName turns the numeric id into a readable name of the form package:id/entry.
        // Only after reporting it does the method return null.
        CoroutineUtil.reportError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
