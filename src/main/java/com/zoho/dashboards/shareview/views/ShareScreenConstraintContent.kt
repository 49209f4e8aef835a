/*
 * Lays out the share screen inside a ConstraintLayout scope. A search field sits at the top. Below
 * it comes either the new-share form in sharing mode or the share options otherwise, and a column
 * of search suggestions. The search row's measured height is held in one local state that is
 * handed to both its size-change callback and the suggestions content, together with screenHeight.
 * Each callback object is remembered, keyed on the states or actions it captures. It is therefore
 * rebuilt only when one of those keys changes.
 */
package com.zoho.dashboards.shareview.views

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.zoho.dashboards.shareview.views.sharescreen.NewShareForm
import com.zoho.dashboards.shareview.views.sharescreen.ShareSearchField
import com.zoho.dashboards.shareview.views.sharescreen.ShareViewOptions
import androidx.constraintlayout.compose.ConstraintLayoutScope
import unnamed.ContactItem
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Modifier
import com.zoho.zdcore.share.datamodals.ShareURLPublishConfig as ShareUrlPublishConfig
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding as insets
import androidx.compose.ui.layout.onSizeChanged as withCallback
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

@Composable
fun ConstraintLayoutScope.ShareScreenConstraintContent(
    shareScreenActions: ShareScreenOutActions,
    searchText: MutableState<String>,
    selectedItems: List<ContactItem>,
    onContactSelectedForRemove: (ContactItem?) -> Unit,
    isSharingMode: Boolean,
    accessDetail: List<String>,
    isNotify: MutableState<Boolean>,
    subject: MutableState<String>,
    message: MutableState<String>,
    whoCanAccessCount: Int,
    isWorkspaceAdmin: Boolean,
    shareURLPublishConfig: ShareUrlPublishConfig,
    isFetching: Boolean,
    isURLConfigFetching: Boolean,
    openWhoCanAccessViewAfterFetch: Boolean,
    contactSelectedToRemove: MutableState<ContactItem?>,
    shouldSendCopyMail: MutableState<Boolean>,
    searchResults: List<ContactItem>,
    screenHeight: MutableState<Int>
) {
    // Starts at 0 on first composition and stays in this call site's memory across recompositions.
    val measuredHeight = remember { mutableStateOf(0) }
    // Four references are created on every call, but only one of searchBox and optionsBox is
    // constrained, depending on isSharingMode.
    val (searchRow, searchBox, optionsBox, bottomBox) = createRefs()
    val searchFieldModifier = Modifier
        .withCallback(remember { SearchFieldHeightListener(measuredHeight) })
        .constrainAs(searchRow, remember { searchFieldConstraints })
    // Reading the state values here makes this composable recompose when the search text or the
    // contact chosen for removal changes.
    val currentSearchText = searchText.value
    val currentContactToRemove = contactSelectedToRemove.value
    // The key is only shareScreenActions. A different onContactSelectedForRemove passed on a later
    // call does not replace the one captured first.
    val onContactClick = remember(shareScreenActions) {
        ContactRemoveFocusListener(shareScreenActions, onContactSelectedForRemove, contactSelectedToRemove)
    }
    val onSearch = remember(searchText, shareScreenActions) {
        SearchTextChangeListener(shareScreenActions, searchText)
    }
    ShareSearchField(
        searchFieldModifier,
        currentSearchText,
        onContactClick,
        onSearch,
        selectedItems,
        currentContactToRemove,
        onContactSelectedForRemove,
        remember(shareScreenActions) {
            RemoveSelectedItemAction(shareScreenActions)
        }
    )
    // The form and the options share the same slot under the search row, so exactly one of them is
    // composed.
    if (isSharingMode) {
        val formModifier = Modifier.constrainAs(searchBox,
            remember(searchRow) { layoutPadding(searchRow) })
        val notify = isNotify.value
        val sendCopyMail = shouldSendCopyMail.value
        val subjectText = subject.value
        val messageText = message.value
        NewShareForm(
            formModifier,
            accessDetail,
            notify,
            remember(isNotify) {
                // The key is isNotify alone, so the shouldSendCopyMail state captured on the first
                // build stays in use.
                NotifyToggleListener(isNotify, shouldSendCopyMail)
            },
            sendCopyMail,
            remember {
                // With no key, this listener is built once and keeps the first shouldSendCopyMail
                // state for the life of this call site.
                ShouldSendCopyMailListener(shouldSendCopyMail)
            },
            subjectText,
            messageText,
            remember {
                // Also built once, so it keeps the first callback and state passed in.
                RemoveContactAction(onContactSelectedForRemove, contactSelectedToRemove)
            },
            remember(subject) {
                SubjectChangeListener(subject)
            },
            remember(message) {
                MessageChangeListener(message)
            },
            remember(shareScreenActions) {
                OpenAccessAction(shareScreenActions)
            }
        )
    } else {
        // emptyLayoutPadding returns the same constraints as layoutPadding, so the options box
        // lands exactly where the form would.
        val optionsModifier =
            Modifier.constrainAs(optionsBox, remember(searchRow) { emptyLayoutPadding(searchRow) })
        ShareViewOptions(
            optionsModifier,
            whoCanAccessCount,
            remember(shareScreenActions) {
                OpenRouteAction(shareScreenActions)
            },
            remember(shareScreenActions) {
                OpenUrlAction(shareScreenActions)
            },
            isWorkspaceAdmin,
            shareURLPublishConfig,
            isFetching,
            isURLConfigFetching,
            openWhoCanAccessViewAfterFetch
        )
    }
    // The results are linked to the search row's bottom, which is the same top edge used by the
    // form or options box.
    val resultsModifier = Modifier.constrainAs(bottomBox,
        remember(searchRow) { resultsConstraints(searchRow) })
    Column(
        resultsModifier.withCallback(remember { PackedSizeLogger }).insets(20.dp, 5.dp, 20.dp)
    ) {
        // The suggestions content is a new object on every recomposition and is invoked directly
        // inside the Column's scope.
        with(SearchSuggestionsContent(searchResults, shareScreenActions, searchText, screenHeight, measuredHeight)) { invoke() }
    }
}

// The constraints of the screen's parts, declared nowhere in the tree: the search row at the top, the form or the
// options and the search results below it.
private val searchFieldConstraints: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
}

/**
 * Places a block right under the search row and stretches it between the parent's start and end.
 */
private fun layoutPadding(searchRow: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    top.linkTo(searchRow.bottom)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
}

private fun emptyLayoutPadding(searchRow: ConstrainedLayoutReference): ConstrainScope.() -> Unit = layoutPadding(searchRow)

/**
 * Only the top and start are linked, so the results are not bounded on the end side.
 */
private fun resultsConstraints(searchRow: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    top.linkTo(searchRow.bottom)
    start.linkTo(parent.start)
}
