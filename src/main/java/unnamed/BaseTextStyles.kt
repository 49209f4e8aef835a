package unnamed

import androidx.compose.material3.Typography

/**
 * Material 3's baseline type scale. The app's typography starts from these styles and sets its
 * own font, size, line height and weight on top.
 */
val BaseTextStyles: Typography = Typography()
