/*
 * Shows the gallery as edge-to-edge Compose content. A view model built from DataManagerHolder
 * producers feeds ZDGalleryScreen, which can close the activity or open a chosen dashboard marked
 * as coming from the gallery.
 */
package com.zoho.dashboards.zdapp.gallery

import android.os.Bundle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.zoho.dashboards.zdapp.ZDBaseActivity
import com.zoho.dashboards.zdapp.navigation.ZDAppNavigator
import com.zoho.dashboards.zdfeature.gallery.ui.ZDGalleryScreen
import com.zoho.dashboards.zdfeature.gallery.viewmodel.ZDGalleryDashboardListProducerProvider
import com.zoho.dashboards.zdfeature.gallery.viewmodel.ZDGalleryProducerProvider
import com.zoho.dashboards.zdfeature.gallery.viewmodel.ZDGalleryViewModel
import unnamed.DataManagerHolder

class ZDGalleryActivity : ZDBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setEdgeToEdgeContent {
            // viewModel() keeps the instance across configuration changes, so the factory and its
            // producer providers are used only when no instance exists yet.
            val viewModel: ZDGalleryViewModel = viewModel(
                factory = ZDGalleryViewModel.factory(
                    ZDGalleryProducerProvider { source -> DataManagerHolder.galleryProducer(source) },
                    ZDGalleryDashboardListProducerProvider { viewId, source ->
                        DataManagerHolder.dashboardListProducer(viewId, source)
                    }
                )
            )
            // The first callback finishes the activity; the second passes the ids on to the
            // navigator with isGallery set to true.
            ZDGalleryScreen(
                viewModel,
                { finish() },
                { viewId, appId, workspaceId ->
                    ZDAppNavigator.navigateToDashboard(
                        this@ZDGalleryActivity,
                        viewId,
                        appId,
                        workspaceId,
                        isGallery = true
                    )
                }
            )
        }
    }
}
