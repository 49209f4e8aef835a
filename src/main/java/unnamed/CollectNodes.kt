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

// Moved unchanged out of HttpRequest.kt: nothing calls collectNodes (grep Kotlin and Java; only
// itself); an extension on HttpRequest, as the member it was. The layout engine's point value and label are AxisLabelFormatter's
// getFirstValue (the default y column) and getPrimaryValue (the x column).

/**
 * Creates a mapping for a given data point.
 *
 * @param idx The set index.
 * @return A mapping containing the name, set index, value and index array, plus the children list for inner
 * points, or null for a leaf that is hidden or has no value.
 */
fun HttpRequest.collectNodes(point: DataPoint, idx: Int, digits: ArrayList<Any?>): HashMap<String, Any?>? {
    val cr = first as PlotBase
    // if point has children, call this function recursively
    val pointChildren = point.children

    // base case reached if all children are done
    if (pointChildren.size == 0) {
        // get value of point
        val value: Any? = cr.layoutEngine.getFirstValue(point)

        // point is visible and not null or NaN?
        if (point.visible && !UiUtils.isNullOrNaN(value) ) {
            val leaf = HashMap<String, Any?>()
            // Unlike collectIndexedValues, the label is stored as returned, possibly null.
            leaf.put("name", cr.layoutEngine.getPrimaryValue(point))
            leaf.put("value", value)
            leaf.put("setIndex", idx)
            leaf.put("indexArray", digits)
            return leaf
        } else {
            return null
        }
    } else {
        // create list for children
        val children = ArrayList<Any?>()

        for (i in 0 until pointChildren.size) {
            val iterDp = pointChildren[i] as DataPoint

            // i can change, so we create new arrays
            val childrenInheritedDigits = ArrayList<Any?>(digits)
            childrenInheritedDigits.add(i);

            // mapping containing point info and children list
            val value = collectNodes(iterDp, idx, childrenInheritedDigits)
            if (value != null) {
                children.add(value)
            }
        }

        // Inner points are always returned with a null value, even when every child was
        // dropped.
        val node = HashMap<String, Any?>()
        node.put("name", cr.layoutEngine.getPrimaryValue(point))
        node.put("children", children)
        node.put("setIndex", idx)
        node.put("value", null)
        node.put("indexArray", digits)
        return node
    }
}
