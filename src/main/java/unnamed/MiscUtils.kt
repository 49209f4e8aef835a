/*
 * Gathers static helpers for Compose state and layout, platform icon conversion, hit-testing on
 * packed positions, JSON error messages and payloads, coroutine start-up and back handling, plus a
 * small abstract base with label lookup and main-thread posting. The Compose helpers share one
 * pattern: read the composer's next remembered slot, rebuild the object when a flag bit or a
 * comparison says an input changed, and store it back. The restartable ones wrap the body in start
 * and end restart groups and register a lambda that re-runs the call with the caller's flags.
 * Several helpers feed each other: collectAsState goes through produceStateWithKeys and wrapBoxed,
 * truncateInput shortens input for the JSON error builders, findSegmentIndex serves
 * segmentIndexForPointer, measureSpan serves rangeBetween, and the icon getters serve
 * iconToCompat. Positions travel as Longs with x's float bits in the high half and y's in the low
 * half, the layout packPointF builds.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package unnamed

import android.content.Context
import android.graphics.PointF
import android.graphics.Typeface
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.window.BackEvent
import androidx.core.graphics.drawable.IconCompat
import com.google.android.gms.common.api.Status
import com.zoho.zadashboards.R
import java.lang.reflect.InvocationTargetException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.math.roundToLong
import kotlin.reflect.KClass
import kotlin.reflect.KProperty0
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.materialize
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.gestures.Orientation

/**
 * The instance side is small: labelOrEmpty type-tests this against three subclasses, notifyMain
 * posts work to the main looper, and the abstract members leave key lookup, level and typeface
 * handling to subclasses. The remaining helpers live in the companion and need no instance.
 */
abstract class MiscUtils() {

