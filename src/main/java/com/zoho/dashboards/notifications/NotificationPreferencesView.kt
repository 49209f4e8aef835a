/*
 * Fragment that shows a fixed vertical list of notification preference switches, one row per
 * PreferencesType, through PreferencesAdapter. onCreateView inflates the binding and then calls
 * setupView, which builds the list and wires the toolbar back icon. The back icon runs back
 * navigation and is hidden when the HIDE_BACK_ICON argument is true.
 */
package com.zoho.dashboards.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.ui.graphics.toArgb
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zoho.dashboards.R
import com.zoho.dashboards.databinding.NotificationsSettingsPageBinding
import com.zoho.dashboards.ui.theme.textColor
import com.zoho.zdcore.notification.PreferencesType

class NotificationPreferencesView : Fragment() {

    /**
     * Assigned in onCreateView before setupView reads it, so setupView must not run before
     * inflation.
     */
    lateinit var binding: NotificationsSettingsPageBinding
    var pnSettingProgressState: PN_SETTING = PN_SETTING.NONE

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        super.onCreate(savedInstanceState)

        binding = NotificationsSettingsPageBinding.inflate(layoutInflater)
        val root: ConstraintLayout = binding.root

        setupView()

        return root
    }

    private fun setupView() {
        // The order of this list is the order the rows are shown on screen.
        val data = arrayListOf(PreferencesType.SHARE, PreferencesType.GROUP,PreferencesType.SCHEDULE,PreferencesType.COMMENT,PreferencesType.ACCOUNT,PreferencesType.DATA_SYNC)
        val adapter = PreferencesAdapter(data)
        adapter.setHasStableIds(false)
        val layoutManager =  LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.settingsList.layoutManager = layoutManager
        // The list is built once with six entries and never changes size.
        binding.settingsList.setHasFixedSize(true)
        binding.settingsList.adapter = adapter

        val backDrawable = binding.navigationToolbar.findViewById<ImageView>(R.id.navigationBackIcon)
        // Tinted with the theme text colour so the icon matches the title.
        backDrawable.setColorFilter(textColor.toArgb())
        backDrawable.setOnClickListener {
            // Goes through the back dispatcher so any registered back callbacks run before the
            // default back action.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        arguments?.let {bundle ->
            val status = bundle.getBoolean("HIDE_BACK_ICON")
            if (status) {
                backDrawable.visibility = View.GONE
            }
        }
    }

    enum class PN_SETTING {
        PN_REGISTERATION, PN_UNREGISTRATION, NONE
    }
}
