// Stand-in for the push SDK's payload cipher (PEPNS), which can't be had here: the payload is RSA-encrypted with
// the public key the app registered and Base64-encoded; it is decrypted with the stored PKCS#8 private key.
package unnamed;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

public final class PepnsCipher {
    private static PepnsCipher instance;

    private PepnsCipher() {
    }

    public static synchronized PepnsCipher getInstance(Context context) {
        if (instance == null) {
            instance = new PepnsCipher();
        }
        return instance;
    }

    /** The zuid names whose key this is; the key itself is the one stored for that user. */
    public String decrypt(String encryptedData, String privateKey, String zuid) throws Exception {
        PrivateKey key = KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.NO_WRAP)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        return new String(cipher.doFinal(Base64.decode(encryptedData, Base64.DEFAULT)), StandardCharsets.UTF_8);
    }
}
