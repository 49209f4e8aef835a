/*
 * Fetches a dashboard's web layout and parses it into a ZDWebConfig, reporting the config and a
 * ZDErrorType through a callback. The Long overload only converts the id to a String and
 * delegates. Parsing happens only when the request succeeded and the response has a layout entry.
 */
package com.zoho.zdcore.dashboards

import com.zoho.zdcore.ZDKMPService
import com.zoho.zdcore.dashboards.modals.ZDWebConfig
import com.zoho.zdcore.zdcommon.NetworkHandler
import com.zoho.zdcore.zdcommon.libs.ZDErrorType

class ZDDashboardsAPI(val zdkmpService: ZDKMPService) {
    private val networkHandler = NetworkHandler(zdkmpService=zdkmpService)

    fun getDashboardsLayout(id:Long,isGallery:Boolean = false,onComplete:(
        (ZDWebConfig?, ZDErrorType) -> Unit)){
        getDashboardsLayout(id.toString(),isGallery,onComplete)
    }

    fun getDashboardsLayout(id:String,isGallery:Boolean = false, onComplete: ((ZDWebConfig?, ZDErrorType) -> Unit)) {
        val hostName = zdkmpService.getHostName()
        val layoutUrl = "$hostName/dashboards/$id/weblayout"
        // isGallery is passed as isPublic for the request.
        networkHandler.get(url = layoutUrl, isPublic = isGallery, onComplete = { dictiondary, _, errorType ->
            if (errorType == ZDErrorType.None && dictiondary?.get("layout") != null) {
                try {
                    val config = ZDLayoutUtils.parseWebConfig(dictiondary)
                    onComplete(config,ZDErrorType.None)
                }catch (e: Exception) {
                    onComplete(null, ZDErrorType.ResponseError)
                }
            } else {
                // A missing layout passes the network's own errorType through, which can be None.
                onComplete(null,errorType)
            }
        })
    }
}
