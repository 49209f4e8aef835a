package com.zoho.dashboards.zdapp.trash

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.zoho.dashboards.zdapp.navigation.ZDTrashRouteArgs
import com.zoho.dashboards.zdfeature.home.trash.ui.ZDTrashScreen
import com.zoho.dashboards.zdfeature.home.trash.viewmodel.ZDTrashProducerProvider
import com.zoho.dashboards.zdfeature.home.trash.viewmodel.asProducer
import unnamed.LocalizationData
import unnamed.TrashDataManager
import unnamed.ZDService

/**
 * Entry point of the trash surface from the nav tree, fed by route args only.
 */
@Composable
fun ZDTrashHost(
    args: ZDTrashRouteArgs,
    onBack: () -> Unit,
    titleFor: (LocalizationData) -> String,
) {
    val provider =
        remember {
            // Builds a trash producer for the given scope; ZDService must be initialized first.
            ZDTrashProducerProvider { scope ->
                val config = ZDService.trashConfig ?: error("ZDService not initialized. Call initialize(...) before trashDataManager().")
                val apiClient =
                    ZDService.apiClient
                        ?: error("ZDService not initialized. Call initialize(...) before trashDataManager().")
                TrashDataManager(scope, false, config, apiClient, ZDService.getService().endpointScope).asProducer()
            }
        }
    ZDTrashScreen(
        provider = provider,
        workspaceId = args.workspaceId,
        orgId = args.orgId,
        onBack = onBack,
        titleFor = titleFor,
    )
}
