/*
 * Gathers helper functions in the companion of an abstract class whose subclasses supply
 * checkBytes, encodeString and decodeString, with isValid built on checkBytes. The helpers cover
 * Android resource and theme lookups, kotlinx.serialization serializer selection from runtime
 * values or ktor type information, and parsing of cookie-style headers, version strings and JSON
 * configs. They also cover Compose geometry on floats packed into a Long, RecyclerView scrollbar
 * estimates, account selection, and chart label and weight building. Several build on each other:
 * serializerOf and serializerForCollection recurse into one another for nested collections,
 * getPlacementOffset adds to getOffsetForOrientation, collectChildNodes asks isInLookahead, and
 * the account finders share hasDefaultAccount. The file-level suppressions and opt-ins let it
 * reach internal Compose, kotlinx-datetime and serialization members, and apart from the two
 * mutable registry fields the companion keeps no state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, kotlinx.serialization.InternalSerializationApi::class)

package unnamed



import androidx.lifecycle.ViewModelStoreOwner
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.serializerOrNull
import io.ktor.http.HeaderValue
import androidx.recyclerview.widget.OrientationHelper
import androidx.core.content.res.ComplexColorCompat
import androidx.core.content.res.TypedArrayUtils
import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.ui.text.input.TextFieldValue

import androidx.compose.runtime.Composer
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.ExtractedText
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import java.util.Objects
import java.util.regex.Pattern
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.LayoutNode.LayoutState
import kotlinx.datetime.internal.format.parser.ParserOperation
import kotlinx.datetime.internal.format.parser.concat
import kotlinx.serialization.KSerializer
import com.zoho.zdcore.zdcommon.libs.ZDColor

/** kotlinx-datetime's format parser pieces (buildRangeRegex builds its space-padded number parser). */
private typealias RegexGroup = kotlinx.datetime.internal.format.parser.ParserStructure<Any?>
/**
 * RegexLiteral matches fixed text, here the sign "-" or padding spaces, and RegexRange is one
 * number consumer assigning into a RangeOptions field. buildRangeSegment and buildRangeRegex
 * combine them into RegexGroup trees.
 */
private typealias RegexLiteral = kotlinx.datetime.internal.format.parser.PlainStringParserOperation<Any?>
private typealias RegexOptional = kotlinx.datetime.internal.format.parser.NumberSpanParserOperation<Any?>
private typealias RegexRange = kotlinx.datetime.internal.format.parser.UnsignedIntConsumer<Any?>
private typealias RangeOptions = kotlinx.datetime.internal.format.parser.AssignableField<Any?, Int>

/**
 * Subclasses supply the byte checks and string conversions. isValid is the only concrete member
 * and treats a checkBytes result of 0 as valid and any other result as invalid. Every other helper
 * lives in the companion and needs no instance.
 */
abstract class CommonUtils {
    /**
     * Returns whether [checkBytes] reports 0 for the given bytes.
     */
    open fun isValid(i: Int, array: ByteArray?, j: Int): Boolean = checkBytes(i, array, j) == 0

    /**
     * Checks the given bytes; 0 means they are valid.
     */
    abstract fun checkBytes(i: Int, array: ByteArray?, j: Int): Int

    /**
     * Encodes [string] into the array of bytes.
     */
    abstract fun encodeString(string: String?, array: ByteArray?, outByteIndex: Int, j: Int): Int

    /**
     * Decodes a range of bytes in the array into a new String.
     */
    abstract fun decodeString(i: Int, stringBytes: ByteArray?, j: Int): String?

    companion object {
        const val disabledAlpha = 0.38f

        @JvmField
        internal var serializerRegistry: SerializerRegistry? = null

        @JvmField
        internal var fallbackRegistry: SerializerRegistry? = null

        // Reads the value at index 1 of the typed array only when the current XML element has a
        // tint attribute in the Android namespace, and returns null when it does not. A raw color
        // int becomes a single-color list. Any other resolved value is inflated as a color state
        // list resource, and an unresolved theme attribute throws UnsupportedOperationException.
        @JvmStatic
        fun loadColorStateList(
                arrayAttributes: TypedArray,
                sliceXml: XmlPullParser,
                theme: Resources.Theme?,
        ): ColorStateList? {
            if (hasAndroidAttribute(sliceXml, "tint")) {
                val value = TypedValue()
                // The index is fixed at 1, so the typed array has to hold the tint value in that
                // slot.
                arrayAttributes.getValue(1, value)
                if (value.type != TypedValue.TYPE_ATTRIBUTE) {
                    // TYPE_FIRST_COLOR_INT through TYPE_LAST_COLOR_INT span the literal color
                    // formats, so anything outside that range is treated as a resource reference.
                    return if (value.type < TypedValue.TYPE_FIRST_COLOR_INT ||
                            value.type > TypedValue.TYPE_LAST_COLOR_INT) {
                        // Try to parse an inflated ColorStateList (or XML color).
                        val resources = arrayAttributes.resources
                        // Resources.ID_NULL comes back when the slot holds no resource reference.
                        // The XML lookup then throws, and the catch turns that into a logged null.
                        val resId = arrayAttributes.getResourceId(1, Resources.ID_NULL)
                        try {
                            androidx.core.content.res.ColorStateListInflaterCompat.createFromXml(
                                    resources,
                                    resources.getXml(resId),
                                    theme)
                        } catch (e: Exception) {
                            Log.e("CSLCompat", "Failed to inflate ColorStateList.", e)
                            null
                        }
                    } else {
                        // The attribute is a raw color int.
                        ColorStateList.valueOf(value.data)
                    }
                }
                // Reached only for an unresolved theme attribute.
                throw UnsupportedOperationException("Failed to resolve attribute at index 1: " + value)
            }

            return null
        }

        // Resolves the color attribute [name] at [index] into a ComplexColorCompat. Plain color
        // ints go straight to TypedArrayUtils.getNamedComplexColor, and other values are first
        // inflated as a complex color resource. When the attribute is missing, or inflation yields
        // nothing, the same getNamedComplexColor call with default 0 is the fallback.
        @JvmStatic
        fun loadComplexColor(
                array: TypedArray,
                sliceXml: XmlPullParser,
                theme: Resources.Theme?,
                name: String,
                index: Int,
        ): ComplexColorCompat {
            if (hasAndroidAttribute(sliceXml, name)) {
                val value = TypedValue()
                array.getValue(index, value)
                if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT &&
                        value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                    // Single color
                    return TypedArrayUtils.getNamedComplexColor(array, sliceXml, theme, name, index, 0)
                } else {
                    // Parse a complex color
                    val resources = array.resources
                    val resId = array.getResourceId(index, Resources.ID_NULL)
                    val complexColor: ComplexColorCompat? = try {
                        ComplexColorCompat.inflate(resources, resId, theme)
                    } catch (e: Exception) {
                        Log.e("ComplexColorCompat", "Failed to inflate ComplexColor.", e)
                        null
                    }
                    // A failed inflation is logged and falls through to the final
                    // getNamedComplexColor call instead of propagating.
                    if (complexColor != null) {
                        return complexColor
                    }
                }
            }

            return TypedArrayUtils.getNamedComplexColor(array, sliceXml, theme, name, index, 0)
        }

