// Stand-in for the Apptics core SDK's context cache (outside code that no registry serves): the holder of the
// application context that DependencyFactory maker [12] builds and the SDK's request config takes. Plain
// stand-in: it keeps the context it is given; nothing in the app calls another member.
package unnamed

import android.content.Context

class ContextCache(val context: Context)
