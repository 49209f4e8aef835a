package unnamed

import android.security.keystore.KeyGenParameterSpec

/**
 * What androidx.security's MasterKey holds (its constructor is package-private): the key store alias and the spec the
 * key was built with. SlotHolder's copy of MasterKey.Builder.build returns it.
 */
class MasterKeyInfo(val keyAlias: String, val keyGenParameterSpec: KeyGenParameterSpec)
