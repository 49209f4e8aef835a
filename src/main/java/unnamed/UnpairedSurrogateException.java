/*
 * An IllegalArgumentException whose message names the unpaired surrogate's index and the text
 * length.
 */
package unnamed;

public final class UnpairedSurrogateException extends IllegalArgumentException {

  public UnpairedSurrogateException(int index, int length) {
    super("Unpaired surrogate at index " + index + " of " + length);
  }
}
