/*
 * Suspending callback that runs the target's value through the default interpolator and passes the
 * result to the state's animatable through updateTo. Both kind branches run identical steps, so
 * kind never changes the outcome.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class AnimationLambda(
    val contextProvider: AnimatedState,
    val config: AnimationTarget,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val animatable = contextProvider.animatable
                val target = Interpolators.DEFAULT.transform(config.value)
                animatable.updateTo(target)
            }
            else -> {
                val animatable = contextProvider.animatable
                val target = Interpolators.DEFAULT.transform(config.value)
                animatable.updateTo(target)
            }
        }
    }
}
