/*
 * Fills the feedback screen's account spinner, or decides whether to show the anonymous alert,
 * depending on mode. The account name is loaded on the IO dispatcher. The rest runs after
 * withContext returns, on the caller's dispatcher, because it touches the activity's views. In
 * mode 0 the view model's account list is built once, then the spinner gets its adapter and
 * listener, and a selection is restored or chosen. In every other mode nothing on the spinner
 * changes.
 */
package unnamed

import com.zoho.apptics.feedback.ui.AppticsFeedbackViewModel
import com.zoho.apptics.feedback.ui.IZAFeedbackActivity
import com.zoho.zadashboards.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FeedbackSpinnerSetup(private val activity: IZAFeedbackActivity, private val mode: Int)  {

    suspend fun start() {
        val accountName = withContext(Dispatchers.IO) {
            AccountLoader(activity, mode).invoke()
        }
        when (mode) {
            0 -> {
                // The list is built only while it is empty, so running start again with the same
                // view model does not add entries twice.
                if (activity.viewModel.accounts.isEmpty()) {
                    if (FeedbackHelper.allowAnonymous) {
                        activity.viewModel.accounts.add(activity.getString(R.string.apptics_feedback_label_title_anonymous))
                    }

                    if (accountName != null && !StringUtils.isBlank(accountName)) activity.viewModel.accounts.add(accountName)

                    // The activity is finished only when neither anonymous feedback nor account
                    // choice is allowed and no account name was found.
                    if (!FeedbackHelper.allowAnonymous && !FeedbackHelper.allowAccountChoice && activity.viewModel.accounts.isEmpty()) {
                        activity.finish()
                    }

                    if (FeedbackHelper.allowAccountChoice) activity.viewModel.accounts.add(activity.getString(R.string.apptics_choose_account_name))
                }

                activity.mailLayout.adapter = FeedbackSpinnerAdapter(activity)
                activity.mailLayout.onItemSelectedListener =
                    SpinnerItemSelectedListener(activity)

                val viewModel: AppticsFeedbackViewModel = activity.viewModel
                // -1 means no selection has been stored yet. Otherwise the stored index is
                // reapplied to the spinner.
                if (viewModel.getSelectedIndex() != -1) {
                    activity.mailLayout.setSelection(viewModel.getSelectedIndex())
                } else {
                    viewModel.setSelectedIndex(0)

                    if (FeedbackHelper.allowAnonymous) {
                        // Example: the list [Anonymous, name, Choose] has size 3, so index 1
                        // selects the account name. [Anonymous, name] has size 2 with no choose
                        // entry, so it also gets 1. [Anonymous, Choose] gets 0.
                        if (viewModel.accounts.size == 3 || (viewModel.accounts.size == 2 && !viewModel.accounts.contains(activity.getString(R.string.apptics_choose_account_name)))) {
                            viewModel.setSelectedIndex(1)
                        } else {
                            viewModel.setSelectedIndex(0)
                        }
                    } else {
                        viewModel.setSelectedIndex(0)
                    }

                    activity.mailLayout.setSelection(viewModel.getSelectedIndex())
                }
            }
            else -> {
                // In other modes the alert shows only when the stored preference asks for it and
                // no account name was loaded.
                if(FeedbackHelper.feedbackModule.preferences().getBoolean("anonymousAlertByDefault",false) && accountName == null){
                    activity.showAnonymousAlert()
                }
            }
        }
    }

}
