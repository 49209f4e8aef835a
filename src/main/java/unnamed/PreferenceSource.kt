package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * The loading side of the launcher's producer ([LauncherProducer]): [load] starts the launcher's
 * data load, [bufferedState] reports its progress ([LoadStarted], [LoadCompleted] or [LoadFailed]),
 * and [close] releases the producer when the launcher goes away.
 */
interface PreferenceSource {
    val bufferedState: Flow<Any>

    fun load()

    fun close()
}
