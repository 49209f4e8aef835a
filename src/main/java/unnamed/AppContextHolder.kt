package unnamed

import android.app.Application
import android.content.Context

/**
 * The running application, set once at start-up (ZDAppDataServicesRegistrar), for code that has
 * no context of its own to read strings and resources from.
 */
object AppContextHolder {
    lateinit var application: Application

    val applicationContext: Context
        get() = application.applicationContext

    val context: Context
        get() = application.applicationContext
}
