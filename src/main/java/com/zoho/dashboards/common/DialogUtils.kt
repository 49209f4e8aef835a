/*
 * Shows the app's confirmation and alert dialogs through companion functions, so callers need no
 * instance. The delete, restore and share forms build an AlertViewData with label texts and two
 * callbacks. They wrap it in a ZDDeleteDialog or ZDShareErrorDialog fragment and show it on the
 * current BaseActivity's fragment manager; the internal and private helpers run the caller's
 * action and dismiss that fragment. The filter dialogs describe their buttons as
 * AlertDiaolgActions and go through showAlertView, which builds a plain AlertDialog. The
 * on-premise forms inflate their own layouts, and the SSL consent form writes the shared
 * SessionHelperFunctions.isTrusted flag and reports the choice through a CallBack.
 */
package com.zoho.dashboards.common

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.zoho.dashboards.R
import com.zoho.dashboards.shareview.AlertViewData
import kotlin.jvm.internal.Ref
import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder

class DialogUtils {
    companion object {

        /**
         * Runs the caller's delete action first and only then dismisses the fragment held in the
         * ref, so if the action throws, the dialog stays open. A null element makes the dismissal
         * a no-op, and an element that is not a ZDDeleteDialog makes the cast throw.
         */
        internal fun deleteDialogConfirmed(
            onDeleteClick: () -> Unit,
            deleteDialogRef: Ref.ObjectRef<DialogFragment?>
        ) {
            onDeleteClick.invoke()
            (deleteDialogRef.element as ZDDeleteDialog?)?.dialog?.dismiss()
        }

        /**
         * Cancel path for the delete form: it closes the ZDDeleteDialog without invoking any
         * caller action.
         */
        private fun deleteDialogDismissed(
            deleteDialogRef: Ref.ObjectRef<DialogFragment?>
        ) {
            (deleteDialogRef.element as ZDDeleteDialog?)?.dialog?.dismiss()
        }

        /**
         * Keeps the same order as the delete form: the restore action runs first, then the
         * ZDDeleteDialog hosting the restore alert is dismissed.
         */
        internal fun restoreDialogConfirmed(
            onRestoreClick: () -> Unit,
            deleteDialogRef: Ref.ObjectRef<DialogFragment?>
        ) {
            onRestoreClick.invoke()
            (deleteDialogRef.element as ZDDeleteDialog?)?.dialog?.dismiss()
        }

        private fun restoreDialogDismissed(
            deleteDialogRef: Ref.ObjectRef<DialogFragment?>
        ) {
            (deleteDialogRef.element as ZDDeleteDialog?)?.dialog?.dismiss()
        }

        /**
         * Closes the ZDShareErrorDialog without running the caller's action; shareConfirmed adds
         * that action before the same dismissal.
         */
        private fun shareDialogDismissed(
            shareDialogRef: Ref.ObjectRef<DialogFragment?>
        ) {
            (shareDialogRef.element as ZDShareErrorDialog?)?.dialog?.dismiss()
        }

        internal fun shareConfirmed(
            onShareClick: () -> Unit,
            shareDialogRef: Ref.ObjectRef<DialogFragment?>
        ) {
            onShareClick.invoke()
            (shareDialogRef.element as ZDShareErrorDialog?)?.dialog?.dismiss()
        }

        /**
         * Confirm runs onDeleteTap and then closes the dialog, while dismiss only closes it; a
         * null message is shown as an empty string.
         */
        fun showAlertDialogForDelete(
            title: String?,
            message: String?,
            confirmText: String,
            dismissText: String,
            onDeleteTap: () -> Unit
        ) {
            // Throws if the current activity is null or not a BaseActivity, since the cast uses as
            // rather than as?.
            val baseActivity = AppDelegate.currentActivity as BaseActivity
            // The callbacks below are created before the fragment exists, so they capture this
            // holder and read its element at click time; the element is filled in just below,
            // before show is called.
            val deleteDialogRef = Ref.ObjectRef<DialogFragment?>()
            val shareViewData = AlertViewData(
                title,
                message ?: "",
                confirmText,
                dismissText,
                false,
                {
                    deleteDialogConfirmed(onDeleteTap, deleteDialogRef)
                },
                {
                    deleteDialogDismissed(deleteDialogRef)
                }
            )
            deleteDialogRef.element = ZDDeleteDialog.getZDDeleteDialogFragment(shareViewData)
            // The same tag string is used by every fragment-based form in this file, the share
            // form included.
            deleteDialogRef.element?.show(baseActivity.supportFragmentManager, "Delete Dialog Fragment")
        }

        /** The list adapters' form (context, title, message): the confirm / dismiss labels are the delete / cancel
         *  titles those adapters give their other delete dialogs (AlertDiaolgActions). */
        fun showAlertDialogForDelete(context: Context, title: String?, message: String?, onDelete: () -> Unit) =
            showAlertDialogForDelete(title, message, context.getString(R.string.dashboardView_dashboardDeleteButton_title),
                context.getString(R.string.dashboardView_dashboardDelete_cancelButton_title), onDelete)

        fun showAlertDialogRestoreDependentView(
            context: Context,
            title: String?,
            message: String?,
            onRestoreTapped: () -> Unit
        ) {
            val baseActivity = AppDelegate.currentActivity as BaseActivity
            val deleteDialogRef = Ref.ObjectRef<DialogFragment?>()
            // The no-text and the plain dismissal fill the slots the delete form uses for its
            // confirm label and callback, and the yes-text with the restore action fill the
            // dismiss slots, so onRestoreTapped runs from the button carrying the yes-text.
            val shareViewData = AlertViewData(
                title,
                message ?: "",
                context.getString(R.string.zd_trash_view_recover_alert_no_text),
                context.getString(R.string.zd_trash_view_recover_alert_yes_text),
                false,
                {
                    restoreDialogDismissed(deleteDialogRef)
                },
                {
                    restoreDialogConfirmed(onRestoreTapped, deleteDialogRef)
                }
            )
            deleteDialogRef.element = ZDDeleteDialog.getZDDeleteDialogFragment(shareViewData)
            deleteDialogRef.element?.show(baseActivity.supportFragmentManager, "Delete Dialog Fragment")
        }

        fun showAlertView(
            context: Context,
            title: String?,
            message: String?,
            cancellable: Boolean,
            alertActions: ArrayList<AlertDiaolgActions>
        ) {
            val builder =
                AlertDialogBuilder(
                    context,
                    // Both modes use the black alert theme
                    if (AppProperties.isNightMode) R.style.AlertDialogBlackTheme else R.style.AlertDialogBlackTheme
                )
            title?.let {
                builder.setTitle(it)
            }
            message?.let {
                builder.setMessage(it)
            }
            builder.setCancelable(cancellable)
            // Each action becomes the negative button when destructive and the positive button
            // otherwise. The builder holds one button of each kind, so a later action of the same
            // kind replaces an earlier one; with the filter dialogs' two actions, OK is positive
            // and Cancel is negative. An empty list gives a dialog with no buttons, and the
            // AlertDialog closes itself after either button's action runs.
            for (action in alertActions) {
                if (action.isDestructive) {
                    builder.setNegativeButton(action.title) { _, _ ->
                        action.action()
                    }
                } else {
                    builder.setPositiveButton(action.title) { _, _ ->
                        action.action()
                    }
                }
            }
            builder.create().show()
        }

        fun showFilterNoChangeApplyDialog(context: Context, onOk: () -> Unit) {
            val okAction = AlertDiaolgActions()
            // If the application instance is null, the label falls back to the literal OK; the
            // message below falls back to an empty string in the same way.
            okAction.title = AppDelegate.instance?.getString(R.string.filterView_okButton_text) ?: "OK"
            okAction.action = onOk

            val cancelAction = AlertDiaolgActions()
            cancelAction.title = AppDelegate.instance?.getString(R.string.filterView_cancelButton_text) ?: "Cancel"
            cancelAction.isDestructive = true
            // An empty action, so Cancel only closes the dialog.
            cancelAction.action = {}

            val message =
                AppDelegate.instance?.getString(R.string.filterView_noFilterChange_message) ?: ""
            showAlertView(context, null, message, true, arrayListOf(okAction, cancelAction))
        }

        fun showFilterResetConfirmDialog(context: Context, onConfirm: () -> Unit) {
            val okAction = AlertDiaolgActions()
            okAction.title = AppDelegate.instance?.getString(R.string.filterView_okButton_text) ?: "OK"
            okAction.action = onConfirm

            val cancelAction = AlertDiaolgActions()
            cancelAction.isDestructive = true
            cancelAction.title = AppDelegate.instance?.getString(R.string.filterView_cancelButton_text) ?: "Cancel"
            cancelAction.action = {}

            // Unlike the no-change dialog, the message is read from the passed context, while the
            // labels still come from the application instance.
            val message = context.getString(R.string.filterView_reset_message)
            showAlertView(context, null, message, true, arrayListOf(okAction, cancelAction))
        }

        fun showOnPremiseAlertView(
            context: Context,
            title: String?,
            message: String?,
            onActionTap: () -> Unit
        ) {
            val builder = AlertDialogBuilder(
                context
            )
            val view = LayoutInflater.from(context).inflate(
                R.layout.onpremise_dialog_layout,
                null
            )
            // The !! makes a missing id in the inflated layout throw here, before any dialog is
            // built.
            val titleTextView = view.findViewById<TextView>(R.id.dialogTitle)!!
            val descText = view.findViewById<TextView>(R.id.dialogMessage)!!
            val okButton = view.findViewById<TextView>(R.id.okButton)!!

            okButton.text = context.getString(R.string.loginView_okButton_text)

            builder.setView(view)
            builder.setCancelable(true)
            val alert = builder.create()
            // Hides the dialog window's own background, so only the inflated layout's background
            // shows.
            alert.window?.decorView?.background?.alpha = 0
            alert.setCancelable(true)
            alert.setCanceledOnTouchOutside(true)
            titleTextView.text = title
            descText.text = message
            // onActionTap runs before dismissal and only from this button; a back press or an
            // outside touch closes the dialog without calling it.
            okButton.setOnClickListener {
                onActionTap.invoke()
                alert.dismiss()
            }
            alert.show()
        }

        fun showOnPremiseSSLConsentAlertView(
            context: Context,
            callBack: CallBack?
        ) {
            val builder = AlertDialogBuilder(
                context
            )
            val view = LayoutInflater.from(context).inflate(
                R.layout.custom_delete_dialog,
                null,
                false
            )
            val title = view.findViewById<TextView>(R.id.dialogTitle)!!
            val desc = view.findViewById<TextView>(R.id.dialogMessage)!!
            val cancelButton = view.findViewById<TextView>(R.id.cancelButton)!!
            val deleteButton = view.findViewById<TextView>(R.id.deleteButton)!!
            view.setBackgroundColor(Color.TRANSPARENT)
            builder.setView(view)
            builder.setCancelable(true)
            val alert = builder.create()
            alert.setCancelable(true)
            alert.setCanceledOnTouchOutside(true)
            // Clearing the flag before dismiss lets the dismiss listener below report the refusal
            // as option(false, null).
            cancelButton.setOnClickListener {
                SessionHelperFunctions.isTrusted = false
                alert.dismiss()
            }
            // The user explicitly agreed to bypass certificate checks for this server
            deleteButton.setOnClickListener {
                // The flag is set before dismiss, so the dismiss listener, which runs on every
                // close including this one, skips the refusal callback and the caller gets only
                // option(true, context) from this click.
                SessionHelperFunctions.isTrusted = true
                CustomTrustManager.allowAllSSL()
                callBack?.option(true, context)
                alert.dismiss()
            }
            // A back press or an outside touch leaves the flag unchanged, so such a close reports
            // refusal only while the shared flag is already false.
            alert.setOnDismissListener {
                if (!SessionHelperFunctions.isTrusted) {
                    callBack?.option(false, null)
                }
            }
            title.text =
                view.context.getString(R.string.loginView_network_ssl_bypass_consent_title_connection_not_private)
            // The cancel button keeps its text from the layout; only the title, the message and
            // the consent button are set here.
            deleteButton.text = view.context.getString(R.string.loginView_network_ssl_bypass_consent_positive_btn_text)
            desc.text = view.context.getString(R.string.loginView_network_ssl_bypass_consent_message)
            alert.show()
        }

        fun showShareAlertDialog(context: Context, title: String?, message: String?, onConfirmClick: () -> Unit) {
            // Built the same way as the delete form but with a ZDShareErrorDialog: confirm runs
            // onConfirmClick and then closes, while dismiss only closes.
            val baseActivity = AppDelegate.currentActivity as BaseActivity
            val deleteDialogRef = Ref.ObjectRef<DialogFragment?>()
            val shareViewData = AlertViewData(
                title,
                message ?: "",
                context.getString(R.string.dashboardListView_noSelection_okButton_text),
                context.getString(R.string.dashboardView_dashboardDefault_cancelButton_title),
                false,
                {
                    shareConfirmed(onConfirmClick, deleteDialogRef)
                },
                {
                    shareDialogDismissed(deleteDialogRef)
                }
            )
            deleteDialogRef.element = ZDShareErrorDialog.getShareAlertDialogFragment(shareViewData)
            deleteDialogRef.element?.show(baseActivity.supportFragmentManager, "Delete Dialog Fragment")
        }
    }
}
