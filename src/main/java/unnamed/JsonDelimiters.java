/*
 * Holds the bytes of "[", "]" and "," each encoded once in the given charset through
 * CharsetCodec.encodeToBytes.
 */
package unnamed;

import java.nio.charset.Charset;

public final class JsonDelimiters {
    public final byte[] openBracket;
    public final byte[] closeBracket;
    public final byte[] comma;

    public JsonDelimiters(Charset charset) {
        this.openBracket = CharsetCodec.encodeToBytes("[", charset);
        this.closeBracket = CharsetCodec.encodeToBytes("]", charset);
        this.comma = CharsetCodec.encodeToBytes(",", charset);
    }
}
