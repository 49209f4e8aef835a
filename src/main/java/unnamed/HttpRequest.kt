/*
 * Holds four untyped slots whose meaning depends on the method that reads them, so each caller
 * fills only the slots its method needs. build reads all four as key size, tag size, hash type and
 * variant and validates them into KeyParameters. The two permission methods cache their results in
 * the second and third slots. configureAccessibility reads two commands and a ViewPager2 from the
 * first, second and fourth slots and rebuilds the pager's page actions. The JSON helpers use no
 * slot and call each other to turn nested maps and lists into JsonObject and JsonArray.
 */
package unnamed

import android.content.Context
import android.util.Log
import android.view.View
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat as AccessibilityAction
import androidx.viewpager2.widget.ViewPager2
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.ArrayDeque
import kotlin.math.abs
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

class HttpRequest {
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    @JvmField
    var fourth: Any? = null

    /**
     * Leaves all four slots null, so both permission caches start unset.
     */
    constructor()

    /**
     * Mode 4 puts empty lists in the second to fourth slots and leaves the first null; every other
     * mode clears the first three and puts an empty ArrayDeque in the fourth, so the shared
     * instance from getInstance gets the deque.
     */
    constructor(mode: Int) {
        when (mode) {
            4 -> {
                second = ArrayList<Any?>()
                third = ArrayList<Any?>()
                fourth = ArrayList<Any?>()
            }
            else -> {
                first = null
                second = null
                third = null
                fourth = ArrayDeque<Any?>()
            }
        }
    }

    /**
     * Converts each element by type, calling jsonObjectOf for maps and itself for lists; null
     * elements are dropped, so [1, null, "a"] yields two elements and later indices shift down,
     * and any other value reaches JsonElementUtils.primitive as its toString text, e.g. the number
     * 5 as "5".
     */
    fun jsonArrayOf(list: List<*>): JsonArray = buildList<JsonElement> {
        for (value in list) {
            when (value) {
                null -> Unit

                is Map<*, *> -> add(jsonObjectOf(value))

                is List<*> -> add(jsonArrayOf(value))

                else -> add(JsonElementUtils.primitive(value.toString()))
            }
        }
    }.let { JsonArray(it) }

    /**
     * Skips entries whose key isn't a String or whose value is null, so {"a": 1, 2: "b", "c":
     * null} keeps only "a"; nested maps and lists go through this method and jsonArrayOf, and
     * other values pass through toString as in jsonArrayOf.
     */
    fun jsonObjectOf(map: Map<*, *>): JsonObject = buildMap<String, JsonElement> {
        for ((key, value) in map.entries) {
            if (key !is String) continue
            if (value == null) continue
            when (value) {
                is Map<*, *> -> put(key, jsonObjectOf(value))

                is List<*> -> put(key, jsonArrayOf(value))

                else -> put(key, JsonElementUtils.primitive(value.toString()))
            }
        }
    }.let { JsonObject(it) }

