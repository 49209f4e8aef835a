/*
 * Acts as one zero-argument function whose action depends on kind. Kind 0 flips a boolean state
 * and marks a ToggleState changed, and kind 1 marks a back stack entry in the host's registry.
 * Kind 2 hands the entry to an ActionTarget, and any other kind returns a datastore file. first
 * and second are cast according to kind, so they must hold the types that kind expects, or the
 * cast throws.
 */
package unnamed

import android.content.Context
import java.io.File
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry

class MultiActionLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Lambda<Any?>(0), Function0<Any?> {

    // Constructor for the ActionTarget + NavBackStackEntry variant (case 2); the flag is not used
    constructor(target: ActionTarget, node: NavBackStackEntry, flag: Boolean) : this(2, target, node)

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val state = first as MutableState<Any?>
                state.value = !(state.value as Boolean)
                (second as ToggleState).changed = true
                Unit
            }
            1 -> {
                val host = first as ComponentHost
                val node = second as NavBackStackEntry
                host.registry().mark(node, false)
                Unit
            }
            2 -> {
                val target = first as ActionTarget
                val node = second as NavBackStackEntry
                target.handle(node)
                Unit
            }
            else -> {
                val context = first as Context
                // For example, a fileName of "settings" yields
                // filesDir/datastore/settings.preferences_pb under the application context.
                val fileName = (second as DataStoreDelegate).fileName + ".preferences_pb"
                File(context.applicationContext.filesDir, "datastore/$fileName")
            }
        }
    }
}
