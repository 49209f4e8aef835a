/*
 * A two-argument suspend lambda that hands a captured DeviceInfo to IAMOAuth2SDK.dispatch. create
 * copies owner, target and variant into a fresh instance bound to the new continuation. invoke
 * then runs that copy's invokeSuspend at once with a Unit result, so each call works on its own
 * instance. Variants 1, 2 and 3 share one body, which never suspends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK

class DispatchLambda8(@JvmField val owner: IAMOAuth2SDK, @JvmField val target: DeviceInfo, continuation: Continuation<*>?, @JvmField val variant: Int) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * value is not kept; a variant outside 0 to 2 becomes 3.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (variant) {
        0 -> DispatchLambda8(owner, target, completion, 0)
        1 -> DispatchLambda8(owner, target, completion, 1)
        2 -> DispatchLambda8(owner, target, completion, 2)
        else -> DispatchLambda8(owner, target, completion, 3)
    }

    /**
     * p2 must be a Continuation or the cast throws; p1 only reaches create, which ignores it.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val ni = p1
        val ni2 = p2 as Continuation<*>
        val unit = Unit
        return when (variant) {
            0 -> {
                val sf = create(ni, ni2)
                val af = sf as DispatchLambda8
                af.invokeSuspend(Result.success(unit))
                throw NullPointerException()
            }
            else -> {
                val sf = create(ni, ni2)
                val af = sf as DispatchLambda8
                af.invokeSuspend(Result.success(unit))
                unit
            }
        }
    }

    public override fun invokeSuspend(value: Result<Any?>): Any? {
        val unit = Unit
        val deviceInfo = target
        val appViewModel = owner
        when (variant) {
            0 -> {
                value.throwOnFailure()
                val pinTabPositionJob = IAMOAuth2SDK.pinTabPositionJob
                throw NullPointerException()
            }
            else -> {
                // A failed result is rethrown here, before anything is dispatched.
                value.throwOnFailure()
                // Dispatches target between the two shared IAMOAuth2SDK arguments. It never
                // suspends and returns Unit.
                appViewModel.dispatch(IAMOAuth2SDK.leadingArgument, deviceInfo, IAMOAuth2SDK.trailingArgument)
                return unit
            }
        }
    }
}