        // Picks a serializer from the runtime shape of [value]. Lists and sets wrap the element
        // serializer chosen by serializerForCollection, maps combine key and value element
        // serializers, and other objects are looked up by their class. Nested collections recurse
        // through serializerForCollection back into this method, so listOf(listOf(1)) yields a
        // list serializer of a list serializer of Int.
        @JvmStatic
        fun serializerOf(value: Any?, module: SerializersModule): KSerializer<*> {
            return when (value) {
                // null is written with a nullable String serializer.
                null -> StringSerializer.nullable
                is List<*> -> ListSerializer(serializerForCollection(value, module))
                is Array<*> -> {
                    val first = value.firstOrNull()
                    if (first != null) {
                        serializerOf(first, module)
                    } else {
                        ListSerializer(StringSerializer)
                    }
                }
                is Set<*> -> SetSerializer(serializerForCollection(value, module))
                is Map<*, *> -> {
                    val keys = serializerForCollection(value.keys, module)
                    val values = serializerForCollection(value.values, module)
                    // Keys and values are resolved independently, so a map with String keys and
                    // Int values gets one serializer for each side. Mixed key types or mixed value
                    // types make serializerForCollection throw.
                    KeyValueSerializer(keys, values, 1)
                }
                else -> {
                    val type = value::class
                    // Other values are looked up by their runtime class; when none is found the
                    // SerializationErrors path is taken.
                    type.serializerOrNull()
                            ?: SerializationErrors.serializerNotFound(type)
                }
            }
        }

        // True when the parser's current element carries the attribute [name] in the Android
        // resource namespace, whatever its value.
        @JvmStatic
        fun hasAndroidAttribute(sliceXml: XmlPullParser, name: String): Boolean {
            val namespace = "http://schemas.android.com/apk/res/android"
            return sliceXml.getAttributeValue(namespace, name) != null
        }

        // Decides from its layout state whether [node] takes part in a lookahead pass. The two
        // lookahead states answer true and the regular measuring and laying-out states answer
        // false. An idle node defers to its parent, walking up until a non-idle ancestor is found.
        @JvmStatic
        internal fun isInLookahead(node: LayoutNode): Boolean = when (node.layoutDelegate.layoutState) {
            LayoutState.LayingOut -> false
            LayoutState.LookaheadLayingOut -> true
            LayoutState.Measuring -> false
            LayoutState.LookaheadMeasuring -> true
            LayoutState.Idle -> {
                val parent = node.parent
                if (parent != null) {
                    isInLookahead(parent)
                } else {
                    // An idle root has no ancestor to ask, so Failures.fail is called, and if that
                    // returns, false is the answer.
                    Failures.fail("no parent for idle node")
                    false
                }
            }
        }

        /**
         * Returns [size] with its factor scaled by [f] when [f] is below 1.
         */
        @JvmStatic
        fun scaleSize(f: Float, size: Long): Long {
            // NaN and any factor of 1 or more return [size] untouched. Otherwise the alpha decoded
            // from [size] as a Compose Color is multiplied by [f]: alpha 0.8 with f 0.5 passes 0.4
            // to BoxedIntValue.withAlpha together with the original value.
            if (!f.isNaN() && !(f >= 1f)) {
                return BoxedIntValue.withAlpha(androidx.compose.ui.graphics.Color(size.toULong()).alpha * f, size) // compose-ui text's Color.modulate(alpha)
            }
            return size
        }

        // With no theme, attributes are read straight from the AttributeSet through Resources
        // without theme resolution. With a theme, Theme.obtainStyledAttributes also applies theme
        // values, using no default style attribute or style resource. The caller owns the returned
        // TypedArray and recycles it when done.
        @JvmStatic
        fun obtainStyledAttributes(
                resources: Resources,
                theme: Resources.Theme?,
                attrs: AttributeSet?,
                attributeIds: IntArray,
        ): TypedArray {
            return if (theme == null) {
                resources.obtainAttributes(attrs, attributeIds)
            } else {
                theme.obtainStyledAttributes(attrs, attributeIds, 0, 0)
            }
        }

        // Parses a major.minor.patch string with an optional '-' suffix into SemanticVersion,
        // returning null for null, blank or non-matching input. All three numbers are required:
        // "1.2.3-beta.1" gives (1, 2, 3, "beta.1") and "1.2" gives null. A missing suffix becomes
        // an empty pre-release string.
        @JvmStatic
        fun parseVersion(version: String?): SemanticVersion? {
            if (version == null || version.isBlank()) return null
            // matches() has to cover the whole string, so text around the version such as "v1.2.3"
            // fails. Each number group holds only digits, but toInt still throws
            // NumberFormatException for a number beyond Int range.
            val matcher = Pattern.compile("(\\d+)(?:\\.(\\d+))(?:\\.(\\d+))(?:-(.+))?").matcher(version)
            if (!matcher.matches()) return null

            val major = matcher.group(1)?.toInt() ?: return null
            val minor = matcher.group(2)?.toInt() ?: return null
            val patch = matcher.group(3)?.toInt() ?: return null
            val preRelease: String = if (matcher.group(4) != null) matcher.group(4)!! else ""

            return SemanticVersion(
                    major,
                    minor,
                    patch,
                    Objects.requireNonNull(preRelease)
                                  )
        }

