/*
 * Small helpers that record several booleans with a Composer, append mixed values to a
 * StringBuilder in a fixed order, join strings, and combine hashes as (i + x.hashCode()) * i2.
 * Most return either the builder's full text or a new string, and keep no state between calls.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle

import android.net.Uri
import com.zoho.charts.plot.charts.ZChart
import kotlin.jvm.internal.ReflectionFactory
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive

object TextUtils2 {
    /**
     * The results of changed are discarded, so the only effect is that the values are recorded in
     * the composer.
     */
    fun setThreeBooleans(g: Composer, z: Boolean, z1: Boolean, z2: Boolean) {
        g.changed(z)
        g.changed(z1)
        g.changed(z2)
    }

    fun setFourBooleans(g: Composer, z: Boolean, z1: Boolean, z2: Boolean, z3: Boolean) {
        g.changed(z)
        g.changed(z1)
        g.changed(z2)
        g.changed(z3)
    }

    /**
     * The boolean goes first: true, "a", "b", "c" gives "trueabc".
     */
    fun appendBoolStrings(s: String, s1: String, s2: String, b: StringBuilder, z: Boolean) {
        b.append(z)
        b.append(s)
        b.append(s1)
        b.append(s2)
    }

    /**
     * Values are interleaved: false, "x", true, "y" gives "falsextruey".
     */
    fun appendBoolStringsTwo(s: String, s1: String, b: StringBuilder, z: Boolean, z1: Boolean) {
        b.append(z)
        b.append(s)
        b.append(z1)
        b.append(s1)
    }

    @JvmStatic fun appendIntStrings(b: StringBuilder, i: Int, s: String, i2: Int, s1: String) {
        b.append(i)
        b.append(s)
        b.append(i2)
        b.append(s1)
    }
    fun appendLongStrings(b: StringBuilder, l: Long, s: String, s1: String) {
        b.append(l)
        b.append(s)
        b.append(s1)
    }
    @JvmStatic fun appendStringLongString(b: StringBuilder, s: String, l: Long, s1: String) {
        b.append(s)
        b.append(l)
        b.append(s1)
    }
    fun putFlag(it: Boolean, q: JsonObjectBuilder, s: String) {
        q.put(s, JsonPrimitive(it))
    }
    @JvmStatic fun joinFourStrings(s: String, s2: String, s3: String, s4: String): String = s + s2 + s3 + s4

    /**
     * E.g. value=5, origin=2, scale=3, offset=10 gives 10 - 9 = 1.
     */
    @JvmStatic fun scaleOffset(value: Float, origin: Float, scale: Float, offset: Float): Float = offset - (value - origin) * scale
    /**
     * With i = 1 and i2 = 31 the result is (1 + hash) * 31, and Int overflow wraps around.
     */
    @JvmStatic fun hashLongMixed(i: Int, i2: Int, l: Long): Int = (i + l.hashCode()) * i2
    @JvmStatic fun hashStringMixed(i: Int, i2: Int, s: String): Int = (i + s.hashCode()) * i2
    /**
     * A null string becomes "null", so it adds 4.
     */
    @JvmStatic fun stringLengthPlus(i: Int, s: String?): Int = i + s.toString().length
    fun hashWithSm(sm: TextStyle, i: Int, i2: Int): Int = (i + sm.hashCode()) * i2
    fun hashMapMixed(map: Map<*, *>, i: Int, i2: Int): Int = (i + map.hashCode()) * i2
    /**
     * The character goes last: 'c', "a", "b" gives "abc".
     */
    @JvmStatic fun joinCharWithStrings(c: Char, s: String, s2: String): String = StringBuilder(s).append(s2).append(c).toString()
    /**
     * i2 is written in radix i3 and padded at the start to width i4; 255, 16, 4, '0' gives "00ff".
     */
    fun formatIntRadixPadded(i: Int, i2: Int, i3: Int, i4: Int, c: Char): String {
        // throws when i is not a valid radix
        0.toString(i)
        return java.lang.Integer.toString(i2, i3).padStart(i4, c)
    }

    @JvmStatic fun appendIntToString(i: Int, s: String): String = StringBuilder(s).append(i).toString()

    /**
     * Returns the builder's whole text, including anything it held before.
     */
    @JvmStatic fun appendIntAndString(i: Int, s: String, b: StringBuilder): String {
        b.append(i).append(s)
        return b.toString()
    }

    fun appendUriToString(uri: Uri, s: String): String = StringBuilder(s).append(uri).toString()

    fun appendClassCanonicalName(c: Class<*>, b: StringBuilder): String {
        b.append(c.canonicalName)
        return b.toString()
    }

    @JvmStatic fun appendClassName(c: Class<*>, b: StringBuilder, s: String): String {
        b.append(c.getName()).append(s)
        return b.toString()
    }

    @JvmStatic fun concatTwoStrings(s: String, s2: String): String = StringBuilder(s).append(s2).toString()

    @JvmStatic fun concatFourStrings(s: String, s2: String, s3: String, s4: String): String = StringBuilder(s).append(s2).append(s3).append(s4).toString()

    @JvmStatic fun appendThreeStrings(b: StringBuilder, s: String, s2: String, s3: String): String {
        b.append(s).append(s2).append(s3)
        return b.toString()
    }

    /**
     * Appends the Kotlin class object's toString for c.
     */
    fun appendReflectedClassName(factory: ReflectionFactory, c: Class<*>, b: StringBuilder): String {
        b.append(factory.getOrCreateKotlinClass(c))
        return b.toString()
    }

    /**
     * Returns the builder rather than a string, so the caller can keep appending.
     */
    fun buildIntStrings(i: Int, s: String, s2: String): StringBuilder = StringBuilder(s).append(i).append(s2)

    @JvmStatic fun buildLongStrings(l: Long, s: String, s2: String): StringBuilder = StringBuilder(s).append(l).append(s2)

    @JvmStatic fun newBuilderPair(s: String, s2: String): StringBuilder = StringBuilder().append(s).append(s2)

    /**
     * Iterates the chart data's list of data sets.
     */
    fun chartDataSetIterator(chart: ZChart): Iterator<*> = chart.data.dataSets.iterator()

}
