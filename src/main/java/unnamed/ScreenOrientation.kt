package unnamed

import android.content.res.Configuration

/**
 * The device orientation the analytics reports carry (AppticsDebug.getOrientation(): crash, feedback and
 * screen records). [value] is what goes into the report: Android's Configuration orientation constant.
 */
enum class ScreenOrientation(val value: Int) {
    PORTRAIT(Configuration.ORIENTATION_PORTRAIT),
    LANDSCAPE(Configuration.ORIENTATION_LANDSCAPE),
}