        /**
         * Splits a header into comma-separated values, each with ';'-separated name[=value]
         * parameters.
         */
        @JvmStatic
        fun parseSetCookieHeader(setCookieHeader: String?): List<HeaderValue> {
            // A null header gives an empty list. Each comma ends one HeaderValue whose value is
            // the trimmed text before its first ';', and every ';' starts a parameter. Example:
            // "a=1; Path=/; HttpOnly, b=2" gives HeaderValue("a=1", [Path=/, HttpOnly=""]) and
            // HeaderValue("b=2", []); an '=' in the value part is kept as text, not split.
            if (setCookieHeader == null) return emptyList()

            // Lazy without synchronization creates the result list only once a value is added. An
            // empty header, where the loop never runs, returns emptyList() without allocating.
            val headerValues = lazy(LazyThreadSafetyMode.NONE) { ArrayList<HeaderValue>() }

            // limit marks where the current comma-separated value starts. Each pass of the outer
            // loop consumes one value and moves limit past its terminating comma.
            var limit = 0
            while (limit <= setCookieHeader.length - 1) {
                // A fresh parameter list is made per value; values with no ';' never touch it and
                // get emptyList().
                val pairs = lazy(LazyThreadSafetyMode.NONE) { ArrayList<io.ktor.http.HeaderValueParam>() }
                // This records the position of the first ';', which is where the value text ends.
                // It stays null when the value has no parameters, and then the value runs up to
                // the comma or the end.
                var newNameStartIndex: Int? = null
                var pos = limit

                scan@ while (true) {
                    if (pos <= setCookieHeader.length - 1) {
                        val ch = setCookieHeader[pos]
                        if (ch != ',') {
                            if (ch != ';') {
                                pos++
                                continue@scan
                            }
                            // Only the first ';' is kept, so later parameters do not shorten the
                            // value.
                            if (newNameStartIndex == null) newNameStartIndex = pos

                            // parameter
                            pos++
                            var paramEnd = pos
                            // Scans a parameter name from just after the ';'. Reaching the end, a
                            // ',' or a ';' records the name with an empty value, as for HttpOnly.
                            // Reaching '=' parses a value and resumes the outer scan after it.
                            while (true) {
                                if (paramEnd > setCookieHeader.lastIndex) {
                                    addCookiePair(pairs, setCookieHeader, pos, paramEnd, "")
                                    break
                                }
                                val paramChar = setCookieHeader[paramEnd]
                                if (paramChar != ',' && paramChar != ';') {
                                    if (paramChar != '=') {
                                        paramEnd++
                                        continue
                                    }
                                    val valueStart = paramEnd + 1
                                    // The value after '=' is either empty at the end of input, an
                                    // unquoted run up to the next ',' or ';' (trimmed), or a
                                    // quoted string. Each branch pairs the position to resume from
                                    // with the value text.
                                    val parsed: Pair<Int, String> = if (setCookieHeader.length == valueStart) {
                                        valueStart to ""
                                    } else if (setCookieHeader[valueStart] != '"') {
                                        var valueEnd = valueStart
                                        while (valueEnd <= setCookieHeader.length - 1) {
                                            val valueChar = setCookieHeader[valueEnd]
                                            if (valueChar == ',' || valueChar == ';') break
                                            valueEnd++
                                        }
                                        valueEnd to setCookieHeader.substring(valueStart, valueEnd).trim()
                                    } else {
                                        // Quoted value, with backslash escapes.
                                        var index = paramEnd + 2
                                        val builder = StringBuilder()
                                        var quoted: Pair<Int, String>? = null
                                        while (index <= setCookieHeader.length - 1) {
                                            val quotedChar = setCookieHeader[index]
                                            // A quote ends the value only when it is followed by
                                            // optional spaces and then the end of input or a ';';
                                            // a quote followed by anything else is kept as an
                                            // ordinary character.
                                            if (quotedChar == '"') {
                                                val afterQuote = index + 1
                                                var next = afterQuote
                                                while (next < setCookieHeader.length && setCookieHeader[next] == ' ') {
                                                    next++
                                                }
                                                if (next == setCookieHeader.length || setCookieHeader[next] == ';') {
                                                    quoted = afterQuote to builder.toString()
                                                    break
                                                }
                                            }
                                            // When at least three characters follow it, a
                                            // backslash copies the next character literally and
                                            // both are skipped.
                                            if (quotedChar == '\\' && index < setCookieHeader.length - 3) {
                                                builder.append(setCookieHeader[index + 1])
                                                index += 2
                                                continue
                                            }
                                            builder.append(quotedChar)
                                            index++
                                        }
                                        // With no acceptable closing quote, the value keeps its
                                        // opening quote and takes everything scanned up to the
                                        // end, so an unterminated quote before abc yields the
                                        // quote followed by abc.
                                        quoted ?: (index to "\"" + builder.toString())
                                    }
                                    addCookiePair(pairs, setCookieHeader, pos, paramEnd, parsed.second)
                                    // Resuming at the returned position makes the outer loop
                                    // handle the ',' or ';' that follows the value, or whatever
                                    // comes after the closing quote.
                                    pos = parsed.first
                                    continue@scan
                                }
                                addCookiePair(pairs, setCookieHeader, pos, paramEnd, "")
                                break
                            }
                            pos = paramEnd
                            continue@scan
                        }

                        // A comma closes the current value, whose text runs from limit to the
                        // first ';' or, when there are no parameters, to the comma itself.
                        headerValues.value.add(
                                HeaderValue(
                                        setCookieHeader.substring(limit, newNameStartIndex ?: pos).trim(),
                                        if (pairs.isInitialized()) pairs.value else emptyList(),
                                           )
                                              )

                        // Consume ','
                        pos++
                    } else {
                        headerValues.value.add(
                                HeaderValue(
                                        setCookieHeader.substring(limit, newNameStartIndex ?: pos).trim(),
                                        if (pairs.isInitialized()) pairs.value else emptyList(),
                                           )
                                              )
                    }
                    // limit moves to the next value's first character (past the comma) or to the
                    // end of input, which ends the outer loop after the final value.
                    limit = pos
                    break
                }
            }

            return if (headerValues.isInitialized()) headerValues.value else emptyList()
        }

