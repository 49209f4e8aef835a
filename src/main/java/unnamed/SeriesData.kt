/*
 * Gathers several independent helpers that share five untyped fields, each cast to a different
 * type by each group of methods. Colour stops are packed into RGB items and values are mapped back
 * to colours by type or range. Caret positions on an android.text.Layout are resolved with a
 * per-range Bidi cache built from lineEnds. Image-pick intents are queried and reordered by
 * preferred package, user-info rows are read through Room, and keyed values are mirrored into
 * LiveData and StateFlow holders. A method works only when the fields hold the types it casts them
 * to; otherwise the cast throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.room.RoomDatabase
import com.zoho.zdcore.zdcommon.libs.ZDColor

import com.zoho.charts.plot.components.ColorAxis.Type as SeriesType

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build
import android.os.CancellationSignal
import android.provider.MediaStore
import android.text.Layout
import androidx.compose.ui.text.android.getLineForOffset
import android.text.TextUtils
import java.text.Bidi

public class SeriesData {
    public companion object {
        @JvmStatic
        public fun convertColorStops(colorStops: ArrayList<ZDColor>): ArrayList<ColorItem> {
            val colorItems: ArrayList<ColorItem> = ArrayList()
            for (colorStop in colorStops) {
                val red = colorStop.red.coerceIn(0, 255)
                val green = colorStop.green.coerceIn(0, 255)
                val blue = colorStop.blue.coerceIn(0, 255)
                val argb = red shl 16 or (green shl 8) or blue
                // The weight is the colour's alpha fraction (ZDColor keeps it as 0.0-1.0, so 50% gives 0.5).
                val weight = colorStop.alpha

                colorItems.add(ColorItem(argb, weight))
            }

            return colorItems
        }
    }
    @JvmField public var layout: Any? = null
    @JvmField public var lineEnds: Any? = null
    public var directions: Any? = null
    @JvmField public var charBuffer: Any? = null
    public var colorStops: Any? = null
    public constructor()
    /**
     * Caches one result per lineEnds range: charBuffer flags ranges already computed and
     * directions holds the result. A cached null, meaning no reordering is needed or there is only
     * one run, is returned without recomputing. colorStops serves as a reusable char scratch
     * buffer and is replaced when it is shorter than the range.
     */
    public fun getBidi(line: Int): Bidi? {
        val layout = layout as Layout
        val lineEnds = lineEnds as ArrayList<Any>
        val directions = directions as ArrayList<Bidi?>
        val computed = charBuffer as BooleanArray
        
        var bidi = if (computed[line]) directions[line] else null
        if (bidi == null && !computed[line]) {
            val lineStart = if (line == 0) 0 else lineEnds[line - 1] as Int
            val lineEnd = lineEnds[line] as Int
            val lineLength = lineEnd - lineStart
            var chars = this.colorStops as CharArray?

            if (chars == null || chars.size < lineLength)
                chars = CharArray(lineLength)

            TextUtils.getChars(layout.text, lineStart, lineEnd, chars, 0)
            
            if (!Bidi.requiresBidi(chars, 0, lineLength)) {
                bidi = null
            } else {
                // The base level follows the paragraph direction of the layout line that holds the
                // range start.
                val paraLevel = if (layout.getParagraphDirection(
                        layout.getLineForOffset(getRunStart(line))
                        ) == Layout.DIR_RIGHT_TO_LEFT
                ) Bidi.DIRECTION_RIGHT_TO_LEFT else Bidi.DIRECTION_LEFT_TO_RIGHT

                bidi = Bidi(chars, 0, null, 0, lineLength, paraLevel)

                if (bidi.runCount == 1)
                    bidi = null
            }
            
            directions[line] = bidi
            computed[line] = true
            // When a Bidi is kept and was built over the cached array, the cache slot is cleared
            // so later calls allocate a new array rather than overwrite it. When a freshly
            // allocated array backs a kept Bidi, the old cache stays. When no Bidi is kept, the
            // array just used becomes the cache.
            this.colorStops = if (bidi != null) {
                if (chars === this.colorStops) {
                    null
                } else {
                    this.colorStops
                }
            } else {
                chars
            }
        }

        return bidi
    }

    /**
     * Null or NaN gives null. Discrete types look the value up in charBuffer, LINEAR_RANGE picks a
     * colour item by range, and any other type, including null, interpolates the first colour
     * item.
     */
    public fun evaluate(value: Any?): ZDColor? {
        val colorItems = colorStops as ArrayList<Any?>

        if (UiUtils.isNullOrNaN(value)) return null

        return when (directions as SeriesType?) {
            SeriesType.DISCRETE,
            SeriesType.DISCRETE_CONTINUES -> if (value != null) (charBuffer as ChartBuilder2).lookup(value) as ZDColor? else null
            SeriesType.LINEAR_RANGE -> {
                var index = -1
                // points is a flat list of bound pairs [lo0, hi0, lo1, hi1, ...], and pair k
                // selects colorItems[k]. Both bounds are inclusive, so a value on a shared bound
                // picks the earlier pair. With [0, 10, 10, 20], 10 gives index 0 and 15 gives
                // index 1. A trailing unpaired bound is ignored.
                val points = layout as List<*>

                val doubleValue = UiUtils.asDouble(value)

                var i = 0
                while (i + 1 < points.size) {
                    if (doubleValue >= (points[i] as Number).toDouble() && doubleValue <= (points[i + 1] as Number).toDouble()) {
                        index = i / 2
                        break
                    }

                    i += 2
                }

                // A value outside every range falls back to the discrete lookup.
                if (index == -1) return if (value != null) (charBuffer as ChartBuilder2).lookup(value) as ZDColor? else null
                val colorItem = (colorItems[index] as SeriesImpl).getValueAt(doubleValue) as ColorItem
                val argb = colorItem.argb

                // Unpacks the 0xRRGGBB value built by convertColorStops, with the item's weight
                // restored as alpha.
                ZDColor(
                    argb shr 16 and 0xFF,
                    argb shr 8 and 0xFF,
                    argb and 0xFF,
                    colorItem.weight
                )
            }
            else -> {
                val doubleValue = UiUtils.asDouble(value)
                val colorItem = (colorItems[0] as SeriesImpl).getValueAt(doubleValue) as ColorItem
                val argb = colorItem.argb

                ZDColor(
                    argb shr 16 and 0xFF,
                    argb shr 8 and 0xFF,
                    argb and 0xFF,
                    colorItem.weight
                )
            }
        }
    }

    /**
     * The offset is clamped to the end of its line before measuring; primary and secondary
     * positions differ only where bidi text gives a boundary two candidate positions.
     */
    public fun getHorizontalOffset(offset: Int, primary: Boolean): Float {
        val layout = layout as Layout
        val line = layout.getLineForOffset(offset)
        var end = layout.getLineEnd(line)
        var adjustedOffset = offset

        if (adjustedOffset > end) adjustedOffset = end

        return if (primary) {
            layout.getPrimaryHorizontal(adjustedOffset)
        } else {
            layout.getSecondaryHorizontal(adjustedOffset)
        }
    }

    public fun queryImageIntents(packageManager: PackageManager, action: String): ArrayList<Intent> {
        val intents: ArrayList<Intent> = ArrayList()
        // GET_CONTENT takes no data URI, while other actions target the external image collection.
        // setDataAndType is used because setting only the type would clear the data URI.
        val intent = if (action == Intent.ACTION_GET_CONTENT) {
            Intent(action)
        } else {
            Intent(action, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        }

        intent.setDataAndType(intent.data, "image/*")
        val matches: List<ResolveInfo> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.queryIntentActivities(intent, AndroidCompat2.createResolveInfoFlags())
        } else {
            @Suppress("DEPRECATION")
            packageManager.queryIntentActivities(intent, 0)
        }

        // Each resolved activity gets its own copy of the query intent, pinned to that component
        // and package.
        for (resolveInfo in matches) {
            val newIntent = Intent(intent)
            val activityInfo = resolveInfo.activityInfo

            newIntent.setComponent(ComponentName(activityInfo.packageName, activityInfo.name))
            newIntent.setPackage(resolveInfo.activityInfo.packageName)
            intents.add(newIntent)
        }

        val sortedIntents: ArrayList<Intent> = ArrayList()

        // directions lists preferred packages in order, and the first intent for each one is moved
        // to the front in that order while the rest keep query order. For example, results [A, B,
        // C] with preferences [C, A] become [C, A, B]. Preferred packages with no match are
        // skipped.
        for (packageName in directions as List<String>) {
            val intentToMove = intents.firstOrNull { it.getPackage() == packageName }

            if (intentToMove != null) {
                intents.remove(intentToMove)
                sortedIntents.add(intentToMove)
            }
        }

        intents.addAll(0, sortedIntents)

        return intents
    }

    /**
     * Without affinity, or when the offset lies inside a line or at the very start or end of the
     * text, the plain horizontal position is returned. At a line boundary the caret instead snaps
     * to a line edge or to a neighbouring visual run. That choice depends on the range's paragraph
     * direction, the direction of the adjacent run and whether the primary position is wanted.
     */
    public fun getCursorHorizontal(offset: Int, primary: Boolean, showAffinity: Boolean): Float {
        val layout = this.layout as Layout

        if (!showAffinity) {
            return getHorizontalOffset(offset, primary)
        } else {
            // Compose ui-text's line-for-offset with affinity (upstream at a line boundary).
            val line = layout.getLineForOffset(offset, showAffinity)
            val lineStart = layout.getLineStart(line)
            val lineEnd = layout.getLineEnd(line)

            if (offset != lineStart && offset != lineEnd) {
                return getHorizontalOffset(offset, primary)
            } else if (offset == 0 || offset == layout.text.length) {
                return getHorizontalOffset(offset, primary)
            } else {
                // The lineEnds range holding the offset supplies the paragraph Bidi and base
                // direction; at a range end, affinity selects the earlier range.
                val bidiRun = findRunIndex(offset, showAffinity)
                var lineRunRtl = (layout.getParagraphDirection(
                    layout.getLineForOffset(getRunStart(bidiRun))
                ) == Layout.DIR_RIGHT_TO_LEFT)

                // Adjust end for trailing spaces
                val adjustedEnd = skipTrailingSpaces(lineEnd, lineStart)

                // Get Bidi runs of line
                val bidiRunStart = getRunStart(bidiRun)
                // createLineBidi takes offsets relative to the range start, so the line bounds are
                // shifted by it, and the end excludes trailing whitespace.
                val lineStartOffset = lineStart - bidiRunStart
                val lineEndOffset = adjustedEnd - bidiRunStart
                val bidi = getBidi(bidiRun)
                var lineBidi = if (bidi != null) {
                    bidi.createLineBidi(lineStartOffset, lineEndOffset)
                } else {
                    null
                }

                // With a single run the caret goes to a line edge. The base direction is flipped
                // when primary is requested or when it matches the first character's direction. A
                // line start then goes left when the flipped flag is set, and a line end goes left
                // when it is not.
                if (lineBidi == null || lineBidi.runCount == 1) {
                    val rtl = layout.isRtlCharAt(lineStart)
                    if (primary || lineRunRtl == rtl) {
                        lineRunRtl = !lineRunRtl
                    }

                    return if (if (offset == lineStart) lineRunRtl else !lineRunRtl) {
                        layout.getLineLeft(line)
                    } else {
                        layout.getLineRight(line)
                    }
                } else {
                    val runCount = lineBidi.runCount
                    val visTextRuns = arrayOfNulls<TextRun>(runCount)

                    for (i in 0 until runCount) {
                        val runStart = lineBidi.getRunStart(i)
                        val runLength = lineBidi.getRunLimit(i)
                        val level = lineBidi.getRunLevel(i)

                        // getRunStart and getRunLimit are line-relative, so adding lineStart turns
                        // them into text offsets; odd embedding levels are right-to-left.
                        visTextRuns[i] = TextRun(
                            runStart + lineStart,
                            runLength + lineStart,
                            level % 2 == 1
                        )
                    }

                    val levels = arrayOfNulls<Byte>(lineBidi.runCount)

                    for (l in 0 until lineBidi.runCount) {
                        levels[l] = lineBidi.getRunLevel(l).toByte()
                    }

                    // Reorders the runs from logical order into visual left-to-right order using
                    // their levels.
                    Bidi.reorderVisually(ByteArray(lineBidi.runCount) { levels[it]!! }, 0, visTextRuns, 0, runCount)

                    // At a line start the caret belongs to the visual run that begins at the
                    // offset. For the leftmost run with the flag set, or the rightmost without it,
                    // a line edge is used; otherwise the caret moves to the start of the visually
                    // preceding or following run.
                    if (offset == lineStart) {
                        var visRunIndex = -1

                        for (i in 0 until runCount) {
                            if (visTextRuns[i]!!.start == offset) {
                                visRunIndex = i
                                break
                            }
                        }

                        val visRun = visTextRuns[visRunIndex]
                        if (primary || lineRunRtl == visRun!!.rtl) {
                            lineRunRtl = !lineRunRtl
                        }

                        if (visRunIndex == 0 && lineRunRtl) {
                            return layout.getLineLeft(line)
                        } else if (visRunIndex == runCount - 1 && !lineRunRtl) {
                            return layout.getLineRight(line)
                        } else if (lineRunRtl) {
                            return layout.getPrimaryHorizontal(visTextRuns[visRunIndex - 1]!!.start)
                        } else {
                            return layout.getPrimaryHorizontal(visTextRuns[visRunIndex + 1]!!.start)
                        }
                    } else {
                        // Not start of line.
                        val operativeOffset = adjustedEnd
                        // An offset inside trailing whitespace is pulled back to the last visible
                        // character so that it matches a run end.
                        val seekForward = if (offset > operativeOffset) {
                            skipTrailingSpaces(offset, lineStart)
                        } else {
                            offset
                        }

                        // This mirrors the line-start case but matches run ends, and flips the
                        // direction only for the secondary position when it differs from the
                        // run's.
                        var visRunIndex = -1

                        for (i in 0 until runCount) {
                            if (visTextRuns[i]!!.end == seekForward) {
                                visRunIndex = i
                                break
                            }
                        }

                        val visRun = visTextRuns[visRunIndex]
                        if (!primary && lineRunRtl != visRun!!.rtl) {
                            lineRunRtl = !lineRunRtl
                        }

                        if (visRunIndex == 0 && lineRunRtl) {
                            return layout.getLineLeft(line)
                        } else if (visRunIndex == runCount - 1 && !lineRunRtl) {
                            return layout.getLineRight(line)
                        } else if (lineRunRtl) {
                            return layout.getPrimaryHorizontal(visTextRuns[visRunIndex - 1]!!.end)
                        } else {
                            return layout.getPrimaryHorizontal(visTextRuns[visRunIndex + 1]!!.end)
                        }
                    }
                }
            }
        }
    }

    /**
     * Example with lineEnds [5, 12]: offset 7 is absent, so its insertion point 1 is used. Offset
     * 5 is found at 0 and becomes 1, because an end belongs to the next range; with positionCursor
     * it steps back to 0. Offsets at or past the last end give lineEnds.size.
     */
    public fun findRunIndex(lineOffset: Int, positionCursor: Boolean): Int {
        val lineEnds = lineEnds as ArrayList<Int?>
        var bidiRun = lineEnds.binarySearch(lineOffset)
        if (bidiRun < 0) {
            bidiRun = -(bidiRun + 1)
        } else {
            bidiRun += 1
        }

        return if (positionCursor && bidiRun > 0 && lineOffset == lineEnds[bidiRun - 1]) {
            bidiRun - 1
        } else {
            bidiRun
        }
    }

    /**
     * The first range starts at 0, and each later range starts at the previous range's end.
     */
    public fun getRunStart(bidiRun: Int): Int {
        return if (bidiRun == 0) {
            0
        } else {
            ((lineEnds as ArrayList<*>)[bidiRun - 1] as Number).toInt()
        }
    }

    /**
     * Runs through Room's coroutine executor outside a transaction, and the signal lets the query
     * be cancelled along with the coroutine. A null id is bound as SQL NULL.
     */
    public suspend fun getUserInfoByAppticsId(appticsUserId: String?): AppticsUserInfo? {
        val sql: String = "SELECT * FROM AppticsUserInfo WHERE appticsUserId = ?"
        val params = androidx.room.RoomSQLiteQuery.acquire(sql, 1)
        if (appticsUserId == null) params.bindNull(1) else params.bindString(1, appticsUserId)

        val cancellationSignal = CancellationSignal()
        val db = this.layout as RoomDatabase
        val callable = UserInfoQuery(this, params, 0)

        return androidx.room.CoroutinesRoom.execute(db, false, cancellationSignal, callable)
    }

    public suspend fun getUserInfoByUserAndOrg(userId: String?, orgId: String): AppticsUserInfo? {
        val sql: String = "SELECT * FROM AppticsUserInfo WHERE userId = ? and orgId = ?"
        val params = androidx.room.RoomSQLiteQuery.acquire(sql, 2)
        if (userId == null) params.bindNull(1) else params.bindString(1, userId)
        params.bindString(2, orgId)

        val cancellationSignal = CancellationSignal()
        val db = this.layout as RoomDatabase
        val callable = UserInfoQuery(this, params, 3)

        return androidx.room.CoroutinesRoom.execute(db, false, cancellationSignal, callable)
    }

    /**
     * Walks back from i while the previous character is a space, a newline or one of the listed
     * Unicode space separators, never going past lineStart. U+2007 counts as visible. For example,
     * text "ab  " with i 4 and lineStart 0 gives 2.
     */
    public fun skipTrailingSpaces(i: Int, lineStart: Int): Int {
        var j = i

        while (j > lineStart) {
            val charAt = (this.layout as Layout).text[j - 1]
            if (charAt != ' ' && charAt != '\n' && charAt != '\u1680'
                && (charAt < '\u2000' || charAt > '\u200a' || charAt == '\u2007')
                && charAt != '\u205f' && charAt != '\u3000'
            ) {
                return j
            }
            j--
        }

        return j
    }

    /**
     * Stores the value in the map held in layout first, then pushes it to the LiveData registered
     * under the key in directions and to the StateFlow under the key in charBuffer, where present.
     * Setting LiveData.value must happen on the main thread.
     */
    public fun putValue(value: Any?, key: String) {
        (this.layout as LinkedHashMap<String, Any?>)[key] = value

        val value1 = (directions as LinkedHashMap<String, Any?>)[key] as androidx.lifecycle.MutableLiveData<Any?>?
        if (value1 != null) {
            value1.value = value
        }

        val value2 = (charBuffer as LinkedHashMap<String, Any?>)[key] as kotlinx.coroutines.flow.MutableStateFlow<Any?>?
        if (value2 != null) {
            value2.value = value
        }
    }
}
