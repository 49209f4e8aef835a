/*
 * Encodes and decodes Base64 over a 64-character alphabet, packing three bytes into four 6-bit
 * digits. decode strips padding, checks the remaining length against the alphabet's allowed
 * remainders, then turns each group of up to four digits into up to three bytes. encode handles
 * whole three-byte groups itself and leaves any one- or two-byte tail to encodeTail.
 */
package unnamed;

import java.io.IOException;

public final class StandardBase64Codec extends BaseCodec {
    public StandardBase64Codec(Base64Alphabet base64Alphabet, Character paddingChar) {
        super(base64Alphabet, paddingChar);
        // Any alphabet whose length is not 64 is rejected.
        ComposeNodeSetters.checkArgument(base64Alphabet.chars.length == 64);
    }

    public StandardBase64Codec(String name, String alphabet) {
        // The name and alphabet form the Base64Alphabet, and '=' is used as padding.
        this(new Base64Alphabet(name, alphabet.toCharArray()), '=');
    }

    @Override // unnamed.BaseCodec
    public final int decode(byte[] target, CharSequence input) throws DecodingException {
        CharSequence trimmed = stripPadding(input);
        int length = trimmed.length();
        Base64Alphabet base64Alphabet = this.alphabet;
        // If charsPerChunk is 4, a trimmed length of 5 leaves a remainder of 1, which validPadding
        // must allow or the input is rejected.
        if (!base64Alphabet.validPadding[length % base64Alphabet.charsPerChunk]) {
            throw new DecodingException("Invalid input length " + trimmed.length());
        }
        int charIndex = 0;
        int byteIndex = 0;
        // Each group of up to four chars yields up to three bytes
        while (charIndex < trimmed.length()) {
            int thirdIndex = charIndex + 2;
            // The first two digits fill bits 23 to 12; digits 19, 22, 5, 46 build 0x4D616E, giving
            // bytes 77, 97, 110.
            int chunk = (base64Alphabet.decode(trimmed.charAt(charIndex)) << 18) | (base64Alphabet.decode(trimmed.charAt(charIndex + 1)) << 12);
            int nextByte = byteIndex + 1;
            target[byteIndex] = (byte) (chunk >>> 16);
            // Two digits left yield one byte and three yield two, so the return value counts only
            // the bytes written.
            if (thirdIndex < trimmed.length()) {
                int fourthIndex = charIndex + 3;
                int withThird = chunk | (base64Alphabet.decode(trimmed.charAt(thirdIndex)) << 6);
                int thirdByte = byteIndex + 2;
                target[nextByte] = (byte) ((withThird >>> 8) & 255);
                if (fourthIndex < trimmed.length()) {
                    charIndex += 4;
                    byteIndex += 3;
                    target[thirdByte] = (byte) ((withThird | base64Alphabet.decode(trimmed.charAt(fourthIndex))) & 255);
                    continue;
                }
                byteIndex = thirdByte;
                charIndex = fourthIndex;
                continue;
            }
            byteIndex = nextByte;
            charIndex = thirdIndex;
        }
        return byteIndex;
    }

    @Override // unnamed.BaseCodec
    public final void encode(StringBuilder sb, byte[] bytes, int len) throws IOException {
        int offset = 0;
        // Requires 0 ≤ len ≤ bytes.length; only the first len bytes are encoded.
        ComposeNodeSetters.checkPositionIndexes(0, len, bytes.length);
        int remaining = len;
        while (remaining >= 3) {
            // Three bytes form 24 bits, split into four 6-bit indexes: 77, 97, 110 give 19, 22, 5,
            // 46.
            int chunk = ((bytes[offset] & 255) << 16) | ((bytes[offset + 1] & 255) << 8) | (bytes[offset + 2] & 255);
            Base64Alphabet base64Alphabet = this.alphabet;
            char[] leadChars = base64Alphabet.chars;
            char[] chars = base64Alphabet.chars;
            sb.append(leadChars[chunk >>> 18]);
            sb.append(chars[(chunk >>> 12) & 63]);
            sb.append(chars[(chunk >>> 6) & 63]);
            sb.append(chars[chunk & 63]);
            remaining -= 3;
            offset += 3;
        }
        // One or two leftover bytes go to encodeTail at the current offset.
        if (offset < len) {
            encodeTail(sb, bytes, offset, len - offset);
        }
    }

    @Override // unnamed.BaseCodec
    public final Codec withAlphabet(Base64Alphabet base64Alphabet) {
        // The new codec is built with a null padding character.
        return new StandardBase64Codec(base64Alphabet, null);
    }
}
