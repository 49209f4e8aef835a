package unnamed

import timber.log.Timber

/**
 * The app's log, written through Timber. [tag] names the next line (Timber's one-shot tag), so
 * callers write `tag(TAG)` and then log; the calls that take a tag and a message do both at once.
 * [logger], [root], [tree] and [instance] are the log itself, under the names the callers use.
 */
open class LogHolder {
    val logger: LogHolder get() = this
    val root: LogHolder get() = this
    val tree: LogHolder get() = this
    val instance: LogHolder get() = this
    val default: LogHolder get() = this

    fun tag(tag: String): LogHolder {
        Timber.tag(tag)
        return this
    }

    fun log(message: Any?) = Timber.d(message.toString())

    fun log(tag: String, message: String) = Timber.tag(tag).d(message)

    fun logWithTag(tag: String, message: String) = Timber.tag(tag).d(message)

    fun debug(message: String) = Timber.d(message)

    fun debug(tag: String, message: String) = Timber.tag(tag).d(message)

    fun detail(message: String) = Timber.v(message)

    fun d(message: String) = Timber.d(message)

    fun verbose(message: String) = Timber.v(message)

    fun info(message: String) = Timber.i(message)

    fun info(tag: String, message: String) = Timber.tag(tag).i(message)

    fun logInfo(tag: String, message: String) = Timber.tag(tag).i(message)

    fun i(message: String) = Timber.i(message)

    fun warn(message: String) = Timber.w(message)

    fun w(message: String) = Timber.w(message)

    fun e(message: String) = Timber.e(message)

    fun e(tag: String, message: String) = Timber.tag(tag).e(message)

    fun error(message: String) = Timber.e(message)

    fun logError(tag: String, message: String) = Timber.tag(tag).e(message)

    companion object : LogHolder()
}
