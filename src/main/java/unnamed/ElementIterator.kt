package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

class ElementIterator(
    val json: Json,
    val lexer: JsonLexer,
    val deserializer: KSerializer<Any?>
) : Iterator<Any?> {

    override fun hasNext(): Boolean {
        // token 10 marks the end of the input
        return lexer.peekNextToken() != 10
    }

    /**
     * Each call builds a fresh decoder over the shared lexer and consumes exactly one value. Check
     * hasNext first.
     */
    override fun next(): Any? {
        return StreamingJsonDecoder(json, WriteMode.OBJ, lexer, deserializer.descriptor, null)
            .decodeSerializableValue(deserializer)
    }

}
