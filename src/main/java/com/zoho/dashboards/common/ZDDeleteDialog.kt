package com.zoho.dashboards.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import com.zoho.dashboards.shareview.AlertViewData

/**
 * A Fragment that displays a delete confirmation dialog.
 *
 * The dialog's content is configured by an `AlertViewData` object.
 */
@Suppress("DialogFragmentCallbacksDetector")
public class ZDDeleteDialog: DialogFragment() {
    /**
     * Set only by getZDDeleteDialogFragment, and kept in memory rather than in the fragment
     * arguments.
     */
    private var alertViewData: AlertViewData? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Without data there is nothing to show, so the view teardown runs and the dialog
                // is dismissed.
                if (alertViewData != null) {
                    // Keyed on the fragment, so the same dismiss lambda is reused across
                    // recompositions.
                    val onDismiss = remember(this@ZDDeleteDialog) {
                        { dialog?.dismiss() }
                    }
                    ZDDeleteAlertDialog(alertViewData!!, onDismiss)
                } else {
                    this@ZDDeleteDialog.onDestroyView()
                }
            }
        }
    }

    public companion object {
        public const val TAG: String = "Delete Dialog Fragment"

        /**
         * Creates a new instance of the `ZDDeleteDialog` fragment.
         * @param alertViewData The data for the alert view.
         * @return A new instance of [ZDDeleteDialog].
         */
        public fun getZDDeleteDialogFragment(alertViewData: AlertViewData): ZDDeleteDialog {
            return ZDDeleteDialog().apply {
                this.alertViewData = alertViewData
            }
        }
    }

    /**
     * Dismisses the dialog whenever the view is destroyed, including the direct call from
     * setContent when there is no data.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        dialog?.dismiss()
    }
}
