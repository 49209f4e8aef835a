package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * The Apptics session store (AppServices' `sessionStore` entry, DependencyFactory's maker 7): the SDK's manager,
 * the application context and the SDK's shared preferences it works with. The syncers and configs that
 * DependencyFactory builds take it as a dependency; no caller reads from it.
 */
class FeedbackTask(
    val appticsManager: AppticsManager,
    val appContext: Context,
    val sharedPreferences: SharedPreferences
)
