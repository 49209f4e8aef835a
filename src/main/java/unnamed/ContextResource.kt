package unnamed

import android.content.Context

/** A dependency built over the application [context] and a shared object [pool] ([PatternParser.get]). */
class ContextResource(@JvmField val context: Context, @JvmField val pool: ObjectPool)
