package unnamed

import android.content.Context
import kotlin.coroutines.CoroutineContext

/**
 * What the Apptics device-token request (SuspendTaskLambda4's kind 2) reads from its owner: the
 * app [context] (the stored, encrypted uuid) and the [dispatcher] its steps switch to.
 */
interface TokenRequestHelper {
    val context: Context
    val dispatcher: CoroutineContext
}
