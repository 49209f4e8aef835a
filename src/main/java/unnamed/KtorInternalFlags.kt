/*
 * Reads once whether the io.ktor.internal.disable.sfg system property equals exactly "true".
 */
package unnamed

internal object KtorInternalFlags {

    val sfgDisabled = System.getProperty("io.ktor.internal.disable.sfg") == "true"
}
