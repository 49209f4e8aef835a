/*
 * Converts Tink OutputPrefixType values to EmptyMarker prefixes. At class load it also builds
 * shared AES-GCM key format, template, raw key manager and serializer objects from one type URL.
 */
package unnamed;

import java.security.GeneralSecurityException;

public abstract class OutputPrefixes {

	public static final ServicePair keyTypeSerializer;
	public static final KeyFormat aesGcmKeyManager;
	public static final KeyTemplate aesGcmKeyTemplate;
	public static final KeyManager rawKeyManager;

	public static EmptyMarker toOutputPrefix(com.google.crypto.tink.proto.OutputPrefixType keyType) throws GeneralSecurityException {

		switch (keyType) {
			case TINK:
				return EmptyMarker.TINK;
			case CRUNCHY:
			// LEGACY shares the CRUNCHY result.
			case LEGACY:
				return EmptyMarker.CRUNCHY;
			case RAW:
				return EmptyMarker.RAW;
			default:
				// Any other value fails, with its numeric value in the message.
				throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + keyType.getNumber());
		}
	}

	static {
		Bytes typeUrl = TypeUrls.toBytes("type.googleapis.com/google.crypto.tink.AesGcmKey");
		aesGcmKeyManager = new KeyFormat(AesGcmKey.class);
		aesGcmKeyTemplate = new KeyTemplate(typeUrl);
		rawKeyManager = new KeyManager(RawKey.class);
		keyTypeSerializer = new ServicePair(typeUrl, new Preconditions(5));
	}
}
