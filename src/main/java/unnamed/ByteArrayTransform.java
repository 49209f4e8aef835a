/*
 * Single-method contract that turns an int, a byte array and a second int into a byte array.
 */
package unnamed;

public interface ByteArrayTransform {
    byte[] transform(int i, byte[] bArr, int i2);
}
