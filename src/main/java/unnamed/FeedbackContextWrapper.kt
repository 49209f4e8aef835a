// Stand-in for the Apptics feedback SDK's context wrapper (outside code that no registry serves): the feedback screens
// attach their base context through it; this stand-in hands every lookup to the wrapped context unchanged.
package unnamed

import android.content.Context
import android.content.ContextWrapper

class FeedbackContextWrapper(base: Context) : ContextWrapper(base)
