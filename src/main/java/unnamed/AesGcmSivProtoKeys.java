/*
 * Holds the serializer and parser objects for AES-GCM-SIV parameters and keys, built once when the
 * class loads. It also converts a proto output prefix type into the matching OutputPrefix value.
 */
package unnamed;

import java.security.GeneralSecurityException;

public abstract class AesGcmSivProtoKeys {
    public static final ParamsSerializer parametersSerializer;
    public static final ParamsParser parametersParser;
    public static final KeyDataSerializer keySerializer;
    public static final KeyDataParser keyParser;

    static {
        // The parameters parser and the key parser both use this one type URL.
        final ByteSeq typeUrl = AsciiBytes.fromString("type.googleapis.com/google.crypto.tink.AesGcmSivKey");
        parametersSerializer = new ParamsSerializer(AesGcmSivParams.class);
        parametersParser = new ParamsParser(typeUrl);
        keySerializer = new KeyDataSerializer(AesGcmSivKeyData.class);
        final ParsingFunction parsingFunction = new ParsingFunction(6);
        keyParser = new KeyDataParser(typeUrl, parsingFunction);
    }

    public static OutputPrefix toOutputPrefix(final com.google.crypto.tink.proto.OutputPrefixType keyType) throws GeneralSecurityException {
        switch (keyType) {
            case RAW: {
                return OutputPrefix.RAW;
            }
            case TINK: {
                return OutputPrefix.TINK;
            }
            // CRUNCHY and LEGACY both map to LEGACY. Any other constant reaches default and raises
            // GeneralSecurityException carrying its enum number.
            case CRUNCHY:
            case LEGACY: {
                return OutputPrefix.LEGACY;
            }
            default: {
                throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + keyType.getNumber());
            }
        }
    }
}
