/*
 * Built once when the class initializes; the static field is its only member.
 */
package unnamed;

import java.security.SecureRandom;

/**
 * Shared SecureRandom instance.
 */
public abstract class SecureRandomHolder {
    public static final SecureRandom RANDOM = new SecureRandom();
}
