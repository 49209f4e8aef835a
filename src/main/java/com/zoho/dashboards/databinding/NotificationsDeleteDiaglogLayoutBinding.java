/*
 * Binds the delete-confirmation dialog layout: a CardView, a title and two text views named for
 * cancel and delete, together with a ConstraintLayout container. Instances come from inflate or
 * directly from bind. bind resolves the five children by id and returns a binding only when every
 * one of them exists; otherwise it reports the first one missing.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.dashboards.R;

import unnamed.CoroutineUtil;
import unnamed.RootProvider;
import androidx.viewbinding.ViewBindings;

public final class NotificationsDeleteDiaglogLayoutBinding implements RootProvider {
    /**
     * This is the view passed to bind. dialogContainer is a separate ConstraintLayout found among
     * the root's descendants, not the root itself.
     */
    private final ConstraintLayout rootView;

    public final CardView deleteDialogView;

    public final TextView dialogCancel;

    public final ConstraintLayout dialogContainer;

    public final TextView dialogDelete;

    public final TextView dialogTitle;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static NotificationsDeleteDiaglogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private NotificationsDeleteDiaglogLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView deleteDialogView, @NonNull TextView dialogCancel,
            @NonNull ConstraintLayout dialogContainer, @NonNull TextView dialogDelete,
            @NonNull TextView dialogTitle) {
        this.rootView = rootView;
        this.deleteDialogView = deleteDialogView;
        this.dialogCancel = dialogCancel;
        this.dialogContainer = dialogContainer;
        this.dialogDelete = dialogDelete;
        this.dialogTitle = dialogTitle;
    }

    /**
     * Each findChildViewById call searches below the root, so a root carrying the deleteDialogView
     * id would not match. The order matters only for the error: id is reassigned before each
     * lookup. If dialogContainer is missing, the message names dialogContainer, and dialogDelete
     * and dialogTitle are never searched.
     */
    @NonNull
    public static NotificationsDeleteDiaglogLayoutBinding bind(@NonNull final View view) {
        int id = R.id.deleteDialogView;
        final CardView deleteDialogView = (CardView) ViewBindings.findChildViewById(view, id);
        if (deleteDialogView != null) {
            id = R.id.dialogCancel;
            final TextView dialogCancel = (TextView) ViewBindings.findChildViewById(view, id);
            if (dialogCancel != null) {
                id = R.id.dialogContainer;
                final ConstraintLayout dialogContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                if (dialogContainer != null) {
                    id = R.id.dialogDelete;
                    final TextView dialogDelete = (TextView) ViewBindings.findChildViewById(view, id);
                    if (dialogDelete != null) {
                        id = R.id.dialogTitle;
                        final TextView dialogTitle = (TextView) ViewBindings.findChildViewById(view, id);
                        if (dialogTitle != null) {
                            // The root is cast last, so a layout whose top element is not a
                            // ConstraintLayout gets past all five lookups and then fails here with
                            // ClassCastException.
                            return new NotificationsDeleteDiaglogLayoutBinding((ConstraintLayout) view, deleteDialogView, dialogCancel, dialogContainer, dialogDelete, dialogTitle);
                        }
                    }
                }
            }
        }
        // id is one of the R.id constants assigned above, so getResourceName can resolve it
        // against this app's resources to build the message.
        CoroutineUtil.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it.
     * Passing a parent without attaching still gives the root that parent's layout params.
     */
    @NonNull
    public static NotificationsDeleteDiaglogLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        final View view = inflater.inflate(R.layout.notifications_delete_diaglog_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return NotificationsDeleteDiaglogLayoutBinding.bind(view);
    }
}
