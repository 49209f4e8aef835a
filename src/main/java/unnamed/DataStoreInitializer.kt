/*
 * Acts as a zero-argument lambda whose behaviour depends on kind. Kind 0 returns the data of the
 * owner's store. Any other kind first registers the config file's canonical path in the shared
 * active-file set, holding StoreConfig.lock, and then builds a DataStoreImpl for that file.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class DataStoreInitializer(
    private val owner: DataStoreOwner,
    private val kind: Int,
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> return owner.store.value.data
            else -> {
                val config = owner.config
                val path = config.file.value.path.canonicalPath()
                // Only one store may be active per file at a time
                synchronized(StoreConfig.lock) {
                    val activeFiles = StoreConfig.activeFiles
                    // A path that is already registered throws IllegalStateException before any
                    // store is built. The add below runs inside the same lock, so two threads
                    // cannot both pass the check for one file.
                    check(!activeFiles.contains(path)) {
                        "There are multiple DataStores active for the same file: " + path +
                            ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled)."
                    }
                    activeFiles.add(path)
                }
                return DataStoreImpl(
                    config.context,
                    config.file.value,
                    config.serializerFactory.invoke(config.file.value, config.context),
                    StoreConfigCallback(config, 1)
                )
            }
        }
    }
}
