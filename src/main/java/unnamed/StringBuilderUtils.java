package unnamed;

import androidx.compose.runtime.Composer;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Static string and Compose helpers. Most append their arguments to a StringBuilder in a fixed
 * order and return the builder or its text. A few open Compose groups, null-check values, parse
 * map entries or fill JSON maps.
 */
public abstract class StringBuilderUtils {
    /**
     * Appends in the order s1, s2, flag, s3, so ("a", "b", "c", sb, true) appends "abtruec".
     */
    public static void appendWithFlag(String s1, String s2, String s3, StringBuilder builder, boolean flag) {
        builder.append(s1).append(s2).append(flag).append(s3);
    }

    /**
     * Appends s1, flag1, s2, flag2, so ("x=", ", y=", sb, true, false) appends "x=true, y=false".
     */
    public static void appendWithFlags(String s1, String s2, StringBuilder builder, boolean flag1, boolean flag2) {
        builder.append(s1).append(flag1).append(s2).append(flag2);
    }

    public static String appendIntChar(StringBuilder builder, int i1, char c) {
        return builder.append(i1).append(c).toString();
    }

    public static String appendStringChar(StringBuilder builder, String s1, char c1) {
        return builder.append(s1).append(c1).toString();
    }

    public static void appendFour(StringBuilder builder, String s1, String s2, String s3, String s4) {
        builder.append(s1).append(s2).append(s3).append(s4);
    }

    public static String appendFourStrings(StringBuilder builder, String s1, String s2, String s3, String s4) {
        builder.append(s1).append(s2).append(s3).append(s4);
        return builder.toString();
    }

    /**
     * Runs the composable lambda with the value as its changed argument, then closes the group it
     * sits in.
     */
    public static void invokeAndApply(int value, ComposableLambda action, Composer composer, boolean flag) {
        action.invoke(composer, Integer.valueOf(value));
        // The Composer's end(isNode): a node group ends with endNode, any other with endReplaceableGroup.
        if (flag) {
            composer.endNode();
        } else {
            composer.endReplaceableGroup();
        }
    }

    public static String concatObject(Object value, String a) {
        return new StringBuilder(a).append(value).toString().toString();
    }

    /**
     * Returns the builder rather than a String so the caller can keep appending. The parts go in
     * the order start, x, end, y, z.
     */
    public static StringBuilder buildFloats(String start, float x, String end, float y, String z) {
        return new StringBuilder(start).append(x).append(end).append(y).append(z);
    }

    public static void applyTwice(int a, Composer b, kotlin.jvm.functions.Function2 c, Composer block) {
        NodeUpdater.set(b, a, c);
        NodeUpdater.syncKeyHash(block);
    }

    /**
     * A missing key or a null value becomes the text "null" through String.valueOf before parsing.
     */
    public static Integer parseIntValue(String key, Map map) {
        return NumberParser.toIntOrNull(String.valueOf(map.get(key)));
    }

    public static int hashCombine(int x, float i1, int y) {
        // For i1 = 0.0f the float hash is 0, so x=5 and y=31 give 155. Large results wrap around
        // in int arithmetic.
        return (Float.hashCode(i1) + x) * y;
    }

    public static String concatIntPair(String a, int b, String c, int d) {
        return new StringBuilder(a).append(b).append(c).append(d).toString();
    }

    /**
     * The text is wrapped as a JSON primitive. The return value is whatever was previously stored
     * under the key, or null.
     */
    public static Object putJsonElement(String text, String key, LinkedHashMap value) {
        kotlinx.serialization.json.JsonPrimitive element = JsonElementUtils.primitiveOf(text);
        element.getClass();
        return value.put(key, element);
    }

    public static String joinWithInts(int a, int b, String c, String d, String e) {
        // The order is a, c, d, e, b, so (1, 2, "x", "y", "z") gives "1xyz2".
        return a + c + d + e + b;
    }

    public static String appendLongPair(long value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static String appendLong(long value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String concatLong(long value, String x, String y, String z) {
        // The order is x, y, value, z.
        return x + y + value + z;
    }

    public static Map singletonMap(String key, String value) {
        // mapOf with a single Pair builds a map holding exactly that entry.
        return kotlin.collections.MapsKt.mapOf(new Pair<>(key, value));
    }

    public static String appendObject(Object value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static StringBuilder buildLong(long value, String prefix, String suffix, String param4) {
        return new StringBuilder(prefix).append(value).append(suffix).append(param4);
    }

    public static String concatFragment(String prefix, androidx.fragment.app.Fragment fragment, String suffix) {
        return new StringBuilder(prefix).append(fragment).append(suffix).toString();
    }

    /**
     * Opens two replaceable groups, keyed b then c, and reads the remembered value inside the
     * inner one. The caller must end both groups.
     */
    public static Object composeTwoInts(Composer a, int b, int c) {
        a.startReplaceableGroup(b);
        a.startReplaceableGroup(c);
        return a.rememberedValue();
    }

    public static void requireNonNulls(String a, String b, String c) {
        // getClass() on each argument makes any null throw NullPointerException, with a checked
        // first.
        a.getClass();
        b.getClass();
        c.getClass();
    }

    public static int trimmedLength(String value) {
        return StringUtils.trim(value).toString().length();
    }

    public static String appendTwo(StringBuilder a, String b, String c) {
        return a.append(b).append(c).toString();
    }

    public static StringBuilder buildFive(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static String concatThree(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c).toString();
    }

    public static String concatList(String tag, String message, List value) {
        // The list is placed between the tag and the message, not after the message.
        return new StringBuilder(tag).append(value).append(message).toString();
    }
}
