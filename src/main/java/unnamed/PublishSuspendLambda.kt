package unnamed

import kotlinx.coroutines.flow.update

/**
 * Publishes with passwordAttempt false and default options. On success the returned value is
 * stored in passwordError, not in a link field.
 */
internal suspend fun SharingViewModel.publishLink() {
    val result = repository.publishLink(
        document = view,
        accessMode = uiState.value.accessMode,
        passwordAttempt = false,
        privateLinkMail = ownerEmail,
        readOnly = readOnly,
        publishConfig = PublishOptions(),
    )
    when (result) {
        is ErrorResult2 -> {
            uiState.update { state ->
                state.copy(isSubmitting = false, error = ShareError(result.zdErrorType))
            }
        }
        is SuccessResult -> {
            uiState.update { state ->
                state.copy(isSubmitting = false, passwordError = result.value)
            }
        }
        // EmptyResult leaves the state untouched, so isSubmitting keeps whatever value it had.
        is EmptyResult -> Unit
    }
}

internal suspend fun SharingViewModel.loadContactSections() {
    // The share sheet's contacts load: the groups API (FolderRepository) fetches the view's contact sections.
    val result = groupsApi.fetchContacts(view)
    when (result) {
        is ErrorResult2 -> {
            uiState.update { state ->
                state.copy(isLoading = false, error = ShareError(result.zdErrorType))
            }
        }
        is SuccessResult -> {
            // The search query is read from the same snapshot being copied, so the visible
            // sections always match the query current at update time.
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
    val configResult = repository.apiClient.fetch(
        view,
        "/workspaces/${view.workspaceId}/views/${view.viewId}/publish/config",
        parser = ::parsePublishConfig,
    )
    when (configResult) {
        is ErrorResult2 -> {
            uiState.update { state ->
                state.copy(isLoading = false, error = ShareError(configResult.zdErrorType))
            }
            // A failed config fetch ends here, so the published link is never requested and the
            // error from the first call is kept.
            return
        }
        is SuccessResult -> {
            val publishConfig = configResult.value.config
            // A null config keeps the publishConfig already in state.
            uiState.update { state ->
                state.copy(publishConfig = publishConfig ?: state.publishConfig)
            }
        }
        // EmptyResult still goes on to fetch the link, with publishConfig unchanged.
        is EmptyResult -> Unit
    }
    val apiClient = repository.apiClient
    val result = apiClient.fetch(
        view,
        "/workspaces/${view.workspaceId}/views/${view.viewId}/publish",
        parser = apiClient::parsePublishedLink,
    )
    when (result) {
        is ErrorResult2 -> {
            uiState.update { state ->
                state.copy(isLoading = false, error = ShareError(result.zdErrorType))
            }
        }
        is SuccessResult -> {
            uiState.update { state ->
                state.copy(isLoading = false, passwordError = result.value)
            }
        }
        is EmptyResult -> Unit
    }
}

/**
 * Same as publishLink, but with passwordAttempt true and options built from null.
 */
internal suspend fun SharingViewModel.publishLinkWithPassword() {
    val result = repository.publishLink(
        document = view,
        accessMode = uiState.value.accessMode,
        passwordAttempt = true,
        privateLinkMail = ownerEmail,
        readOnly = readOnly,
        publishConfig = PublishOptions(null),
    )
    when (result) {
        is ErrorResult2 -> {
            uiState.update { state ->
                state.copy(isSubmitting = false, error = ShareError(result.zdErrorType))
            }
        }
        is SuccessResult -> {
            uiState.update { state ->
                state.copy(isSubmitting = false, passwordError = result.value)
            }
        }
        is EmptyResult -> Unit
    }
}

internal suspend fun SharingViewModel.removePublishedLink() {
    // WithLogin removes the private link. Every other access mode removes the public one.
    val uri = when (uiState.value.accessMode == AccessMode.WithLogin) {
        true -> "/workspaces/${view.workspaceId}/views/${view.viewId}/publish/privatelink"
        else -> "/workspaces/${view.workspaceId}/views/${view.viewId}/publish/public"
    }
    val result = repository.apiClient.delete(
        view,
        uri,
        RequestOptions.Default,
        null,
    )
    when (result) {
        is ErrorResult2 -> {
            uiState.update { state ->
                state.copy(isSubmitting = false, error = ShareError(result.zdErrorType))
            }
        }
        is SuccessResult -> {
            // Success resets passwordError to an empty string.
            uiState.update { state ->
                state.copy(isSubmitting = false, passwordError = "")
            }
        }
        is EmptyResult -> Unit
    }
}
