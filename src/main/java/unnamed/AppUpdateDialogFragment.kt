/*
 * Shows an in-app update alert built from the AppticsAppUpdateAlertData stored in the fragment
 * arguments, and reports how the user responds. onCreateDialog picks a popup theme, inflates the
 * version_alert layout, fills its texts from state, and hides buttons according to state.option.
 * It wires each button to an AppUpdateClickListener tagged with an index. Cancelling the dialog
 * counts as ignoring the update and sends IGNORE_CLICKED statistics. onStart then widens the
 * window to 90% of the screen width.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zoho.apptics.common.AppticsSettings
import com.zoho.zadashboards.R

class AppUpdateDialogFragment : DialogFragment() {
    // The alert AppUpdateManager.showUpdateDialog put in the arguments under "updateData".
    val stateLazy: Lazy<AppticsAppUpdateAlertData> =
        lazy { requireArguments().getParcelable<AppticsAppUpdateAlertData>("updateData")!! }
    /**
     * The first read unparcels the alert. requireArguments throws when the fragment has no
     * arguments, and the !! throws when "updateData" is absent, so nothing may read state before
     * the arguments are set.
     */
    val state: AppticsAppUpdateAlertData
        get() = stateLazy.value


    /**
     * A back press or outside touch is handled as ignoring the update: the update is marked
     * ignored first, then IGNORE_CLICKED is reported with the alert's updateId.
     */
    override fun onCancel(di: DialogInterface) {
        super.onCancel(di)
        AppUpdateManager.ignoreUpdate()
        AppUpdateManager.sendStatistics(state.updateId, AppUpdateAction.IGNORE_CLICKED)
    }

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        var theme: Int = AppticsSettings.popupThemeRes
        // A popupThemeRes of 0 means no theme is configured, so the bundled popup style is used;
        // the same theme feeds both the builder and the inflater below.
        if (theme == 0) {
            theme = R.style.AppticsInAppUpdatePopupTheme
        }

        val dialog: Dialog? = getDialog()
        if (dialog != null) {
            val window = dialog.getWindow()
            if (window != null) {
                window.requestFeature(Window.FEATURE_NO_TITLE)
            }
        }

        // Fall back to the base builder when the themed one cannot be loaded
        val dialogBuilder: AlertDialog.Builder = try {
            MaterialAlertDialogBuilder(
                requireContext(),
                theme
            )
        } catch (e: NoClassDefFoundError) {
            if (AppticsDebug.isDebugMode) {
                Log.e("Apptics Debug", "AppticsAppUpdate", e)
            }
            AlertDialog.Builder(
                requireContext(),
                theme
            )
        }

        // Inflating through a themed context makes the custom view resolve its styles against the
        // popup theme.
        val layoutInflater = LayoutInflater.from(
            ContextThemeWrapper(requireContext(), theme))
        val view = layoutInflater.inflate(R.layout.version_alert, null as ViewGroup?, false)
        val update = view.findViewById<TextView>(R.id.update)
        update.setText(this.state.updateNowText)
        val ignore = view.findViewById<TextView>(R.id.ignore)
        ignore.setText(this.state.neverAgainText)
        val remindLater = view.findViewById<TextView>(R.id.remind_later)
        remindLater.setText(this.state.remindMeLaterText)
        val versionAlertTitle = view.findViewById<TextView>(R.id.version_alert_title)
        versionAlertTitle.setText(this.state.featureTitle)
        val versionAlertDescription = view.findViewById<TextView>(R.id.version_alert_desc)
        versionAlertDescription.setText(this.state.features)

        // Option "2" drops the never-again button, and "3" also drops remind-later, which leaves
        // only the update button; any other value shows all three.
        if (this.state.option == "2") {
            ignore.setVisibility(View.GONE)
        } else if (this.state.option == "3") {
            ignore.setVisibility(View.GONE)
            remindLater.setVisibility(View.GONE)
        }

        // The index is what tells the three buttons apart inside the shared listener class.
        update.setOnClickListener(AppUpdateClickListener(this, 0))
        ignore.setOnClickListener(AppUpdateClickListener(this, 1))
        remindLater.setOnClickListener(AppUpdateClickListener(this, 2))

        dialogBuilder.setView(view)
        return dialogBuilder.create()
    }

    override fun onStart() {
        super.onStart()
        if (getDialog() == null || getDialog()!!.getWindow() == null) {
            return
        }
        // For example, a display 1080 px wide gives 972 px; the height wraps the content.
        val desiredWidth =
            (getResources().getDisplayMetrics().widthPixels * 0.9).toInt()
        val dialog: Dialog? = getDialog()
        if (dialog != null) {
            val window = dialog.getWindow()
            if (window != null) {
                window.setLayout(desiredWidth, WindowManager.LayoutParams.WRAP_CONTENT)
            }
        }
    }
}
