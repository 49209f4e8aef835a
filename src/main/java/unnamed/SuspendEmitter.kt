/*
 * Casts each emitted value to ResponseDecoder when caseId is 0, or to ResponseReader otherwise,
 * runs it on channel with charset and typeInfo, and emits the result to collector.
 */
package unnamed

import java.nio.charset.Charset
import io.ktor.utils.io.ByteReadChannel

class SuspendEmitter(val collector: FlowCollector3, val charset: Charset, val typeInfo: TypeInfo, val channel: ByteReadChannel, val caseId: Int) : FlowCollector3 {
    override suspend fun emit(value: Any?) {
        val result = when(caseId) {
            0 -> (value as ResponseDecoder).decode(charset, typeInfo, channel)
            else -> (value as ResponseReader).read(charset, typeInfo, channel)
        }
        collector.emit(result)
    }

}
