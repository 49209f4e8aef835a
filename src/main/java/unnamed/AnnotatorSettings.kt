/*
 * Holds the annotator's pen, pencil, marker and eraser settings in memory and fills each one
 * lazily from a private SharedPreferences file. The companion reads and writes single int values
 * in that file. Each getter falls back to that file while its cached field is still 0. The
 * recent-color list is parsed from a string stored in the same file.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import androidx.fragment.app.FragmentActivity

class AnnotatorSettings {
    companion object {
        /**
         * Starts null, and nothing in this class fills it, so callers must create and set it
         * before reading through it.
         */
        @JvmField
        var instance: AnnotatorSettings? = null

        @JvmStatic
        fun readPreference(context: Context, preferenceKey: String, defaultValue: Int): Int {
            val preference = context.getSharedPreferences("annotator_preference", Context.MODE_PRIVATE)
            // Returns defaultValue when the key has never been written.
            return preference.getInt(preferenceKey, defaultValue)
        }

        @JvmStatic
        public fun writePreference(context: Context, preferenceKey: String, preferenceValue: Int) {
            val preference = context.getSharedPreferences("annotator_preference", Context.MODE_PRIVATE)
            // apply() writes in the background, and it does not touch the cached fields of any
            // AnnotatorSettings, so a getter that has already cached a value keeps returning that
            // value.
            preference.edit().putInt(preferenceKey, preferenceValue).apply()
        }
    }

    @JvmField var penColor: Int = 0
    @JvmField var penWidth: Int = 0
    @JvmField var pencilColor: Int = 0
    @JvmField var pencilWidth: Int = 0
    @JvmField var markerColor: Int = 0
    @JvmField var markerWidth: Int = 0
    @JvmField var eraserWidth: Int = 0
    @JvmField var cachedCount: Int = 0
    @JvmField var brushId: Int = 0

    fun loadRecentColors(activity: FragmentActivity): ArrayList<Int> {
        // Mode 0 is MODE_PRIVATE, so this opens the same file the companion functions use.
        val preference = activity.getSharedPreferences("annotator_preference", 0)
        val colorArrayStr = preference.getString("recentColors", null)
        val colorList = ArrayList<Int>()
        // A missing or empty string yields an empty list.
        if (!colorArrayStr.isNullOrEmpty()) {
            // Stored as "[c1, c2, ...]"
            val split = colorArrayStr.trimStart('[').trimEnd(']').split(",")
            for (colorStr in split) {
                // Each entry must be a plain decimal int after trimming; a malformed entry throws
                // NumberFormatException out of this method.
                colorList.add(colorStr.trim().toInt())
            }
        }
        return colorList
    }

    public fun getEraserWidth(context: Context): Int {
        // 0 doubles as "not loaded yet", so a stored or default value of 0 is read from
        // preferences again on every call.
        if (eraserWidth == 0) {
            eraserWidth = readPreference(context, "eraserWidth", 50)
        }
        return eraserWidth
    }

    public fun getMarkerColor(context: Context): Int {
        if (markerColor == 0) {
            markerColor = readPreference(context, "markerColor", Color.YELLOW)
        }
        return markerColor
    }

    public fun getMarkerWidth(context: Context): Int {
        if (markerWidth == 0) {
            markerWidth = readPreference(context, "markerWidth", 50)
        }
        return markerWidth
    }

    public fun getPenColor(context: Context): Int {
        if (penColor == 0) {
            penColor = readPreference(context, "penColor", Color.BLACK)
        }
        return penColor
    }

    public fun getPenWidth(context: Context): Int {
        if (penWidth == 0) {
            penWidth = readPreference(context, "penWidth", 0)
        }
        return penWidth
    }

    public fun getPencilColor(context: Context): Int {
        if (pencilColor == 0) {
            pencilColor = readPreference(context, "pencilColor", Color.BLACK)
        }
        return pencilColor
    }

    public fun getPencilWidth(context: Context): Int {
        if (pencilWidth == 0) {
            pencilWidth = readPreference(context, "pencilWidth", 0)
        }
        return pencilWidth
    }
}
