/*
 * Argument exception for an unpaired surrogate; its message gives the index and the length of the
 * text.
 */
package unnamed;

public final class UnpairedSurrogateException2 extends IllegalArgumentException {
    public UnpairedSurrogateException2(final int index, final int length) {
        super(StringBuilderUtils.concatIntPair("Unpaired surrogate at index ", index, " of ", length));
    }
}
