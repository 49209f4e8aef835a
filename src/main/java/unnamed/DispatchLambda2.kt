/*
 * Suspend lambda that calls finish or cancel on target, chosen by caseIndex: 0, 3 and 6 finish,
 * while 1, 2 and every other value cancel. invoke builds a fresh copy through create, ignoring p1,
 * and runs it at once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/** Suspend lambda that finishes or cancels [target], depending on [caseIndex]. */
internal class DispatchLambda2(
  private val target: ThrottledDensity,
  completion: Continuation<Any?>?,
  private val caseIndex: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
    DispatchLambda2(target, completion as Continuation<Any?>, caseIndex) as Continuation<Unit>

  override fun invoke(p1: Any?, p2: Any?): Any? =
    (create(p1, p2 as Continuation<*>) as DispatchLambda2).invokeSuspend(Result.success(Unit))

  override fun invokeSuspend(result: Result<Any?>): Any {
    // A failed result is rethrown here, before target is touched.
    result.getOrThrow()
    when (caseIndex) {
      0 -> target.finish()
      1 -> target.cancel()
      2 -> target.cancel()
      3 -> target.finish()
      6 -> target.finish()
      else -> target.cancel()
    }
    return Unit
  }
}
