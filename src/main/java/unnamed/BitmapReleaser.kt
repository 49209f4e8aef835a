package unnamed

import android.graphics.Bitmap

/**
 * A role the merged holder AppticsDebug takes on: gives back a bitmap its owner holds (AppticsDebug's release
 * keeps nothing, so it does nothing). Written from that one implementation; no caller asks it for the member.
 */
interface BitmapReleaser {
    fun release(owner: Any, bitmap: Bitmap)
}
