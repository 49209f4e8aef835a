package unnamed

/**
 * The box scope (compose-foundation's [androidx.compose.foundation.layout.BoxScope]) under the name these callers
 * use: BoxWithConstraintsScopeImpl takes it on beside BoxWithConstraintsScope, and pull-to-refresh and popover
 * contents run in it.
 */
typealias ComposableScope = androidx.compose.foundation.layout.BoxScope
