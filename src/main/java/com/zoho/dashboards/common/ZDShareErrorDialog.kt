/*
 * Hosts the share alert composable inside a DialogFragment. getShareAlertDialogFragment sets the
 * alert data on the new fragment before it is shown. The field is not put in arguments, so a
 * fragment rebuilt by the system has null data, and its content then dismisses the dialog.
 */
package com.zoho.dashboards.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import com.zoho.dashboards.shareview.AlertViewData

class ZDShareErrorDialog : DialogFragment() {
    private var alertViewData: AlertViewData? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                alertViewData?.let { ZDShareAlertDialog(it) } ?: run {
                    dialog?.dismiss()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismisses the dialog once the Compose view is torn down.
        dialog?.dismiss()
    }

    companion object {
        const val TAG = "Delete Dialog Fragment"
        fun getShareAlertDialogFragment(alertViewData: AlertViewData): ZDShareErrorDialog {
            val dialog = ZDShareErrorDialog()
            dialog.alertViewData = alertViewData;
            return dialog;
        }
    }
}
