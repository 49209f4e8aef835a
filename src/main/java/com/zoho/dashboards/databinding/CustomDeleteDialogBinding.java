/*
 * Binds custom_delete_dialog, whose CardView root holds a title, a message, a caution image, a
 * content container, and cancel and delete buttons. Both inflate overloads pass the created view
 * to bind. bind searches the root for each of the six ids in a fixed order and builds the binding
 * only if every one is found.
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
import androidx.viewbinding.ViewBindings;
import unnamed.RootProvider;

public final class CustomDeleteDialogBinding implements RootProvider {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final ImageView cautionImageView;

    @NonNull
    public final TextView deleteButton;

    @NonNull
    public final ConstraintLayout dialogContentView;

    @NonNull
    public final TextView dialogMessage;

    @NonNull
    public final TextView dialogTitle;

    private CustomDeleteDialogBinding(@NonNull CardView rootView, @NonNull TextView cancelButton,
            @NonNull ImageView cautionImageView, @NonNull TextView deleteButton,
            @NonNull ConstraintLayout dialogContentView, @NonNull TextView dialogMessage,
            @NonNull TextView dialogTitle) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.cautionImageView = cautionImageView;
        this.deleteButton = deleteButton;
        this.dialogContentView = dialogContentView;
        this.dialogMessage = dialogMessage;
        this.dialogTitle = dialogTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomDeleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomDeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout parameters at this step. Attaching is done separately so
        // the view is added once, and only when asked.
        View root = inflater.inflate(R.layout.custom_delete_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomDeleteDialogBinding bind(@NonNull View rootView) {
        int id;
        // The six lookups run in order: cancelButton, cautionImageView, deleteButton,
        // dialogContentView, dialogMessage, dialogTitle. The first one missing ends the block, so
        // later ids are never searched. For example, if the first three are found but
        // dialogContentView is not, id still holds R.id.dialogContentView, and only that name is
        // reported.
        missingId: {
            id = R.id.cancelButton;
            TextView cancelButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.cautionImageView;
            ImageView cautionImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (cautionImageView == null) {
                break missingId;
            }

            id = R.id.deleteButton;
            TextView deleteButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }

            id = R.id.dialogContentView;
            // The content container is searched among the root's descendants. It must be a
            // ConstraintLayout or a subclass, or the cast throws.
            ConstraintLayout dialogContentView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (dialogContentView == null) {
                break missingId;
            }

            id = R.id.dialogMessage;
            TextView dialogMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dialogMessage == null) {
                break missingId;
            }

            id = R.id.dialogTitle;
            TextView dialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dialogTitle == null) {
                break missingId;
            }

            // Unlike some other bindings, the root is not also exposed as a child field. It is
            // cast to CardView only at this point, so a root of another type throws
            // ClassCastException after all six lookups succeed.
            return new CustomDeleteDialogBinding((CardView) rootView, cancelButton, cautionImageView,
                    deleteButton, dialogContentView, dialogMessage, dialogTitle);
        }
        // Runs only after a break. getResourceName turns the id left in id into a package:id/entry
        // name for the report, and the method then returns null.
        CoroutineUtil.reportError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