    companion object {
        @JvmField
        var instance: HttpRequest? = null

        /**
         * Synchronized so concurrent first calls create a single instance; later calls return the
         * cached one, though the public instance field can still be reassigned directly.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): HttpRequest {
            if (instance == null) {
                instance = HttpRequest(0)
            }
            return instance!!
        }
    }

    /**
     * Checks run in a fixed order: the four slots for null, then key size at least 16, then tag
     * size at least 10, then the tag-size ceiling for the hash type. For example key 16, tag 32
     * with SHA256 passes, while tag 33 with SHA256 fails. A short key throws
     * InvalidAlgorithmParameterException, a subclass of GeneralSecurityException, so a single
     * catch of GeneralSecurityException covers every failure.
     */
    @Throws(GeneralSecurityException::class)
    fun build(): KeyParameters? {
        // The slots hold key size and tag size in bytes, the hash type and the variant. A missing
        // one throws GeneralSecurityException (as Tink's HMAC parameters builder does) before any
        // range check.
        val keySize = first as Int?
        if (keySize == null) {
            throw GeneralSecurityException("key size is not set")
            return null
        }
        val tagSize = second as Int?
        if (tagSize == null) {
            throw GeneralSecurityException("tag size is not set")
            return null
        }
        val hkdfHashType2 = third as HashVariant?
        if (hkdfHashType2 == null) {
            throw GeneralSecurityException("hash type is not set")
            return null
        }
        val variant = fourth as KeyVariant?
        if (variant == null) {
            throw GeneralSecurityException("variant is not set")
            return null
        }
        if (keySize < 16) {
            throw InvalidAlgorithmParameterException(
                String.format(
                    "Invalid key size in bytes %d; must be at least 16 bytes",
                    *arrayOf(keySize)
                )
            )
        }
        if (tagSize < 10) {
            throw GeneralSecurityException(
                String.format(
                    "Invalid tag size in bytes %d; must be at least 10 bytes",
                    *arrayOf(tagSize)
                )
            )
        }
        // Each ceiling equals that hash's digest length in bytes: 20 for SHA1, 28 for SHA224, 32
        // for SHA256, 48 for SHA384 and 64 for SHA512.
        when (hkdfHashType2) {
            HashVariant.HASH_SHA1 -> if (tagSize > 20) {
                throw GeneralSecurityException(
                    String.format(
                        "Invalid tag size in bytes %d; can be at most 20 bytes for SHA1",
                        *arrayOf(tagSize)
                    )
                )
            }
            HashVariant.HASH_SHA224 -> if (tagSize > 28) {
                throw GeneralSecurityException(
                    String.format(
                        "Invalid tag size in bytes %d; can be at most 28 bytes for SHA224",
                        *arrayOf(tagSize)
                    )
                )
            }
            HashVariant.HASH_SHA256 -> if (tagSize > 32) {
                throw GeneralSecurityException(
                    String.format(
                        "Invalid tag size in bytes %d; can be at most 32 bytes for SHA256",
                        *arrayOf(tagSize)
                    )
                )
            }
            HashVariant.HASH_SHA384 -> if (tagSize > 48) {
                throw GeneralSecurityException(
                    String.format(
                        "Invalid tag size in bytes %d; can be at most 48 bytes for SHA384",
                        *arrayOf(tagSize)
                    )
                )
            }
            HashVariant.HASH_SHA512 -> if (tagSize > 64) {
                throw GeneralSecurityException(
                    String.format(
                        "Invalid tag size in bytes %d; can be at most 64 bytes for SHA512",
                        *arrayOf(tagSize)
                    )
                )
            }
            else -> {
                // Any other hash type throws GeneralSecurityException as well.
                throw GeneralSecurityException("unknown hash type; must be SHA256, SHA384 or SHA512")
                return null
            }
        }
        // The constructor takes the variant before the hash type, the reverse of their slot order.
        return KeyParameters(
            keySize,
            tagSize,
            variant,
            hkdfHashType2
        )
    }

    // The permission result is cached in the second slot
    fun hasWakeLockPermission(context: Context): Boolean {
        // The permission is checked only while the slot is null, and a result of 0 is
        // PERMISSION_GRANTED; later calls reuse the cached Boolean, but the debug message is
        // logged on every call that finds it denied.
        if ((second as Boolean?) == null) {
            second = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0
        }
        // Level 3 is Log.DEBUG, so the message appears only when debug logging is enabled for this
        // tag.
        if (!(second as Boolean) && Log.isLoggable("FirebaseInstanceId", 3)) {
            Log.d("FirebaseInstanceId", "Missing Permission: android.permission.WAKE_LOCK this should normally be included by the manifest merger, but may needed to be manually added to your manifest")
        }
        return second as Boolean
    }

    // The permission result is cached in the third slot
    fun hasNetworkStatePermission(context: Context): Boolean {
        // Same caching and logging as hasWakeLockPermission, with the result kept in the third
        // slot.
        if ((third as Boolean?) == null) {
            third = context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0
        }
        if (!(third as Boolean) && Log.isLoggable("FirebaseInstanceId", 3)) {
            Log.d("FirebaseInstanceId", "Missing Permission: android.permission.ACCESS_NETWORK_STATE this should normally be included by the manifest merger, but may needed to be manually added to your manifest")
        }
        return third as Boolean
    }

    /**
     * Reads the next-page command from the first slot, the previous-page command from the second
     * and the pager from the fourth; the casts fail if any of these slots is null or holds another
     * type.
     */
    fun configureAccessibility() {
        val previousCommand = second as androidx.core.view.accessibility.AccessibilityViewCommand
        val nextCommand = first as androidx.core.view.accessibility.AccessibilityViewCommand
        val pager = fourth as ViewPager2

        // All four page actions are removed first, each followed by a notification call, so a
        // pager that returns early below is left with none and actions from an earlier page never
        // survive.
        ViewAccessibility.removeActionWithId(pager, android.R.id.accessibilityActionPageLeft)
        ViewAccessibility.notifyAccessibilityChanged(pager, 0)
        ViewAccessibility.removeActionWithId(pager, android.R.id.accessibilityActionPageRight)
        ViewAccessibility.notifyAccessibilityChanged(pager, 0)
        ViewAccessibility.removeActionWithId(pager, android.R.id.accessibilityActionPageUp)
        ViewAccessibility.notifyAccessibilityChanged(pager, 0)
        ViewAccessibility.removeActionWithId(pager, android.R.id.accessibilityActionPageDown)
        ViewAccessibility.notifyAccessibilityChanged(pager, 0)

        if (pager.adapter == null) {
            return
        }

        val itemCount = pager.adapter!!.itemCount

        // No actions are added for an empty adapter or when user input is disabled.
        if (itemCount == 0 || !pager.isUserInputEnabled) {
            return
        }

        if (pager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            // Layout direction is read from the pager's first child, so the pager must already
            // have a child here.
            val isRTL = (pager.getChildAt(0).layoutDirection == View.LAYOUT_DIRECTION_RTL)
            val rightAction = if (isRTL) android.R.id.accessibilityActionPageLeft else android.R.id.accessibilityActionPageRight
            val leftAction = if (isRTL) android.R.id.accessibilityActionPageRight else android.R.id.accessibilityActionPageLeft

            // in RTL the left and right page actions swap roles

            if (pager.currentItem < itemCount - 1) { // if can scroll to next page
                // With 3 items, currentItem 0 gets only the next action, 1 gets both and 2 gets
                // only the previous one; in RTL the next command is bound to page-left.
                ViewAccessibility.replaceAccessibilityAction(pager, AccessibilityAction(rightAction, null as String?), nextCommand)
            }
            if (pager.currentItem > 0) { // if can scroll to previous page
                ViewAccessibility.replaceAccessibilityAction(pager, AccessibilityAction(leftAction, null as String?), previousCommand)
            }
        } else {
            // Vertical pagers bind page-down to the next item and page-up to the previous, with
            // the same bounds as the horizontal case.
            if (pager.currentItem < itemCount - 1) {
                ViewAccessibility.replaceAccessibilityAction(
                    pager,
                    AccessibilityAction(android.R.id.accessibilityActionPageDown, null as String?),
                    nextCommand
                )
            }
            if (pager.currentItem > 0) {
                ViewAccessibility.replaceAccessibilityAction(
                    pager,
                    AccessibilityAction(android.R.id.accessibilityActionPageUp, null as String?),
                    previousCommand
                )
            }
        }
    }
}
