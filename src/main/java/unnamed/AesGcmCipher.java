/*
 * Wraps a raw key as an AES key for GCM use, refusing to build one unless the required security
 * provider reports itself available. It also picks the IV parameter type that suits the running
 * platform.
 */
package unnamed;

import android.os.Build;

import java.security.spec.AlgorithmParameterSpec;
import java.util.Objects;

import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesGcmCipher {
    public static final SecurityProviderType requirement;
    public static final CipherFactory pool;
    public final SecretKeySpec key;
    public final boolean valid;

    static {
        requirement = SecurityProviderType.ALGORITHM_REQUIRES_BORINGCRYPTO;
        pool = new CipherFactory(5);
    }

    /**
     * Checks provider availability first, then validates the key length through KeySizeValidator
     * before wrapping the bytes; valid is set only when both steps pass.
     */
    public AesGcmCipher(final byte[] array) {
        if (!AesGcmCipher.requirement.isAvailable()) {
            CryptoLog.report("Can not use AES-GCM in FIPS-mode, as BoringCrypto module is not available.");
            throw null;
        }
        KeySizeValidator.validate(array.length);
        this.key = new SecretKeySpec(array, "AES");
        this.valid = true;
    }

    /**
     * On Android with SDK_INT 19 or lower, the whole array goes into an IvParameterSpec; SDK 21,
     * or any non-Android JVM, gets a GCMParameterSpec with a 128-bit tag over the whole array.
     */
    public static AlgorithmParameterSpec createParameterSpec(final byte[] array) {
        final int length = array.length;
        if ("The Android Project".equals(System.getProperty("java.vendor"))) {
            final int value = AndroidConstants.VALUE;
            Integer n2;
            if (!Objects.equals(System.getProperty("java.vendor"), "The Android Project")) {
                n2 = null;
            }
            else {
                n2 = Build.VERSION.SDK_INT;
            }
            if ((n2 != null ? n2.intValue() : -1) <= 19) {
                return new IvParameterSpec(array, 0, length);
            }
        }
        return new GCMParameterSpec(128, array, 0, length);
    }
}
