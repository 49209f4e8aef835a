package unnamed

/**
 * The Apptics log uploader DependencyFactory maker [25] builds (AppticsLogSync): the sync orchestrator and
 * SingletonFactory hand it on and ask it to send the stored log files.
 */
interface LogUploader {
    suspend fun flushLogs()
}