        // Adds input[pos, limit), trimmed, as a parameter name with [defaultValue] as its value.
        // Blank names, as in "a;;b" or after a trailing ';', are dropped, so no empty parameter is
        // recorded. The lazy list is created on the first accepted name.
        @JvmStatic
        fun addCookiePair(
                parameters: Lazy<ArrayList<io.ktor.http.HeaderValueParam>>,
                input: String,
                pos: Int,
                limit: Int,
                defaultValue: String,
        ) {
            val name = input.substring(pos, limit).trim()
            if (name.length == 0) {
                return
            }
            parameters.value.add(io.ktor.http.HeaderValueParam(name, defaultValue))
        }

        // Computes where an item is placed. The extra offset is projected onto one axis the same
        // way getOffsetForOrientation projects the base offset, and the two are added as Compose
        // Offsets and returned packed. Example: base (10, 20) and extra (3, 7) with axis 2 and a
        // vertical orientation both keep only y, giving (0, 20) + (0, 7) = (0, 27).
        @JvmStatic
        fun getPlacementOffset(this_: PlaceableInfo, orientation: Orientation?, measuringItem: MeasureSpec, isCurrentRoomBookable: Boolean): Long {
            var placement = this_.extraOffset
            if (orientation != null) {
                val axis = measuringItem.axis
                // Axis 1 reads the x half (high 32 bits) and axis 2 the y half (low 32 bits). Any
                // other axis, or a null orientation, leaves the extra offset unprojected.
                if (axis == 1 || axis == 2) {
                    val component = if (axis == 1) {
                        Float.fromBits((placement shr 32).toInt())
                    } else {
                        Float.fromBits((placement and 0xFFFFFFFFL).toInt())
                    }
                    // The chosen component is moved onto the orientation's axis and the other half
                    // is set to 0f, so horizontal yields (component, 0) and vertical yields (0,
                    // component).
                    placement = if (orientation == Orientation.Horizontal) {
                        (component.toRawBits().toLong() shl 32) or (0f.toRawBits().toLong() and 0xFFFFFFFFL)
                    } else {
                        (0f.toRawBits().toLong() shl 32) or (component.toRawBits().toLong() and 0xFFFFFFFFL)
                    }
                }
            }

            val offset = (androidx.compose.ui.geometry.Offset( // the base offset plus the extra one (compose-ui-geometry's Offset.plus)
                    getOffsetForOrientation(this_, orientation, measuringItem)) +
                    androidx.compose.ui.geometry.Offset(placement)).packedValue
            // A skipped item gets 0L unless [isCurrentRoomBookable] is set; 0L is the packed (0f,
            // 0f) offset because 0f has all-zero bits.
            if (!isCurrentRoomBookable && this_.isSkipped) {
                return 0L
            }
            return offset
        }

        // The returned delegate is used as a property on Context. It creates the store on first
        // access and hands back the same instance afterwards.
        @JvmStatic
        fun createDataStore(key: String): kotlin.properties.ReadOnlyProperty<Context, androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>> {
            // One preferences data store per file name, with no migrations, on an IO scope with a
            // supervisor job (datastore's preferencesDataStore defaults).
            return androidx.datastore.preferences.preferencesDataStore(key)
        }

        // Returns the packed base offset projected onto one axis, unchanged when there is no
        // orientation or when the axis is neither 1 nor 2. Otherwise the x (axis 1) or y (axis 2)
        // float goes onto the x half for horizontal or the y half for vertical, with the other
        // half 0f. Base (10, 20) with axis 1 and vertical gives (0, 10).
        @JvmStatic
        fun getOffsetForOrientation(this_: PlaceableInfo, orientation: Orientation?, measuringItem: MeasureSpec): Long {
            if (orientation == null) {
                return this_.baseOffset
            }

            val component = when (measuringItem.axis) {
                1 -> Float.fromBits((this_.baseOffset shr 32).toInt())
                2 -> Float.fromBits((this_.baseOffset and 0xFFFFFFFFL).toInt())
                else -> return this_.baseOffset
            }

            return if (orientation == Orientation.Horizontal) {
                (component.toRawBits().toLong() shl 32) or (0f.toRawBits().toLong() and 0xFFFFFFFFL)
            } else {
                (0f.toRawBits().toLong() shl 32) or (component.toRawBits().toLong() and 0xFFFFFFFFL)
            }
        }

        // Chooses an account in priority order: the first selected one, else, when some account is
        // flagged default, the first whose role equals the account-admin value, else the first
        // account. accounts.first() cannot throw there because a default account means the list is
        // non-empty. An empty list, or one with no selected and no default account, gives null.
        @JvmStatic
        fun findPreferredAccount(accounts: List<Organization>): Organization? {
            return accounts.firstOrNull { it.isSelected } ?: if (hasDefaultAccount(accounts)) {
                // If there is a default account, return the first admin account. If there is no admin
                // account, return the first account.
                accounts.firstOrNull { it.role == UserRole2.ACCOUNT_ADMIN.value }
                        ?: accounts.first()
            } else {
                // If there is no default account, don't select anything.
                null
            }
        }

        // Returns the account with the same id as [accountEntry], falling back to
        // findPreferredAccount when none matches. With a null entry, a list with no default
        // account gives null outright even if one of its accounts is selected.
        @JvmStatic
        fun findMatchingAccount(
                accounts: List<Organization>,
                accountEntry: Organization?,
        ): Organization? {
            if (accountEntry == null) {
                // If the given account is null, get a preferred account from the accounts list.
                return if (hasDefaultAccount(accounts)) {
                    findPreferredAccount(accounts)
                } else {
                    null
                }
            }

            // If there is a matching account in the existing accounts, return it.
            val matchingId = accountEntry.id
            // first cannot throw here because any has just confirmed a match; with duplicate ids
            // the earliest entry wins.
            if (accounts.any { it.id == matchingId }) {
                return accounts.first { it.id == matchingId }
            }

            // There is no matching account, so try to get a preferred account instead.
            return findPreferredAccount(accounts)
        }

        // True if at least one account carries the default flag; false for an empty list.
        @JvmStatic
        fun hasDefaultAccount(accounts: List<Organization>): Boolean = accounts.any { it.isDefault }

        /**
         * Clears the thread's interrupted flag, then runs [method] blocking the current thread.
         */
        @JvmStatic
        fun runBlockingDefault(method: suspend CoroutineScope.() -> Any?): Any? {
            // Thread.interrupted() reads and clears the flag, so a pending interrupt is dropped
            // before blocking instead of cutting runBlocking's wait short with an
            // InterruptedException. The interrupt status is not restored afterwards, and
            // exceptions thrown by [method] reach the caller.
            Thread.interrupted()
            return runBlocking(EmptyCoroutineContext) {
                method()
            }
        }

