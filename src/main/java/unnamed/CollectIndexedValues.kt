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

// Moved unchanged out of HttpRequest.kt: nothing calls collectIndexedValues (grep Kotlin and Java; only
// itself); an extension on HttpRequest, as the member it was. The layout engine's point value and label are AxisLabelFormatter's
// getFirstValue (the default y column) and getPrimaryValue (the x column).

/**
 * Collects indexed Values from dataPoints and stores them in a list
 *
 * @param list List in which the collected values are stored
 * @param point DataPoint to be processed
 */
fun HttpRequest.collectIndexedValues(
    point: DataPoint,
    idx: Int,
    list: ArrayList<Any?>,
    collector: ArrayList<Any?>
) {
    val cr = first as PlotBase
    val child: List<DataPoint> = point.children
    // Only visible leaves with a non-null, non-NaN value are collected. Inner points are never
    // added themselves.
    if (child.size == 0) {
        val value: Any? = cr.layoutEngine.getFirstValue(
            point
        )
        val shouldRecurse = !point.visible || UiUtils.isNullOrNaN(value)
        if (shouldRecurse) {
            return
        } else {
            val collectedValue = HashMap<String, Any>()
            // String.valueOf turns a null label into the text "null".
            collectedValue.put("name", java.lang.String.valueOf(cr.layoutEngine.getPrimaryValue(point)))
            collectedValue.put("value", value!!)

            collectedValue.put("setIndex", idx)

            // The path list itself is stored, not a copy. For a root leaf it is the caller's
            // list.
            collectedValue.put("indexArray", collector)

            list.add(collectedValue)
        }
    } else {

        // collect
        val size = point.children.size
        for (i in 0 until size) {
            // Each child gets its own copy of the path, so siblings never share or extend one
            // list. Example: path [1] gives children [1, 0] and [1, 1].
            val tmp = ArrayList(collector)
            tmp.add(i)
            // child list not empty -> Next recursion deeper in hierarchy of child
            collectIndexedValues(
                point.children[i] as DataPoint,
                idx,
                list,
                tmp
            )
        }
    }
}
