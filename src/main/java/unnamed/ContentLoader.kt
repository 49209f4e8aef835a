/*
 * Starts the content load at most once per loader. The caller that installs a ContentJob through
 * CONTENT_UPDATER launches the job's task. A caller that finds content already set, or loses the
 * race, awaits through AwaitContentTask, which shares ref.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.jvm.internal.Ref
import io.ktor.utils.io.ByteReadChannel

class ContentLoader(@JvmField val source: ByteReadChannel) {
    @Volatile
    private var content: Any? = null

    fun load(): ByteReadChannel {
        val scope = LoaderScope.INSTANCE
        // If the source is closed, its cause is rethrown before any job is created.
        if (source.closedCause != null) {
            throw source.closedCause!!
        }

        // Shared with the await task so it sees whichever job won the race
        val ref = Ref.ObjectRef<Any?>()
        ref.element = content
        if (ref.element == null) {
            val job = ContentJob(this)
            ref.element = job
            do {
                // Only the caller whose compare-and-set succeeds launches the task.
                if (CONTENT_UPDATER.compareAndSet(this, null, job)) {
                    val started = ref.element as ContentJob
                    started.task = TaskLauncher.launch(
                        scope,
                        TaskDispatchers.background,
                        IndexedTask(started.input, started, null, 4),
                        2
                    )
                    return started.task.result as LoadedChannel
                }
            } while (CONTENT_UPDATER.get(this) == null)
            ref.element = content
        }
        return TaskLauncher.launch(scope, null, AwaitContentTask(ref, null), 3).result as LoadedChannel
    }

    companion object {
        /**
         * The updater finds the field by the name "content", so renaming that property breaks it.
         */
        @JvmField
        val CONTENT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(
            ContentLoader::class.java,
            Any::class.java,
            "content"
        )
    }
}