        // Finds a serializer for a ktor TypeInfo. Parameterized types such as List<User> are
        // resolved from the full KType first, so their type arguments are honored. If that fails,
        // or there are no arguments, the raw class is tried as a contextual serializer from
        // [module], then through its own serializer, and finally
        // SerializationErrors.serializerNotFound is called.
        @JvmStatic
        fun serializerForType(
                module: SerializersModule,
                type: io.ktor.util.reflect.TypeInfo,
        ): KSerializer<*> {
            val rawType = type.type
            val kType = type.kotlinType

            // Types with arguments are looked up by their full type.
            if (kType != null) {
                if (kType.arguments.isNotEmpty()) {
                    val serializer = module.serializerOrNull(kType)
                    if (serializer != null)
                        return serializer
                }
            }

            val serializer = module.getContextual(rawType, emptyList())
                    ?: rawType.serializerOrNull()
                    ?: SerializationErrors.serializerNotFound(rawType)
            // Nullability comes from the KType, not the class: a String? type gets the String
            // serializer wrapped as nullable. Without a KType the result is never wrapped.
            return if (kType != null && kType.isMarkedNullable) {
                (serializer as KSerializer<Any>).nullable
            } else {
                serializer
            }
        }

        /**
         * Builds a group matching numbers between the given bounds, padded with spaces to
         * [digits] characters.
         */
        @JvmStatic
        private fun buildRangeRegex(
                inclusticeStartNumber: Int?,
                inclusticeEndNumber: Int?,
                digits: Int?,
                rangeOptions: RangeOptions,
                separator: String,
                allowNegative: Boolean,
        ): RegexGroup {
            // Both bounds get one extra unit when a minus sign is allowed, so they count the sign
            // position; buildRangeSegment subtracts it again and prefixes a "-" literal. A null
            // start counts as 1 and a null end as Int.MAX_VALUE.
            val lowerBound = (inclusticeStartNumber ?: 1) + if (allowNegative) 1 else 0

            val upperLimit = if (inclusticeEndNumber == null) {
                Int.MAX_VALUE
            } else {
                inclusticeEndNumber + if (allowNegative) 1 else 0
            }

            val width = digits ?: 0
            // upperBound is the smaller of the end bound and the padded width. A null [digits]
            // gives width 0, which for the default start of 1 sends the call straight to a single
            // segment.
            val upperBound = min(upperLimit, width)

            // With no room for padding, one segment covers lowerBound through upperLimit.
            if (lowerBound >= upperBound) {
                return buildRangeSegment(allowNegative, rangeOptions, separator, lowerBound, upperLimit)
            }

            // The chain starts with a segment whose bounds are both lowerBound, and each loop pass
            // wraps it.
            var subRangeRegex: RegexGroup =
                    buildRangeSegment(allowNegative, rangeOptions, separator, lowerBound, lowerBound)

            // Each pass builds a choice between a segment with both bounds i+1 and a single space
            // followed by the previous chain. Example: start 1, end 2, digits 2, no sign gives a
            // choice of a bound-2 segment or a space then a bound-1 segment, which is returned as
            // is because the width equals the end.
            for (i in lowerBound until upperBound) {
                subRangeRegex = RegexGroup(
                        emptyList(),
                        listOf(
                                buildRangeSegment(
                                        allowNegative = allowNegative,
                                        rangeOptions = rangeOptions,
                                        separator = separator,
                                        lowerBound = i + 1,
                                        upperBound = i + 1,
                                                 ),
                                        listOf(
                                                RegexGroup(
                                                        listOf(RegexLiteral(" ")),
                                                        emptyList(),
                                                          ),
                                                subRangeRegex,
                                              ).concat<Any?>()
                              )
                )
            }

            return when {
                // When the padded width exceeds the end bound, the extra positions can only be
                // spaces, so that many spaces are required in front: width 4 with end 2 demands
                // two leading spaces.
                width > upperLimit -> {
                    val varianceLength = width - upperLimit
                    val leadingSpaces =
                            RegexGroup(
                                    listOf(RegexLiteral(" ".repeat(varianceLength))),
                                    emptyList(),
                                      )

                            listOf(
                                    leadingSpaces,
                                    subRangeRegex,
                                  ).concat<Any?>()
                }
                // When the width equals the end bound, the padded chain already covers every case.
                width == upperLimit -> {
                    subRangeRegex
                }
                else -> {
                    // When the end bound exceeds the width, a segment from width+1 to the end
                    // bound, which needs no padding, is offered as an alternative to the padded
                    // chain.
                    RegexGroup(
                            emptyList(),
                            listOf(
                                    buildRangeSegment(
                                            allowNegative,
                                            rangeOptions,
                                            separator,
                                            width + 1,
                                            upperLimit),
                                    subRangeRegex,
                                  ),
                              )
                }
            }
        }

        // Builds a group of an optional "-" literal followed by one number span holding a single
        // RegexRange. When a sign is allowed, the bounds given here include the sign position and
        // are reduced by one before reaching the consumer. check throws IllegalStateException when
        // the upper bound is below 1, or below 2 with a sign.
        @JvmStatic
        private fun buildRangeSegment(
                allowNegative: Boolean,
                rangeOptions: RangeOptions,
                separator: String,
                lowerBound: Int,
                upperBound: Int,
        ): RegexGroup {
            check(upperBound >= (if (allowNegative) 1 else 0) + 1)
            val parts = buildList<ParserOperation<Any?>> {
                if (allowNegative) {
                    add(RegexLiteral("-"))
                }
                add(
                        RegexOptional(
                                listOf(
                                        RegexRange(
                                                lowerBound - if (allowNegative) 1 else 0,
                                                upperBound - if (allowNegative) 1 else 0,
                                                rangeOptions,
                                                separator,
                                                allowNegative,
                                                  )
                                      )
                                     )
                   )
            }
            return RegexGroup(parts, emptyList())
        }

        @JvmStatic
        fun pointerIdToString(value: Long): String = "PointerId(value=$value)"

