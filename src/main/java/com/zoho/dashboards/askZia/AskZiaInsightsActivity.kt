/*
 * Shows the Zia insights fragment for one object: the object id and workspace id from the
 * launching intent go into a serialized request in the fragment's arguments, and the fragment is
 * added with a slide-up animation on the back stack.
 */
package com.zoho.dashboards.askZia

import android.os.Bundle
import com.zoho.dashboards.ZiaInsights.OldZiaInsightReqData
import com.zoho.dashboards.ZiaInsights.ZiaInsights
import com.zoho.dashboards.common.BaseActivity
import com.zoho.dashboards.common.addSlideUpAnimation

class AskZiaInsightsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.zoho.dashboards.R.layout.common_fragment_layout)
        // Only on first creation; after recreation the fragment manager restores the fragment
        // itself, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            val reqData = OldZiaInsightReqData()
            reqData.objId = intent?.getStringExtra("objectId")
            reqData.workspaceId = intent?.getLongExtra("workspaceId", -1)
            val instance = ZiaInsights()
            instance.arguments = Bundle().apply {
                putSerializable("ziaReqData", reqData)
                putBoolean("isFromAskZia", true)
            }
            supportFragmentManager?.beginTransaction()?.addSlideUpAnimation()?.apply {
                addToBackStack(ZiaInsights.TAG)
                add(com.zoho.dashboards.R.id.ziaLayout, instance, ZiaInsights.TAG)
            }?.commit()
        }
    }

}
