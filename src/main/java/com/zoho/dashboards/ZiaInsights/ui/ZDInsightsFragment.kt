/*
 * A placeholder fragment: onCreateView returns null, so hosting it adds no view to its container.
 */
package com.zoho.dashboards.ZiaInsights.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

class ZDInsightsFragment : Fragment(){
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return null
    }
}
