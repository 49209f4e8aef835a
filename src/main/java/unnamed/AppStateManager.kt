package unnamed

import kotlinx.coroutines.sync.Mutex
import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Job

class AppStateManager(
    val context: Context,
    val store: DataStore2,
    val cache: AppticsManager,
    val config: ConfigSource,
    val policy: SdkRequestConfig,
) : CacheLoader {

    var pendingState: PendingState? = null
    var currentTask: Job? = null
    val lock = Mutex()
    val counter = AtomicInteger(-1)

    /** The update checker this loader reports back to (set by UpdateChecker2 when it is built). */
    var owner: UpdateChecker2? = null

    /**
     * Runs the store read on the IO dispatcher so callers on the main thread never block on
     * storage.
     */
    override suspend fun fetchInBackground(): UserInfo? = withContext(Dispatchers.IO) {
        store.read()
    }

    /**
     * True when no user info is available or the user is active.
     */
    override suspend fun isReady(): Boolean {
        val f = fetchInBackground()
        // A missing record counts as ready, so an empty store never holds callers back.
        return f == null || f.isActive
    }

    override suspend fun runWithFlag(flag: Int, enabled: Boolean): Any? = withContext(Dispatchers.IO) {
        store.write(flag, enabled)
    }
}
