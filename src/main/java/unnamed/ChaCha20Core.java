/*
 * Implements the ChaCha block permutation on a 16-word int state. quarterRound mixes four indexed
 * words in place with add, xor and rotate, and doubleRound applies it to the four columns and then
 * the four diagonals. bytesToWords turns little-endian bytes into ints, and the class initializer
 * uses it to fill constantWords.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

public abstract class ChaCha20Core
{
    public static final int[] constantWords;

    /**
     * Works on state in place and relies on int addition wrapping modulo 2^32. Callers pass the
     * word indexes in (i, j, l, k) order, e.g. (0, 4, 8, 12).
     */
    public static void quarterRound(int[] state, int i, int j, int l, int k)
    {
        state[i] += state[j];
        state[k] = Integer.rotateLeft(state[k] ^ state[i], 16);
        state[l] += state[k];
        state[j] = Integer.rotateLeft(state[j] ^ state[l], 12);
        state[i] += state[j];
        state[k] = Integer.rotateLeft(state[k] ^ state[i], 8);
        state[l] += state[k];
        state[j] = Integer.rotateLeft(state[j] ^ state[l], 7);
    }

    // Ten column-and-diagonal double rounds (20 rounds in total).
    public static void doubleRound(int[] state)
    {
        for (int i = 0; i < 10; i++) {
            quarterRound(state, 0, 4,  8, 12);
            quarterRound(state, 1, 5,  9, 13);
            quarterRound(state, 2, 6, 10, 14);
            quarterRound(state, 3, 7, 11, 15);
            quarterRound(state, 0, 5, 10, 15);
            quarterRound(state, 1, 6, 11, 12);
            quarterRound(state, 2, 7,  8, 13);
            quarterRound(state, 3, 4,  9, 14);
        }
    }

    public static int[] bytesToWords(byte[] src)
    {
        // order() must be set before asIntBuffer, because the view keeps the byte order in force
        // when it is created. Bytes past a multiple of four are dropped, so 18 bytes give 4 words.
        IntBuffer intBuf = ByteBuffer.wrap(src).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer();
        int[] words = new int[intBuf.remaining()];
        intBuf.get(words);
        return words;
    }

    static {
        // The sixteen bytes become exactly four words.
        int[] words = bytesToWords(new byte[]
            { 101, 120, 112, 97, 110, 100, 32, 51, 50, 45, 98, 121, 116, 101, 32, 107 });
        constantWords = words;
    }
}
