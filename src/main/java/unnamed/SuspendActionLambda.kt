/*
 * One SuspendLambda class holds a receiver and three untyped arguments, and stateId selects one of
 * thirteen bodies. create builds a fresh instance with the same arguments and stateId; states 0
 * and 8 take create's value as the new receiver. invoke casts its arguments to a scope and a
 * continuation, builds an instance through create, and runs invokeSuspend on it at once.
 * invokeSuspend casts the stored arguments to the types its state expects, so passing a wrong type
 * throws ClassCastException. The bodies launch child coroutines, exchange public keys, dispatch
 * account results, return annotated feedback images and adjust table popup state.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.zoho.apptics.feedback.ui.IZAFeedbackActivity
import com.zoho.apptics.feedback.ui.IZAImageAnnotationActivity
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import androidx.compose.runtime.MutableState
import io.ktor.utils.io.ByteReadChannel
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.ui.unit.LayoutDirection
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK

/**
 * Suspend lambda shared by several call sites; [stateId] selects which body runs.
 */
class SuspendActionLambda(
    var receiver: Any?,
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    completion: Continuation<Any?>?,
    val stateId: Int,
) : SuspendLambda(2, completion),
    Function2<Any?, Any?, Any?> {

    /**
     * Leaves receiver null. create fills it in only for states 0 and 8; every other state copies
     * it unchanged.
     */
    constructor(
        firstArg: Any?,
        secondArg: Any?,
        thirdArg: Any?,
        completion: Continuation<Any?>?,
        stateId: Int,
    ) : this(null, firstArg, secondArg, thirdArg, completion, stateId)

    /**
     * For states 0 and 8, value (the scope from invoke) becomes the receiver that their bodies
     * cast to CoroutineScope. Any stateId above 11 is rebuilt as 12, which still runs the else
     * body.
     */
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (stateId) {
        0 -> SuspendActionLambda(value, firstArg, secondArg, thirdArg, completion as Continuation<Any?>?, 0)
        1 -> SuspendActionLambda(receiver, firstArg, secondArg, thirdArg, completion as Continuation<Any?>?, 1)
        2 -> SuspendActionLambda(receiver, firstArg, secondArg, thirdArg, completion as Continuation<Any?>?, 2)
        3 -> SuspendActionLambda(receiver, firstArg, secondArg, thirdArg, completion as Continuation<Any?>?, 3)
        4 -> SuspendActionLambda(receiver, firstArg, secondArg, thirdArg, completion as Continuation<Any?>?, 4)
        5 -> SuspendActionLambda(receiver, firstArg, secondArg, thirdArg, completion as Continuation<Any?>?, 5)
        6 -> SuspendActionLambda(receiver, firstArg, secondArg, thirdArg, completion as Continuation<Any?>?, 6)
        7 -> SuspendActionLambda(receiver, firstArg, secondArg, thirdArg, completion as Continuation<Any?>?, 7)
        8 -> SuspendActionLambda(value, firstArg, secondArg, thirdArg, completion as Continuation<Any?>?, 8)
        9 -> SuspendActionLambda(receiver, firstArg, secondArg, thirdArg, completion as Continuation<Any?>?, 9)
        10 -> SuspendActionLambda(receiver, firstArg, secondArg, thirdArg, completion as Continuation<Any?>?, 10)
        11 -> SuspendActionLambda(receiver, firstArg, secondArg, thirdArg, completion as Continuation<Any?>?, 11)
        else -> SuspendActionLambda(receiver, firstArg, secondArg, thirdArg, completion as Continuation<Any?>?, 12)
    } as Continuation<Unit>

    /**
     * States 1, 4 and 8 return what invokeSuspend returned: the ApiResult, handleAuthResult's
     * value, or the launched Job. Every other state returns Unit whatever its body produced.
     */
    public override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        val continuation = p2 as Continuation<Any?>
        when (stateId) {
            0 -> {
                (create(scope, continuation) as SuspendActionLambda).invokeSuspend(Result.success(Unit))
                return Unit
            }

            1 -> {
                return (create(scope, continuation) as SuspendActionLambda).invokeSuspend(Result.success(Unit))
            }

            2 -> {
                (create(scope, continuation) as SuspendActionLambda).invokeSuspend(Result.success(Unit))
                return Unit
            }

            3 -> {
                (create(scope, continuation) as SuspendActionLambda).invokeSuspend(Result.success(Unit))
                return Unit
            }

            4 -> {
                return (create(scope, continuation) as SuspendActionLambda).invokeSuspend(Result.success(Unit))
            }

            5 -> {
                (create(scope, continuation) as SuspendActionLambda).invokeSuspend(Result.success(Unit))
                return Unit
            }

            6 -> {
                (create(scope, continuation) as SuspendActionLambda).invokeSuspend(Result.success(Unit))
                return Unit
            }

            7 -> {
                (create(scope, continuation) as SuspendActionLambda).invokeSuspend(Result.success(Unit))
                return Unit
            }

            8 -> {
                return (create(scope, continuation) as SuspendActionLambda).invokeSuspend(Result.success(Unit))
            }

            9 -> {
                (create(scope, continuation) as SuspendActionLambda).invokeSuspend(Result.success(Unit))
                return Unit
            }

            10 -> {
                (create(scope, continuation) as SuspendActionLambda).invokeSuspend(Result.success(Unit))
                return Unit
            }

            11 -> {
                (create(scope, continuation) as SuspendActionLambda).invokeSuspend(Result.success(Unit))
                return Unit
            }

            else -> {
                (create(scope, continuation) as SuspendActionLambda).invokeSuspend(Result.success(Unit))
                return Unit
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (stateId) {
            // Both launches use UNDISPATCHED, so each child runs on the current thread until its
            // first suspension point before the next line runs. Both children share the same
            // source.
            0 -> {
                val scope = receiver as CoroutineScope
                val start = CoroutineStart.UNDISPATCHED
                val source = firstArg as ViewStateSource
                scope.launch(start = start, block = ActionCoroutine(source, secondArg as CallbackHolder2, null, 0))
                scope.launch(start = start, block = AnrInsertTask(source, thirdArg as ShareAccessCallback, null, 24))
                return Unit
            }

            // Sends the client public key and stores the server's reply.
            1 -> {
                val context = receiver as Context
                val holder = firstArg as TaggedHolder
                val config = holder.config as ZCryptConfig
                val publicKeyPrefKey = config.publicKeyPrefKey
                // If creating the encrypted preferences throws, prefs stays null, and the prefs!!
                // below throws inside the try.
                var prefs: SharedPreferences? = null
                try {
                    prefs = EncryptedSharedPreferences.create(
                        "encrypted_prefs", MasterKeys.getOrCreate(
                            MasterKeys.AES256_GCM_SPEC
                        ), context,
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // The finally releases KeyExchangeSync.semaphore exactly once per run, whether the
                // body returns or throws, for example when no public key is stored and publicKey!!
                // fails.
                try {
                val publicKey = prefs!!.getString(publicKeyPrefKey, null)
                val client = holder.client as MultiHandler
                val endpoint = secondArg as String
                val requestPath = config.requestPath
                val request = JSONObject()
                request.put("client-public-key", publicKey!!)
                // runBlocking blocks the calling thread until KeyExchangeCall completes.
                val response: ApiResult = runBlocking(
                    EmptyCoroutineContext,
                    KeyExchangeCall(client, context, endpoint, requestPath, request, thirdArg as Map<*, *>?, null)
                )
                val serverPublicKey = response.responseJson()?.optString("server-public-key")
                // The expiry and the server key are stored only when there is no error and the key
                // is non-empty. The response is returned in every case.
                if (response.error == null && serverPublicKey != null && serverPublicKey.length > 0) {
                    val expiry = response.responseJson()?.optString("client-id-expiry")
                    CommonUtils.putPreference(context, "client-id-expiry", expiry!!)
                    CommonUtils.putPreference(context, config.serverKeyPrefKey, serverPublicKey)
                }
                return response
                } finally {
                    KeyExchangeSync.semaphore.release()
                }
            }

            // The close_account timestamp is saved only when errorCode is OK. The result is
            // dispatched either way, with the listener wrapped in ActionResultCallback.
            2 -> {
                val profile = secondArg as UserProfile
                val container = firstArg as IAMOAuth2SDK
                val deviceInfo = receiver as DeviceInfo
                if (deviceInfo.errorCode == ErrorCode.OK) {
                    val database = AccountsDatabase.getInstance(container.appContext)
                    val userId = profile.userId
                    val currentTimeMillis = System.currentTimeMillis()
                    database.saveTimestamp(currentTimeMillis, userId, "close_account")
                }
                val listener = thirdArg as ResultListener
                container.dispatchResult(profile, deviceInfo, ActionResultCallback(deviceInfo, container, profile, "close_account", listener))
                return Unit
            }

            // Forwards the profile, device info and callback to dispatchResult unchanged.
            3 -> {
                val container = receiver as IAMOAuth2SDK
                val profile = firstArg as UserProfile
                val deviceInfo = secondArg as DeviceInfo
                val callback = thirdArg as AbstractStatementHolder
                container.dispatchResult(profile, deviceInfo, callback)
                return Unit
            }

            // Returns handleAuthResult's value as this lambda's result.
            4 -> {
                val manager = receiver as AuthTokenManager
                return manager.handleAuthResult(firstArg as Context, secondArg as DeviceInfo, thirdArg as UserProfile)
            }

            // The annotated file goes to IZAFeedbackActivity as the intent's data URI.
            5 -> {
                val dialog = secondArg as AlertDialogHost
                val activity = receiver as IZAImageAnnotationActivity
                val intent = Intent(activity, IZAFeedbackActivity::class.java)
                val file = thirdArg as File
                intent.data = Uri.fromFile(file)
                intent.putExtra("attachmentPosition", activity.intent.getIntExtra("attachmentPosition", -1))
                intent.putExtra("fileSize", file.length())
                // An attachmentPosition of -1, the default when the extra is missing, means a new
                // attachment: the screen extras are copied and the activity is started. Otherwise
                // the intent is returned to the caller as RESULT_OK.
                if (activity.intent.getIntExtra("attachmentPosition", -1) == -1) {
                    intent.putExtra("orientation", activity.intent.getStringExtra("orientation"))
                    intent.putExtra("type", activity.intent.getStringExtra("type"))
                    intent.putExtra("source", activity.intent.getStringExtra("source"))
                    intent.putExtra("previousScreenName", activity.intent.getStringExtra("previousScreenName"))
                    intent.putExtra("fileName", firstArg as String)
                    (activity.startActivity(intent))
                } else {
                    activity.setResult(Activity.RESULT_OK, intent)
                }
                // The dialog is closed before onBackPressed leaves the annotation screen.
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                activity.onBackPressed()
                return Unit

            }

            // Hands the device info straight to deliverResult.
            6 -> {
                val helper = receiver as SsoKitHelper
                helper.deliverResult(firstArg as Context, secondArg as DeviceInfo, thirdArg as AbstractStatementHolder)
                return Unit
            }

            // Wraps the ErrorInfo in a DeviceInfo so that it goes through the same deliverResult
            // path as state 6.
            7 -> {
                val helper = receiver as SsoKitHelper
                val callback = thirdArg as AbstractStatementHolder
                val context = firstArg as Context
                val error = secondArg as ErrorInfo
                helper.deliverResult(context, DeviceInfo(error), callback)
                return Unit
            }

            // Uses the default start and returns the Job, which invoke passes back to its caller.
            8 -> {
                val scope = receiver as CoroutineScope
                val channel = firstArg as ByteReadChannel
                val responseHandler = secondArg as com.zoho.zdcore.zdcommon.libs.ZDDownloadFile
                val onResult = thirdArg as (Any?) -> Unit
                return scope.launch(block = ActionWrapper(channel, responseHandler, onResult, null, 25))
            }

            // States 9 and 10 differ only in the first value passed on (Bounds here,
            // LayoutDirection there) and in the helper's id, 5 or 6.
            9 -> {
                val scope = receiver as CoroutineScope
                val bounds = firstArg as Bounds
                val firstState = secondArg as MutableTransitionState<Boolean>
                val secondState = thirdArg as MutableTransitionState<Boolean>
                scope.launch(block = SuspendActionLambdaHelper(bounds, firstState, secondState, null, 5))
                return Unit
            }

            10 -> {
                val scope = receiver as CoroutineScope
                val layout = firstArg as LayoutDirection
                val firstState = secondArg as MutableTransitionState<Boolean>
                val secondState = thirdArg as MutableTransitionState<Boolean>
                scope.launch(block = SuspendActionLambdaHelper(layout, firstState, secondState, null, 6))
                return Unit
            }

            // Shifts the open cell popup by the current scroll and notifies the table.
            11 -> {
                val popupState = secondArg as MutableState<Any?>
                val value = popupState.value as CellPopupState?
                if (value != null) {
                    // The shift is the scroll value minus the offset stored in the popup,
                    // converted with toDp. For example, a scroll of 120 and an offset of 100 move
                    // startX left by toDp(20). Copying the position keeps its other coordinates.
                    val shift = CommonUtils.toDp((thirdArg as Bounds).state.floatValue - value.contentOffset)
                    val startX = value.startX - shift
                    popupState.value = value.copy(position = value.position.copy(x = startX))
                }
                // receiver is used only as a flag here. firstArg is the listener, while the else
                // branch reads its listener from secondArg.
                if (receiver != null) {
                    (firstArg as TableCellListener).onCellClicked(null)
                }
                return Unit
            }

            // Clears the selected cell once scrolling starts.
            else -> {
                val layout = receiver as LayoutDirection
                // Does nothing unless scrollState reports scrolling. firstArg acts only as a
                // non-null flag, and the listener comes from secondArg.
                if (layout.scrollState.isScrolling()) {
                    (thirdArg as MutableState<Any?>).value = null
                    if (firstArg != null) {
                        (secondArg as TableCellListener).onCellClicked(null)
                    }
                }
                return Unit
            }
        }
    }
}
