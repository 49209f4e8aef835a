/*
 * Lazily decodes the elements of one JSON array from a lexer, one element per next call, and after
 * the closing bracket requires end of input.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.internal.AbstractJsonLexer
import kotlinx.serialization.json.internal.StreamingJsonDecoder
import kotlinx.serialization.json.internal.WriteMode

internal class JsonArrayIterator<T : Any?>(
    public val json: Json,
    public val stream: AbstractJsonLexer,
    public val serializer: KSerializer<T>,
) : Iterator<T> {
  public var first = true
  public var done = false

  // Token codes: 8 starts an array, 9 ends an array, 10 is the end of input.
  public override fun hasNext(): Boolean = when {
    done -> false
    stream.peekNextToken() == 9.toByte() -> {
      done = true
      stream.consumeNextToken(9.toByte())
      if (stream.peekNextToken() != 10.toByte()) {
        if (stream.peekNextToken() == 8.toByte()) stream.fail("There is a start of the new array after the one parsed to sequence. ARRAY_WRAPPED mode doesn't merge consecutive arrays.\nIf you need to parse a stream of arrays, please use WHITESPACE_SEPARATED mode instead.")
        stream.expectEof()
      }
      false
    }
    stream.peekNextToken() != 10.toByte() -> true
    !done -> stream.fail(9.toByte())
    else -> true
  }

  /**
   * The lexer must already be past the opening bracket, since next only consumes the comma before
   * each element after the first; hasNext should run first, because only it detects the closing
   * bracket.
   */
  public override fun next(): T {
    if (!first) stream.consumeNextToken(',')
    first = false
    return StreamingJsonDecoder(json, WriteMode.OBJ, stream, serializer.descriptor, null).decodeSerializableValue(serializer)
  }
}
