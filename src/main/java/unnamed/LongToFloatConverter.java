/*
 * Turns a long value into a float using a DensityScale.
 */
package unnamed;

public interface LongToFloatConverter {
    float convert(long value, DensityScale density);
}
