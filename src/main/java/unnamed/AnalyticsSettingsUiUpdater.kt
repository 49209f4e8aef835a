/*
 * Sets one value on one view of the analytics settings activity, with updateId choosing both the
 * view and how the value is applied. Ids 0 and 5, and any id outside 0 to 5, check a SwitchCompat,
 * id 4 checks an AppCompatCheckBox, and ids 1 to 3 set a Group's visibility. The argument is cast
 * without a type check, so a value of the wrong type for the chosen id throws ClassCastException.
 */
package unnamed

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.Group
import com.zoho.apptics.ui.AppticsAnalyticsSettingsActivity

class AnalyticsSettingsUiUpdater(
    private val activity: AppticsAnalyticsSettingsActivity,
    private val updateId: Int
) : (Any?) -> Any {
    override fun invoke(p: Any?): Any {
        when (updateId) {
            0 -> {
                val checked = p as Boolean
                val switchView = activity.q.value as SwitchCompat
                switchView.setChecked(checked)
            }

            1 -> {
                // Here p must be an Int that setVisibility accepts, such as a View visibility
                // constant.
                val visibility = p as Int
                val group = activity.o.value as Group
                group.setVisibility(visibility)
            }

            2 -> {
                val visibility = p as Int
                val group = activity.p.value as Group
                group.setVisibility(visibility)
            }

            3 -> {
                val visibility = p as Int
                val group = activity.r.value as Group
                group.setVisibility(visibility)
            }

            4 -> {
                val checked = p as Boolean
                val checkBox = activity.l.value as AppCompatCheckBox
                checkBox.setChecked(checked)
            }

            5 -> {
                val checked = p as Boolean
                val switchView = activity.m.value as SwitchCompat
                switchView.setChecked(checked)
            }

            else -> {
                // This branch is taken for id 6 and for any other unlisted id, such as -1.
                val checked = p as Boolean
                val switchView = activity.n.value as SwitchCompat
                switchView.setChecked(checked)
            }
        }
        // Every id returns Unit, which fits the (Any?) -> Any signature.
        return Unit
    }
}
