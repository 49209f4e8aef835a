package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

/** Whether the app's screens draw with the dark palette. Outside a provider it reads false. */
val LocalZDDarkTheme: ProvidableCompositionLocal<Boolean> = compositionLocalOf { false }

/** [LocalZDDarkTheme], under the name these callers use. */
val LocalIsDarkTheme: ProvidableCompositionLocal<Boolean> = LocalZDDarkTheme

/** [LocalZDDarkTheme], under the name these callers use. */
val LocalDarkTheme: ProvidableCompositionLocal<Boolean> = LocalZDDarkTheme

/** [LocalZDDarkTheme], under the name these callers use. */
val LocalIsDarkMode: ProvidableCompositionLocal<Boolean> = LocalZDDarkTheme

/** [LocalZDDarkTheme], under the name these callers use. */
val LocalNightMode: ProvidableCompositionLocal<Boolean> = LocalZDDarkTheme

/** [LocalZDDarkTheme], under the name these callers use. */
val LocalIsNightMode: ProvidableCompositionLocal<Boolean> = LocalZDDarkTheme

/** [LocalZDDarkTheme], under the name these callers use. */
val LocalDarkMode: ProvidableCompositionLocal<Boolean> = LocalZDDarkTheme

/** [LocalZDDarkTheme], under the name the tips screen uses (it picks each page's dark or light image). */
val LocalTheme: ProvidableCompositionLocal<Boolean> = LocalZDDarkTheme
