package unnamed

import com.google.crypto.tink.mac.AesCmacParameters

/** Tink's AES-CMAC output-prefix variant (TINK, CRUNCHY, LEGACY, NO_PREFIX). */
typealias CmacVariant = AesCmacParameters.Variant
