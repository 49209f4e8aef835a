/*
 * Looks up one settings-screen view chosen by a fixed index; as a Function0 it fits wherever a ()
 * -> View is expected.
 */
package unnamed

import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.Group
import com.zoho.apptics.ui.AppticsAnalyticsSettingsActivity
import com.zoho.zadashboards.R

class SettingsViewFinder(private val activity: AppticsAnalyticsSettingsActivity, private val index: Int) :
    Function0<View> {
    /**
     * Every call searches the activity afresh; any index outside 0 to 5, negatives included, falls
     * through to the user stats group.
     */
    override fun invoke(): View = when (index) {
        0 -> activity.findViewById<SwitchCompat>(R.id.share_crash_switch)
        1 -> activity.findViewById<Group>(R.id.crash_group)
        2 -> activity.findViewById<SwitchCompat>(R.id.share_logs_switch)
        3 -> activity.findViewById<Group>(R.id.logs_group)
        4-> activity.findViewById<SwitchCompat>(R.id.share_stats_switch)

        5 -> activity.findViewById<AppCompatCheckBox>(R.id.share_email_switch)
        else -> activity.findViewById<Group>(R.id.user_stats_group)
    }
}