        // Formats [value] rounded half up to one decimal place, with NaN and the infinities
        // spelled out. Example: 2.46 scales to 24.6, truncates to 24, and rounds up to 25 because
        // the remainder 0.6 is at least 0.5, printing 2.5. precision is fixed at 1 by max(1, 0).
        @JvmStatic
        fun roundToString(value: Float): String {
            if (value.isNaN()) return "NaN"
            if (value.isInfinite()) return if (value < 0) "-Infinity" else "Infinity"
            val precision = max(1, 0)
            val scale = 10.0.pow(precision).toFloat()
            val scaledValue = value * scale
            val truncated = scaledValue.toInt()
            val roundedValue = (if (scaledValue - truncated >= 0.5f) truncated + 1 else truncated) / scale
            return if (precision > 0) roundedValue.toString() else roundedValue.toInt().toString()
        }

        /**
         * Compose's LookaheadScope (this was its compiled copy: a virtual lookahead-root layout node holding the
         * scope, with [content] run in it); it now runs through the library's public LookaheadScope.
         */
        @JvmStatic
        @androidx.compose.runtime.Composable
        fun holderNode(content: @androidx.compose.runtime.Composable androidx.compose.ui.layout.LookaheadScope.() -> Unit) {
            androidx.compose.ui.layout.LookaheadScope(content)
        }

        /**
         * Packs two floats into a Long, [val1] in the high 32 bits.
         */
        @JvmStatic
        fun packFloats(val1: Float, val2: Float): Long {
            // Raw IEEE bit patterns are used so the floats round-trip exactly; packFloats(1f, 2f)
            // is 0x3F800000_40000000.
            val v1 = val1.toRawBits().toLong()
            val v2 = val2.toRawBits().toLong()
            // 0xFFFFFFFF is a Long literal, so the mask clears the sign-extended high bits a
            // negative [val2] gets from toLong, which would otherwise overwrite [val1].
            return v1 shl 32 or (v2 and 0xFFFFFFFF)
        }

        /**
         * Returns the index of the [OffsetEntry] whose offset equals [offset], or of the entry
         * before it.
         */
        @JvmStatic
        fun binarySearch(
                offset: Int,
                vector: androidx.compose.runtime.collection.MutableVector<out androidx.compose.foundation.lazy.layout.IntervalList.Interval<*>>,
        ): Int {
            // Expects intervals sorted by ascending startIndex, with [offset] at or after the
            // first start. It returns the interval whose start is at most [offset] and whose
            // successor starts after it: starts [0, 5, 9] with offset 7 check mid 1 (5 < 7), see 7
            // < 9 and return 1. An empty vector returns 0.
            var low = 0
            var high = vector.size - 1

            while (low < high) {
                val mid = low + (high - low) / 2
                val entries = vector.content
                val midVal = (entries[mid] as androidx.compose.foundation.lazy.layout.IntervalList.Interval<*>).startIndex

                when {
                    midVal == offset -> {
                        // exact match
                        return mid
                    }
                    midVal < offset -> {
                        // Inside the loop mid is below high, so mid + 1 is always a valid index.
                        val nextIndex = mid + 1
                        val nextVal = (entries[nextIndex] as androidx.compose.foundation.lazy.layout.IntervalList.Interval<*>).startIndex
                        if (offset < nextVal) {
                            return mid
                        }

                        low = nextIndex
                    }
                    else -> {
                        high = mid - 1
                    }
                }
            }
            // When low meets high only one interval is left; an offset at or beyond the last start
            // ends here with the last index.
            return low
        }

        @JvmStatic
        fun isVisibleNotDetached(this_: PlaceableInfo): Boolean {
            return this_.isVisible && !this_.isDetached
        }

        @JvmStatic
        fun isDetachedNotVisible(this_: PlaceableInfo): Boolean {
            return !this_.isVisible && this_.isDetached
        }

        /**
         * Converts [TextFieldValue] to [ExtractedText].
         */
        @JvmStatic
        fun toExtractedText(value: TextFieldValue): ExtractedText = ExtractedText().also {
            val text = value.text
            it.text = text
            it.startOffset = 0
            it.partialEndOffset = text.length
            // partialStartOffset -1 tells the input method the whole text is reported rather than
            // a changed range, which matches startOffset 0 and partialEndOffset at the text
            // length.
            it.partialStartOffset = -1
            val selection = value.selection
            // The selection is copied as is, so a reversed selection keeps start after end.
            it.selectionStart = selection.start
            it.selectionEnd = selection.end
            // The single-line flag is set only when the text contains no line break.
            it.flags = if (!value.text.contains('\n')) {
                ExtractedText.FLAG_SINGLE_LINE
            } else {
                0
            }
        }

        /**
         * Returns [color] with its red, green and blue channels scaled by 1.4 to the power
         * [multiplier], each capped at 255.
         */
        @JvmStatic
        fun scaleColorBrightness(color: ZDColor, multiplier: Double): ZDColor {
            // With multiplier 1 the factor is 1.4, so red 100 becomes 140 and red 200 would be
            // 280, capped at 255. Multiplier 0 leaves the channels unchanged, and a negative one
            // gives a factor below 1. toInt truncates, and alpha passes through unchanged.
            val magnitude = 1.4.pow(multiplier)
            val alpha = color.alpha
            val red = color.red
            val green = color.green
            val blue = color.blue

            return ZDColor(
                    min(255.0, red * magnitude).toInt(),
                    min(255.0, green * magnitude).toInt(),
                    min(255.0, blue * magnitude).toInt(),
                    alpha)
        }

        /**
         * Reports the first null element among the first [count] elements of [array].
         */
        @JvmStatic
        fun checkNoNullElements(count: Int, array: Array<out Any?>) {
            // Only the first [count] slots are checked, and the message names the first null's
            // index. A count above the array size throws ArrayIndexOutOfBoundsException, and a
            // count of 0 or less checks nothing.
            for (index in 0 until count) {
                if (array[index] == null) {
                    throw NullPointerException("at index $index")
                }
            }
        }

