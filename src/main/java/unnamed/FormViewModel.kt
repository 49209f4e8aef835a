package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex

/**
 * A form screen's state holder (CoroutineTaskLambda case 28 submits it): [formState] is what the
 * form shows, [submitLock] lets one submit run at a time.
 */
class FormViewModel(initial: FormState = FormState()) : ViewModel() {
    val submitLock = Mutex()
    val formState = MutableStateFlow(initial)

    companion object {
        /** Shows a failed submit's [error] on the form. */
        @JvmStatic
        fun showError(form: FormViewModel, error: Throwable) {
            form.formState.update { it.copy(error = error) }
        }
    }
}

/** What a form shows: its values, whether they are valid, the submit's result and its error. */
data class FormState(
    val values: Any? = null,
    val isValid: Boolean = false,
    val submitResult: ApiResult = ApiUnit,
    val error: Throwable? = null,
    val isSubmitted: Boolean = false,
) {
    companion object {
        /** copy with a default mask: a set bit i keeps field i of [state]. */
        @JvmStatic
        fun copyOf(
            state: FormState, values: Any?, isValid: Boolean, submitResult: ApiResult?, error: Throwable?,
            isSubmitted: Boolean, mask: Int
        ): FormState = FormState(
            if (mask and 1 != 0) state.values else values,
            if (mask and 2 != 0) state.isValid else isValid,
            if (mask and 4 != 0) state.submitResult else submitResult!!,
            if (mask and 8 != 0) state.error else error,
            if (mask and 16 != 0) state.isSubmitted else isSubmitted,
        )
    }
}
