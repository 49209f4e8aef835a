// Stand-in for the Apptics core SDK's user manager (outside code that no registry serves): the store of the users
// registered with the Apptics service, which DependencyFactory maker [28] builds and the config source takes.
// Plain stand-in: it keeps the parts it is built with; nothing in the app calls another member, and the Apptics
// service that registers users can't be had.
package unnamed

import android.content.Context
import android.content.SharedPreferences

class UserManager(
    val appContext: Context,
    val timeProvider: TimeProvider,
    val dataStore: DataStore2,
    val sharedPrefs: SharedPreferences
)
