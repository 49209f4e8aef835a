/*
 * Stand-in for the payload-encryption SDK's DecryptionException (an outside service that no registry serves; the
 * SDK's handshake is unnamed.HandshakeClient's stand-in): the failure TaggedHolder's unwrapKey and decryptWithAesGcm
 * report when an answer's wrapped key or body cannot be decrypted.
 */
package unnamed;

public class DecryptionException extends RuntimeException {
    public DecryptionException() {
        super("The response could not be decrypted");
    }
}
