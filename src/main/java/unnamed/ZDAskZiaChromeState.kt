/*
 * Immutable UI state whose defaults start every flag false, every list empty, both API results as
 * ApiUnit, and the search box from an empty string, zero, false and two nulls.
 */
package unnamed

data class ZDAskZiaChromeState(
    val isNonConversationMode: Boolean = false,
    val suggestionList: List<SuggestionListItem> = emptyList(),
    val contactList: List<Contact> = emptyList(),
    val isSuggestionListVisible: Boolean = false,
    val isPreviousRequestInProgress: Boolean = false,
    val isNonConvModeLoadingVisible: Boolean = false,
    val recentsList: ApiResult = ApiUnit,
    val initialSkillsList: ApiResult = ApiUnit,
    val searchBoxState: SearchBoxState = SearchBoxState("", 0, false, null, null)
)
