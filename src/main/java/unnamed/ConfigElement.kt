package unnamed

import androidx.compose.ui.Modifier

/** The modifier element ArrayUtils.applyElementConfig chains (ConfigElement(config)), written from that one use. */
class ConfigElement(@JvmField val config: ElementConfig) : Modifier.Element
