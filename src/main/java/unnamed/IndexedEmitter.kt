/*
 * Wraps each emitted value with this collector's fixed index and sends the pair to the given
 * channel.
 */
package unnamed

class IndexedEmitter<T>(
    val flow: ResultChannel<IndexedValue<T>>,
    val index: Int
) : FlowCollector3<T> {
    override suspend fun emit(value: T) {
        flow.send(IndexedValue(index, value))
        resumeDirectly()
    }
}