    companion object {
        const val NINE = 9
        const val SIX = 6
        const val TEN = 10
        const val FIVE = 5

        /**
         * Remembers a producer z83 built from the flow and the context, then hands it to
         * produceStateWithKeys with the flow and the context as effect keys. The returned state
         * starts at initial, and a change to either key replaces both the producer and the keyed
         * effect.
         */
        @JvmStatic
        fun collectAsState(
            flow: st2,
            initial: Any?,
            context: CoroutineContext,
            composer: h81,
            changed: Int,
            defaults: Int,
        ): MutableState<Any?> {
            // Bit 2 of defaults marks the context argument as omitted. In that case the passed
            // context is ignored and EmptyCoroutineContext is used: defaults = 2 discards context,
            // while defaults = 0 keeps it.
            val coroutineContext = if ((defaults and 2) != 0) EmptyCoroutineContext else context
            val composerImpl = composer as g63
            // The infix or does not short-circuit, so both changed calls run on every pass and the
            // composer's comparison slots are read in the same order each time. A cached producer
            // is reused only when neither input changed and the slot already holds a value.
            val invalid = composerImpl.changed(coroutineContext) or composerImpl.changed(flow)
            var producer = composerImpl.rememberedValue()
            if (invalid || producer === Composer.Empty) {
                producer = z83(coroutineContext, flow, null, 20)
                composerImpl.updateRememberedValue(producer)
            }
            // The last argument reshuffles the three-bit flag slots to match the callee's
            // parameter order. Here the slots are flow (0xe), initial (0x70) and context (0x380),
            // and the callee expects initial, key1 and key2. So (changed shr 3) and 0xe moves
            // initial's slot down, (changed shl 3) and 0x70 moves flow's slot up, and changed and
            // 0x380 leaves context in place.
            return produceStateWithKeys(
                initial,
                flow,
                coroutineContext,
                producer as Function2<Any?, Any?, Any?>,
                composerImpl,
                ((changed shr 3) and 0xe) or ((changed shl 3) and 0x70) or (changed and 0x380),
            )
        }

        /**
         * Uses the state flow's current value as the initial value, so the first composition
         * already shows it. changed and 0xe keeps only the flag slot of stateFlow, which is also
         * the first slot of collectAsState, and defaults = 0 means the empty context is used as
         * given.
         */
        @JvmStatic
        fun collectStateFlowAsState(stateFlow: r77, composer: h81, changed: Int): MutableState<Any?> {
            return collectAsState(stateFlow, stateFlow.value, EmptyCoroutineContext, composer, changed and 0xe, 0)
        }

        /**
         * Wraps u54(contents, 0) in a tracked composable lambda instance with a fixed key.
         * renderHeaderSection passes its five slot lambdas through here.
         */
        @JvmStatic
        fun combineComposables(contents: List<Any?>): ComposableLambda {
            val combined = u54(contents, 0)
            return composableLambdaInstance(1271844412, true, combined)
        }

        /**
         * Converts a platform Icon into an IconCompat by the type code from iconType, using
         * Android's Icon type constants. Resource icons (2) are rebuilt from package and resource
         * id. URI icons (4) and adaptive-bitmap URI icons (6) keep their URI as a string in field
         * b. Anything else, including the -1 returned when the type cannot be read, keeps the raw
         * Icon in b under type -1.
         */
        @JvmStatic
        fun iconToCompat(icon: Icon): IconCompat {
            val type = iconType(icon)
            if (type != 2) {
                if (type != 4) {
                    if (type != 6) {
                        val compat = IconCompat(-1)
                        compat.b = icon
                        return compat
                    }
                    // The !! throws a NullPointerException when iconUri returns null, so a
                    // URI-typed icon whose URI cannot be read ends in an exception rather than in
                    // the raw-icon branch.
                    val uri = iconUri(icon)!!
                    val text = uri.toString()
                    val compat = IconCompat(6)
                    compat.b = text
                    return compat
                }
                val uri = iconUri(icon)!!
                val text = uri.toString()
                val compat = IconCompat(4)
                compat.b = text
                return compat
            }
            // Package and resource id are read separately. On a reflection failure they come back
            // as null and 0, and those values go to IconCompat.c unchanged.
            return IconCompat.c(null, iconPackage(icon), iconResId(icon))
        }

        /**
         * Adds two products, each using pagerState.n() as the factor. The integer e() of the cn5
         * in d.n contributes exactly, and the product with the bn5's e() is rounded to the nearest
         * long. For example 3 and 0.25 with n() = 400 give 1200 + 100 = 1300.
         */
        @JvmStatic
        fun absoluteScrollOffset(pagerState: zj5): Long {
            val pageOffset = (pagerState.d.n as cn5).e().toLong() * pagerState.n()
            return ((pagerState.d.o as bn5).e() * pagerState.n()).roundToLong() + pageOffset
        }

        /**
         * Returns the u15 held in w37.b. On first use it creates one around an empty f63 array and
         * stores it back with u, so later calls that see the same holder get the same instance
         * rather than a fresh empty one.
         */
        @JvmStatic
        fun derivedStateObservers(): u15 {
            val threadLocal = w37.b
            var observers = threadLocal.get() as u15?
            if (observers == null) {
                observers = u15(arrayOfNulls<f63>(0))
                threadLocal.u(observers)
            }
            return observers
        }

        /**
         * Builds an h12 from the calculation and the given policy; createDerivedState below makes
         * the same call with a null policy. pagerLayout uses this helper with m0a.F for its
         * interval content and its item provider.
         */
        @JvmStatic
        fun createDerivedStateWithPolicy(policy: v37?, calculation: Function0<Any?>): h12 {
            return h12(policy, calculation)
        }

        @JvmStatic
        fun createDerivedState(calculation: Function0<Any?>): h12 {
            return h12(null, calculation)
        }

        // Non-printable bytes are written as three-digit octal escapes.
        @JvmStatic
        fun escapeBytes(bytes: om0): String {
            // Sizing the builder to the byte count gives the exact length when nothing needs
            // escaping. Each escape adds one to three extra characters.
            val builder = StringBuilder(bytes.size())
            for (index in 0 until bytes.size()) {
                val b = bytes.g(index)
                // Double quote, apostrophe and backslash get a backslash prefix, and the control
                // codes 7 to 13 map to their one-letter C escapes. For example byte 10 becomes the
                // two characters \ and n.
                when (b.toInt()) {
                    34 -> builder.append("\\\"")
                    39 -> builder.append("\\'")
                    92 -> builder.append("\\\\")
                    7 -> builder.append("\\a")
                    8 -> builder.append("\\b")
                    9 -> builder.append("\\t")
                    10 -> builder.append("\\n")
                    11 -> builder.append("\\v")
                    12 -> builder.append("\\f")
                    13 -> builder.append("\\r")
                    else -> {
                        // Bytes are signed, so values 128 to 255 arrive as negatives and fail this
                        // test. They fall through to the octal branch together with the other
                        // control codes below 32 and with 127.
                        if (b >= 32 && b <= 126) {
                            builder.append(b.toInt().toChar())
                        } else {
                            // Each octal digit is three bits of the low byte plus 48, the code of
                            // '0'. For byte -1 the int is all ones, so (x ushr 6) and 3 gives 3
                            // and the other two digits give 7, producing \377; byte 0 gives \000.
                            // The masks drop the sign extension, so the first digit never exceeds
                            // 3.
                            builder.append('\\')
                            builder.append((((b.toInt() ushr 6) and 3) + 48).toChar())
                            builder.append((((b.toInt() ushr 3) and 7) + 48).toChar())
                            builder.append(((b.toInt() and 7) + 48).toChar())
                        }
                    }
                }
            }
            return builder.toString()
        }

        @JvmStatic
        suspend fun emitUnit(store: uv5, key: String) {
            store.b(key, uj7(11))
        }

        /**
         * Looks up a view model of modelClass on owner. It first picks a provider, then asks
         * providerImpl.a either with the caller's key or with a default key derived from the class
         * name.
         */
        @JvmStatic
        fun resolveViewModel(
            owner: t98,
            modelClass: KClass<*>,
            key: String?,
            factory: o98?,
            extras: pj1,
        ): l98? {
            // The provider is chosen in this order: an explicit factory wins; otherwise an owner
            // that is a zb3 supplies its default factory; otherwise kj3.d builds the provider from
            // the owner alone. The extras are passed only on the first two paths.
            val provider: r98 = if (factory != null) {
                r98(owner.viewModelStore, factory, extras)
            } else if (owner is zb3) {
                r98(owner.viewModelStore, owner.defaultViewModelProviderFactory, extras)
            } else {
                kj3.d(owner, null, 6)
            }
            val providerImpl = provider.a
            // A non-null key goes to providerImpl.a as is, without the class-name prefix used
            // below.
            if (key != null) {
                return providerImpl.a(key, modelClass)
            }
            // Without a key, the key is the fixed prefix plus the class's qualified name, for
            // example the prefix followed by com.example.MainViewModel, so each model class gets
            // its own default key. Kotlin returns a null qualifiedName for local and anonymous
            // classes, which is the case rejected below.
            val canonicalName = modelClass.qualifiedName
            if (canonicalName != null) {
                return providerImpl.a("androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName, modelClass)
            }
            // h.j receives the message; the null return is reached only if that call returns
            // normally.
            h.j("Local and anonymous classes can not be ViewModels")
            return null
        }

        /**
         * Builds a NavBarButton with the close drawable, hz9.O(32, 32), a fixed description and
         * the tag closeButton. Its click handler is g5 wrapping onClose with the number 21.
         */
        @JvmStatic
        fun closeButton(onClose: Function0<Any?>): NavBarButton {
            val onClick: Function1<Any?, Any?> = g5(onClose, 21)
            return NavBarButton(
                R.drawable.zd_nav_close_button,
                "This is Close Button",
                hz9.O(32.0f, 32.0f),
                null,
                false,
                "closeButton",
                onClick,
                false,
                false,
            )
        }

        @JvmStatic
        fun doneCheckButton(onDone: Function0<Any?>): NavBarButton {
            // Same shape as closeButton. The only differences are the done drawable, the
            // description and tag strings, and g5 being built with 24 instead of 21.
            val onClick: Function1<Any?, Any?> = g5(onDone, 24)
            return NavBarButton(
                R.drawable.zd_nav_done_checkmark,
                "This is Done Check Button",
                hz9.O(32.0f, 32.0f),
                null,
                false,
                "doneCheckButton",
                onClick,
                false,
                false,
            )
        }

        // Returns the line under the packed position, or -1 when it lies outside the text bounds.
        @JvmStatic
        fun findSegmentIndex(layout: tz4, position: Long, touchPadding: r88?): Int {
            // A null touchPadding means no slack; otherwise the value from h() widens every bound
            // by the same amount on each side.
            val padding = if (touchPadding != null) touchPadding.h() else 0.0f
            // The packed position holds x's raw float bits in the high 32 bits and y's in the low
            // 32, the layout packPointF produces, and Float.fromBits restores each coordinate.
            val yBits = (position and 0xffffffffL).toInt()
            val line = layout.e(Float.fromBits(yBits))
            // The line from layout.e is kept when y lies between f(line) minus padding and b(line)
            // plus padding, both ends inclusive. For example with padding 4, f = 10 and b = 30, y
            // = 7 is kept but y = 5 is not.
            if (!(Float.fromBits(yBits) < layout.f(line) - padding) && !(Float.fromBits(yBits) > layout.b(line) + padding)) {
                val xBits = (position shr 32).toInt()
                // x must lie between -padding and layout.d plus padding. The line number is
                // returned only when both the y and the x tests pass.
                if (!(Float.fromBits(xBits) < -padding) && !(Float.fromBits(xBits) > layout.d + padding)) {
                    return line
                }
            }
            return -1
        }

        @JvmStatic
        fun lookupValue(container: pq6, key: dr6): Any? {
            return container.l.d(key)
        }

        /**
         * Asks the layout, through h, for a span at the point range.i derives from
         * coordinates.L(0), using the given granularity and the boundary tj0.A. If the layout or
         * the coordinates are not available, it returns wl7.b, which rangeBetween checks through
         * wl7.c before using a result.
         */
        @JvmStatic
        fun measureSpan(selectable: dc4, range: f76, granularity: Int): Long {
            val boundary = tj0.A
            val layoutResult = selectable.d()
            // The layout sits two steps inside the result (a.b); a null result from d() yields a
            // null layout without reading further.
            val layout: tz4? = if (layoutResult != null) layoutResult.a.b else null
            val coordinates = selectable.c()
            if (layout != null && coordinates != null) {
                return layout.h(range.i(coordinates.L(0L)), granularity, boundary)
            }
            return wl7.b
        }

        /**
         * Reads the resource id of a platform Icon, through qr.h from API 28 and before that by
         * calling getResId reflectively on the icon's class. Each of the three reflection
         * exceptions is logged under the IconCompat tag and yields 0. The three getters below
         * follow the same pattern with null or -1 as their fallback.
         */
        @JvmStatic
        fun iconResId(icon: Any): Int {
            if (Build.VERSION.SDK_INT >= 28) {
                return qr.h(icon)
            }
            return try {
                icon.javaClass.getMethod("getResId").invoke(icon) as Int
            } catch (e: IllegalAccessException) {
                Log.e("IconCompat", "Unable to get icon resource", e)
                0
            } catch (e: InvocationTargetException) {
                Log.e("IconCompat", "Unable to get icon resource", e)
                0
            } catch (e: NoSuchMethodException) {
                Log.e("IconCompat", "Unable to get icon resource", e)
                0
            }
        }

        /**
         * Uses the same two paths as iconResId to read the resource package. A failed reflective
         * call returns null, which iconToCompat passes on as the package.
         */
        @JvmStatic
        fun iconPackage(icon: Any): String? {
            if (Build.VERSION.SDK_INT >= 28) {
                return qr.i(icon)
            }
            return try {
                icon.javaClass.getMethod("getResPackage").invoke(icon) as String?
            } catch (e: IllegalAccessException) {
                Log.e("IconCompat", "Unable to get icon package", e)
                null
            } catch (e: InvocationTargetException) {
                Log.e("IconCompat", "Unable to get icon package", e)
                null
            } catch (e: NoSuchMethodException) {
                Log.e("IconCompat", "Unable to get icon package", e)
                null
            }
        }

        /**
         * Returns -1 on a reflection failure. No type branch in iconToCompat matches -1, so the
         * icon is then wrapped whole; the log message includes the icon's toString.
         */
        @JvmStatic
        fun iconType(icon: Any): Int {
            if (Build.VERSION.SDK_INT >= 28) {
                return qr.o(icon)
            }
            return try {
                icon.javaClass.getMethod("getType").invoke(icon) as Int
            } catch (e: IllegalAccessException) {
                Log.e("IconCompat", "Unable to get icon type $icon", e)
                -1
            } catch (e: InvocationTargetException) {
                Log.e("IconCompat", "Unable to get icon type $icon", e)
                -1
            } catch (e: NoSuchMethodException) {
                Log.e("IconCompat", "Unable to get icon type $icon", e)
                -1
            }
        }

        /**
         * A failed read gives null, which iconToCompat dereferences with !!, so on the URI paths a
         * failure here ends in an exception rather than a fallback.
         */
        @JvmStatic
        fun iconUri(icon: Any): Uri? {
            if (Build.VERSION.SDK_INT >= 28) {
                return qr.p(icon)
            }
            return try {
                icon.javaClass.getMethod("getUri").invoke(icon) as Uri?
            } catch (e: IllegalAccessException) {
                Log.e("IconCompat", "Unable to get icon uri", e)
                null
            } catch (e: InvocationTargetException) {
                Log.e("IconCompat", "Unable to get icon uri", e)
                null
            } catch (e: NoSuchMethodException) {
                Log.e("IconCompat", "Unable to get icon uri", e)
                null
            }
        }

        /**
         * Stores key and value.toString() through builder.c.c. A null value adds nothing, so an
         * absent optional value leaves no entry.
         */
        @JvmStatic
        fun appendStringValue(builder: jh3, key: String, value: Any?) {
            if (value != null) {
                builder.c.c(key, value.toString())
            }
        }

        /**
         * Reports the error one position before lexer.a, with a message naming the entity and a
         * hint that points at allowTrailingCommas.
         */
        @JvmStatic
        fun trailingCommaError(lexer: m2, entity: String) {
            val message = "Trailing comma before the end of JSON ".plus(entity)
            lexer.p(
                lexer.a - 1,
                message,
                "Trailing commas are non-complaint JSON and not allowed by default. Use 'allowTrailingCommas = true' in 'Json {}' builder to support them.",
            )
        }

        /**
         * Character.getType returns the Unicode general category, and the seven codes accepted are
         * the punctuation categories: connector (23), dash (20), end (22), final quote (30),
         * initial quote (29), other (24) and start (21). Symbols are not included, so '+' gives
         * false while '-' and '(' give true.
         */
        @JvmStatic
        fun isPunctuationCode(codePoint: Int): Boolean {
            val type = Character.getType(codePoint)
            return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21
        }

        /**
         * Builds the exception rather than throwing it. The output goes through truncateInput with
         * offset -1, so output of 200 characters or more shows only its last 60 after five dots.
         */
        @JvmStatic
        fun specialFloatError(output: String, value: Number): iz3 {
            return iz3("Unexpected special floating-point value " + value + ". By default, non-finite floating point values are prohibited because they do not conform JSON specification. It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\nCurrent output: " + truncateInput(-1, output))
        }

        /**
         * Character.isWhitespace does not count the no-break space U+00A0 (160), so that character
         * is added explicitly.
         */
        @JvmStatic
        fun isJsonWhitespace(codePoint: Int): Boolean {
            return Character.isWhitespace(codePoint) || codePoint == 160
        }

        /**
         * Builds the exception, without throwing it, for a map key whose descriptor kind is
         * neither primitive nor enum. The descriptor's g() and f() fill the two quoted parts of
         * the message.
         */
        @JvmStatic
        fun nonPrimitiveKeyError(descriptor: zr6): iz3 {
            return iz3("Value of type '" + descriptor.g() + "' can't be used in JSON as a key in the map. It should have either primitive or enum kind, but its kind is '" + descriptor.f() + "'.\nUse 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2,...] arrays.")
        }

        /**
         * Keeps isJsonWhitespace characters except line breaks. Category 13 (line separator),
         * category 14 (paragraph separator) and code point 10 are refused. For example ' ' and 160
         * give true and 10 gives false. Code point 13 (carriage return) has a different category,
         * so it is not excluded and gives true.
         */
        @JvmStatic
        fun isJsonSpaceChar(codePoint: Int): Boolean {
            if (isJsonWhitespace(codePoint)) {
                val type = Character.getType(codePoint)
                if (type != 14 && type != 13 && codePoint != 10) {
                    return true
                }
            }
            return false
        }

        /**
         * A negative offset means the position is unknown, and then the message is used alone.
         * Otherwise the offset is prefixed: offset 5 gives "Unexpected JSON token at offset 5:"
         * followed by the message.
         */
        @JvmStatic
        fun unexpectedTokenError(offset: Int, message: String): cz3 {
            return cz3(if (offset >= 0) "Unexpected JSON token at offset $offset: $message" else message)
        }

        /**
         * Wraps iy1(modifier, 1) in a tracked composable lambda with a fixed key. The modifier is
         * captured at call time, so a different modifier needs a new call.
         */
        @JvmStatic
        fun wrapWhitespaceFlow(modifier: Modifier): ComposableLambda {
            val content = iy1(modifier, 1)
            return composableLambdaInstance(-2123382363, true, content)
        }

        /**
         * Joins the message with a shortened copy of the input around offset, then goes through
         * unexpectedTokenError, so a negative offset also drops the offset prefix. An offset of -1
         * also switches truncateInput to its tail mode.
         */
        @JvmStatic
        fun jsonInputError(message: String, input: CharSequence, offset: Int): cz3 {
            return unexpectedTokenError(offset, message + "\nJSON input: " + truncateInput(offset, input))
        }

        // Shortens long input to the part around the offset, or to its tail when no offset is known.
        @JvmStatic
        fun truncateInput(offset: Int, sequence: CharSequence): CharSequence {
            // Input shorter than 200 characters is returned as the same object, untouched.
            val maxInputSize = 200
            if (sequence.length < maxInputSize) {
                return sequence
            } else {
                val offsetBasedContext = 30
                val endContext = 60
                // With no offset, the last 60 characters are kept behind five dots, so a
                // 250-character input becomes five dots followed by characters 190 to 249.
                return if (offset == -1) {
                    val endIndex = sequence.length - endContext
                    if (endIndex > 0) {
                        "....." + sequence.subSequence(endIndex, sequence.length).toString()
                    } else {
                        sequence
                    }
                } else {
                    // Otherwise a window of 30 characters on each side of the offset is cut out
                    // and clamped to the input. Dots are added only on a side that was actually
                    // cut. For length 250, offset 100 gives dots, characters 70 to 129, dots;
                    // offset 10 gives characters 0 to 39 and trailing dots; offset 240 gives
                    // leading dots and characters 210 to 249.
                    val startIndex = offset - offsetBasedContext
                    val endIndex = offset + offsetBasedContext
                    val prefix = if (startIndex <= 0) "" else "....."
                    val postfix = if (endIndex >= sequence.length) "" else "....."
                    buildString {
                        append(prefix)
                        val coerceStartIndex = if (startIndex < 0) 0 else startIndex
                        val coerceEndIndex = if (endIndex > sequence.length) sequence.length else endIndex
                        append(sequence.subSequence(coerceStartIndex, coerceEndIndex).toString())
                        append(postfix)
                    }
                }
            }
        }

        /**
         * Places value in the high 32 bits with a zero low half, the same position packPointF uses
         * for x. 3 becomes 0x0000000300000000. A negative int is sign-extended first, so -1
         * becomes 0xFFFFFFFF00000000.
         */
        @JvmStatic
        fun shiftedInt(value: Int): Long {
            return value.toLong() shl 32
        }

        /**
         * Each helper here that remembers a MutableState creates it through this call with policy
         * my0.D, and callers cast the fn5 result to MutableState.
         */
        @JvmStatic
        fun wrapBoxed(value: Any?): fn5 {
            return fn5(value, my0.D)
        }

        /**
         * Composes one list-item surface. The headline is always wrapped with colors, each
         * optional slot is wrapped only when it is given, and id7.a receives the surface modifier,
         * mu6.a(ah4.b), colors.a, colors.b and a layout lambda jg4 over all slots.
         */
        @JvmStatic
        fun renderTwoStates(
            headlineContent: ComposableLambda,
            modifier: Modifier,
            overlineContent: Function2<Any?, Any?, Any?>?,
            supportingContent: Function2<Any?, Any?, Any?>?,
            trailingContent: Function2<Any?, Any?, Any?>?,
            colors: gg4,
            composer: h81,
            changed: Int,
        ) {
            val composerImpl = composer as g63
            composerImpl.startRestartGroup(487133126)
            // Dirty flags use three bits per parameter. For each compared argument (modifier,
            // overlineContent, supportingContent and colors), the higher value of its pair is
            // written when the value is new and the lower one when it is the same. The constants
            // 0x180 and 0x6c00000 fill slots that get no comparison here.
            val dirty = changed or (if (composerImpl.changedInstance(modifier)) 32 else 16) or 0x180 or
                (if (composerImpl.changed(overlineContent)) 2048 else 1024) or
                (if (composerImpl.changed(supportingContent)) 16384 else 8192) or
                (if (composerImpl.changedInstance(colors)) 1048576 else 524288) or 0x6c00000
            // The mask keeps bit 0 and the lowest bit of each slot, which is where the unchanged
            // marker sits. 38347922 is 0x2492492, the mask without bit 0, so the body is skipped
            // only when every slot carries the unchanged marker and bit 0 is clear.
            if (composerImpl.shouldExecute((0x2492493 and dirty) != 38347922, dirty and 1)) {
                composerImpl.startDefaults()
                // When bit 0 of changed is set and the defaults are still valid, the defaults
                // block is skipped. The block holds nothing else, so the start and end pair only
                // keeps the group structure.
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                    composerImpl.skipToGroupEnd()
                }
                composerImpl.endDefaults()
                // The three optional slots each get a replace group whose key differs between the
                // null and non-null branches. Switching a slot between null and content therefore
                // replaces its group rather than reusing the other branch's slots.
                val headline = composableLambda(composerImpl, 629852750, true, uc0(3, colors, headlineContent))
                val overline: ComposableLambda?
                if (overlineContent == null) {
                    composerImpl.startReplaceGroup(-510713870)
                    composerImpl.endReplaceGroup()
                    overline = null
                } else {
                    composerImpl.startReplaceGroup(-510713869)
                    overline = composableLambda(composerImpl, -1291211644, true, kg4(colors, overlineContent, 1))
                    composerImpl.endReplaceGroup()
                }
                composerImpl.startReplaceGroup(-510395686)
                composerImpl.endReplaceGroup()
                val supporting: ComposableLambda?
                if (supportingContent == null) {
                    composerImpl.startReplaceGroup(-510083888)
                    composerImpl.endReplaceGroup()
                    supporting = null
                } else {
                    composerImpl.startReplaceGroup(-510083887)
                    supporting = composableLambda(composerImpl, 449548451, true, kg4(colors, supportingContent, 0))
                    composerImpl.endReplaceGroup()
                }
                val trailing: ComposableLambda?
                if (trailingContent == null) {
                    composerImpl.startReplaceGroup(-509666659)
                    composerImpl.endReplaceGroup()
                    trailing = null
                } else {
                    composerImpl.startReplaceGroup(-509666658)
                    trailing = composableLambda(composerImpl, 1946411067, true, kg4(colors, trailingContent, 2))
                    composerImpl.endReplaceGroup()
                }
                // The semantics block from xi3(20) is remembered on first composition and rebuilt
                // only if the slot is empty, because it depends on no argument.
                var semantics = composerImpl.rememberedValue()
                if (semantics === Composer.Empty) {
                    semantics = xi3(20)
                    composerImpl.updateRememberedValue(semantics)
                }
                val semanticsBlock = semantics as Function1<Any?, Any?>
                val surfaceModifier = sq6.a(Modifier, true, semanticsBlock).h(modifier)
                // The final composable lambda receives supporting, trailing, headline, null and
                // overline in that order. The numbers 12804096 and 64 are the flag words passed to
                // id7.a.
                id7.a(
                    surfaceModifier,
                    mu6.a(ah4.b, composerImpl),
                    colors.a,
                    colors.b,
                    0.0f,
                    0.0f,
                    null,
                    composableLambda(composerImpl, 1192488737, true, jg4(supporting, trailing, headline, null, overline)),
                    composerImpl,
                    12804096,
                    64,
                )
            } else {
                composerImpl.skipToGroupEnd()
            }
            // endRestartGroup returns null when there is nothing to restart. The gv lambda re-runs
            // this function with the caller's changed rather than dirty, so the comparisons are
            // made again on recomposition.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(gv(headlineContent, modifier, overlineContent, supportingContent, trailingContent, colors, changed))
            }
        }

