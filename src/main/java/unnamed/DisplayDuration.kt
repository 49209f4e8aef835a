package unnamed

/**
 * How long a snackbar message stays up (Short, Long, Indefinite): Material 3's SnackbarDuration,
 * under the name the snackbar host's decompiled timeout code reads it by.
 */
typealias DisplayDuration = androidx.compose.material3.SnackbarDuration
