/*
 * Shared helpers for the annotator: showing and enabling views, reading and writing one private
 * SharedPreferences file named by ScribblePreferencesUtil.ANNOTATOR_PREFERENCE, converting dp to
 * pixels, saving bitmaps to files and building file URIs. Every preference helper goes through
 * getSharedPreference, so all keys share that one file. Writes use apply(), which updates memory
 * at once and saves to disk in the background. The writeImage overloads chain down to the
 * four-argument version, defaulting to quality 0 and PNG.
 */
@file:JvmName("UtilsKt")

package com.zoho.scribble

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.net.Uri
import android.util.TypedValue
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

const val FILE_NAMING_DATE_TIME_PATTERN = ""

fun View.enabled(isEnabled: Boolean, disabledAlpha: Float = 0.7f) {
    this.isEnabled = isEnabled
    // Dims rather than hides: a disabled view stays on screen at disabledAlpha, 0.7 unless given,
    // and goes back to full opacity when enabled again.
    this.alpha = if (isEnabled) 1f else disabledAlpha
}

fun View.visible(isVisible: Boolean) {
    if (isVisible) {
        this.visibility = View.VISIBLE
    } else {
        // GONE, not INVISIBLE, so a hidden view also gives up its layout space.
        this.visibility = View.GONE
    }
}

fun getSharedPreference(context: Context): SharedPreferences {
    return context.getSharedPreferences(ScribblePreferencesUtil.ANNOTATOR_PREFERENCE, Context.MODE_PRIVATE)
}

fun putSharedPreferencesStringSet(context: Context, key: String, set: Set<String>) {
    val pref = getSharedPreference(context)
    val mutableList = set
    pref.edit().putStringSet(key, mutableList).apply()
}

/**
 * Stores the list in its string form, e.g. "[1, 2, 3]".
 */
fun putSharedPreferencesStringSet(context: Context, key: String, value: List<Int>) {
    val pref = getSharedPreference(context)
    val mutableList = value
    // The list's toString form is stored as a plain string, so order and duplicates survive, which
    // a string set would not keep.
    pref.edit().putString(key, mutableList.toString()).apply()
}

/**
 * Parses a list stored by [putSharedPreferencesStringSet]; returns an empty list if nothing is stored.
 */
fun getSharedPreferencesStringSet(context: Context, key: String): List<Int>? {
    val pref = getSharedPreference(context)
    val recentColors = pref.getString(key, null)
    // Example: "[1, -256, 3]" trims to "1, -256, 3", then splits on commas, and each trimmed part
    // becomes 1, -256 and 3; a stored "[]" leaves one blank part that the filter drops. Any part
    // that is not an integer makes toInt throw NumberFormatException.
    if (recentColors?.isNotEmpty() == true) {
        return recentColors
            .trimStart('[')
            .trimEnd(']')
            .split(",")
            .filter { it.isNotBlank() }
            .map { it.trim().toInt() }
    }
    return ArrayList<Int>()
}

fun getSharedPreferencesInt(context: Context, key: String, defaultValue: Int): Int {
    val pref = getSharedPreference(context)
    return pref.getInt(key, defaultValue)
}

fun putSharedPreferencesInt(context: Context, key: String, value: Int) {
    val pref = getSharedPreference(context)
    pref.edit().putInt(key, value).apply()
}

fun convertDpToPixel(dp: Float, context: Context): Int {
    val resources = context.resources
    val metrics = resources.displayMetrics
    // Scales by display density, and toInt then truncates, so 10dp at density 2.625 gives 26.25
    // and returns 26.
    val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics)
    return px.toInt()
}

@Throws(IOException::class)
fun writeImage(imageFile: File?, fullViewBitmap: Bitmap?): File? {
    return writeImage(imageFile, fullViewBitmap, 0)
}

@Throws(IOException::class)
fun writeImage(imageFile: File?, fullViewBitmap: Bitmap?, quality: Int): File? {
    return writeImage(imageFile, fullViewBitmap, quality, false)
}

@Throws(IOException::class)
fun writeImage(imageFile: File?, fullViewBitmap: Bitmap?, quality: Int, isJPEGFormatNeeded: Boolean): File? {
    // If either argument is null, nothing is written and imageFile is returned as given.
    if (fullViewBitmap != null && imageFile != null) {
        val outputStream = ByteArrayOutputStream()
        if (isJPEGFormatNeeded) {
            fullViewBitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
        } else {
            // PNG is lossless and ignores quality, so the default of 0 only matters for JPEG.
            fullViewBitmap.compress(Bitmap.CompressFormat.PNG, quality, outputStream)
        }
        // The whole image is compressed into memory first, then written to the file in one call.
        val dataArray = outputStream.toByteArray()
        var stream: FileOutputStream? = null
        try {
            stream = FileOutputStream(imageFile)
            stream.write(dataArray)
            stream.flush()
            stream.close()
        } catch (e: Exception) {
            // Write failures go to printException instead of being thrown, so a returned file does
            // not prove the image was saved.
            printException(e)
        } finally {
            stream?.close()
        }
    }
    return imageFile
}

fun toast(context: Context, messageResId: Int) {
    Toast.makeText(context, messageResId, Toast.LENGTH_SHORT).show()
}

fun getUriFromFile(context: Context?, file: File, needTogetUriFromFile: Boolean, fileProviderAuthority: String): Uri {
    val uri = if (needTogetUriFromFile)
        Uri.fromFile(file)
    else
        FileProvider.getUriForFile(
            context!!,
            fileProviderAuthority, file)
    return uri
}

fun Activity.isInMultiWindowModeActive(): Boolean {
    return isInMultiWindowMode
}

fun getThemeColor():Int{
    return 0
}

fun printException(e: Throwable) {
}
