/*
 * Wraps one Composer as a JVM inline value class, exposing it publicly.
 */
package unnamed

import androidx.compose.runtime.Composer

@JvmInline
value class SkippableUpdater(public val composer: Composer)
