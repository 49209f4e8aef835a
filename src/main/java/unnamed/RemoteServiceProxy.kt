package unnamed

import com.google.android.gms.common.api.internal.ListenerHolder
import com.google.android.gms.tasks.TaskCompletionSource

/**
 * A play-services client's listener registry as [PatternParser]'s cancel listener uses it: when the registration's task
 * is cancelled, the listener registered under [ListenerHolder.ListenerKey] is unregistered (best effort).
 */
interface RemoteServiceProxy {
    fun unregister(key: ListenerHolder.ListenerKey<*>, removeListener: Boolean, source: TaskCompletionSource<Any?>)
}