        /**
         * Emits one layout node whose content is the five slot lambdas combined, measured by an
         * hz4 policy built around a remembered pg4 state.
         */
        @JvmStatic
        fun renderHeaderSection(
            leadingContent: Function2<Any?, Any?, Any?>?,
            trailingContent: Function2<Any?, Any?, Any?>?,
            headlineContent: ComposableLambda,
            overlineContent: Function2<Any?, Any?, Any?>?,
            supportingContent: Function2<Any?, Any?, Any?>?,
            composer: h81,
            changed: Int,
        ) {
            val composerImpl = composer as g63
            composerImpl.startRestartGroup(-61277522)
            // Only leadingContent, trailingContent, overlineContent and supportingContent are
            // compared; the flags for headlineContent come from changed as passed.
            val dirty = changed or (if (composerImpl.changed(leadingContent)) 4 else 2) or
                (if (composerImpl.changed(trailingContent)) 32 else 16) or
                (if (composerImpl.changed(overlineContent)) 2048 else 1024) or
                (if (composerImpl.changed(supportingContent)) 16384 else 8192)
            // 9362 is 0x2492, the mask 0x2493 without bit 0, so the body is skipped only when the
            // five slots carry the unchanged marker and bit 0 is clear.
            if (composerImpl.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
                var policyState = composerImpl.rememberedValue()
                val empty = Composer.Empty
                // pg4 is created once per call site and reused, and the hz4 policy below is built
                // from this same instance, so the policy and the state stay paired across
                // recompositions.
                if (policyState === empty) {
                    policyState = pg4()
                    composerImpl.updateRememberedValue(policyState)
                }
                val measureState = policyState as pg4
                // Each missing optional slot is replaced by its fixed a61 lambda, so the list
                // always has five entries in the order headline, overline, supporting, leading,
                // trailing.
                val slots = combineComposables(
                    sp1.D(
                        arrayOf<Function2<*, *, *>>(
                            headlineContent,
                            overlineContent ?: a61.a,
                            supportingContent ?: a61.b,
                            leadingContent ?: a61.c,
                            trailingContent ?: a61.d,
                        )
                    )
                )
                // This remembered slot is read after the pg4 slot, so the two remember steps must
                // keep this order. Swapped, each cast would receive the other slot's object.
                var policy = composerImpl.rememberedValue()
                if (policy === empty) {
                    policy = hz4(measureState)
                    composerImpl.updateRememberedValue(policy)
                }
                val measurePolicy = policy as dr4
                // The composite key hash, the current composition locals and the materialized
                // modifier are captured before the node starts and are written into it by the
                // setters below.
                val compositeKeyHash = zi.E(composerImpl)
                val localMap = composerImpl.currentCompositionLocalMap
                val materialized = composerImpl.materialize(Modifier)
                // A new layout node is created only while inserting; on later passes the existing
                // node is reused through useNode, and only the setters update it.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(NodeFactories.layoutNode)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdater.set(composerImpl, measurePolicy, NodeSetters.SetMeasurePolicy)
                NodeUpdater.set(composerImpl, localMap, NodeSetters.SetResolvedCompositionLocals)
                val setCompositeKeyHash = NodeSetters.SetCompositeKeyHash
                // The hash is written when the node is new or when the remembered value differs
                // from it, which avoids a redundant set on unchanged passes.
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                    aj2.x(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                NodeUpdater.set(composerImpl, materialized, NodeSetters.SetModifier)
                // The combined slot lambda runs as the node's content with changed flags of 0.
                s31.x(0, slots, composerImpl, true)
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(vm(leadingContent, trailingContent, headlineContent, overlineContent, supportingContent, changed))
            }
        }

        /**
         * Emits one layout node with the caller's modifier and measure policy and runs content
         * inside it. It follows the same node sequence as renderHeaderSection but takes the policy
         * from the caller.
         */
        @JvmStatic
        fun layoutContent(modifier: Modifier, content: ComposableLambda, measurePolicy: dr4, composer: h81, changed: Int) {
            val composerImpl = composer as g63
            composerImpl.startRestartGroup(-1663319424)
            // modifier and measurePolicy are compared, and content's slot comes from changed. The
            // skip test compares 0x93 against 146 (0x92), covering these three slots and bit 0.
            val dirty = (if (composerImpl.changedInstance(modifier)) 4 else 2) or changed or (if (composerImpl.changedInstance(measurePolicy)) 256 else 128)
            if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                val compositeKeyHash = zi.E(composerImpl).hashCode()
                val materialized = composerImpl.materialize(modifier)
                val localMap = composerImpl.currentCompositionLocalMap
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(NodeFactories.layoutNode)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdater.set(composerImpl, measurePolicy, NodeSetters.SetMeasurePolicy)
                NodeUpdater.set(composerImpl, localMap, NodeSetters.SetResolvedCompositionLocals)
                // xi3(11) reaches the node through composerImpl.apply only while the node is being
                // inserted, so it runs once per node, not on every recomposition.
                val initializer = xi3(11)
                if (composerImpl.inserting) {
                    val applier = fv(initializer, 3)
                    composerImpl.apply(Unit, applier)
                }
                NodeUpdater.set(composerImpl, materialized, NodeSetters.SetModifier)
                // Unlike renderHeaderSection, the hash here is the hashCode of zi.E's result, and
                // it is set on every pass.
                NodeUpdater.set(composerImpl, compositeKeyHash, NodeSetters.SetCompositeKeyHash)
                s31.x(6, content, composerImpl, true)
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(rm(modifier, content, measurePolicy, changed))
            }
        }

