package unnamed

/** The shared kotlinx Json instance ([JsonCodec]), under the name the remote config and dashboard store use. */
typealias JsonFormat = JsonCodec
