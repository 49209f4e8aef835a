/*
 * Picks one of three steps by id. Ids 0 and 1 each give the callback's tracker a step name, a
 * runnable from the callback, and a DialogAction built from a producer and a fresh ref, then read
 * the step's value back out of that ref. Any other id measures the layout coordinates that
 * onDismiss returns. The "positioner" step builds its producer as a second instance with id 2, so
 * that step's producer is the measuring branch.
 */
package unnamed

import kotlin.jvm.internal.Ref
import androidx.compose.ui.layout.LayoutCoordinates

class ActionMenuSupplier(
    private val callback: ActionModeCallback,
    private val measurer: Measurer,
    private val id: Int
) : Function0<Any> {
    override fun invoke(): Any {
        when (id) {
            0 -> {
                // Runs the "dataBuilder" step, which stores its value in the ref
                val showRunnable = callback.showRunnable
                val dispatcher = ActionDispatcher(measurer, 6)
                val ref = Ref.ObjectRef<Any?>()
                callback.tracker.track("dataBuilder", showRunnable, DialogAction(dispatcher, ref))
                // The ref is empty if the tracked action never stored a value, and this then
                // throws the same error as reading an unset lateinit property.
                val result = ref.element
                    ?: throw UninitializedPropertyAccessException("lateinit property result has not been initialized")
                return result as DataBuilderResult
            }
            1 -> {
                // Runs the "positioner" step, which stores its value in the ref
                val hideRunnable = callback.hideRunnable
                val positioner = ActionMenuSupplier(callback, measurer, 2)
                val ref = Ref.ObjectRef<Any?>()
                callback.tracker.track("positioner", hideRunnable, DialogAction(positioner, ref))
                val result = ref.element
                    ?: throw UninitializedPropertyAccessException("lateinit property result has not been initialized")
                return result as Measurement
            }
            else -> {
                val event = callback.onDismiss.invoke() as LayoutCoordinates
                // Coordinates that are not valid skip measuring and give Measurement.EMPTY.
                if (event.isValid()) {
                    val mapped = measurer.measure(event)
                    return mapped.layoutOf(event.positionAt(0L))
                }
                return Measurement.EMPTY
            }
        }
    }
}
