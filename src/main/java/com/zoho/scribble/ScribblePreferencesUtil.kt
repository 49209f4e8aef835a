package com.zoho.scribble

import android.content.Context
import com.zoho.vtouch.annotator.R
import kotlin.jvm.JvmStatic

class ScribblePreferencesUtil private constructor() {

    var sketchRecentColors: List<Int>? = null
    private var brushId: Int = 0
    private var pencilColor: Int = 0
    private var pencilStrokeWidth: Int = 0
    private var penColor: Int = 0
    private var penStrokeWidth: Int = 0
    private var markerColor: Int = 0
    private var markerStrokeWidth: Int = 0
    private var eraserStrokeWidth: Int = 0

    val PREFERENCE_SAVED_BRUSH_ID = "brushId"
    val PREFERENCE_PENCIL_COLOR = "pencilColor"
    val PREFERENCE_PENCIL_STROKE_WIDTH = "pencilWidth"
    val PREFERENCE_PEN_COLOR = "penColor"
    val PREFERENCE_PEN_STROKE_WIDTH = "penWidth"
    val PREFERENCE_MARKER_COLOR = "markerColor"
    val PREFERENCE_MARKER_STROKE_WIDTH = "markerWidth"
    val PREFERENCE_ERASER_STROKE_WIDTH = "eraserWidth"
    val PREFERENCE_RECENT_COLORS = "recentColors"

    /**
     * Save the updated sketch and draw mode recent colors in the SharedPreferences
     */
    fun saveSketchRecentColors(context: Context, recentColors: List<Int>) {
        this.sketchRecentColors = recentColors
        putSharedPreferencesStringSet(context, PREFERENCE_RECENT_COLORS, recentColors)
    }

    /**
     * @return the saved sketch and draw mode recent colors; if no recent colors have been stored
     * yet, return an empty list.
     */
    fun getRecentColors(context: Context): List<Int> {
        return getSharedPreferencesStringSet(context, PREFERENCE_RECENT_COLORS).also { it ->
            sketchRecentColors = it
        }!!
    }

    /**
     * @return all available stock note colors.
     */
    fun getStockNoteColors(context: Context): List<Int> {
        return context.resources.getIntArray(R.array.stock_colors).toList()
    }

    /**
     * Get the saved sketch brush id or default if not saved
     */
    fun getSavedBrushId(context: Context): Int {
        if (brushId == 0) {
            brushId = getIntPreference(context, PREFERENCE_SAVED_BRUSH_ID, 22)
        }
        return brushId
    }

    /**
     * Save the brush id
     */
    fun saveBrushId(context: Context, savedSketchBrushId: Int) {
        brushId = savedSketchBrushId
        setIntPreference(context, PREFERENCE_SAVED_BRUSH_ID, savedSketchBrushId)
    }

    /**
     * Get the saved pencil color or default if not saved
     */
    fun getSavedPencilColor(context: Context): Int {
        if (pencilColor == 0) {
            pencilColor = getIntPreference(context, PREFERENCE_PENCIL_COLOR, -16777216)
        }
        return pencilColor
    }

    /**
     * Save the pencil color
     */
    fun savePencilColor(context: Context, color: Int) {
        pencilColor = color
        setIntPreference(context, PREFERENCE_PENCIL_COLOR, color)
    }

    /**
     * Get the saved pencil stroke width or default if not saved
     */
    fun getSavedPencilStrokeWidth(context: Context): Int {
        if (pencilStrokeWidth == 0) {
            pencilStrokeWidth = getIntPreference(context, PREFERENCE_PENCIL_STROKE_WIDTH, 0)
        }
        return pencilStrokeWidth
    }

    /**
     * Save the pencil stroke width
     */
    fun savePencilStrokeWidth(context: Context, strokeWidth: Int) {
        pencilStrokeWidth = strokeWidth
        setIntPreference(context, PREFERENCE_PENCIL_STROKE_WIDTH, strokeWidth)
    }

    /**
     * Get the saved pen color or default if not saved
     */
    fun getSavedPenColor(context: Context): Int {
        if (penColor == 0) {
            penColor = getIntPreference(context, PREFERENCE_PEN_COLOR, -16777216)
        }
        return penColor
    }

    /**
     * Save the pen color
     */
    fun savePenColor(context: Context, color: Int) {
        penColor = color
        setIntPreference(context, PREFERENCE_PEN_COLOR, color)
    }

    /**
     * Get the saved pen stroke width or default if not saved
     */
    fun getSavedPenStrokeWidth(context: Context): Int {
        if (penStrokeWidth == 0) {
            penStrokeWidth = getIntPreference(context, PREFERENCE_PEN_STROKE_WIDTH, 0)
        }
        return penStrokeWidth
    }

    /**
     * Save the pen stroke width
     */
    fun savePenStrokeWidth(context: Context, strokeWidth: Int) {
        penStrokeWidth = strokeWidth
        setIntPreference(context, PREFERENCE_PEN_STROKE_WIDTH, strokeWidth)
    }

    /**
     * Get the saved marker color or default if not saved
     */
    fun getSavedMarkerColor(context: Context): Int {
        if (markerColor == 0) {
            markerColor = getIntPreference(context, PREFERENCE_MARKER_COLOR, -256)
        }
        return markerColor
    }

    /**
     * Save the marker color
     */
    fun saveMarkerColor(context: Context, color: Int) {
        markerColor = color
        setIntPreference(context, PREFERENCE_MARKER_COLOR, color)
    }

    /**
     * Get the saved marker stroke width or default if not saved
     */
    fun getSavedMarkerStrokeWidth(context: Context): Int {
        if (markerStrokeWidth == 0) {
            markerStrokeWidth = getIntPreference(context, PREFERENCE_MARKER_STROKE_WIDTH, 50)
        }
        return markerStrokeWidth
    }

    /**
     * Save the marker stroke width
     */
    fun saveMarkerStrokeWidth(context: Context, strokeWidth: Int) {
        markerStrokeWidth = strokeWidth
        setIntPreference(context, PREFERENCE_MARKER_STROKE_WIDTH, strokeWidth)
    }

    /**
     * Get the saved eraser stroke width or default if not saved
     */
    fun getSavedEraserStrokeWidth(context: Context): Int {
        if (eraserStrokeWidth == 0) {
            eraserStrokeWidth = getIntPreference(context, PREFERENCE_ERASER_STROKE_WIDTH, 50)
        }
        return eraserStrokeWidth
    }

    /**
     * Save the eraser stroke width
     */
    fun saveEraserStrokeWidth(context: Context, strokeWidth: Int) {
        this.eraserStrokeWidth = strokeWidth
        setIntPreference(context, PREFERENCE_ERASER_STROKE_WIDTH, strokeWidth)
    }

    /**
     * Get the saved Int preference or default if not saved
     */
    private fun getIntPreference(context: Context, preference: String, defaultValue: Int): Int {
        return getSharedPreferencesInt(context, preference, defaultValue)
    }

    /**
     * Save the Int preference
     */
    private fun setIntPreference(context: Context, preference: String, value: Int) {
        putSharedPreferencesInt(context, preference, value)
    }

    companion object {
        val ANNOTATOR_PREFERENCE = "annotator_preference"

        private var instance: ScribblePreferencesUtil? = null

        @JvmStatic
        fun getInstance(): ScribblePreferencesUtil {
            if (instance == null) instance = ScribblePreferencesUtil()
            return instance!!
        }

        @JvmStatic
        fun destroyInstance(){
            instance = null
        }
    }
}
