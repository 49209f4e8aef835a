/*
 * Binds custom_snack_bar_view, which is inflated straight into a caller-supplied parent instead of
 * producing its own root. The binding's root is therefore that parent, and the close button,
 * message text and snack_constraint layout are found beneath it. There is no parentless inflate
 * overload, because the views need a container to be added to.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.dashboards.R;

import unnamed.CoroutineUtil;
import androidx.viewbinding.ViewBindings;
import unnamed.RootProvider;

public final class CustomSnackBarViewBinding implements RootProvider {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final AppCompatTextView message;

    @NonNull
    public final ConstraintLayout snackConstraint;

    private CustomSnackBarViewBinding(@NonNull View rootView, @NonNull ImageView closeButton,
            @NonNull AppCompatTextView message, @NonNull ConstraintLayout snackConstraint) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.message = message;
        this.snackConstraint = snackConstraint;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomSnackBarViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The parent is required because the layout's views are added into it. A null parent is
        // reported with the text parent, and null is returned.
        if (parent == null) {
            CoroutineUtil.reportError("parent");
            return null;
        }
        // Calling inflate with a non-null root and no attach flag adds the inflated content to
        // parent directly. bind is then given parent itself, so the ids are searched among
        // parent's descendants.
        inflater.inflate(R.layout.custom_snack_bar_view, parent);
        return bind(parent);
    }

    @NonNull
    public static CustomSnackBarViewBinding bind(@NonNull View rootView) {
        int id;
        // The three ids are checked in order: closeButton, message, snack_constraint. id keeps the
        // first missing one for the report below.
        missingId: {
            id = R.id.closeButton;
            ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.message;
            // The message view must be an AppCompatTextView or a subclass, not just any TextView,
            // or the cast throws.
            AppCompatTextView message = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.snack_constraint;
            ConstraintLayout snackConstraint = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (snackConstraint == null) {
                break missingId;
            }

            // rootView is stored as a plain View without a cast, so any view that contains the
            // three children can be bound.
            return new CustomSnackBarViewBinding(rootView, closeButton, message,
                    snackConstraint);
        }
        CoroutineUtil.reportError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
