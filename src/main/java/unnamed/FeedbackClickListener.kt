/*
 * Handles feedback screen clicks by id. Id 0 calls AppticsFeedbackViewModel.m() only when
 * viewModel.q() is true, and then closes the activity. Any other id first calls viewModel.w(false)
 * and then opens the diagnostics activity. The isLogs extra is true for id 1 and false for every
 * other id.
 */
package unnamed

import android.content.Intent
import android.view.View
import com.zoho.apptics.feedback.ui.AppticsFeedbackViewModel
import com.zoho.apptics.feedback.ui.IZAFeedbackActivity
import com.zoho.apptics.feedback.ui.IZAFeedbackDiagnosticsActivity

class FeedbackClickListener(
    private val activity: IZAFeedbackActivity,
    private val id: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (id) {
            0 -> {
                if (activity.viewModel.q()) {
                    AppticsFeedbackViewModel.m()
                }
                // The activity finishes whether or not q() returned true.
                activity.finish()
            }
            1 -> {
                // Opens the diagnostics screen showing logs
                activity.viewModel.w(false)
                val intent = Intent(activity, IZAFeedbackDiagnosticsActivity::class.java)
                intent.putExtra("isLogs", true)
                activity.startActivity(intent)
            }
            else -> {
                // Opens the diagnostics screen without logs
                activity.viewModel.w(false)
                val intent = Intent(activity, IZAFeedbackDiagnosticsActivity::class.java)
                intent.putExtra("isLogs", false)
                activity.startActivity(intent)
            }
        }
    }
}