        /**
         * Computes the estimated item count between [startView] and [endView], or the laid out
         * span capped at the total space when [smoothScrollbarEnabled] is set.
         */
        @JvmStatic
        fun computeItemCountBetween(
                viewHolderHost: RecyclerView.State,
                orientation: OrientationHelper,
                startView: View?,
                endView: View?,
                layoutManager: RecyclerView.LayoutManager,
                smoothScrollbarEnabled: Boolean,
        ): Int {
            // A missing view, an empty adapter state or an empty layout yields 0 before any
            // position is queried.
            if (layoutManager.childCount == 0 ||
                    viewHolderHost.itemCount == 0 ||
                    startView == null ||
                    endView == null) {
                return 0
            }

            // Without smooth scrolling the result is an item count: positions 3 and 7 give |3 - 7|
            // + 1 = 5, whichever view comes first.
            if (!smoothScrollbarEnabled) {
                return abs(
                        layoutManager.getPosition(startView) - layoutManager.getPosition(endView)) + 1
            }

            // With smooth scrolling the value is a pixel length instead, from the decorated start
            // of [startView] to the decorated end of [endView], capped at the helper's total
            // space.
            val itemsBefore = orientation.getDecoratedEnd(endView) - orientation.getDecoratedStart(startView)
            return min(orientation.totalSpace, itemsBefore)
        }

        /**
         * Returns the estimated scrolling offset between [startView] and [endView].
         */
        @JvmStatic
        fun computeScrollOffset(
                viewHolderHost: RecyclerView.State,
                orientation: OrientationHelper,
                startView: View?,
                endView: View?,
                layoutManager: RecyclerView.LayoutManager,
                smoothScrollbarEnabled: Boolean,
                reverseLayout: Boolean,
        ): Int {
            if (layoutManager.childCount == 0 ||
                    viewHolderHost.itemCount == 0 ||
                    startView == null ||
                    endView == null) {
                return 0
            }

            // The smaller and larger of the two adapter positions, so the order of the views does
            // not matter.
            val minimumStartPosition: Int =
                    min(layoutManager.getPosition(startView), layoutManager.getPosition(endView))
            val maximumEndPosition: Int =
                    max(layoutManager.getPosition(startView), layoutManager.getPosition(endView))

            // Items before the visible span. In a reversed layout they are counted from the far
            // end, so 50 items with the span ending at 14 leave 50 - 14 - 1 = 35; otherwise they
            // equal the lower position.
            val itemsBefore: Int =
                    if (reverseLayout) {
                        max(0, viewHolderHost.itemCount - maximumEndPosition - 1)
                    } else {
                        max(0, minimumStartPosition)
                    }

            // Without smooth scrolling the offset is reported in items.
            if (!smoothScrollbarEnabled) {
                return itemsBefore
            }

            val laidOutArea: Int =
                    abs(orientation.getDecoratedEnd(endView) - orientation.getDecoratedStart(startView))
            val itemRange: Int =
                    abs(layoutManager.getPosition(startView) - layoutManager.getPosition(endView)) + 1
            // Average pixel size of one laid-out item: a 500-pixel span over positions 10 to 14
            // gives 500 / 5 = 100.
            val avgSizePerRow: Float = laidOutArea.toFloat() / itemRange

            // Pixels before the span plus how far the start view sits past the padded start. With
            // 10 items before at 100 pixels, a start padding of 0 and the start view at -30, this
            // gives 1000 + 30 = 1030, rounded to the nearest int.
            return Math.round(itemsBefore * avgSizePerRow +
                    (orientation.startAfterPadding - orientation.getDecoratedStart(startView)))
        }

        /**
         * Returns the estimated scrollable range for the items between [startView] and [endView].
         */
        @JvmStatic
        fun computeScrollRange(
                viewHolderHost: RecyclerView.State,
                orientation: OrientationHelper,
                startView: View?,
                endView: View?,
                layoutManager: RecyclerView.LayoutManager,
                smoothScrollbarEnabled: Boolean,
        ): Int {
            if (layoutManager.childCount == 0 ||
                    viewHolderHost.itemCount == 0 ||
                    startView == null ||
                    endView == null) {
                return 0
            }

            // Without smooth scrolling the range is the item count, matching the item-based
            // offset.
            if (!smoothScrollbarEnabled) {
                return viewHolderHost.itemCount
            }

            val laidOutArea: Float =
                    (orientation.getDecoratedEnd(endView) - orientation.getDecoratedStart(startView)).toFloat()
            // The + 1 counts both end items and keeps the divisor at least 1.
            val fraction: Float = laidOutArea /
                    (abs(layoutManager.getPosition(startView) - layoutManager.getPosition(endView)) + 1)

            // The average item size times the total item count: 500 pixels over 5 items with 50
            // items in all gives 5000, and toInt drops any fraction.
            val estimatedContentHeight: Float = fraction * viewHolderHost.itemCount
            return estimatedContentHeight.toInt()
        }

        // Wraps Firebase's LibraryVersionComponent.create, giving a component that reports [tag]
        // with [version].
        @JvmStatic
        fun createRegisteredComponent(
                tag: String,
                version: String,
        ): com.google.firebase.components.Component<*> =
            com.google.firebase.platforminfo.LibraryVersionComponent.create(tag, version)

        /**
         * Returns the current thread's id.
         */
        @JvmStatic
        fun currentThreadId(): Long = Thread.currentThread().id

        @JvmStatic
        fun sameValue(a: Long, b: Long) = a == b

        /**
         * Returns a serializer for the collection's elements; a nullable one when the collection
         * holds null and the serializer is not nullable.
         */
        @JvmStatic
        fun serializerForCollection(
                collection: Collection<*>,
                module: SerializersModule,
        ): KSerializer<*> {
            // Every non-null element is mapped, nested collections recursively, and serializers sharing a
            // serial name count as one type. An empty collection falls back to the String
            // serializer; more than one distinct type makes check throw IllegalStateException.
            val elementSerializer = collection
                    .toList()
                    .filterNotNull()
                    .map { serializerOf(it, module) }
                    .distinctBy { it.descriptor.serialName }
                    .also { check(it.size <= 1) {
                        "Serializing collections of different element types is not yet supported. " +
                                "Selected serializers: ${it.map { serializer -> serializer.descriptor.serialName }}"
                    } }
                    .firstOrNull()
                    ?: StringSerializer

            // listOf("a", null) maps only "a" to the String serializer, which is not nullable, so
            // the nullable form is returned. listOf(null) alone also falls back to String and is
            // made nullable.
            if (!elementSerializer.descriptor.isNullable && collection.any { it == null }) {
                return (elementSerializer as KSerializer<Any>).nullable
            }
            return elementSerializer
        }

