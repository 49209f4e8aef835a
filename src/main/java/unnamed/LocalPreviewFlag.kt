package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalInspectionMode

/**
 * Compose's [LocalInspectionMode] (true while a preview draws) under the name the share screens'
 * previews use: they provide false so the screen renders as it does at runtime.
 */
val LocalPreviewFlag: ProvidableCompositionLocal<Boolean> = LocalInspectionMode

/** [LocalInspectionMode], under the name the user-filter previews use (the filter editors' previews provide it directly). */
val LocalBooleanFlag: ProvidableCompositionLocal<Boolean> = LocalInspectionMode
