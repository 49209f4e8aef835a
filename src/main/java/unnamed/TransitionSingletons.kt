/*
 * Exposes one shared TransitionLambda instance as a three-argument function field.
 */
package unnamed

import kotlin.jvm.functions.Function3

object TransitionSingletons {
    @JvmField
    val transitionFunction: Function3<Any?, Any?, Any?, Any?> = TransitionLambda.instance
}
