package unnamed

/** The composer that compiled composables receive (the runtime's Composer; its implementation is the runtime's own). */
typealias ComposerState = androidx.compose.runtime.Composer
