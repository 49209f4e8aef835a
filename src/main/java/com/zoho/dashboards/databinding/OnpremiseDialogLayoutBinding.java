/*
 * Binds the onpremise_dialog_layout views (a caution image, a content container, title and message
 * texts, and an OK control) to typed final fields. inflate creates the layout and passes its root
 * to bind, which checks the five child ids in order and constructs the binding only when every one
 * is present. Unlike the other bindings here, the root is a CardView, and getRoot returns it with
 * that type.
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

public final class OnpremiseDialogLayoutBinding implements RootProvider {
    /**
     * The dialog's outer CardView; it is private and exposed only through getRoot.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView cautionImageView;

    @NonNull
    public final ConstraintLayout dialogContentView;

    @NonNull
    public final TextView dialogMessage;

    @NonNull
    public final TextView dialogTitle;

    /**
     * The OK control is typed as a TextView, so the layout must declare okButton as a TextView or
     * a subclass of it, or the cast in bind throws.
     */
    @NonNull
    public final TextView okButton;

    /**
     * Only assigns views already found by bind.
     */
    private OnpremiseDialogLayoutBinding(@NonNull CardView rootView,
                                         @NonNull ImageView cautionImageView,
                                         @NonNull ConstraintLayout dialogContentView, @NonNull TextView dialogMessage,
                                         @NonNull TextView dialogTitle, @NonNull TextView okButton) {
        this.rootView = rootView;
        this.cautionImageView = cautionImageView;
        this.dialogContentView = dialogContentView;
        this.dialogMessage = dialogMessage;
        this.dialogTitle = dialogTitle;
        this.okButton = okButton;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static OnpremiseDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the card is left unattached and gets no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnpremiseDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the CardView root, not parent, reaches bind; parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.onpremise_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnpremiseDialogLayoutBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing id is reported below.
        int id;
        missingId: {
            // id is set ahead of each lookup, so a failure leaves it on the missing view; for
            // example, a layout without dialogMessage reports R.id.dialogMessage.
            id = R.id.cautionImageView;
            ImageView cautionImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (cautionImageView == null) {
                break missingId;
            }

            id = R.id.dialogContentView;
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

            id = R.id.okButton;
            TextView okButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (okButton == null) {
                break missingId;
            }

            // Reached only when all five views are found; casting the root to CardView throws if
            // the layout's root has another type.
            return new OnpremiseDialogLayoutBinding((CardView) rootView, cautionImageView,
                    dialogContentView, dialogMessage, dialogTitle, okButton);
        }
        // Converts the failed id to its package:id/entry name so the message passed to fail names
        // the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        CoroutineUtil.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
