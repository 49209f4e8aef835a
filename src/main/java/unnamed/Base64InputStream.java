/*
 * Decodes Base64 text from a byte-array source into raw bytes on demand, four characters at a
 * time. fillBuffer pulls four non-whitespace characters from source into chunk, looks each one up
 * in DECODE_TABLE, and packs the three resulting bytes into decoded. decodedPos marks the next
 * byte to hand out, and 3 means the buffer is spent. Both read methods refill only at 3, and eof
 * stops further refills after padding, end of source or close. So chunk needs at least 4 slots,
 * decoded at least 3, and decodedPos should start at 3 so the first read triggers a fill.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public final class Base64InputStream extends InputStream {

    // Maps an input character to its 6-bit value, -1 for characters outside the alphabet.
    public static final byte[] DECODE_TABLE = new byte[256];

    static {
        byte[] bArr = DECODE_TABLE;
        // Filling with -1 first leaves every byte not set below, including '=' and whitespace,
        // marked as outside the alphabet.
        Arrays.fill(bArr, (byte) -1);
        // One counter b runs across all the loops: 'A'..'Z' get 0–25, 'a'..'z' 26–51, '0'..'9'
        // 52–61, then '+' gets 62 and '/' 63.
        byte b = 0;
        char c = 'A';
        while (c <= 'Z') {
            DECODE_TABLE[c] = b;
            c = (char) (c + 1);
            b = (byte) (b + 1);
        }
        char c2 = 'a';
        while (c2 <= 'z') {
            DECODE_TABLE[c2] = b;
            c2 = (char) (c2 + 1);
            b = (byte) (b + 1);
        }
        char c3 = '0';
        while (c3 <= '9') {
            DECODE_TABLE[c3] = b;
            c3 = (char) (c3 + 1);
            b = (byte) (b + 1);
        }
        byte[] bArr3 = DECODE_TABLE;
        bArr3['+'] = b;
        bArr3['/'] = (byte) (b + 1);
    }
    public ByteArrayInputStream source;
    public byte[] chunk;
    public byte[] decoded;
    public int decodedPos;
    public boolean eof;

    @Override // java.io.InputStream
    public final int available() {
        // Counts decoded bytes still buffered; for example, decodedPos 1 leaves 2. It never looks
        // ahead into source.
        return 3 - this.decodedPos;
    }

    @Override // java.io.InputStream
    public final void close() {
        // Only sets eof, so bytes already buffered can still be read after close, but no refill
        // happens.
        this.eof = true;
    }

    // Reads the next four non-whitespace characters and decodes them; returns true at end of input.
    public final boolean fillBuffer() throws IOException {
        byte[] bArr = this.chunk;
        int i2 = 0;
        // Each read appends at i2, and the compaction then drops newline (10), carriage return
        // (13) and space (32) in place. This keeps i2 counting only kept characters until there
        // are four.
        while (i2 != 4) {
            int read = this.source.read(bArr, i2, 4 - i2);
            if (read == -1) {
                // If the source ends before four kept characters arrive, the partial group is
                // discarded and end of input is reported.
                return true;
            }
            int i3 = i2;
            for (int i4 = i2; i4 < i2 + read; i4++) {
                byte b = bArr[i4];
                if (b != 10 && b != 13 && b != 32) {
                    bArr[i3] = b;
                    i3++;
                }
            }
            i2 = i3;
        }
        byte b2 = DECODE_TABLE[bArr[0] & 255];
        byte[] bArr2 = DECODE_TABLE;
        byte b3 = bArr2[bArr[1] & 255];
        byte b4 = bArr2[bArr[2] & 255];
        byte b5 = bArr2[bArr[3] & 255];
        byte[] bArr3 = this.decoded;
        // Worked example for "TWFu" (19, 22, 5, 46): 19<<2 | 22>>>4 = 77 'M'; (5>>>2) |
        // (byte)(22<<4) = 1 | 96 = 97 'a'; 46 | (byte)(5<<6) = 46 | 64 = 110 'n'.
        bArr3[0] = (byte) ((b2 << 2) | (b3 >>> 4));
        byte b6 = (byte) ((b4 >>> 2) | (b3 << 4));
        bArr3[1] = b6;
        bArr3[2] = (byte) (b5 | (b4 << 6));
        // A '=' (61) in the last slot means padding. The real bytes are shifted to the end of
        // decoded and decodedPos is set past the unused slots, so reads return only real bytes,
        // and eof blocks any further group.
        if (bArr[3] != 61) {
            this.decodedPos = 0;
            return false;
        }
        if (bArr[2] != 61) {
            // One pad leaves two real bytes, which move to slots 1 and 2, and reading starts at 1.
            byte b7 = bArr3[0];
            bArr3[2] = b6;
            bArr3[1] = b7;
            this.decodedPos = 1;
            this.eof = true;
            return false;
        }
        // Two pads leave only byte 0 real; it is copied to slot 2 and reading starts there.
        bArr3[2] = bArr3[0];
        this.decodedPos = 2;
        this.eof = true;
        return false;
    }

    @Override // java.io.InputStream
    public final boolean markSupported() {
        return false;
    }

    @Override // java.io.InputStream
    public final int read() throws IOException {
        int i = this.decodedPos;
        if (i == 3) {
            // Once eof is set, fillBuffer is not called again, so every later call keeps returning
            // -1.
            if (this.eof || fillBuffer()) {
                this.eof = true;
                return -1;
            }
            i = this.decodedPos;
        }
        this.decodedPos = i + 1;
        return this.decoded[i] & 255;
    }

    @Override // java.io.InputStream
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        int i3 = 0;
        while (i3 < i2) {
            // Copies one byte at a time, refilling whenever the buffer is spent. It returns -1
            // only if nothing was copied and otherwise a short count at the end. A length of 0
            // returns 0 without touching the stream.
            if (this.decodedPos == 3 && (this.eof || fillBuffer())) {
                this.eof = true;
                if (i3 == 0) {
                    return -1;
                }
                break;
            }
            int i4 = this.decodedPos;
            this.decodedPos = i4 + 1;
            bArr[i + i3] = this.decoded[i4];
            i3++;
        }
        return i3;
    }
}