        /**
         * A null value adds nothing. Otherwise the name passes through by0.e with false and the
         * value with true, and both are stored through the vm5 in parameters.m.
         */
        @JvmStatic
        fun appendEncodedParameter(builder: jh3, name: String, value: Any?) {
            if (value != null) {
                val parameters = builder.a.j
                val text = value.toString()
                (parameters.m as vm5).c(by0.e(name, false), by0.e(text, true))
            }
        }

        /**
         * Copies the platform back event into g45 in the order progress, touch x, touch y, swipe
         * edge, frame time.
         */
        @JvmStatic
        fun backEventToGesture(event: BackEvent): g45 {
            val touchX = event.touchX
            val touchY = event.touchY
            val progress = event.progress
            val swipeEdge = event.swipeEdge
            // BackEvent.frameTimeMillis is read only on API 36 and above; on older devices 0 is
            // passed instead.
            val frameTime = if (Build.VERSION.SDK_INT >= 36) event.frameTimeMillis else 0L
            return g45(progress, touchX, touchY, swipeEdge, frameTime)
        }

        /**
         * Remembers a state seeded with initial, rebuilds the x37 effect whenever producer
         * changes, and hands the effect to od2.d. The state object survives producer changes, so
         * each new effect gets the same state.
         */
        @JvmStatic
        fun rememberFromValue(composer: h81, initial: Any?, producer: Function2<Any?, Any?, Any?>): MutableState<Any?> {
            val composerImpl = composer as g63
            var stateSlot = composerImpl.rememberedValue()
            val empty = Composer.Empty
            if (stateSlot === empty) {
                stateSlot = wrapBoxed(initial)
                composerImpl.updateRememberedValue(stateSlot)
            }
            val state = stateSlot as MutableState<Any?>
            val producerChanged = composerImpl.changed(producer)
            var effect = composerImpl.rememberedValue()
            if (producerChanged || effect === empty) {
                effect = x37(producer, state, null, 0)
                composerImpl.updateRememberedValue(effect)
            }
            val effectBlock = effect as Function2<Any?, Any?, Any?>
            // The key is the constant Unit, so od2.d receives the same key on every pass.
            od2.d(composerImpl, Unit, effectBlock)
            return state
        }

