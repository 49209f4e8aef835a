/*
 * Reads a series of values in turn from one shared JSON lexer, decoding each with the given
 * deserializer until the lexer reports end of input. The Suppress annotation gives access to
 * kotlinx.serialization's internal lexer and decoder classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.internal.AbstractJsonLexer
import kotlinx.serialization.json.internal.StreamingJsonDecoder
import kotlinx.serialization.json.internal.WriteMode

internal class ElementIterator(
    val json: Json,
    val lexer: AbstractJsonLexer,
    val deserializer: KSerializer<Any?>
) : Iterator<Any?> {

    /**
     * This only peeks at the next token, so calling it repeatedly consumes nothing.
     */
    override fun hasNext(): Boolean {
        // token 10 marks the end of the input
        return lexer.peekNextToken() != 10.toByte()
    }

    override fun next(): Any? {
        // Each call builds a new decoder over the same lexer, so every value read moves the shared
        // lexer forward for the next call.
        return StreamingJsonDecoder(json, WriteMode.OBJ, lexer, deserializer.descriptor, null)
            .decodeSerializableValue(deserializer)
    }

}
