/*
 * Compose previews that render the gallery inside the app theme using fixed sample data. Two
 * previews pair the Dashboards destination for one sample with the shared catalogue state and a
 * dashboards state, either loading or succeeded, so the same layout can be compared across both
 * load states. The other two previews hand the whole body to helper renderers.
 */
package com.zoho.dashboards.zdfeature.gallery.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.zoho.dashboards.zdapp.theme.ZDAppTheme as DashboardsAppTheme
import com.zoho.dashboards.zdfeature.gallery.viewmodel.ZDGalleryDestination
import unnamed.ApiSuccess
import unnamed.ApiUnit as ApiLoading
import unnamed.DashboardMeta
import unnamed.GalleryDashboardsState
import unnamed.GalleryScreenState
import unnamed.ZDGallerySample

@Preview
@Composable
private fun ZDGalleryRootPreview() = DashboardsAppTheme {
    renderPreviewCatalogue()
}

@Preview
@Composable
private fun ZDGalleryDashboardsLoadingPreview() {
    // The sample's id (9) is used both for the destination and for workspaceId, so the dashboards
    // state belongs to the workspace the destination names.
    val sample = previewSample()
    DashboardsAppTheme {
        ZDGalleryDestinationContent(
            ZDGalleryDestination.Dashboards(sample.id),
            previewCatalogueState(),
            GalleryDashboardsState(workspaceId = sample.id, dashboards = ApiLoading),
            {},
            { sample },
        )
    }
}

@Preview
@Composable
private fun ZDGalleryRootLoadingPreview() = DashboardsAppTheme {
    renderIdleDestination()
}

@Preview
@Composable
private fun ZDGalleryDashboardsPreview() {
    val sample = previewSample()
    DashboardsAppTheme {
        // The arguments match the loading preview except that the dashboards state wraps the
        // sample's one-dashboard list in ApiSuccess. The last lambda hands back this sample
        // whatever it is asked for.
        ZDGalleryDestinationContent(
            ZDGalleryDestination.Dashboards(sample.id),
            previewCatalogueState(),
            GalleryDashboardsState(workspaceId = sample.id, dashboards = ApiSuccess(sample.dashboards)),
            {},
            { sample },
        )
    }
}

/**
 * There is a single Marketing category whose productsCount of 3 matches its three products. Each
 * product has an empty dashboards list, so only the catalogue level has content.
 */
internal fun previewCatalogueState(): GalleryScreenState = GalleryScreenState(
    categories = ApiSuccess(
        value = listOf(
            ZDGalleryCategory(
                header = ZDGalleryCategoryHeader(
                    category = "Marketing",
                    productsCount = 3,
                ),
                products = listOf(
                    ZDGallerySample(
                        id = 1,
                        product = "CRM",
                        title = "CRM",
                        category = "Marketing",
                        dashboards = emptyList(),
                    ),
                    ZDGallerySample(
                        id = 2,
                        product = "Teamwork Desk",
                        title = "Teamwork Desk Insights (Sample)",
                        category = "Marketing",
                        dashboards = emptyList(),
                    ),
                    ZDGallerySample(
                        id = 3,
                        product = "Helpline Tracker",
                        title = "Helpline Tracker Analytics (Sample)",
                        category = "Marketing",
                        dashboards = emptyList(),
                    ),
                ),
            )
        )
    ),
)

/**
 * Sample id 9 equals the wid of its one dashboard (id 100), which ties that dashboard to the
 * workspace the previews pass as workspaceId.
 */
private fun previewSample(): ZDGallerySample = ZDGallerySample(
    id = 9,
    product = "Facebook Ads",
    title = "Facebook Ads Advanced Analytics",
    category = "Marketing",
    dashboards = listOf(
        DashboardMeta(
            id = 100,
            name = "Campaigns",
            wid = 9,
        )
    ),
)
