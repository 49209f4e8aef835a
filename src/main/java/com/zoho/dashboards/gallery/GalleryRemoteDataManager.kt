/*
 * Fetches the sample gallery with a GET to the host's /sample path and reports back to the
 * interactor. A successful response is parsed into a GalleryParserModal and sent through
 * onFetched. Failures are reported as an ErrorType through onError.
 */
package com.zoho.dashboards.gallery

import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.common.HTTPMethod
import com.zoho.dashboards.common.NetworkHandler
import com.zoho.dashboards.dataModals.GalleryParserModal

class GalleryRemoteDataManager(
    val interactor: GalleryDataManagerToInteractorProtocol
) : GalleryDataManagerProtocol{

    val networkHandler = NetworkHandler()

    override fun retrieveFeatureSample(){


        val scriptURL = "${AppProperties.hostName}/sample"
        networkHandler.openURLRequests(scriptURL , HTTPMethod.GET){ _, any, errorType ->

            when(errorType){
                ErrorType.None -> {
                    val str=any?.toString()
                    // Any exception thrown while parsing, or inside onFetched, is reported as
                    // ResponseError.
                    try {
                        val parsedModal = GalleryParserModal(str)
                        interactor.onFetched(parsedModal)
                    }catch (e : Exception){
                        interactor.onError(error = ErrorType.ResponseError)
                    }
                }
                else -> {
                    // Network errors are passed to the interactor unchanged.
                    interactor.onError(error = errorType)
                }
            }
        }
    }
}
