/*
 * Runs one of four coroutine bodies, chosen by kind, as a suspend function of a CoroutineScope.
 * The first constructor fixes kind 0 and starts two child coroutines that share the same
 * DrawModifierNode2. The second constructor carries an IAMOAuth2SDK and four arguments whose types
 * depend on kind. For those kinds it calls one SDK method and returns Unit.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK

class AnimationRun private constructor(
    val kind: Int,
    val host: Any?,
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val fourthArg: Any?
) : suspend (CoroutineScope) -> Any {

    constructor(wh: DrawModifierNode2, v: Constraints2, ia1: DispatchingThunk2, ha1: ChartScrollCallback) :
        this(0, null, wh, v, ia1, ha1)

    /**
     * The trailing i becomes kind. 1 dispatches, 2 applies a photo update, and any other nonzero
     * value registers a profile. A 0 here would select the launch branch and fail its casts.
     */
    constructor(ak: IAMOAuth2SDK, o1: Any?, o2: Any?, o3: Any?, o4: Any?, i: Int) :
        this(i, ak, o1, o2, o3, o4)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any {
        if (kind == 0) {
            val wh = firstArg as DrawModifierNode2
            scope.launch(
                block = SwitchedSuspendLambda(wh, secondArg as Constraints2, thirdArg as DispatchingThunk2, null, 12)
                    as suspend CoroutineScope.() -> Unit
            )
            // Both launches run at the same time. The Job of the second one is returned, and the
            // first Job is not kept.
            return scope.launch(
                block = AnrInsertTask(wh, fourthArg as ChartScrollCallback, null, 17)
                    as suspend CoroutineScope.() -> Unit
            )
        } else if (kind == 1) {
            val m = host as IAMOAuth2SDK
            val j = firstArg as UserProfile
            val kk = secondArg as DeviceInfo
            val iu = thirdArg as ResultListener
            // Only the enum constant's name is passed on to the callback.
            val s = (fourthArg as SourceType).name
            m.dispatch(j, kk, DispatchCallback(kk, m, j, s, iu))
        } else if (kind == 2) {
            val m = host as IAMOAuth2SDK
            val gj = firstArg as ProfileResponse
            val s = secondArg as String
            val tg = thirdArg as UserInfoHolder
            val s1 = fourthArg as String
            m.applyPhotoUpdate(gj, s, tg, s1)
        } else {
            val m = host as IAMOAuth2SDK
            val context = firstArg as Context
            val gj = secondArg as ProfileResponse
            val kk = thirdArg as DeviceInfo
            val j = fourthArg as UserProfile
            m.registerProfile(context, gj, kk, j)
        }
        return Unit
    }
}
