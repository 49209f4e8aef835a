package unnamed

/**
 * A Compose state holder under the name SwitchLambda's cases use: LiveData observed into it (case 2), the
 * share screen's permission state and the Ask Zia query flags (cases 13, 27, and the else case's `value`
 * writes) — Compose's MutableState.
 */
typealias OfflineValue<T> = androidx.compose.runtime.MutableState<T>
