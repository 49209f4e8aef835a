/*
 * Decodes protocol-buffer wire-format values (varints, zigzag integers, little-endian fixed-width
 * numbers, length-prefixed strings and bytes, and field tags) directly from a slice of a byte
 * array. Every read advances bufferPos and is bounded by bufferSize. pushLimit and popLimit shrink
 * and restore bufferSize through recomputeBufferSizeAfterLimit, so nested data cannot be read past
 * its declared length. Each pushLimit must be paired with a popLimit that receives the value
 * pushLimit returned. Decoding errors are ProtocolException2 values, thrown through rethrow so
 * that methods which do not declare the exception can still raise it.
 */
package unnamed;

import java.util.Arrays;

public final class ArrayCodedReader extends CodedInputStream {
    /**
     * Count of bytes between the active limit and the true end of the slice. They are removed from
     * bufferSize while the limit holds so they can be added back when it changes; it is zero when
     * no limit cuts the slice.
     */
    public int bufferSizeAfterLimit;
    /**
     * Tag returned by the last readTag call, or 0 once the end was reached; checkLastTagWas
     * compares against it.
     */
    public int lastTag;
    /**
     * Limit measured from bufferStart, in the same units as getPosition; Integer.MAX_VALUE means
     * no limit is active.
     */
    public int currentLimit = Integer.MAX_VALUE;
    public final byte[] buffer;
    /**
     * Exclusive end index into buffer, starting at off + len and lowered to bufferStart +
     * currentLimit while a tighter limit is active; every read checks against it.
     */
    public int bufferSize;
    public int bufferPos;
    public final int bufferStart;

    /**
     * The readable slice is buffer[off, off + len), and positions count from zero at off.
     */
    public ArrayCodedReader(byte[] buf, int off, int len, boolean immutable) {
        super();
        buffer = buf;
        bufferSize = off + len;
        bufferPos = off;
        bufferStart = off;
    }

