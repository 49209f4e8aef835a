package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * The Apptics session store (AppServices' `sessionStore` entry, DependencyFactory's maker 7): the SDK's manager,
 * the application context and the SDK's shared preferences it works with. The syncers and configs that
 * DependencyFactory builds take it as a dependency; AppticsLogSync sends its log files through it (the SDK's
 * event logger: CrashSyncer names it `eventLogger`).
 */
class FeedbackTask(
    val appticsManager: AppticsManager,
    val appContext: Context,
    val sharedPreferences: SharedPreferences
) {
    /**
     * Sends one log file's text ([logs], of [feature]) with the SDK's [samplingRate] (or its "no value" sentinel) to
     * the analytics service. That service can't be had here, so nothing is sent: the failed response.
     */
    fun sendLogsInfo(feature: String, logs: String, samplingRate: Any): ApiResponse = ApiResponse(null)
}