        // Reads workspaceName, deptName and transformUrl from a JSON object string. A missing key
        // makes getString throw, and a null or malformed string fails in the JSONObject
        // constructor. Every Throwable is caught, so any of these gives null rather than a partial
        // result.
        @JvmStatic
        fun parseWorkspaceConfig(string: String?): WorkspaceTransformData? {
            return try {
                val json = JSONObject(string)
                WorkspaceTransformData(
                        Objects.requireNonNull(json.getString("workspaceName")),
                        Objects.requireNonNull(json.getString("deptName")),
                        Objects.requireNonNull(json.getString("transformUrl")),
                                      )
            } catch (t: Throwable) {
                null
            }
        }

        /**
         * Places [value] at the group's offset, or returns null when the text is larger than
         * [maxSize].
         */
        @JvmStatic
        fun buildTextParagraph(
                minX: Float,
                minY: Float,
                maxSize: Float,
                anchor: Anchor,
                value: String,
                dataGroup: DataGroup,
        ): TextShape2? {
            // Width and height are measured at textSize multiplied by ChartConstants.scale, while
            // the shape's fontSize below is set to the unscaled textSize.
            val pixelWidth = ShaderPaintUtils.measureTextWidth(value, dataGroup.textSize * ChartConstants.scale, null)
            val pixelHeight = ShaderPaintUtils.measureTextHeight(value, dataGroup.textSize * ChartConstants.scale, null)

            // A null result means the measured text is wider or taller than [maxSize].
            if (pixelWidth > maxSize || pixelHeight > maxSize) {
                return null
            }

            val offset = dataGroup.offset
            // The position is (minX, minY) shifted by the group's offset, so (10, 20) with offset
            // (2, -3) gives (12, 17).
            val shape = TextPlacement.newLayoutRun(value, minX + offset.x, minY + offset.y, anchor, 0f, Float.NaN)
            shape.typeface = null
            shape.setFill(dataGroup.color())
            shape.fontSize = dataGroup.textSize

            return shape
        }

        /** Resolves [attr] variable.
         * If it's declared as a resource, return as is, otherwise return [defaultRes] **/
        @JvmStatic
        fun resolveAttributeOrDefault(context: Context, attr: Int, defaultRes: Int): Int {
            // resolveAttribute follows references here. resourceId stays 0 when the theme does not
            // define [attr] or defines it as a plain value with no resource behind it, and both
            // cases return [defaultRes].
            val typedValue = TypedValue()
            context.theme.resolveAttribute(attr, typedValue, true)
            return if (typedValue.resourceId != 0) attr else defaultRes
        }

        // Halves a packed width and height pair, with width in the high 32 bits and height in the
        // low, so (100f, 40f) becomes (50f, 20f).
        @JvmStatic
        fun halveSize(size: Long): Long {
            val halfWidth = Float.fromBits((size shr 32).toInt()) / 2f
            val halfHeight = Float.fromBits((size and 0xFFFFFFFFL).toInt()) / 2f
            // Masking the height bits keeps a negative height's sign extension from overwriting
            // the width half.
            return (halfHeight.toRawBits().toLong() and 0xFFFFFFFFL) or (halfWidth.toRawBits().toLong() shl 32)
        }

        /**
         * Returns the number of data points in [points], including all nested sub points.
         *
         * @param points The list of data points to be counted, or null for none.
         * @return The total count of items.
         */
        @JvmStatic
        fun countNestedItems(points: List<DataPoint>?): Int {
            // Null children count as none, which ends the recursion. Two points where the first
            // has three leaf children give 2 + 3 = 5, and the recursion goes as deep as the data
            // is nested.
            if (points == null) {
                return 0
            }
            var count = points.size
            for (point in points) {
                count += countNestedItems(point.children)
            }
            return count
        }

        /**
         * Maps data groups to their nested-item count for a SUNBURST chart.
         */
        @JvmStatic
        fun mapSunburstWeights(context: PlotBase): LinkedHashMap<DataGroup, Int> {
            // LinkedHashMap keeps the groups in the order seriesOf returns them. A chart with no
            // data set yields an empty map, and each sunburst group maps to the total count of its
            // nested points, top level included.
            val weightMap = LinkedHashMap<DataGroup, Int>()

            val drawingCommand = context.config.dataSet
            if (drawingCommand != null) {
                for (dataGroup in drawingCommand.seriesOf(ChartType.SUNBURST)) {
                    weightMap[dataGroup] = countNestedItems(dataGroup.children)
                }
            }

            return weightMap
        }

        /**
         * Collects the measurables of the scope's child nodes, the lookahead ones while the node
         * is in lookahead.
         */
        @JvmStatic
        fun collectChildNodes(scope: LayoutScope): ArrayList<Any?> {
            // The scope has to be a NodeCoordinator or the cast throws ClassCastException.
            // isInLookahead picks the child lookahead measurables during a lookahead pass and the
            // regular ones otherwise, and the ArrayList constructor copies the chosen list, so the
            // caller owns the result.
            val node = (scope as androidx.compose.ui.node.NodeCoordinator).layoutNode
            val lookingAhead = isInLookahead(node)
            val data = ArrayList<Any?>(if (lookingAhead) node.childLookaheadMeasurables else node.childMeasurables)
            return data
        }

        /**
         * Returns the [NavControllerViewModel] stored under its default key in [viewModelStoreOwner].
         */
        @JvmStatic
        fun defaultViewModel(viewModelStoreOwner: ViewModelStoreOwner): NavControllerViewModel? {
            // Builds a provider over the owner's store with NavControllerViewModel.FACTORY and no
            // creation extras; the factory runs only when the store holds no model under the key.
            val extras = androidx.lifecycle.viewmodel.CreationExtras.Empty
            val provider = androidx.lifecycle.ViewModelProvider(
                    viewModelStoreOwner.viewModelStore,
                    NavControllerViewModel.FACTORY,
                    extras,
                                                  )
            val modelClass = NavControllerViewModel::class
            val className = modelClass.qualifiedName
            if (className != null) {
                // The key is ViewModelProvider's default key prefix plus the qualified class name,
                // so the same stored instance comes back on every call for one owner.
                return provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + className, modelClass) as NavControllerViewModel
            }
            // Local and anonymous classes have no qualified name, so Failures.fail is called and
            // null is returned if that call returns.
            Failures.fail("Local and anonymous classes can not be ViewModels")
            return null
        }
    }
}
