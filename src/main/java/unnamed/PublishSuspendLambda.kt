/*
 * Runs the sharing screen's network actions as SharingViewModel extensions and folds each reply
 * into uiState. Every action switches on ApiFailure, SuccessResult or EmptyResult: a failure
 * stores a ShareError and clears the busy flag, a success stores its result, and EmptyResult
 * changes nothing. Publish and remove calls clear isSubmitting, while loads clear isLoading. The
 * two parse functions decode the JSON bodies for loadPublishDetails.
 */
package unnamed

import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.JsonObject
import com.zoho.zdcore.share.datamodals.ShareURLPublishConfig
import com.zoho.zdcore.zdcommon.getJson

/**
 * Publishes with passwordAttempt (fromMobile) false and default options. On success the returned value (the
 * published link) is stored in generatedUrl.
 */
internal suspend fun SharingViewModel.publishLink() {
    // appDomain is passed as userName and isCloudUserSignedIn as fromNewShareUi, and shareSettings
    // is a fresh default ShareSettings.
    val result = installationApi.publishLink(
        viewRef = view,
        accessMode = uiState.value.accessMode,
        fromMobile = false,
        userName = appDomain,
        fromNewShareUi = isCloudUserSignedIn,
        shareSettings = ShareSettings(),
    )
    when (result) {
        is ApiFailure -> {
            uiState.update { state ->
                state.copy(isSubmitting = false, error = ShareError(result.zdErrorType))
            }
        }
        is SuccessResult -> {
            // The cast assumes the success value is a String; any other type throws
            // ClassCastException.
            uiState.update { state ->
                state.copy(isSubmitting = false, generatedUrl = result.value as String)
            }
        }
        // EmptyResult leaves the state untouched, so isSubmitting keeps whatever value it had.
        is EmptyResult -> Unit
    }
}

/**
 * Stores both the full section list and the subset matching the current contactsSearchQuery.
 */
internal suspend fun SharingViewModel.loadContactSections() {
    // The share sheet's contacts load: the groups API (FolderRepository) fetches the view's contact sections.
    val result = groupsApi.fetchContacts(view)
    when (result) {
        is ApiFailure -> {
            uiState.update { state ->
                state.copy(isLoading = false, error = ShareError(result.zdErrorType))
            }
        }
        is SuccessResult -> {
            // The filter reads the query inside the update lambda, so it uses the state current at
            // the moment of the update.
            uiState.update { state ->
                val sections = result.value as List<ContactSection>
                state.copy(
                    isLoading = false,
                    contactSections = sections,
                    visibleContactSections = FolderRepository.filterFolders(state.contactsSearchQuery, sections),
                )
            }
        }
        is EmptyResult -> Unit
    }
}

// Loads the publish config first, then the published link.
internal suspend fun SharingViewModel.loadPublishDetails() {
    val configResult = (membersApi.apiClient as ShareDetailsParser).fetchAndParse(
        WorkspaceSession(view.workspaceId, view.orgId),
        "/workspaces/${view.workspaceId}/views/${view.viewId}/publish/config",
        parse = ::parsePublishConfig,
    )
    when (configResult) {
        is ApiFailure -> {
            uiState.update { state ->
                state.copy(isLoading = false, error = ShareError(configResult.zdErrorType))
            }
            // Returning here skips the link request, so an error from the config call is never
            // overwritten by the second call.
            return
        }
        is SuccessResult -> {
            // A null publishConfig keeps the config already in state. isLoading stays set at this
            // point and is cleared only by the link step.
            val publishConfig = (configResult.value as ShareURLPublishConfig).publishConfig
            uiState.update { state ->
                state.copy(publishConfig = publishConfig ?: state.publishConfig)
            }
        }
        is EmptyResult -> Unit
    }
    // An empty config result also falls through to here. The client is cast again so that
    // parsePublishedLink can be passed as a bound reference.
    val apiClient = membersApi.apiClient as ShareDetailsParser
    val result = apiClient.fetchAndParse(
        WorkspaceSession(view.workspaceId, view.orgId),
        "/workspaces/${view.workspaceId}/views/${view.viewId}/publish",
        parse = apiClient::parsePublishedLink,
    )
    when (result) {
        is ApiFailure -> {
            uiState.update { state ->
                state.copy(isLoading = false, error = ShareError(result.zdErrorType))
            }
        }
        is SuccessResult -> {
            uiState.update { state ->
                state.copy(isLoading = false, generatedUrl = result.value as String)
            }
        }
        is EmptyResult -> Unit
    }
}

/**
 * Same as publishLink, but with passwordAttempt (fromMobile) true and the default options.
 */
internal suspend fun SharingViewModel.publishLinkWithPassword() {
    // Only fromMobile differs from publishLink; the state handling below matches it branch for
    // branch.
    val result = installationApi.publishLink(
        viewRef = view,
        accessMode = uiState.value.accessMode,
        fromMobile = true,
        userName = appDomain,
        fromNewShareUi = isCloudUserSignedIn,
        shareSettings = ShareSettings(),
    )
    when (result) {
        is ApiFailure -> {
            uiState.update { state ->
                state.copy(isSubmitting = false, error = ShareError(result.zdErrorType))
            }
        }
        is SuccessResult -> {
            uiState.update { state ->
                state.copy(isSubmitting = false, generatedUrl = result.value as String)
            }
        }
        is EmptyResult -> Unit
    }
}

internal suspend fun SharingViewModel.removePublishedLink() {
    // WithLogin links are deleted through the privatelink path; every other access mode uses the
    // public path.
    val uri = when (uiState.value.accessMode == AccessMode.WithLogin) {
        true -> "/workspaces/${view.workspaceId}/views/${view.viewId}/publish/privatelink"
        else -> "/workspaces/${view.workspaceId}/views/${view.viewId}/publish/public"
    }
    // The client is cast to ShareDetailsParser for the raw request; a failed cast throws before
    // any state change.
    val result = (membersApi.apiClient as ShareDetailsParser).sendShareRequest(
        WorkspaceSession(view.workspaceId, view.orgId),
        uri,
        com.zoho.dashboards.common.HTTPMethod.DELETE,
        null,
    )
    when (result) {
        is ApiFailure -> {
            uiState.update { state ->
                state.copy(isSubmitting = false, error = ShareError(result.zdErrorType))
            }
        }
        is SuccessResult -> {
            // Success resets generatedUrl to an empty string.
            uiState.update { state ->
                state.copy(isSubmitting = false, generatedUrl = "")
            }
        }
        is EmptyResult -> Unit
    }
}

// The publish-config reply, decoded whole as zdcore's ShareAPI.getPublishConfigurations decodes it.
internal fun parsePublishConfig(body: JsonObject): ShareURLPublishConfig =
    getJson().decodeFromJsonElement(ShareURLPublishConfig.serializer(), body)

// The published link of the view: the reply's "viewUrl", as zdcore's ShareAPI.getURL reads it.
internal fun ShareDetailsParser.parsePublishedLink(body: JsonObject): String =
    getJson().decodeFromJsonElement(kotlinx.serialization.serializer<String>(), requireField(body, "viewUrl"))
