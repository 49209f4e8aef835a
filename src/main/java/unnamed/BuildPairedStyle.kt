/*
 * Builds a ZDDiagnoseTableColors from four slots, taking the Alt variants when alternate is true:
 * primary fills the first and third slots, secondary the second, tertiary the fourth.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package unnamed

fun buildPairedStyle(alternate: Boolean) = ZDDiagnoseTableColors(
    if (alternate) ZDDiagnoseTableColors.primaryAlt else ZDDiagnoseTableColors.primary,
    if (alternate) ZDDiagnoseTableColors.secondaryAlt else ZDDiagnoseTableColors.secondary,
    if (alternate) ZDDiagnoseTableColors.primaryAlt else ZDDiagnoseTableColors.primary,
    if (alternate) ZDDiagnoseTableColors.tertiaryAlt else ZDDiagnoseTableColors.tertiary
)