    // Rethrows a checked exception from a method that does not declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable exception) throws T {
        // The unchecked cast to T is erased, so the original exception propagates unchanged and
        // the method never returns. The RuntimeException return type only lets callers write throw
        // rethrow(e).
        throw (T) exception;
    }

    @Override
    public double readDouble() {
        return Double.longBitsToDouble(readRawLittleEndian64());
    }

    @Override
    public float readFloat() {
        return Float.intBitsToFloat(readRawLittleEndian32());
    }

    @Override
    public long readUInt64() {
        return readRawVarint64();
    }

    @Override
    public int getPosition() {
        // Offset from the start of the slice rather than from the start of the array, so limits
        // stay relative to off.
        return bufferPos - bufferStart;
    }

    @Override
    public boolean isAtEnd() {
        // Because an active limit lowers bufferSize, this is also true at the end of a pushed
        // limit, not only at the end of the slice.
        return bufferPos == bufferSize;
    }

    @Override
    public void popLimit(int limit) {
        // limit must be the value returned by the matching pushLimit; restoring it re-exposes the
        // bytes the inner limit hid.
        currentLimit = limit;
        recomputeBufferSizeAfterLimit();
    }

    @Override
    public int pushLimit(int byteLimit) throws ProtocolException2 {
        if (byteLimit < 0) {
            throw ProtocolException2.negativeSize();
        }
        // Turns the length into a limit measured from bufferStart. An int overflow makes the sum
        // negative, which the next check rejects.
        byteLimit += getPosition();
        if (byteLimit < 0) {
            throw ProtocolException2.parseFailure();
        }
        int oldLimit = currentLimit;
        // A nested limit may never reach past the enclosing one. Example: at position 10,
        // byteLimit 5 gives 15, and with an outer limit of 12 this throws truncatedMessage.
        if (byteLimit > oldLimit) {
            throw ProtocolException2.truncatedMessage();
        }
        currentLimit = byteLimit;
        recomputeBufferSizeAfterLimit();
        // Returned so the caller can pass it to popLimit once the nested data is consumed.
        return oldLimit;
    }

    @Override
    public void checkLastTagWas(int i) throws ProtocolException2 {
        if (lastTag != i) {
            throw new ProtocolException2("Protocol message end-group tag did not match expected tag.");
        }
    }

    @Override
    public boolean readBool() {
        // Read as 64 bits so that any non-zero varint counts as true, even one with only high bits
        // set.
        return readRawVarint64() != 0L;
    }

    @Override
    public int readEnum() {
        return readRawVarint32();
    }

    @Override
    public int readSFixed32() {
        return readRawLittleEndian32();
    }

    @Override
    public long readSFixed64() {
        return readRawLittleEndian64();
    }

    @Override
    public String readString() {
        try {
            int size = readRawVarint32();
            // The length is checked against bufferSize, so a string cannot run past the active
            // limit. The bytes are decoded as UTF-8, and bufferPos moves only on success.
            if (size > 0 && size <= bufferSize - bufferPos) {
                final String value = new String(buffer, bufferPos, size, Util2.UTF_8);
                bufferPos += size;
                return value;
            }
            // A zero length returns an empty string without advancing. A negative length throws
            // negativeSize, and any other length throws truncatedMessage.
            if (size == 0) {
                return "";
            }
            if (size < 0) {
                throw ProtocolException2.negativeSize();
            }
            throw ProtocolException2.truncatedMessage();
        } catch (Throwable exception) {
            throw rethrow(exception);
        }
    }

    @Override
    public String readStringRequireUtf8() {
        try {
            final int n = readRawVarint32();
            if (n > 0 && n <= bufferSize - bufferPos) {
                final byte[] buffer = this.buffer;
                final int bufferPos = this.bufferPos;
                // Unlike readString, this decodes through Utf8Processor, passing the start
                // position, the array and the length in that order. bufferPos advances only after
                // decoding returns.
                final String decodeUtf8 = Utf8Processor.processor.decodeUtf8(bufferPos, buffer, n);
                this.bufferPos += n;
                return decodeUtf8;
            }
            if (n == 0) {
                return "";
            }
            if (n <= 0) {
                throw ProtocolException2.negativeSize();
            }
            throw ProtocolException2.truncatedMessage();
        } catch (Throwable exception) {
            throw rethrow(exception);
        }
    }

    @Override
    public int readSInt32() {
        return CodedInputStream.decodeZigZagInt(readRawVarint32());
    }

    @Override
    public int readTag() {
        try {
            // At the end of the data, 0 is returned as the end-of-input marker and is also stored
            // in lastTag.
            if (isAtEnd()) {
                lastTag = 0;
                return 0;
            }
            lastTag = readRawVarint32();
            // The field number is the tag shifted right by three bits, and field number 0 is
            // rejected as invalidTag. Example: tag 8 is field 1 and is returned, while tags 0
            // through 7 throw.
            if (lastTag >>> 3 != 0) {
                return this.lastTag;
            }
            throw ProtocolException2.invalidTag();
        } catch (Throwable exception) {
            throw rethrow(exception);
        }
    }

    @Override
    public int readFixed32() {
        return readRawLittleEndian32();
    }

    @Override
    public long readFixed64() {
        return readRawLittleEndian64();
    }

    @Override
    public long readSInt64() {
        return CodedInputStream.decodeZigZagLong(readRawVarint64());
    }

    @Override
    public int readInt32() {
        return readRawVarint32();
    }

    @Override
    public ByteString2 readBytes() {
        try {
            final int rawVarint32 = readRawVarint32();
            final byte[] buffer = this.buffer;
            // Copies exactly the field's bytes out of the array through ByteStrings2.copyFrom,
            // then advances past them.
            if (rawVarint32 > 0 && rawVarint32 <= bufferSize - bufferPos) {
                final ByteString2 copyFrom = ByteStrings2.copyFrom(bufferPos, buffer, rawVarint32);
                bufferPos += rawVarint32;
                return copyFrom;
            }
            if (rawVarint32 == 0) {
                return ByteStrings2.EMPTY;
            }
            // Reached only with a negative length, which throws negativeSize, or with a length
            // larger than the bytes left before the limit, which throws truncatedMessage.
            final byte[] exclusive;
            if (rawVarint32 > 0 && rawVarint32 <= bufferSize - bufferPos) {
                final int bufferPos = this.bufferPos;
                exclusive = Arrays.copyOfRange(buffer, bufferPos, this.bufferPos = rawVarint32 + bufferPos);
            } else if (rawVarint32 <= 0) {
                if (rawVarint32 != 0) {
                    throw ProtocolException2.negativeSize();
                }
                exclusive = Util2.EMPTY_BYTE_ARRAY;
            } else {
                throw ProtocolException2.truncatedMessage();
            }
            final ByteString2 empty = ByteStrings2.EMPTY;
            return new ByteString2(exclusive);
        } catch (Throwable exception) {
            throw rethrow(exception);
        }
    }

    @Override
    public int readUInt32() {
        return readRawVarint32();
    }

    @Override
    public long readInt64() {
        return readRawVarint64();
    }

    public final int readRawLittleEndian32() {
        try {
            final int bufferPos = this.bufferPos;
            // Four bytes must remain before the limit. bufferPos can be advanced before the bytes
            // are combined because the local copy still holds the start.
            if (bufferSize - bufferPos < 4) {
                throw ProtocolException2.truncatedMessage();
            }
            this.bufferPos = bufferPos + 4;
            final byte[] buffer = this.buffer;
            // The least significant byte comes first. Example: bytes 0x01 0x02 0x00 0x00 give
            // 0x0201 = 513.
            return (buffer[bufferPos + 3] & 0xFF) << 24
                    | ((buffer[bufferPos] & 0xFF) | (buffer[bufferPos + 1] & 0xFF) << 8 | (buffer[bufferPos + 2] & 0xFF) << 16);
        } catch (Throwable exception) {
            throw rethrow(exception);
        }
    }

    public final long readRawLittleEndian64() {
        try {
            final int bufferPos = this.bufferPos;
            if (bufferSize - bufferPos < 8) {
                throw ProtocolException2.truncatedMessage();
            }
            this.bufferPos = bufferPos + 8;
            final byte[] buffer = this.buffer;
            // Same little-endian rule over eight bytes. The 0xFFL masks widen each byte to long
            // before shifting, so no sign bits leak into the higher bytes.
            return (buffer[bufferPos + 7] & 0xFFL) << 56
                    | ((buffer[bufferPos] & 0xFFL)
                    | (buffer[bufferPos + 1] & 0xFFL) << 8
                    | (buffer[bufferPos + 2] & 0xFFL) << 16
                    | (buffer[bufferPos + 3] & 0xFFL) << 24
                    | (buffer[bufferPos + 4] & 0xFFL) << 32
                    | (buffer[bufferPos + 5] & 0xFFL) << 40
                    | (buffer[bufferPos + 6] & 0xFFL) << 48);
        } catch (Throwable exception) {
            throw rethrow(exception);
        }
    }

    // Fast path when at least ten bytes remain; otherwise falls back to the byte-by-byte decoder.
    public final int readRawVarint32() {
        int pos = this.bufferPos;
        final int bufferSize = this.bufferSize;
        // An empty remainder goes straight to the slow path, which throws truncatedMessage.
        if (bufferSize != pos) {
            final int next = pos + 1;
            final byte[] buffer = this.buffer;
            final byte first = buffer[pos];
            // A single byte without its top bit is the whole value and needs no room check.
            if (first >= 0) {
                this.bufferPos = next;
                return first;
            }
            // pos + 1 plus nine more bytes guarantees ten readable bytes, so the unrolled reads
            // never index past bufferSize. this.bufferPos stays untouched until the value is
            // complete, so the slow path can restart from the first byte.
            if (bufferSize - next >= 9) {
                int end = pos + 2;
                // Each byte is XORed in sign-extended, so the sign of the running value flips with
                // each byte and shows whether the latest byte had a continuation bit. Example: for
                // bytes 0x96 0x01, first is 0xFFFFFF96 and 0x01 << 7 is 0x80. value is 0xFFFFFF16,
                // which is negative, so the varint ends here, and XOR with 0xFFFFFF80 gives 0x96 =
                // 150.
                final int value = buffer[next] << 7 ^ first;
                int result;
                if (value < 0) {
                    result = value ^ 0xffffff80;
                } else {
                    int cursor = pos + 3;
                    final int value14 = buffer[end] << 14 ^ value;
                    if (value14 < 0) {
                        end = pos + 4;
                        final int value21 = value14 ^ buffer[cursor] << 21;
                        if (value21 >= 0) {
                            cursor = pos + 5;
                            final byte fifth = buffer[end];
                            // The fifth byte supplies bits 28 to 31. The constant XOR cancels the
                            // continuation bits and sign extension folded in by the earlier bytes.
                            result = value21 ^ fifth << 28 ^ 0xfe03f80;
                            // Bytes six to ten cannot add bits to an int. They are only tested for
                            // the continuation bit, to find where the varint ends.
                            if (fifth < 0) {
                                end = pos + 6;
                                if (buffer[cursor] < 0) {
                                    cursor = pos + 7;
                                    if (buffer[end] >= 0) {
                                        end = cursor;
                                    } else {
                                        end = pos + 8;
                                        if (buffer[cursor] < 0) {
                                            cursor = pos + 9;
                                            if (buffer[end] >= 0) {
                                                end = cursor;
                                            } else {
                                                pos += 10;
                                                if (buffer[cursor] < 0) {
                                                    // All ten bytes carry the continuation bit, so the
                                                    // slow path re-reads from the unchanged bufferPos
                                                    // and throws malformedVarint.
                                                    return (int) readRawVarint64SlowPath();
                                                }
                                                end = pos;
                                            }
                                        }
                                    }
                                }
                            } else {
                                end = cursor;
                            }
                        } else {
                            result = 0xffe03f80 ^ value21;
                        }
                    } else {
                        result = value14 ^ 0x3f80;
                        end = cursor;
                    }
                }
                this.bufferPos = end;
                return result;
            }
        }
        // The slow path's long result is cut to its low 32 bits.
        return (int) readRawVarint64SlowPath();
    }

    /**
     * Uses the same sign-alternation scheme as readRawVarint32, but switches to long arithmetic
     * from the fifth byte so all 64 bits can be filled.
     */
    public final long readRawVarint64() {
        int pos = this.bufferPos;
        final int bufferSize = this.bufferSize;
        if (bufferSize != pos) {
            final int next = pos + 1;
            final byte[] buffer = this.buffer;
            final byte first = buffer[pos];
            if (first >= 0) {
                this.bufferPos = next;
                return first;
            }
            if (bufferSize - next >= 9) {
                int end = pos + 2;
                final int value = buffer[next] << 7 ^ first;
                long result;
                if (value < 0) {
                    result = value ^ 0xffffff80;
                } else {
                    final int third = pos + 3;
                    final int value14 = buffer[end] << 14 ^ value;
                    if (value14 >= 0) {
                        result = value14 ^ 0x3f80;
                        end = third;
                    } else {
                        int cursor = pos + 4;
                        final int value21 = value14 ^ buffer[third] << 21;
                        if (value21 >= 0) {
                            end = pos + 5;
                            final long value28 = value21 ^ (long) buffer[cursor] << 28;
                            if (value28 < 0L) {
                                cursor = pos + 6;
                                final long value35 = value28 ^ (long) buffer[end] << 35;
                                if (value35 < 0L) {
                                    result = -34093383808L ^ value35;
                                    end = cursor;
                                } else {
                                    end = pos + 7;
                                    final long value42 = value35 ^ (long) buffer[cursor] << 42;
                                    if (value42 >= 0L) {
                                        result = 4363953127296L ^ value42;
                                    } else {
                                        cursor = pos + 8;
                                        final long value49 = value42 ^ (long) buffer[end] << 49;
                                        if (value49 >= 0L) {
                                            end = pos + 9;
                                            result = value49 ^ (long) buffer[cursor] << 56 ^ 0xfe03f80fe03f80L;
                                            // A negative result means the ninth byte still had its
                                            // continuation bit, so the tenth byte must end the
                                            // varint. If it does not, the slow path re-reads it
                                            // and throws malformedVarint.
                                            if (result < 0L) {
                                                pos += 10;
                                                if (buffer[end] < 0L) {
                                                    return readRawVarint64SlowPath();
                                                }
                                                end = pos;
                                            }
                                        } else {
                                            result = -558586000294016L ^ value49;
                                            end = cursor;
                                        }
                                    }
                                }
                            } else {
                                result = 266354560L ^ value28;
                            }
                        } else {
                            result = 0xffe03f80 ^ value21;
                            end = cursor;
                        }
                    }
                }
                this.bufferPos = end;
                return result;
            }
        }
        return readRawVarint64SlowPath();
    }

    public final long readRawVarint64SlowPath() {
        try {
            long n = 0L;
            // Runs at most ten rounds (shifts 0, 7, ..., 63). Each round takes the low seven bits
            // of one byte and stops at the first byte without its top bit. Example: 0xAC 0x02
            // gives 0x2C + (0x02 << 7) = 300.
            for (int i = 0; i < 64; i += 7) {
                final int bufferPos = this.bufferPos;
                // Every byte is checked against bufferSize, so a varint cut off by the end of the
                // data or by a limit throws truncatedMessage.
                if (bufferPos == this.bufferSize) {
                    throw ProtocolException2.truncatedMessage();
                }
                this.bufferPos = bufferPos + 1;
                final byte b = this.buffer[bufferPos];
                n |= (b & 0x7F & 0xFFFFFFFFFFFFFFFFL) << i;
                if ((b & 0x80) == 0x0) {
                    return n;
                }
            }
            // A varint longer than ten bytes cannot form a 64-bit value.
            throw ProtocolException2.malformedVarint();
        } catch (Throwable exception) {
            throw rethrow(exception);
        }
    }

    public final void recomputeBufferSizeAfterLimit() {
        // First adds back the bytes hidden by the previous limit, restoring the true end, then
        // hides whatever lies beyond the new limit. Example: with bufferStart 0, end 100 and limit
        // 30, it hides 70 and sets bufferSize to 30; popping to Integer.MAX_VALUE adds the 70 back
        // and hides nothing.
        bufferSize += bufferSizeAfterLimit;
        int bufferSizeAfterLimit = bufferSize - bufferStart;
        final int currentLimit = this.currentLimit;
        if (bufferSizeAfterLimit > currentLimit) {
            bufferSizeAfterLimit -= currentLimit;
            this.bufferSizeAfterLimit = bufferSizeAfterLimit;
            bufferSize -= bufferSizeAfterLimit;
        } else {
            this.bufferSizeAfterLimit = 0;
        }
    }
}
