package unnamed

/** The shared kotlinx Json instance ([JsonCodec]), under the name the pivot builders use. */
typealias JsonProvider = JsonCodec
