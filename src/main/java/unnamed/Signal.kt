package unnamed

/** The receiver of a DisposableEffect's block (it registers the effect's onDispose): Compose's DisposableEffectScope. */
typealias Signal = androidx.compose.runtime.DisposableEffectScope
