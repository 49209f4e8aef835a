/*
 * A flow collector that turns each emitted IntArray snapshot into the set of keys whose tracked
 * slot changed since the previous snapshot, then stores the new snapshot in the shared resultRef.
 * keys and indices are parallel arrays: key i is checked at slot indices[i].
 */
package unnamed

import kotlin.jvm.internal.Ref

class ChangedKeysCollector(
    val resultRef: Ref.ObjectRef<IntArray?>,
    val downstream: FlowCollector3,
    val keys: Array<String>,
    val indices: IntArray
) : FlowCollector3 {
    override suspend fun emit(value: Any?) = filterChangedKeys(value as IntArray)

    // The first emission forwards all keys; later ones forward only keys whose tracked slot changed.
    suspend fun filterChangedKeys(changed: IntArray) {
        val oldArray = resultRef.element
        if (oldArray == null) {
            downstream.emit(keys.toSet())
        } else {
            var index = 0
            val changedKeys = buildList {
                keys.forEach { key ->
                    val array = checkNotNull(resultRef.element)
                    val idx = this@ChangedKeysCollector.indices[index++]
                    if (array[idx] != changed[idx]) add(key)
                }
            }
            // A snapshot with no changed keys emits nothing downstream, but the snapshot is still
            // replaced below.
            if (changedKeys.isNotEmpty()) downstream.emit(changedKeys.toSet())
        }
        // Stored after the comparison, so the next call compares against this one; e.g. old [1,2],
        // new [1,3], indices [0,1] and keys a,b forward {b}.
        resultRef.element = changed
    }
}
