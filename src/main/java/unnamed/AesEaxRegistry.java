/*
 * Holds the AES-EAX key-type wiring for the crypto library. A static block builds every object
 * once at class load, from one type URL and four helper types. outputPrefixFor converts a proto
 * output prefix into the matching key variant.
 */
package unnamed;

import java.security.GeneralSecurityException;

public abstract class AesEaxRegistry {
  public static final KeyFormat aesEaxKeyManager;

  public static final TypeUrlParser aesEaxKeyTemplate;

  public static final KeyClassSerializer aesEaxParametersManager;

  public static final ServicePair aesEaxKeyTemplateRegistry;

  /**
   * CRUNCHY and LEGACY both map to the CRUNCHY variant. Any other value, for example
   * UNKNOWN_PREFIX, throws with its proto number in the message.
   */
  public static AesEaxVariant outputPrefixFor(com.google.crypto.tink.proto.OutputPrefixType keyType) throws GeneralSecurityException {
    switch (keyType) {
      case TINK:
        return AesEaxVariant.TINK;
      case CRUNCHY:
      case LEGACY:
        return AesEaxVariant.CRUNCHY;
      case RAW:
        return AesEaxVariant.NO_PREFIX;
      default:
        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + keyType.getNumber());
    }
  }

  static {
    // The same URL bytes feed both the parser and the service pair.
    Bytes typeUrl = ByteUtils.fromString("type.googleapis.com/google.crypto.tink.AesEaxKey");
    KeyFormat keyManager = new KeyFormat(AesEaxParams.class);
    aesEaxKeyTemplate = new TypeUrlParser(typeUrl);
    KeyClassSerializer manager = new KeyClassSerializer(AesEaxKeyData.class);
    aesEaxParametersManager = manager;
    Preconditions h1 = new Preconditions(4);
    aesEaxKeyTemplateRegistry = new ServicePair(typeUrl, h1);
    aesEaxKeyManager = keyManager;
  }
}
