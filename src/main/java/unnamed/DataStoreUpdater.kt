/*
 * Runs a caller's block over the current data while holding the store lock, and persists the
 * result only when it differs from the stored value.
 */
package unnamed

import kotlin.jvm.internal.Ref

internal class DataStoreUpdater(
  private val store: UpdateLock,
  private val initialized: Ref.BooleanRef,
  private val dataRef: Ref.ObjectRef<Any?>,
  private val updater: DataTransform
): DataAction {
  override suspend fun updateData(block: SuspendBlock): Any? {
    store.lock()
    try {
      check(!initialized.element) { "InitializerApi.updateData should not be called after initialization is complete." }
      val newData = block(dataRef.element)

      // Writing is skipped when the block returns an equal value, so an unchanged result triggers
      // no write.
      if (newData != dataRef.element) {
        updater.writeData(newData, false)
        dataRef.element = newData
      }

      return dataRef.element
    } finally {
      store.unlock(null)
    }
  }
}
