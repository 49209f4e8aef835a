/*
 * Implements FlowCollector3 with five unrelated emit behaviours chosen by kind, so first, second
 * and third mean something different in each branch. Some branches update Compose state or drive
 * an animator, and others transform the value and pass it on to a downstream collector. The
 * secondary constructor builds the kind 3 form, counting the context's thread elements once so
 * every emit can reuse that count.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class FlowCollectorWrapper(
    val first: Any,
    val second: Any,
    val third: Any,
    val kind: Int,
) : FlowCollector3 {

    constructor(collector: FlowCollector3, context: CoroutineContext) : this(
        first = context,
        second = ThreadContextUtils.countThreadElements(context),
        third = CoroutineTaskLambda(collector, null, 18),
        kind = 3,
    )

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val enabled = value as Boolean
                val bounds = second as DerivedDescriptor
                val state = first as MutableValueHolder
                // When the incoming flag is off, the state is set to false. Only when it is on
                // does the stored predicate run, on the source's current value and the target's
                // value.
                val computed = if (enabled) {
                    val predicate = third as MutableState
                    val block = predicate.value as Function2<Any?, Any?, Boolean>
                    block(bounds.source.current(), bounds.target.value)
                } else {
                    false
                }
                (state as MutableValueState).value = computed
            }
            1 -> {
                val collector = first as FlowCollector3
                // The emitted value is ignored, so each emission reruns the query and forwards the
                // new rows.
                val rows = QueryRunner.runSuspending(
                    second as LocalDatabase,
                    true,
                    false,
                    third as Function1<Any?, Any?>,
                )
                collector.emit(rows)
            }
            2 -> {
                val size = (value as Number).toFloat()
                val lastSize = third as FloatRef
                // An emit with an unchanged size does nothing. The new size is stored before
                // animating, so the next emit compares against it. When enabled, the snap target
                // 0.0012500006 / (size + 0.025000006) + 0.95 is about 1.0 for size 0 and falls
                // toward 0.95 as size grows.
                if (size != (lastSize.value as Number).toFloat()) {
                    lastSize.value = size
                    val enabled = ((first as SlotHolder).state as State).value as Boolean
                    val scope = second as AnimationHolder
                    if (enabled) {
                        (scope.animator as FloatAnimator).snapTo(0.0012500006f / (size + 0.025000006f) + 0.95f)
                    } else {
                        (scope.animator as FloatAnimator).animateTo(1.0f)
                    }
                }
            }
            3 -> EmptySerializers.emitInContext(
                context = first as CoroutineContext,
                value = value,
                count = second,
                writer = third as CoroutineTaskLambda,
            )
            else -> {
                val collector = first as FlowCollector3
                collector.emit(
                    TabResult(
                        HomeFilterViewModel.mapTabResult(
                            second as HomeChromeState,
                            third as String,
                            value as List<*>,
                        )
                    )
                )
            }
        }
    }
}
