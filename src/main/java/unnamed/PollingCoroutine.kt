/*
 * Runs one frame callback on each loop, passing a shared float through BlockRunner. The loop ends
 * only when the context holds a CoroutineKey element. Whenever the callback leaves the float at
 * zero, the loop waits for the scope's motion scale factor before starting the next frame.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.first
import kotlin.jvm.internal.Ref
import androidx.compose.runtime.MutableState

class PollingCoroutine(
  private val source: MutableState<*>,
  private val tracker: VisibilityEffectHolder
) {
  suspend fun run(scope: CoroutineScope) {
    // Starts at 1 so the first frame runs without waiting.
    val visibleRef = Ref.FloatRef()
    visibleRef.element = 1f

    while (true) {
      val frameAction = BlockRunner(source, tracker, visibleRef, scope, 5)

      // This check runs on each iteration, before a frame is requested.
      val contextElement = coroutineContext.get(CoroutineKey.INSTANCE as kotlin.coroutines.CoroutineContext.Key<kotlin.coroutines.CoroutineContext.Element>)
      if (contextElement != null) {
        CoroutineUtil.unsupportedContext()
        break
      }

      val clock = MonotonicFrameClockProvider.getMonotonicFrameClock(coroutineContext)
      clock.withFrameNanos { frameAction(it) }

      // While the value is zero, suspend until the observed flow matches the predicate
      if (visibleRef.element == 0f) {
        val valueFlow = StateFactory2.observe { scope.coroutineContext[androidx.compose.ui.MotionDurationScale]?.scaleFactor ?: 1f }
        // first suspends until PositiveFloatPredicate accepts an emitted scale factor, where a
        // missing scale counts as 1.
        valueFlow.first(
          PositiveFloatPredicate(2, null) as suspend (Float) -> Boolean
        )
      }
    }
  }
}
