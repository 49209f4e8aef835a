/*
 * Single-method contract for updating a MessageDigest from a byte array and a value.
 */
package unnamed;

import java.security.MessageDigest;

public interface DigestUpdater {
   void update(byte[] bytes, Object value, MessageDigest digest);
}
