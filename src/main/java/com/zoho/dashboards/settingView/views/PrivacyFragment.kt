/*
 * Shows the privacy settings screen: it inflates the privacy_setting layout and fills its
 * ComposeView with ZDPrivacyPopup, drawn full size inside DashboardsTheme with isPopup set to
 * false.
 */
package com.zoho.dashboards.settingView.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.zoho.dashboards.R
import com.zoho.dashboards.components.ZDPrivacyPopup
import com.zoho.dashboards.ui.theme.DashboardsTheme

class PrivacyFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view: View =
            inflater.inflate(R.layout.privacy_setting, container, false)
        // The ComposeView is looked up on the inflated view, because the fragment's own view is
        // not set until onCreateView returns.
        view.findViewById<ComposeView>(R.id.privacy_layout).setContent {
            DashboardsTheme {
                ZDPrivacyPopup(Modifier.fillMaxSize(), isPopup = false)
            }
        }
        return view
    }
}
