package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * The night-mode condition's broadcast receiver (AbstractHolder.register; AppCompat's AutoNightModeManager receiver):
 * each broadcast of the condition's filter (power-save change, or time set / time zone / minute tick) re-applies the
 * night mode through the holder's onDestroy, which NightModeCondition implements as applyNightMode. [kind] is the
 * merged class's tag; 0 is the only one built.
 */
class StateReceiver(private val holder: AbstractHolder, private val kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        holder.onDestroy()
    }
}
