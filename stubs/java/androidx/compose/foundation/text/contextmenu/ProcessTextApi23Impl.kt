// Stand-in for compose-foundation 1.9's process-text activity query (ProcessTextApi23Impl), which the served
// foundation 1.8.2 lacks: the activities that take ACTION_PROCESS_TEXT for plain text.
package androidx.compose.foundation.text.contextmenu

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo

object ProcessTextApi23Impl {
    /** Lists the activities that process selected text. */
    var processTextActivitiesQuery: (Context) -> List<ResolveInfo> = { context ->
        context.packageManager.queryIntentActivities(Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain"), 0)
    }
}
