/*
 * Encrypts or decrypts byte ranges with AES in counter mode under one fixed key. The constructor
 * stops unless the BoringCrypto provider check passes, then checks the key length and fixes the IV
 * length and block size. crypt widens each caller IV to a full block and runs one doFinal call.
 * Both steps take their Cipher from the shared cipherFactory.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * This class provides access to the AES-CTR cipher.
 *
 * <p>AES-CTR can only be used in FIPS mode while BoringCrypto is available.
 */
public final class AesCtrCipher {
  public static final CipherFactory cipherFactory = new CipherFactory(0);
  public static final SecurityProviderType boringCrypto = SecurityProviderType.ALGORITHM_REQUIRES_BORINGCRYPTO;
  public final SecretKeySpec keySpec;
  public final int ivSize;
  public final int blockSize;
  
  public AesCtrCipher(int ivSize, byte[] key) {
    // The provider check comes first, so an unusable environment fails before the key is examined.
    // If fail returns, throw null raises a NullPointerException, so construction still stops.
    if (!boringCrypto.isCompatible()) {
      MathUtils.fail("Can not use AES-CTR in FIPS-mode, as BoringCrypto module is not available.");
      throw null;
    } else {
      KeySizeValidator.validate(key.length);
      this.keySpec = new SecretKeySpec(key, "AES");
      blockSize = ((Cipher)cipherFactory.get()).getBlockSize();
      // IV sizes from 12 up to the cipher's block size are accepted. For a 16-byte block, sizes 12
      // to 16 pass and 11 or 17 fail.
      if (ivSize < 12 || ivSize > this.blockSize) {
        MathUtils.fail("invalid IV size");
        throw null;
      } else {
        this.ivSize = ivSize;
      }
    }
  }

  public final void crypt(byte[] src, int srcPos, int srcLen, byte[] dst, int dstPos, byte[] iv, boolean encrypt) throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException, ShortBufferException {
    Cipher cipher = (Cipher)cipherFactory.get();
    // The IV fills the front of a zeroed block. With ivSize 12, the last four counter bytes start
    // at zero. iv must hold at least ivSize bytes, or arraycopy throws.
    byte[] blockIv = new byte[blockSize];
    System.arraycopy(iv, 0, blockIv, 0, ivSize);
    IvParameterSpec ivParams = new IvParameterSpec(blockIv);
    SecretKeySpec keySpec = this.keySpec;
    if (encrypt) {
      // Mode 1 is Cipher.ENCRYPT_MODE and mode 2 is Cipher.DECRYPT_MODE.
      cipher.init(1, keySpec, ivParams);
    } else {
      cipher.init(2, keySpec, ivParams);
    }

    // dst needs srcLen free bytes from dstPos, or doFinal throws ShortBufferException.
    int dataWritten = cipher.doFinal(src, srcPos, srcLen, dst, dstPos);
    // CTR output is as long as its input, so any other count is passed to fail.
    if (dataWritten != srcLen) {
      MathUtils.fail("stored output's length does not match input's length");
    }
  }
}
