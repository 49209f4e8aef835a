/*
 * Helpers that flatten the gallery screen state into one sample list and pull list payloads out of
 * API results, plus the idle dashboard list state the view model resets to.
 */
package com.zoho.dashboards.zdfeature.gallery.viewmodel

import unnamed.ApiResult
import unnamed.ApiUnit
import unnamed.CatalogueSection
import unnamed.ErrorResult
import unnamed.GalleryScreenState
import unnamed.ZDGallerySample as Sample
import unnamed.SearchUiState
import unnamed.SuccessResult

/**
 * Section samples come before top-level ones. distinctBy keeps the first sample seen for each id.
 */
internal fun GalleryScreenState.allSamples(): List<Sample> =
    (sections.asList<CatalogueSection>().flatMap { it.samples } + samples.asList<Sample>()).distinctBy { it.id }

// An error result still yields its cached data when that data is a list.
@Suppress("UNCHECKED_CAST")
internal fun <T> ApiResult.asList(): List<T> = when (this) {
    is SuccessResult -> (value as? List<T>).orEmpty()
    is ErrorResult -> (cachedData as? List<T>).orEmpty()
    // ApiUnit and any other result type yield an empty list.
    ApiUnit -> emptyList()
    else -> emptyList()
}

/**
 * The default workspaceId of 0 marks a state that is not bound to any workspace.
 */
internal fun idleDashboardListState(workspaceId: Long = 0L) =
    SearchUiState(workspaceId = workspaceId)
