package unnamed

import android.content.Context
import android.content.res.Configuration

/** Whether the system is in night (dark) mode, read from [context]'s current configuration. */
fun isSystemNightMode(context: Context): Boolean =
    (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
