/*
 * Runs feedback submission as a two-argument suspend lambda: invoke makes a fresh copy through
 * create, bound to the given continuation, and runs its body once with a successful Unit result.
 * The body stores values from the activity's o in a shared ObjectRef, reads four intent extras,
 * and hands them with the screen name, spinner and two switches to the view model's t. The same
 * ObjectRef is given to a FeedbackCallback, so the value it holds last is the one the callback
 * sees.
 */
package unnamed

import android.app.Dialog
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.SwitchCompat
import com.zoho.apptics.feedback.ui.AppticsFeedbackViewModel
import com.zoho.apptics.feedback.ui.IZAFeedbackActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class FeedbackSubmitLambda2(
    val activity: IZAFeedbackActivity, val screenName: String,
    val spinner: AppCompatSpinner, val switchA: SwitchCompat,
    val switchB: SwitchCompat, continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * Copies the captured activity, screen name and views into a new instance tied to completion;
     * value is not used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        FeedbackSubmitLambda2(activity, screenName, spinner, switchA, switchB, completion as Continuation<Any?>) as Continuation<Unit>

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val lambda = create(p1 as CoroutineScope?, p2 as Continuation<*>) as FeedbackSubmitLambda2
        // The body contains no suspension point, so it runs once directly, and invoke returns Unit
        // whatever the body yields.
        lambda.invokeSuspend(Result.success(Unit))
        return Unit
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val mProgressDialog = SuspendHelpers.refAfterResult(result)
        val activity = this.activity
        mProgressDialog.element = IZAFeedbackActivity.o(activity, com.zoho.zadashboards.R.string.apptics_image_processing_progress)
        val imageUploaded = Ref.BooleanRef()
        val failedImageList = Ref.ObjectRef<String>()
        val viewModel: AppticsFeedbackViewModel = activity.viewModel
        for (attachment in viewModel.d) {
        }
        if (!imageUploaded.element) {
            val progress: Dialog = IZAFeedbackActivity.o(activity, com.zoho.zadashboards.R.string.apptics_feedback_progress)
            mProgressDialog.element = progress
            progress.show()
        }
        val submitModel: AppticsFeedbackViewModel = activity.viewModel
        // A missing extra falls back to a fixed default, so FeedbackExtras never receives null.
        val option = FeedbackExtras(
            activity.intent.getStringExtra("orientation") ?: "0",
            activity.intent.getStringExtra("previousScreenName") ?: "",
            activity.intent.getStringExtra("type") ?: "0",
            activity.intent.getStringExtra("source") ?: "1"
        )
        submitModel.t(
            option, screenName, spinner, switchA, switchB,
            failedImageList.element,
            FeedbackCallback(activity, mProgressDialog)
        )
        return Unit
    }
}
