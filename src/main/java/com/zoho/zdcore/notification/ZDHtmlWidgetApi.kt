/*
 * Downloads HTML widget image bytes by prepending the service host name to the given URL and
 * delegating to a NetworkHandler built from the same service.
 */
package com.zoho.zdcore.notification

import com.zoho.zdcore.ZDKMPService
import com.zoho.zdcore.zdcommon.NetworkHandler
import com.zoho.zdcore.zdcommon.libs.ZDErrorType
import io.ktor.http.HttpMethod

//widget network call
class ZDHtmlWidgetApi(private val zdkmpService: ZDKMPService) {
    private val networkHandler = NetworkHandler(zdkmpService)

    fun getHtmlImageByteArray(imageUrl : String, isPublic : Boolean,
                              onCompleteCallBack: (ZDErrorType?, content: ByteArray?) -> Unit){
        val endPoint = zdkmpService.getHostName()
        // An empty URL skips the request, so the callback is never invoked.
        if(imageUrl.isNotEmpty()){
            networkHandler.downloadFile(endPoint+imageUrl,HttpMethod.Get,isPublic = isPublic,headers = null,onComplete = onCompleteCallBack)
        }
    }
}
