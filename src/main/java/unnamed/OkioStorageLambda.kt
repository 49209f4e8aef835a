/*
 * Kind 0 turns the path from producePath into its normalized form, but only for an absolute path;
 * otherwise it reports the bad path through CryptoLog.fail and yields null. Any other kind removes
 * this storage's canonical path from the shared activeFiles set while holding activeFilesLock, so
 * the same file can then be opened by another storage.
 */
package unnamed

import androidx.datastore.core.okio.OkioStorage

class OkioStorageLambda(val owner: OkioStorage, val kind: Int) :
    Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // The produced path must be absolute; it is returned normalized
                val producePath: PathProducer = owner.producePath
                val path = producePath.invoke() as PathSink
                val produceNewData: PathSink?

                if (PathUtilKt.rootLength(path) != -1) {
                    produceNewData = TabLayoutHelper.fromString(path.bytes.utf8(), true)
                } else {
                    CryptoLog.fail(
                        "OkioStorage requires absolute paths, but did not get an absolute path from producePath = ",
                        producePath, ", instead got ", path
                    )
                    produceNewData = null
                }
                return produceNewData
            }
            else -> {
                val lock = OkioStorage.activeFilesLock
                val storage: OkioStorage = this.owner
                // activeFiles is shared by every OkioStorage, so removal happens under the common
                // lock.
                synchronized(lock) {
                    OkioStorage.activeFiles.remove((storage.canonicalPath.value as PathSink).bytes.utf8())
                }
                return Unit
            }
        }
    }
}
