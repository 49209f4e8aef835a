/*
 * Encrypts with the keyset's primary entry and decrypts by trying candidate entries: first those
 * whose 5-byte key prefix matches the ciphertext's head, then the entries stored under RAW_PREFIX
 * with the whole ciphertext. Encrypted output is the primary entry's payload followed by its inner
 * CipherEngine's result.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.util.Arrays;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

public final class KeysetHybridDecrypt implements CipherEngine {
    public final ModuleHost keyset;
    public final SsoKitHelper nullLogger;
    public final SsoKitHelper nullMonitor;

    public KeysetHybridDecrypt(ModuleHost ksHandle) {
        SsoKitHelper ssoKitHelper = MonitoringUtil.DO_NOTHING_LOGGER;
        this.keyset = ksHandle;
        // When the keyset has annotations, the global monitoring client (or the default one) and
        // the keyset info are looked up, but both fields still get the do-nothing logger, as they
        // do when there are none.
        if (!((AnnotationSet) ksHandle.holder).entries.isEmpty()) {
            MonitoringClient logger = (MonitoringClient) MonitoringRegistry.GLOBAL.clientRef.get();
            if (logger == null) {
                logger = MonitoringRegistry.DEFAULT_CLIENT;
            }
            MonitoringUtil.keysetInfoOf(ksHandle);
            logger.getClass();
            this.nullLogger = ssoKitHelper;
            this.nullMonitor = ssoKitHelper;
            return;
        }
        this.nullLogger = ssoKitHelper;
        this.nullMonitor = ssoKitHelper;
    }

    @Override // unnamed.CipherEngine
    public final byte[] encrypt(byte[] plaintext, byte[] associatedData) throws InvalidAlgorithmParameterException,
            InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        SsoKitHelper ssoKitHelper = this.nullLogger;
        CacheEntry primary = (CacheEntry) this.keyset.primaryValue;
        try {
            byte[] payload = primary.payload;
            // The payload is copied with Arrays.copyOf before concatenation, or passed as null
            // when the entry has none.
            byte[] output = ColorUtils.concatByteArrays(payload == null ? null : Arrays.copyOf(payload, payload.length),
                    ((CipherEngine) primary.secondaryValue).encrypt(plaintext, associatedData));
            int keyId = primary.flags;
            ssoKitHelper.getClass();
            return output;
        } catch (GeneralSecurityException e) {
            ssoKitHelper.getClass();
            throw e;
        }
    }

    @Override // unnamed.CipherEngine
    public final byte[] decrypt(byte[] ciphertext, byte[] associatedData) {
        // Only a ciphertext longer than 5 bytes is split: a 20-byte input gives a 5-byte key and a
        // 15-byte body, while 5 bytes or fewer go straight to the raw entries.
        if (ciphertext.length > 5) {
            byte[] key = Arrays.copyOf(ciphertext, 5);
            byte[] ciphertextPayload = Arrays.copyOfRange(ciphertext, 5, ciphertext.length);
            for (CacheEntry entry : (List<CacheEntry>) this.keyset.findByKey(key)) {
                try {
                    byte[] payload = ((CipherEngine) entry.secondaryValue).decrypt(ciphertextPayload, associatedData);
                    this.nullMonitor.getClass();
                    return payload;
                } catch (GeneralSecurityException e) {
                    // A failure on one matching entry is logged and the next candidate is tried.
                    CipherWrapper.logger.info("ciphertext prefix matches a key, but cannot decrypt: " + e);
                }
            }
        }
        // Raw entries get the full ciphertext, prefix bytes included, and their failures are
        // dropped without logging.
        for (CacheEntry entry2 : (List<CacheEntry>) this.keyset.findByKey(StateFlowFactory.RAW_PREFIX)) {
            try {
                byte[] outPayload = ((CipherEngine) entry2.secondaryValue).decrypt(ciphertext, associatedData);
                this.nullMonitor.getClass();
                return outPayload;
            } catch (GeneralSecurityException e2) {
            }
        }
        this.nullMonitor.getClass();
        // The null return is reached only if CryptoLog.raise returns instead of throwing.
        CryptoLog.raise("decryption failed");
        return null;
    }
}
