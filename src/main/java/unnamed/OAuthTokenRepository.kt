/*
 * One class fills three roles from six untyped slots: a pivot-table renderer, a builder for a Coil
 * image loader, and Room access to the IAMOAuthTokens table. A companion circle-geometry helper
 * sits alongside. Each constructor fills the slots differently, and each method casts the slots it
 * reads. A method therefore works only on an instance made by the matching constructor: the
 * table-spec constructor for the renderer overrides, the Context constructor for build, and the
 * AppDatabase constructor for the token queries. Any other pairing throws ClassCastException. The
 * file-level suppression lets the code use library declarations that are not visible outside their
 * module.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package unnamed

import android.content.Context
import coil.ComponentRegistry
import coil.decode.ExifOrientationPolicy
import coil.request.DefaultRequestOptions
import coil.util.ImageLoaderOptions
import com.zoho.accounts.zohoaccounts.database.AppDatabase
import kotlin.math.roundToInt
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import coil.RealImageLoader
import com.zoho.zdcore.zdcommon.libs.ZDColor

class OAuthTokenRepository : PivotRenderer {

    companion object {
        /**
         * Shifts the line through both points sideways by [radius] and returns the circle of [radius]
         * that touches that line and, from inside, the circle of [outerRadius] around the origin.
         * Of the two possible centres, the one closer to the shifted line's midpoint is taken.
         */
        @JvmStatic
        fun findTangentCircle(
            x0: Double,
            y0: Double,
            x1: Double,
            y1: Double,
            outerRadius: Double,
            radius: Double,
            positive: Boolean
        ): TangentCircle {
            // The two points must differ, because a zero-length segment makes the square root
            // below zero and the scale infinite or NaN.
            val dx = x0 - x1
            val dy = y0 - y1
            val scale = (if (positive) radius else -radius) / Math.sqrt(dy * dy + dx * dx)
            // The offset is perpendicular to the segment and has length radius, and positive picks
            // the side. Example: (0,0) to (10,0) with radius 1 and positive gives dx=-10, dy=0,
            // scale=0.1 and offset (0,1), so the shifted line runs from (0,1) to (10,1).
            val offsetX = dy * scale
            val offsetY = -scale * dx
            val startX = x0 + offsetX
            val startY = y0 + offsetY
            val endX = x1 + offsetX
            val endY = y1 + offsetY
            val midX = (startX + endX) / 2.0
            val midY = (startY + endY) / 2.0
            val lineDx = endX - startX
            val lineDy = endY - startY
            val lengthSquared = lineDy * lineDy + lineDx * lineDx
            // A centre must lie at innerRadius from the origin for a circle of radius to touch the
            // outer circle from inside. With outerRadius 5 and radius 1 that distance is 4.
            val innerRadius = outerRadius - radius
            // The cross product of the shifted endpoints, used in the line-circle intersection
            // formula. In the example it is 0*1 - 10*1 = -10.
            val cross = startX * endY - endX * startY
            val sign = if (lineDy < 0.0) -1.0 else 1.0
            // This is the discriminant for intersecting the shifted line with the circle of
            // innerRadius. Clamping at zero means that, when the line misses that circle, both
            // candidates collapse to the point of the line nearest the origin instead of becoming
            // NaN. Example: sqrt(16*100 - 100) ≈ 38.73.
            val root = Math.sqrt(Math.max(0.0, innerRadius * innerRadius * lengthSquared - cross * cross)) * sign
            val crossDy = cross * lineDy
            val rootDx = lineDx * root
            // The two intersection points differ only in the sign applied to root. The example
            // gives (-3.873, 1) here and (3.873, 1) as the second candidate.
            val firstX = (crossDy - rootDx) / lengthSquared
            val negativeCrossDx = -cross * lineDx
            val rootDy = lineDy * root
            val firstY = (negativeCrossDx - rootDy) / lengthSquared
            var centerX = (crossDy + rootDx) / lengthSquared
            var centerY = (negativeCrossDx + rootDy) / lengthSquared
            val firstDistanceX = firstX - midX
            val firstDistanceY = firstY - midY
            val secondDistanceX = centerX - midX
            val secondDistanceY = centerY - midY
            // Keeps the candidate nearer the shifted segment's midpoint, and a tie goes to the
            // first. In the example the midpoint (5,1) is 8.873 from (-3.873,1) and 1.127 from
            // (3.873,1), so (3.873,1) stays.
            if (!(firstDistanceY * firstDistanceY + firstDistanceX * firstDistanceX >
                        secondDistanceY * secondDistanceY + secondDistanceX * secondDistanceX)) {
                centerY = firstY
                centerX = firstX
            }
            // The ratio equals radius / innerRadius, so an outerRadius equal to radius divides by
            // zero. Example: 5/4 - 1 = 0.25.
            val ratio = outerRadius / innerRadius - 1.0
            // The negated offset leads from the centre to where the circle touches the original
            // line: (0,-1), reaching (3.873,0) in the example. When the centre lies at
            // innerRadius, centre*ratio has length radius and leads outward to the touch point on
            // the outer circle: (0.968,0.25), reaching (4.841,1.25).
            return TangentCircle(centerX, centerY, -offsetX, -offsetY, centerX * ratio, centerY * ratio)
        }
    }

    /**
     * These six slots are shared by all roles, and their content depends only on the constructor
     * that filled them, so go by the constructors, not the names.
     */
    var database: Any? = null
    var iamOAuthTokenDao: Any? = null
    var CurrentUserDao: Any? = null
    var currentUserIAMOAuthTokenDao: Any? = null
    var cache: Any? = null
    var api: Any? = null

    /**
     * Renderer role: cellProps reads cache as the cell list, styles reads
     * currentUserIAMOAuthTokenDao as the style map, and tableLayout reads CurrentUserDao as a
     * FieldDescriptor.
     */
    constructor(spec: TableSpec, width: Int?, theme: DashboardCardTheme?) {
        database = width
        iamOAuthTokenDao = theme
        CurrentUserDao = spec.formatOptions
        currentUserIAMOAuthTokenDao = spec.labels
        cache = spec.extraRanges
        api = PivotRendererDefaults
    }

    /**
     * Image-loader role: the three cache slots stay null, so build substitutes lazily created
     * defaults. The application context is stored, not the context passed in.
     */
    constructor(context: Context) {
        database = context.applicationContext
        iamOAuthTokenDao = DefaultRequestOptions()
        CurrentUserDao = null
        currentUserIAMOAuthTokenDao = null
        cache = null
        api = ImageLoaderOptions(true,true,true,4, ExifOrientationPolicy.RESPECT_PERFORMANCE)
    }

    /**
     * Token role: updateToken uses the statement in CurrentUserDao, and executeForUser uses the
     * one in currentUserIAMOAuthTokenDao.
     */
    constructor(database: AppDatabase) {
        this.database = database
        iamOAuthTokenDao = InsertAdapter(database, 13)
        UpdateAdapter(database, 10)
        CurrentUserDao = DatabaseStatement(database, 25)
        currentUserIAMOAuthTokenDao = DatabaseStatement(database, 26)
        cache = DatabaseStatement(database, 27)
        DatabaseStatement(database, 28)
        api = DatabaseStatement(database, 29)
    }

    /**
     * Leaves every slot null, so the casts to non-null types in the methods throw. tableLayout
     * still returns a layout, with a null font size.
     */
    constructor()

    @Suppress("UNCHECKED_CAST")
    override fun cellProps(): MutableList<CellProps> = cache as MutableList<CellProps>

    /**
     * Looks the key up in styles(), and an unknown key gives null.
     */
    override fun styleFor(s: String): CellStyle2? = styles()[s]

    override fun tableLayout(): TableLayout = TableLayout((CurrentUserDao as FieldDescriptor?)?.fontSize)

    override fun borderColor(): ZDColor? = styleOf(CellType.border)?.borderColor

    /**
     * Example: a scale factor of 1.5 gives 26*1.5 = 39, and 1.25 gives 32.5, which roundToInt
     * turns into 33. A NaN factor throws.
     */
    override fun scaledCellHeight(): Int = (scaleFactor() * 26f).roundToInt()

    @Suppress("UNCHECKED_CAST")
    override fun styles(): Map<String, CellStyle2> = currentUserIAMOAuthTokenDao as Map<String, CellStyle2>

    override fun indentSize(): Int = ReportFilterHelper.getIndentSize(this)

    /** Builds the image loader, falling back to lazily created caches where none were set. */
    @Suppress("UNCHECKED_CAST")
    fun build(): RealImageLoader {
        // Each slot must still hold what the Context constructor put there, or these casts throw.
        val context = database as Context
        val defaults = iamOAuthTokenDao as DefaultRequestOptions
        // A null slot falls back to a lazy default, so the memory cache, the shared disk cache and
        // a new OkHttpClient are created only when the loader first reads them.
        val memoryCache = CurrentUserDao as Lazy<Nothing>? ?: lazy { coil.memory.MemoryCache.Builder(context).build() }
        val diskCache = currentUserIAMOAuthTokenDao as Lazy<Nothing>? ?: lazy { coil.util.SingletonDiskCache.get(context) }
        val callFactory = cache as Lazy<Nothing>? ?: lazy { okhttp3.OkHttpClient() }
        // A fresh ComponentRegistry and the NONE listener factory add no custom components and no
        // event callbacks.
        val registry = ComponentRegistry()
        val options = api as ImageLoaderOptions
        return RealImageLoader(context, defaults, memoryCache, diskCache, callFactory, coil.EventListener.Factory.NONE, registry, options, null)
    }

    fun executeForUser(zuid: String?) {
        // Needs an instance built from a database that is a RoomDatabase, or this cast throws.
        val roomDatabase = this.database as RoomDatabase
        roomDatabase.assertNotSuspendingTransaction()
        // The statement comes from a pool and must go back through release. The finally block does
        // this even when the update throws.
        val valve = this.currentUserIAMOAuthTokenDao as DatabaseStatement
        val statement = valve.acquire()
        // A null zuid is bound as SQL NULL rather than skipped, so placeholder 1 is always bound.
        if (zuid == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, zuid)
        }

        // setTransactionSuccessful is reached only if executeUpdateDelete returns, so an exception
        // makes endTransaction roll the change back.
        roomDatabase.beginTransaction()
        try {
            statement.executeUpdateDelete()
            roomDatabase.setTransactionSuccessful()
        } finally {
            roomDatabase.endTransaction()
            valve.release(statement)
        }
    }

    fun findToken(zuid: String?, type: String): OAuthTokenRow? {
        var token: OAuthTokenRow?
        val roomDatabase = this.database as RoomDatabase
        // The pooled query is released in the finally block, after its cursor is closed.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM IAMOAuthTokens WHERE ZUID = ? AND type = ?", 2)
        // With a null zuid, the test "ZUID = ?" compares against NULL, which in SQL matches no
        // row, so the method then returns null.
        if (zuid != null) {
            query.bindString(1, zuid)
        } else {
            query.bindNull(1)
        }

        query.bindString(2, type)

        roomDatabase.assertNotSuspendingTransaction()
        val cursor = roomDatabase.query(query, null)

        try {
            // Column indexes are looked up by name once, before any row is read, and a missing
            // column throws IllegalArgumentException.
            val zuidIndex = getColumnIndexOrThrow(cursor, "ZUID")
            val tokenIndex = getColumnIndexOrThrow(cursor, "token")
            val scopesIndex = getColumnIndexOrThrow(cursor, "scopes")
            val expiryIndex = getColumnIndexOrThrow(cursor, "expiry")
            val typeIndex = getColumnIndexOrThrow(cursor, "type")
            val apiDomainIndex = getColumnIndexOrThrow(cursor, "apiDomain")
            val stateIndex = getColumnIndexOrThrow(cursor, "state")

            // Only the first matching row is read; any further rows are ignored, and no row at all
            // gives null.
            if (cursor.moveToFirst()) {
                 token = OAuthTokenRow()
                 token.zuid = if (cursor.isNull(zuidIndex)) null else cursor.getString(zuidIndex)
                 token.token = if (cursor.isNull(tokenIndex)) null else cursor.getString(tokenIndex)
                 token.scopes = if (cursor.isNull(scopesIndex)) null else cursor.getString(scopesIndex)
                 // Unlike the text columns, expiry is read with no null check.
                 token.expiry = cursor.getLong(expiryIndex)
                 token.type = if (cursor.isNull(typeIndex)) null else cursor.getString(typeIndex)
                 token.apiDomain = if (cursor.isNull(apiDomainIndex)) null else cursor.getString(apiDomainIndex)
                 token.state = if (cursor.isNull(stateIndex)) null else cursor.getString(stateIndex)
            } else {
                token = null
            }

            return token
        } finally {
            cursor.close()
            query.release()
        }
    }

    override fun styleOf(type: CellType): CellStyle2? = ReportFilterHelper.resolveEnumValue(this, type)

    /**
     * Starts from the style for the cell's type, then overrides the background, text and
     * customColor from the cell's advBackgroundColor and the row colours in colors. Only a
     * RowDataCell can keep customColor.
     */
    fun resolveStyle(cell: PivotCell, colors: FormatRow?): CellStyle2 {
        val style = styleOf(cell.cellStyle)
        var background = style?.backgroundColor
        var text = style?.textColor
        val format = cell.valueData()
        val colorCode = format?.advBackgroundColor
        // A code that fails to parse is treated the same as no code in the branches below.
        var custom = if (colorCode != null) ColorParser.parseColor(colorCode) else null
        // Row data cells keep their base background. A parsed custom colour survives only as
        // customColor, and only the text colour may come from colors.fontCol.
        if (cell is RowDataCell) {
            if (custom != null) {
                if (colors != null) {
                    val themeText = ColorParser.parseColor(colors.fontCol)
                    if (themeText != null) {
                        text = themeText
                    }
                }
            } else {
                // Without a parsable custom colour, the row font colour is applied only when the
                // code is exactly "-1".
                if (colorCode == "-1" && colors != null) {
                    val themeText = ColorParser.parseColor(colors.fontCol)
                    if (themeText != null) {
                        text = themeText
                    }
                }
                custom = null
            }
        } else {
            // Other cells use the custom colour as their background, with text moved to a tone
            // that contrasts with it. Example: a dark custom colour gets text at tone 90, and a
            // light one gets tone 20.
            if (custom != null) {
                // Contrasting text tone for the cell's own colour
                text = adjustTone(custom, if (custom.isDark()) 90.0 else 20.0)
                background = custom
            } else if (colors != null) {
                val backgroundCode = colors.bgCol
                val themeBackground = if (backgroundCode != null) ColorParser.parseColor(backgroundCode) else null
                if (themeBackground != null) {
                    background = themeBackground
                }
                val themeText = ColorParser.parseColor(colors.fontCol)
                if (themeText != null) {
                    text = themeText
                }
            }
            // For non-row cells customColor is always cleared, because the colour now sits in the
            // background.
            custom = null
        }
        // Copying keeps the base style's other fields. Without a base style, a new style is built
        // holding just these colours.
        if (style != null) {
            return style.copy(backgroundColor = background, textColor = text, customColor = custom)
        }
        return CellStyle2(background, null, text, custom)
    }

    /** The colour of the same hue and chroma at the given tone (0 black .. 100 white, Material's HCT tone). */
    private fun adjustTone(color: ZDColor, tone: Double): ZDColor {
        val hct = com.google.android.material.color.utilities.Hct.fromInt(color.toArgb())
        hct.setTone(tone)
        val argb = hct.toInt()
        // Only red, green and blue are passed on, so the input colour's alpha is not carried into
        // the result.
        return ZDColor(android.graphics.Color.red(argb), android.graphics.Color.green(argb), android.graphics.Color.blue(argb))
    }

    /**
     * Works like findToken but returns every matching row, and type may be null too. A NULL in
     * either placeholder matches no row, so the result is an empty list.
     */
    fun findTokens(zuid: String?, type: String?): java.util.ArrayList<OAuthTokenRow> {
        val roomDatabase = this.database as RoomDatabase
        val query = RoomSQLiteQuery.acquire("SELECT * FROM IAMOAuthTokens WHERE ZUID = ? AND type = ?", 2)
        if (zuid != null) {
            query.bindString(1, zuid)
        } else {
            query.bindNull(1)
        }

        if (type != null) {
            query.bindString(2, type)
        } else {
            query.bindNull(2)
        }

        roomDatabase.assertNotSuspendingTransaction()
        val cursor = roomDatabase.query(query, null)

        try {
            val zuidIndex = getColumnIndexOrThrow(cursor, "ZUID")
            val tokenIndex = getColumnIndexOrThrow(cursor, "token")
            val scopesIndex = getColumnIndexOrThrow(cursor, "scopes")
            val expiryIndex = getColumnIndexOrThrow(cursor, "expiry")
            val typeIndex = getColumnIndexOrThrow(cursor, "type")
            val apiDomainIndex = getColumnIndexOrThrow(cursor, "apiDomain")
            val stateIndex = getColumnIndexOrThrow(cursor, "state")

            // The capacity is the cursor's row count, so the list is sized once. An empty result
            // gives an empty list.
            val arrayList = java.util.ArrayList<OAuthTokenRow>(cursor.count)

            // Each call to moveToNext starts from before the first row, so every row is visited
            // exactly once.
            while (cursor.moveToNext()) {
                val token = OAuthTokenRow()
                token.zuid = if (cursor.isNull(zuidIndex)) null else cursor.getString(zuidIndex)
                token.token = if (cursor.isNull(tokenIndex)) null else cursor.getString(tokenIndex)
                token.scopes = if (cursor.isNull(scopesIndex)) null else cursor.getString(scopesIndex)
                token.expiry = cursor.getLong(expiryIndex)
                token.type = if (cursor.isNull(typeIndex)) null else cursor.getString(typeIndex)
                token.apiDomain = if (cursor.isNull(apiDomainIndex)) null else cursor.getString(apiDomainIndex)
                token.state = if (cursor.isNull(stateIndex)) null else cursor.getString(stateIndex)

                arrayList.add(token)
            }

            return arrayList
        } finally {
            cursor.close()
            query.release()
        }
    }

    /**
     * Bind positions must line up with the placeholders of the statement in CurrentUserDao: 1
     * token, 2 scopes, 3 expiry, 4 apiDomain, 5 zuid, 6 type. This differs from the parameter
     * order.
     */
    fun updateToken(expiry: Long, zuid: String?, scopes: String?, type: String?, token: String?, apiDomain: String?) {
        val roomDatabase = this.database as RoomDatabase
        roomDatabase.assertNotSuspendingTransaction()
        // This local shadows the field of the same name and refers to the same statement holder.
        val CurrentUserDao = this.CurrentUserDao as DatabaseStatement
        val statement = CurrentUserDao.acquire()
        if (token == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, token)
        }
        if (scopes == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, scopes)
        }
        statement.bindLong(3, expiry)
        if (apiDomain == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, apiDomain)
        }
        if (zuid == null) {
            statement.bindNull(5)
        } else {
            statement.bindString(5, zuid)
        }
        if (type == null) {
            statement.bindNull(6)
        } else {
            statement.bindString(6, type)
        }
        // Same pattern as executeForUser: the change rolls back unless the update returns, and the
        // statement is released in every case.
        roomDatabase.beginTransaction()
        try {
            statement.executeUpdateDelete()
            roomDatabase.setTransactionSuccessful()
        } finally {
            roomDatabase.endTransaction()
            CurrentUserDao.release(statement)
        }
    }

    fun scaleFactor(): Float {
        return ReportFilterHelper.getScaleFactor(this)
    }
}