        /**
         * Composes a pager. It works out which arguments changed, remembers an item provider, a
         * coroutine scope, a measure policy, a semantics state and fling and bring-into-view
         * helpers keyed on those changes, and emits the layout through jb3.a. The fixed arguments
         * false, 0, null and Alignment.CenterHorizontally are compared like parameters, so their
         * flag slots are filled too.
         */
        @JvmStatic
        fun pagerLayout(
            modifier: Modifier,
            pagerState: zj5,
            paddingValues: wi5,
            orientation: Orientation,
            flingBehavior: z27,
            userScrollEnabled: Boolean,
            overscrollEffect: xh5,
            pageSpacing: Float,
            pageSize: jd2,
            pageKey: w45,
            snapPosition: oe,
            nestedScrollSource: m0a,
            pageContent: ComposableLambda,
            composer: h81,
            changed: Int,
            changed1: Int,
        ) {
            val alignment = Alignment.CenterHorizontally
            val composerImpl = composer as g63
            composerImpl.startRestartGroup(-572816025)
            // The caller's flags for a parameter are trusted when its three-bit slot is non-zero.
            // Only an empty slot, for example (changed and 6) == 0, triggers a comparison, which
            // then writes the changed or unchanged marker for that slot. changed1 carries the
            // slots for the parameters from pageSize onward.
            var dirty: Int = if ((changed and 6) == 0) {
                changed or (if (composerImpl.changedInstance(modifier)) 4 else 2)
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(pagerState)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(paddingValues)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changed(false)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changed(orientation.ordinal)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(flingBehavior)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composerImpl.changed(userScrollEnabled)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(overscrollEffect)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composerImpl.changed(0)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composerImpl.changed(pageSpacing)) 536870912 else 268435456)
            }
            var dirty1: Int = if ((changed1 and 6) == 0) {
                changed1 or (if (composerImpl.changedInstance(pageSize)) 4 else 2)
            } else {
                changed1
            }
            if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (composerImpl.changed(pageKey)) 32 else 16)
            }
            if ((changed1 and 0x180) == 0) {
                dirty1 = dirty1 or (if (composerImpl.changed(null)) 256 else 128)
            }
            if ((changed1 and 0xc00) == 0) {
                dirty1 = dirty1 or (if (composerImpl.changedInstance(alignment)) 2048 else 1024)
            }
            if ((changed1 and 0x6000) == 0) {
                dirty1 = dirty1 or (if (composerImpl.changedInstance(snapPosition)) 16384 else 8192)
            }
            if ((changed1 and 0x30000) == 0) {
                dirty1 = dirty1 or (if (composerImpl.changedInstance(nestedScrollSource)) 131072 else 65536)
            }
            if ((changed1 and 0x180000) == 0) {
                dirty1 = dirty1 or (if (composerImpl.changed(pageContent)) 1048576 else 524288)
            }
            // The body is skipped only when every slot in both words carries the unchanged marker
            // and bit 0 is clear. 306783378 is 0x12492492 and 599186 is 0x92492, each being its
            // mask without bit 0.
            if (composerImpl.shouldExecute((dirty and 0x12492493) != 306783378 || (0x92493 and dirty1) != 599186, dirty and 1)) {
                // stateChanged is true only when pagerState's slot reads 32, the changed marker.
                // An empty or unchanged slot keeps the remembered t94 lambdas.
                val stateBits = dirty and 0x70
                val stateChanged = stateBits == 32
                var pageCountSlot = composerImpl.rememberedValue()
                val empty = Composer.Empty
                if (stateChanged || pageCountSlot === empty) {
                    pageCountSlot = t94(pagerState, 0)
                    composerImpl.updateRememberedValue(pageCountSlot)
                }
                val pageCount = pageCountSlot as Function0<Any?>
                val shifted = dirty shr 3
                val stateArg = shifted and 0xe
                val contentShift = dirty1 shr 15
                // Repacks flags for the content provider: pagerState's slot moves down to the
                // first position, pageContent's slot from changed1 moves into the second, and the
                // slot of the fixed null key stays in the third.
                val contentDirty = stateArg or (contentShift and 0x70) or (dirty1 and 0x380)
                // pageContent and the null key are kept in updated states, so the derived item
                // provider reads the latest values while the state objects stay the same. Because
                // the objects do not change, changedInstance on them is false after the first
                // pass.
                val latestContent = rememberUpdatedValue(pageContent, composerImpl)
                val latestKey = rememberUpdatedValue(null, composerImpl)
                // The same test recurs below. For a slot value s, (s xor 6) > 4 holds only for an
                // empty or uncertain slot, and only then is the instance compared; (s and 6) == 4
                // means the slot already says changed. For s = 2 (unchanged), 2 xor 6 = 4, which
                // is not above 4, so no comparison is made; for s = 0 the result is 6 and the
                // instance is compared.
                val providerInvalid = ((((contentDirty and 0xe) xor 6) > 4 && composerImpl.changedInstance(pagerState)) || (contentDirty and 6) == 4) or
                    composerImpl.changedInstance(latestContent) or composerImpl.changedInstance(latestKey) or composerImpl.changedInstance(pageCount)
                var providerSlot = composerImpl.rememberedValue()
                if (providerInvalid || providerSlot === empty) {
                    val stateClass = q77::class.java
                    val policy = m0a.F
                    val intervalContent = createDerivedStateWithPolicy(policy, v94(latestContent, latestKey, pageCount))
                    val itemProvider = createDerivedStateWithPolicy(policy, ud3(4, intervalContent, pagerState))
                    // The remembered value is an n74 built from the q77 class, the itemProvider
                    // derived state and the names value and getValue; it is cast to KProperty0
                    // below.
                    providerSlot = n74(0, 1, stateClass, itemProvider, "value", "getValue()Ljava/lang/Object;")
                    composerImpl.updateRememberedValue(providerSlot)
                }
                val itemProviderProperty = providerSlot as KProperty0<*>
                // The coroutine scope from od2.i is created once per call site and reused. The
                // measure-policy check compares it by instance, so it does not trigger a rebuild
                // on its own.
                var scopeSlot = composerImpl.rememberedValue()
                if (scopeSlot === empty) {
                    scopeSlot = od2.i(composerImpl)
                    composerImpl.updateRememberedValue(scopeSlot)
                }
                val coroutineScope = scopeSlot as CoroutineScope
                var pageCountProviderSlot = composerImpl.rememberedValue()
                if (stateChanged || pageCountProviderSlot === empty) {
                    pageCountProviderSlot = t94(pagerState, 1)
                    composerImpl.updateRememberedValue(pageCountProviderSlot)
                }
                val pageCountProvider = pageCountProviderSlot as Function0<Any?>
                val shifted9 = dirty shr 9
                val shifted15 = dirty1 shl 15
                // measureDirty regroups flags into the slot positions the measure-policy checks
                // read: dirty's lower slots stay in place, two higher slots of dirty shift down by
                // 9 bits, and slots from changed1 shift up by 21 and 15 bits into the top
                // positions.
                val measureDirty = (dirty and 0xfff0) or (shifted9 and 0x70000) or (shifted9 and 0x380000) or
                    ((dirty1 shl 21) and 0x1c00000) or (shifted15 and 0xe000000) or (shifted15 and 0x70000000)
                // This is the same test on the 0x70 slot. (s xor 0x30) > 32 holds only for an
                // empty or uncertain slot, and s == 32 means already marked changed. For example
                // 0x10 xor 0x30 = 0x20, which is not above 32, so an unchanged pagerState is not
                // compared again.
                val stateArgChanged = (((measureDirty and 0x70) xor 0x30) > 32 && composerImpl.changedInstance(pagerState)) || (measureDirty and 0x30) == 32
                val measurePolicyInvalid =
                    ((((measureDirty and 0x380) xor 0x180) > 256 && composerImpl.changedInstance(paddingValues)) || (measureDirty and 0x180) == 256) or
                        stateArgChanged or
                        ((((measureDirty and 0x1c00) xor 0xc00) > 2048 && composerImpl.changed(false)) || (measureDirty and 0xc00) == 2048) or
                        ((((0xe000 and measureDirty) xor 0x6000) > 16384 && composerImpl.changed(orientation.ordinal)) || (measureDirty and 0x6000) == 16384) or
                        ((((measureDirty and 0xe000000) xor 0x6000000) > 67108864 && composerImpl.changedInstance(alignment)) || (measureDirty and 0x6000000) == 67108864) or
                        ((((measureDirty and 0x70000000) xor 0x30000000) > 536870912 && composerImpl.changedInstance(snapPosition)) || (measureDirty and 0x30000000) == 536870912) or
                        ((((measureDirty and 0x380000) xor 0x180000) > 1048576 && composerImpl.changed(pageSpacing)) || (measureDirty and 0x180000) == 1048576) or
                        ((((measureDirty and 0x1c00000) xor 0xc00000) > 8388608 && composerImpl.changedInstance(pageSize)) || (measureDirty and 0xc00000) == 8388608) or
                        ((((contentShift and 0xe) xor 6) > 4 && composerImpl.changedInstance(nestedScrollSource)) || (contentShift and 6) == 4) or
                        composerImpl.changedInstance(pageCountProvider) or
                        ((((measureDirty and 0x70000) xor 0x30000) > 131072 && composerImpl.changed(0)) || (measureDirty and 0x30000) == 131072) or
                        composerImpl.changedInstance(coroutineScope)
                val cachedPolicy = composerImpl.rememberedValue()
                val measurePolicySlot: Any?
                if (!measurePolicyInvalid && cachedPolicy !== empty) {
                    measurePolicySlot = cachedPolicy
                } else {
                    measurePolicySlot = nj5(
                        pagerState,
                        orientation,
                        paddingValues,
                        pageSpacing,
                        pageSize,
                        itemProviderProperty,
                        pageCountProvider,
                        snapPosition,
                        nestedScrollSource,
                        coroutineScope,
                    )
                    composerImpl.updateRememberedValue(measurePolicySlot)
                }
                val measurePolicy = measurePolicySlot as p94
                val vertical = Orientation.Vertical
                val isVertical = orientation == vertical
                // The semantics state ha4 is rebuilt when pagerState is marked or found changed,
                // or when isVertical flips. stateArg and shifted hold the same slot bits for
                // pagerState.
                val semanticsInvalid = ((((stateArg xor 6) > 4) && composerImpl.changedInstance(pagerState)) || (shifted and 6) == 4) or composerImpl.changed(isVertical)
                var semanticsSlot = composerImpl.rememberedValue()
                if (semanticsInvalid || semanticsSlot === empty) {
                    semanticsSlot = ha4(pagerState, isVertical)
                    composerImpl.updateRememberedValue(semanticsSlot)
                }
                val semanticState = semanticsSlot as ga4
                // The fling wrapper ek5 is rebuilt when pagerState or flingBehavior is marked
                // changed; flingBehavior's mark is the value 131072 in 0x70000. Unlike the other
                // checks, an uncertain slot here triggers no instance comparison.
                val flingInvalid = stateChanged or ((dirty and 0x70000) == 131072)
                var flingSlot = composerImpl.rememberedValue()
                if (flingInvalid || flingSlot === empty) {
                    flingSlot = ek5(flingBehavior, pagerState)
                    composerImpl.updateRememberedValue(flingSlot)
                }
                val pagerFling = flingSlot as ek5
                val bringIntoViewSpec = composerImpl.consume(bi0.a) as zh0
                val layoutDirection = composerImpl.consume(s91.n) as m54
                // ej5 is built from the values of two composition locals, bi0.a and s91.n. A new
                // instance of the first, or a different ordinal of the second, rebuilds it, as
                // does a changed pagerState.
                val bringIntoViewInvalid = stateChanged or composerImpl.changedInstance(bringIntoViewSpec) or composerImpl.changed(layoutDirection.ordinal)
                var bringIntoViewSlot = composerImpl.rememberedValue()
                if (bringIntoViewInvalid || bringIntoViewSlot === empty) {
                    bringIntoViewSlot = ej5(pagerState, bringIntoViewSpec, layoutDirection)
                    composerImpl.updateRememberedValue(bringIntoViewSlot)
                }
                val pagerBringIntoView = bringIntoViewSlot as ej5
                val emptyModifier = Modifier
                val scrollModifier: Modifier
                // Scroll handling sits in its own replace group, keyed apart from the disabled
                // branch, so toggling userScrollEnabled swaps groups. When scrolling is disabled
                // the plain Modifier is used.
                if (userScrollEnabled) {
                    composerImpl.startReplaceGroup(-853734429)
                    // (dirty shr 21) and 0x70 brings the slot of the fixed 0 argument into the
                    // second position next to pagerState's slot, for the dj5 check below.
                    val beyondDirty = stateArg or ((dirty shr 21) and 0x70)
                    val stateInvalid = (((beyondDirty and 0xe) xor 6) > 4 && composerImpl.changedInstance(pagerState)) || (beyondDirty and 6) == 4
                    val beyondInvalid = ((((beyondDirty and 0x70) xor 0x30) > 32 && composerImpl.changed(0)) || (beyondDirty and 0x30) == 32) or stateInvalid
                    var modifierSlot = composerImpl.rememberedValue()
                    if (beyondInvalid || modifierSlot === empty) {
                        modifierSlot = dj5(pagerState)
                        composerImpl.updateRememberedValue(modifierSlot)
                    }
                    scrollModifier = un3.E(modifierSlot as dj5, pagerState.u, false, orientation)
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(-853304645)
                    composerImpl.endReplaceGroup()
                    scrollModifier = emptyModifier
                }
                // The caller's modifier is chained with pagerState.x and pagerState.v, then passed
                // to qr4.X together with the item provider, the semantics state, the orientation
                // and userScrollEnabled.
                val baseModifier = qr4.X(
                    modifier.h(pagerState.x).h(pagerState.v),
                    itemProviderProperty,
                    semanticState,
                    orientation,
                    userScrollEnabled,
                    false,
                )
                // jb3.a receives the item provider, a layered modifier, pagerState.s and the
                // measure policy. The modifier is built from the base, an sq6 block from qs1 when
                // scrolling is enabled, the scroll modifier, x6c.H with the fling and
                // bring-into-view helpers, td7.a and finally e20.N with pageKey.
                jb3.a(
                    itemProviderProperty,
                    e20.N(
                        x6c.H(
                            (if (userScrollEnabled) {
                                baseModifier.h(sq6.a(emptyModifier, false, qs1(orientation == vertical, pagerState, coroutineScope, 1)))
                            } else {
                                baseModifier.h(emptyModifier)
                            }).h(scrollModifier),
                            pagerState,
                            orientation,
                            overscrollEffect,
                            userScrollEnabled,
                            false,
                            pagerFling,
                            pagerState.p,
                            pagerBringIntoView,
                        ).h(td7.a(emptyModifier, pagerState, vj(pagerState, 1))),
                        pageKey,
                        null,
                    ),
                    pagerState.s,
                    measurePolicy,
                    composerImpl,
                    0,
                )
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // The restart lambda is stored in scope.d here rather than through updateScope,
                // and it carries the caller's changed and changed1 words.
                scope.d = u94(
                    modifier,
                    pagerState,
                    paddingValues,
                    orientation,
                    flingBehavior,
                    userScrollEnabled,
                    overscrollEffect,
                    pageSpacing,
                    pageSize,
                    pageKey,
                    snapPosition,
                    nestedScrollSource,
                    pageContent,
                    changed,
                    changed1,
                )
            }
        }

        /**
         * Follows the same remember-state and remember-effect sequence as rememberFromValue, but
         * builds the effect with 1 and passes key to od2.d. The initial value is a nullable
         * Boolean, and changed is not read.
         */
        @JvmStatic
        fun produceBooleanState(
            initial: Boolean?,
            key: Any?,
            producer: Function2<Any?, Any?, Any?>,
            composer: g63,
            changed: Int,
        ): MutableState<Any?> {
            var stateSlot = composer.rememberedValue()
            val empty = Composer.Empty
            if (stateSlot === empty) {
                stateSlot = wrapBoxed(initial)
                composer.updateRememberedValue(stateSlot)
            }
            val state = stateSlot as MutableState<Any?>
            val producerChanged = composer.changed(producer)
            var effect = composer.rememberedValue()
            if (producerChanged || effect === empty) {
                effect = x37(producer, state, null, 1)
                composer.updateRememberedValue(effect)
            }
            od2.d(composer, key, effect as Function2<Any?, Any?, Any?>)
            return state
        }

        /**
         * Merges textStyle into the current value of the local gl7.a with d, then provides the
         * color through be1.a and the merged style through gl7.a to content. The Long color is
         * reinterpreted bit for bit as a Color through toULong.
         */
        @JvmStatic
        fun provideColorAndTextStyle(
            color: Long,
            textStyle: sm7,
            content: Function2<Any?, Any?, Any?>,
            composer: h81,
            changed: Int,
        ) {
            val composerImpl = composer as g63
            composerImpl.startRestartGroup(-684938728)
            // Each of the three slots is compared only when the caller left it empty, the same
            // pattern pagerLayout uses.
            var dirty: Int = if ((changed and 6) == 0) {
                (if (composerImpl.changed(color)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(textStyle)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(content)) 256 else 128)
            }
            if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                val values = arrayOfNulls<z16>(2)
                val localTextStyle = gl7.a
                val mergedStyle = (composerImpl.consume(localTextStyle) as sm7).d(textStyle)
                values[0] = be1.a.a(Color(color.toULong()))
                values[1] = localTextStyle.a(mergedStyle)
                // ((dirty shr 3) and 0x70) moves content's flags from the third slot into the
                // second slot, which io4.c uses for content. The 8 fills the first slot, the one
                // for the values array.
                io4.c(values, content, composerImpl, ((dirty shr 3) and 0x70) or 8)
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(y16(color, textStyle, content, changed, 0))
            }
        }

        /**
         * Remembers the state before the effect, and that slot order must stay the same on every
         * pass. The two keys go to od2.f together with the effect, and collectAsState passes its
         * flow and coroutine context as them. changed is not read.
         */
        @JvmStatic
        fun produceStateWithKeys(
            initial: Any?,
            key1: Any?,
            key2: Any?,
            producer: Function2<Any?, Any?, Any?>,
            composer: h81,
            changed: Int,
        ): MutableState<Any?> {
            val composerImpl = composer as g63
            var stateSlot = composerImpl.rememberedValue()
            val empty = Composer.Empty
            if (stateSlot === empty) {
                stateSlot = wrapBoxed(initial)
                composerImpl.updateRememberedValue(stateSlot)
            }
            val state = stateSlot as MutableState<Any?>
            val producerChanged = composerImpl.changed(producer)
            var effect = composerImpl.rememberedValue()
            if (producerChanged || effect === empty) {
                effect = x37(producer, state, null, 2)
                composerImpl.updateRememberedValue(effect)
            }
            od2.f(key1, key2, effect as Function2<Any?, Any?, Any?>, composerImpl)
            return state
        }

        /**
         * Resolves typographyToken through oz7.a and delegates to provideColorAndTextStyle.
         * typographyToken itself is never compared here.
         */
        @JvmStatic
        fun provideColorAndTypography(
            color: Long,
            typographyToken: mz7,
            content: Function2<Any?, Any?, Any?>,
            composer: h81,
            changed: Int,
        ) {
            val composerImpl = composer as g63
            composerImpl.startRestartGroup(-285397024)
            val dirty = (if (composerImpl.changed(color)) 4 else 2) or changed or (if (composerImpl.changed(content)) 256 else 128)
            if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                // dirty and 0x38e keeps the color and content slots and clears the middle slot and
                // bit 0, so provideColorAndTextStyle compares the resolved style itself.
                provideColorAndTextStyle(color, oz7.a(typographyToken, composerImpl), content, composerImpl, dirty and 0x38e)
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(ij(color, typographyToken, content, changed))
            }
        }

        /**
         * Keeps one state per call site and overwrites its value on every composition, so the
         * returned object stays the same while holding the latest argument.
         */
        @JvmStatic
        fun rememberUpdatedValue(value: Any?, composer: h81): MutableState<Any?> {
            val composerImpl = composer as g63
            var stateSlot = composerImpl.rememberedValue()
            if (stateSlot === Composer.Empty) {
                stateSlot = wrapBoxed(value)
                composerImpl.updateRememberedValue(stateSlot)
            }
            val state = stateSlot as MutableState<Any?>
            // The write also happens on the first pass, where it repeats the value wrapBoxed was
            // just given.
            state.value = value
            return state
        }

        /**
         * Chooses minHeight from ah4 by list item type: 1, 2 or anything else. It returns the
         * largest of ld1.i for the constraints, minHeight passed through density.u0, and the
         * tallest content plus verticalPadding. In that last term the three text heights are
         * summed, while leading and trailing each count alone. For example leading 40, overline 0,
         * headline 20, supporting 16, trailing 24 and padding 16 give max(40, 36, 24) + 16 = 56.
         */
        @JvmStatic
        fun layoutTextLength(
            density: uv3,
            leadingHeight: Int,
            trailingHeight: Int,
            headlineHeight: Int,
            overlineHeight: Int,
            supportingHeight: Int,
            listItemType: Int,
            verticalPadding: Int,
            constraints: Long,
        ): Int {
            val minHeight = if (listItemType == 1) {
                ah4.m
            } else if (listItemType == 2) {
                ah4.u
            } else {
                ah4.q
            }
            val height = Math.max(
                Math.max(ld1.i(constraints), density.u0(minHeight)),
                Math.max(leadingHeight, Math.max(headlineHeight + overlineHeight + supportingHeight, trailingHeight)) + verticalPadding,
            )
            val maxHeight = ld1.g(constraints)
            // The cap from ld1.g wins over every minimum: if it gives 50, the 56 above becomes 50.
            if (height > maxHeight) {
                return maxHeight
            }
            return height
        }

        @JvmStatic
        fun resolveThemeTypedValue(context: Context, attribute: Int): TypedValue? {
            val value = TypedValue()
            // resolveRefs is true, so an attribute that points at another resource is followed to
            // its final value. A false return means the theme has no such attribute, and null is
            // returned.
            if (!context.theme.resolveAttribute(attribute, value, true)) {
                return null
            }
            return value
        }

        /**
         * Maps the pointer position into the layout's space with coordinates.L and hit-tests it
         * with findSegmentIndex, using the same padding. On a hit it asks layout.g for the offset.
         * -1 covers a missing layout result, missing coordinates and a miss.
         */
        @JvmStatic
        fun segmentIndexForPointer(selectable: dc4, position: Long, touchPadding: r88?): Int {
            val layoutResult = selectable.d()
            if (layoutResult != null) {
                val layout = layoutResult.a.b
                val coordinates = selectable.c()
                if (coordinates != null) {
                    val localPosition = coordinates.L(position)
                    val line = findSegmentIndex(layout, localPosition, touchPadding)
                    if (line != -1) {
                        val top = layout.f(line)
                        // Query the offset at the vertical middle of the line.
                        return layout.g(ib5.a(localPosition, 0.0f, (layout.b(line) + top) / 2.0f, 1))
                    }
                }
            }
            return -1
        }

        @JvmStatic
        fun readBooleanTheme(context: Context, attribute: Int, defaultValue: Boolean): Boolean {
            val resolved = resolveThemeTypedValue(context, attribute)
            // Type 18 is TypedValue.TYPE_INT_BOOLEAN, and any non-zero data reads as true. A
            // missing attribute, or a value of another type such as a string or a dimension, falls
            // back to defaultValue.
            if (resolved != null && resolved.type == 18) {
                return resolved.data != 0
            }
            return defaultValue
        }

        /**
         * Measures both ends with the same granularity; if either comes back as the wl7.b marker,
         * the whole result is wl7.b. Otherwise the high half of the start span and the low half of
         * the end span are joined by g53.e.
         */
        @JvmStatic
        fun rangeBetween(selectable: dc4, start: f76, end: f76, granularity: Int): Long {
            val startRange = measureSpan(selectable, start, granularity)
            if (wl7.c(startRange)) {
                return wl7.b
            }
            val endRange = measureSpan(selectable, end, granularity)
            if (wl7.c(endRange)) {
                return wl7.b
            }
            val startOffset = (startRange shr 32).toInt()
            val min = Math.min(startOffset, startOffset)
            val endOffset = (endRange and 0xffffffffL).toInt()
            return g53.e(min, Math.max(endOffset, endOffset))
        }

        /**
         * Reads the body through response.d().c() with cm0.i, turns the packet into bytes with
         * c57.b using -1, and builds hj6 from response.l, response.c(), response.d() and those
         * bytes.
         */
        @JvmStatic
        suspend fun readFileBytes(response: zf3): hj6 {
            val channel = response.d().c()
            val packet = cm0.i(channel) as v47
            val bytes = c57.b(packet, -1)
            return hj6(response.l, response.c(), response.d(), bytes)
        }

        /**
         * Builds one JsonObject per selection in a LinkedHashMap; an empty list gives an empty
         * array. s31.f is handed the table name under the key tableName before columnNames is put,
         * and each column string is converted by dz3.c.
         */
        @JvmStatic
        fun toJsonArray(selections: List<TableColumns>): kotlinx.serialization.json.JsonArray {
            val tables = ArrayList<kotlinx.serialization.json.JsonElement>()
            for (selection in selections) {
                val content = LinkedHashMap<String, kotlinx.serialization.json.JsonElement>()
                s31.f(selection.tableName, "tableName", content)
                val columns = ArrayList<kotlinx.serialization.json.JsonElement>()
                for (column in selection.columnNames as List<String>) {
                    val element = dz3.c(column)
                    columns.add(element)
                }
                content.put("columnNames", kotlinx.serialization.json.JsonArray(columns))
                tables.add(kotlinx.serialization.json.JsonObject(content))
            }
            return kotlinx.serialization.json.JsonArray(tables)
        }

        /**
         * When status.l is zero or less, result goes to completion.b. A positive l sends an
         * exception to completion.a: a tt3 when status.n is set, an `as` otherwise.
         */
        @JvmStatic
        fun deliverStatus(status: Status, result: Any?, completion: uh7) {
            if (status.l <= 0) {
                completion.b(result)
                return
            }
            completion.a(if (status.n != null) tt3(status) else `as`(status))
        }

        @JvmStatic
        fun isSegmentBoundary(layoutResult: jl7, offset: Int): Boolean {
            val layout = layoutResult.b
            val line = layout.d(offset)
            // Finds the line of offset. If offset is neither g(line) nor c(line, false), it
            // compares a(offset) with a(offset - 1); at either of those two positions it compares
            // h(offset) with a(offset). A difference gives true.
            return if (offset != layoutResult.g(line) && offset != layout.c(line, false)) {
                layoutResult.a(offset) != layoutResult.a(offset - 1)
            } else {
                layoutResult.h(offset) != layoutResult.a(offset)
            }
        }

        /**
         * Wraps block in the producer d7(block, null) and builds a wt2 from it with 3 as the
         * second argument.
         */
        @JvmStatic
        fun flowFromFunction(block: Function0<Any?>): wt2 {
            val producer = d7(block, null)
            return wt2(producer, 3)
        }

        /**
         * Raw bits keep NaN payloads and negative zero exactly, so findSegmentIndex restores the
         * same floats with Float.fromBits.
         */
        @JvmStatic
        fun packPointF(point: PointF): Long {
            val xBits = point.x.toRawBits().toLong()
            val yBits = point.y.toRawBits().toLong()
            // The mask stops y's sign extension from overwriting x. For y = -0.0f the raw bits are
            // 0x80000000, which toLong turns into 0xFFFFFFFF80000000; without the mask the high
            // half would become all ones.
            return (xBits shl 32) or (yBits and 0xFFFFFFFFL)
        }

        // Runs the block in the current thread and completes the coroutine with its result unless it suspends.
        @JvmStatic
        fun startUndispatched(coroutine: ml6, alwaysRethrow: Boolean, receiver: ml6, block: suspend (ml6) -> Any?): Any? {
            // The block runs with receiver as its receiver and coroutine as its completion. A
            // value other than COROUTINE_SUSPENDED means the block finished without suspending.
            val result: Any? = try {
                block.startCoroutineUninterceptedOrReturn(receiver, coroutine)
            } catch (dispatchException: z52) {
                val cause = dispatchException.l
                coroutine.a0(m41(cause, false))
                throw cause
            } catch (e: Throwable) {
                m41(e, false)
            }
            if (result !== COROUTINE_SUSPENDED) {
                val state = coroutine.b0(result)
                // b0 folds the result into the coroutine; when it returns je6.j, nothing more
                // happens here and COROUTINE_SUSPENDED is returned.
                if (state !== je6.j) {
                    coroutine.r0()
                    if (state is m41) {
                        // With alwaysRethrow false, a tq7 whose l is this same coroutine is not
                        // rethrown from the state. Instead the raw result is returned, or its own
                        // exception is thrown if the block itself failed. Every other exceptional
                        // state throws state.a.
                        if (!alwaysRethrow) {
                            val cause = state.a
                            if (cause is tq7 && cause.l === coroutine) {
                                if (result is m41) {
                                    throw result.a
                                }
                                return result
                            }
                        }
                        throw state.a
                    }
                    // Any other state passes through je6.Q0 before it is returned.
                    return je6.Q0(state)
                }
            }
            return COROUTINE_SUSPENDED
        }

        /**
         * Creates a u70 around onBack and registers it in one of two ways. With a lifecycle owner
         * it goes through dispatcher.a; otherwise it becomes a navigation event handler added
         * through h45.a to dispatcher.b().c. The callback is returned either way.
         */
        @JvmStatic
        fun newBackCallback(dispatcher: dd5, owner: md4?, onBack: Function1<Any?, Any?>, defaults: Int): u70 {
            var lifecycleOwner = owner
            // Bit 1 of defaults marks owner as omitted, which forces the second path even when a
            // non-null owner was passed; for example defaults = 1 ignores owner.
            if ((defaults and 1) != 0) {
                lifecycleOwner = null
            }
            val callback = u70(onBack)
            if (lifecycleOwner != null) {
                dispatcher.a(lifecycleOwner, callback)
                return callback
            }
            val navigationEventHandler = callback.createNavigationEventHandler(zc5(null, callback))
            h45.a(dispatcher.b().c, navigationEventHandler)
            return callback
        }

        /**
         * Reports through m2.q with 0 and 2 as the numeric arguments. Unlike specialFloatError,
         * the message carries no excerpt of the output.
         */
        @JvmStatic
        fun throwNumberError(lexer: m2, value: Number) {
            m2.q(
                lexer,
                "Unexpected special floating-point value " + value + ". By default, non-finite floating point values are prohibited because they do not conform JSON specification",
                0,
                "It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'",
                2,
            )
        }

        /**
         * Writes count question marks separated by commas, with no trailing comma: 3 gives ?,?,?
         * and 1 gives ?. A count of 0 or less writes nothing because the range is empty.
         */
        @JvmStatic
        fun appendPlaceholders(count: Int, builder: StringBuilder) {
            for (index in 0 until count) {
                builder.append("?")
                if (index < count - 1) {
                    builder.append(",")
                }
            }
        }

        /**
         * Returns the text rather than an exception. It includes the value, the key and the output
         * through truncateInput, which for output of 200 characters or more is its last 60
         * characters.
         */
        @JvmStatic
        fun keyedSpecialError(value: Number, key: String, output: String): String {
            return "Unexpected special floating-point value " + value + " with key " + key + ". By default, non-finite floating point values are prohibited because they do not conform JSON specification. It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\nCurrent output: " + truncateInput(-1, output)
        }

        /**
         * buildMap keeps insertion order: DASHCONFIGID first when it is included, then CONFIG,
         * then the entries of extra.
         */
        @JvmStatic
        fun buildMapWithConfig(
            dashboardId: String,
            configId: String?,
            config: kotlinx.serialization.json.JsonObject,
            extra: Map<String, Any?>,
        ): Map<String, Any?> {
            return buildMap {
                // DASHCONFIGID is added only when na7.A0(dashboardId) is false and the id is not
                // the string "0". A null configId is stored as an empty string.
                if (!na7.A0(dashboardId) && dashboardId != "0") {
                    put("DASHCONFIGID", configId ?: "")
                }
                put("CONFIG", config)
                // extra is put last, so a key in extra named CONFIG or DASHCONFIGID replaces the
                // value set above.
                putAll(extra)
            }
        }

        /**
         * Joins parts with '+': appending a and then b to an empty builder gives a+b. An empty
         * part still adds the separator once the builder is non-empty.
         */
        @JvmStatic
        fun appendWithPlus(builder: StringBuilder, part: String) {
            if (builder.length > 0) {
                builder.append('+')
            }
            builder.append(part)
        }

        @JvmStatic
        fun encodeDrillInfo(request: DrillDownRequest): ByteArray {
            val payload = LinkedHashMap<String, Any?>()
            val drillInfo = request.drillInfo
            if (drillInfo != null) {
                // drill_info holds a copy of request.drillInfo nested under one key.
                payload.put("drill_info", LinkedHashMap(drillInfo))
            }
            val extraParams = request.extraParams
            if (extraParams != null) {
                // The entries of extraParams are spread at the top level after drill_info, so an
                // extra key named drill_info replaces the nested copy.
                payload.putAll(LinkedHashMap(extraParams))
            }
            // The map goes through g53.J and dz3.i, is rendered with toString, and the text is
            // passed to j53.X with UTF-8.
            return j53.X(dz3.i(g53.J(payload)).toString(), Charsets.UTF_8)
        }

        /**
         * Returns at once when condition is true; otherwise h.j receives the message. The message
         * comes before the condition in the parameter list.
         */
        @JvmStatic
        fun require(message: String, condition: Boolean) {
            if (condition) {
                return
            }
            h.j(message)
        }

        @JvmStatic
        fun requireNotNullArgument(value: Any?) {
            // Uses the fixed text "Argument must not be null" with requireNotNullMessage.
            requireNotNullMessage(value, "Argument must not be null")
        }

        /**
         * A null value hands the message to s85.h; a non-null value returns at once.
         */
        @JvmStatic
        fun requireNotNullMessage(value: Any?, message: String) {
            if (value != null) {
                return
            }
            s85.h(message)
        }
    }

    /**
     * Checks this against ms5, js5 and fs5 in that order and returns the matching field. Any other
     * subclass gets an empty string from this base version.
     */
    open fun labelOrEmpty(): String {
        if (this is ms5) {
            return this.h
        }
        if (this is js5) {
            return this.g
        }
        if (this is fs5) {
            return this.h
        }
        return ""
    }

    abstract fun isAttributeLike(key: x16): Boolean

    abstract fun valueFor(key: x16): Any?

    abstract fun setLevel(level: Int)

    abstract fun setTypeface(typeface: Typeface)

    /**
     * Creates a new Handler on the main looper for each call and posts xr(reason, 2, this) to it.
     * The work therefore runs later on the main thread, even when the call is made from the main
     * thread.
     */
    open fun notifyMain(reason: Int) {
        Handler(Looper.getMainLooper()).post(xr(reason, 2, this))
    }
}
