/*
 * Composable shells for item and drill-in screens: an inline error view, an error alert dialog, an
 * empty-state view and a search-no-results view. Both error composables pass the error type
 * through itemErrorPresentation. Where it returns a string resource, that text replaces the
 * caller's title or message; network errors also add an illustration to the inline view. The
 * empty-state illustrations layer a fixed background drawable under a smaller centred icon, while
 * the no-network illustration is a single image carrying a test tag.
 */
package com.zoho.dashboards.zdfeature.home.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.zdfeature.home.R as HomeR
import com.zoho.dashboards.zdresources.R
import unnamed.BodyTextStyle
import unnamed.ColorPalettes
import unnamed.DefaultButtonColorScheme
import unnamed.DiagnoseRetryButton
import unnamed.DialogButton
import unnamed.ErrorType
import unnamed.StyledText
import androidx.compose.ui.text.TextStyle
import unnamed.TitleTextStyle
import unnamed.ZDAlertDialog
import androidx.compose.material3.ButtonColors

/**
 * Applied only to the no-network illustration, so UI tests can check that a network error chose
 * the illustrated layout.
 */
private const val NoNetworkIllustrationTestTag = "zd_item_error_shell_no_network"
/**
 * The outer box and background image use 160dp; the foreground icon is 80dp, so it sits centred
 * over the middle half of the background.
 */
private val EmptyStateIllustrationSize = 160.dp
private val EmptyStateForegroundSize = 80.dp

/**
 * Empty-state illustration: the shared empty-state background with the given icon on top.
 */
@Composable
private fun EmptyStateIllustration(@DrawableRes iconRes: Int) {
    // Box draws its children in order, so the background image is drawn first and the icon is
    // painted on top of it; both are centred.
    Box(
        modifier = Modifier.size(EmptyStateIllustrationSize),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painterResource(R.drawable.zd_empty_state_background),
            contentDescription = null,
            modifier = Modifier.size(EmptyStateIllustrationSize),
        )
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(EmptyStateForegroundSize),
        )
    }
}

/**
 * Unlike the other illustrations, it draws one full-size image with no background layer, and its
 * box carries the test tag.
 */
@Composable
private fun NoNetworkIllustration() {
    Box(
        modifier = Modifier
            .size(EmptyStateIllustrationSize)
            .testTag(NoNetworkIllustrationTestTag),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painterResource(id = R.drawable.zd_no_internet_error),
            contentDescription = null,
            modifier = Modifier.size(EmptyStateIllustrationSize),
        )
    }
}

/**
 * Same layering as EmptyStateIllustration, but the foreground is always the search drawable
 * instead of a caller-supplied icon.
 */
@Composable
private fun SearchEmptyStateIllustration() {
    Box(
        modifier = Modifier.size(EmptyStateIllustrationSize),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painterResource(R.drawable.zd_empty_state_background),
            contentDescription = null,
            modifier = Modifier.size(EmptyStateIllustrationSize),
        )
        Image(
            painter = painterResource(R.drawable.zd_search_empty_state),
            contentDescription = null,
            modifier = Modifier.size(EmptyStateForegroundSize),
        )
    }
}

/**
 * Error shell for item/drill-in: title, message, and retry button. Known error types replace
 * the given title and message with their own texts.
 */
@Composable
fun ZDItemErrorShell(
    modifier: Modifier = Modifier,
    errorType: ErrorType,
    title: String,
    message: String,
    buttonText: String,
    onRetry: () -> Unit,
) {
    // Text colours come from the palette provided through composition, so they follow whatever
    // palette the surrounding theme supplies.
    val colors = ColorPalettes.LOCAL_COLORS.current
    val presentation = itemErrorPresentation(errorType)
    // A null resource keeps the caller's text. For example, ServerError yields the given title,
    // but NoNetworkConnection shows the resource title and ignores the argument entirely.
    val displayTitle = presentation.titleRes?.let { stringResource(it) } ?: title
    val displayMessage = presentation.bodyRes?.let { stringResource(it) } ?: message
    Column(
        modifier = modifier.fillMaxWidth().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Only NoNetworkConnection and HostNotFound set this flag, so all other error types render
        // text and button with no image.
        if (presentation.showsNoNetworkIllustration) {
            NoNetworkIllustration()
            Spacer(modifier = Modifier.height(16.dp))
        }
        StyledText(
            text = displayTitle,
            style = TitleTextStyle,
            color = colors.textPrimary,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(8.dp))
        StyledText(
            text = displayMessage,
            style = BodyTextStyle,
            color = colors.textSecondary,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The label is always the caller's buttonText, since itemErrorPresentation supplies no
        // button text, and no icon is passed here, unlike the empty shell's retry button.
        DiagnoseRetryButton(
            text = buttonText,
            onClick = onRetry,
            colors = DefaultButtonColorScheme,
        )
    }
}

/**
 * Error alert with Close and Try again buttons. Try again dismisses the alert and then retries.
 */
@Composable
fun ZDItemCachedErrorDialog(
    modifier: Modifier = Modifier,
    errorType: ErrorType,
    title: String,
    message: String,
    onDismiss: () -> Unit,
    onRetry: () -> Unit,
) {
    // Same title and message resolution as ZDItemErrorShell; the dialog has no illustration, so
    // showsNoNetworkIllustration is not read here.
    val presentation = itemErrorPresentation(errorType)
    val displayTitle = presentation.titleRes?.let { stringResource(it) } ?: title
    val displayMessage = presentation.bodyRes?.let { stringResource(it) } ?: message
    // Close sits in the confirm slot and Try again in the dismiss slot. Try again calls onDismiss
    // before onRetry, so the caller can hide the dialog before the retry starts. An outside tap or
    // back press goes through onDismissRequest and only dismisses.
    ZDAlertDialog(
        modifier = modifier,
        title = displayTitle,
        message = displayMessage,
        confirmButton = DialogButton(
            text = stringResource(HomeR.string.zd_item_error_close),
            onClick = onDismiss
        ),
        dismissButton = DialogButton(
            text = stringResource(HomeR.string.zd_item_error_try_again),
            onClick = {
                onDismiss()
                onRetry()
            }
        ),
        onDismissRequest = onDismiss
    )
}

/**
 * Empty-state shell for item/drill-in: optional illustration, title, and a retry button that is
 * shown only when both [message] (the button text) and [onRetry] are given.
 */
@Composable
fun ZDItemEmptyShell(
    modifier: Modifier = Modifier,
    title: String,
    message: String? = null,
    onRetry: (() -> Unit)? = null,
    @DrawableRes iconRes: Int? = null,
    textStyle: TextStyle = TitleTextStyle,
    buttonColors: ButtonColors = DefaultButtonColorScheme,
) {
    val colors = ColorPalettes.LOCAL_COLORS.current
    // Merging descendant semantics lets accessibility services treat the column's content as one
    // unit; the images add nothing because their content descriptions are null.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(24.dp)
            .semantics(mergeDescendants = true) {},
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With no icon, neither the illustration nor its spacer is emitted, so the title starts at
        // the top padding.
        if (iconRes != null) {
            EmptyStateIllustration(iconRes)
            Spacer(modifier = Modifier.height(16.dp))
        }

        StyledText(
            text = title,
            style = textStyle,
            color = colors.textPrimary,
            textAlign = TextAlign.Center,
        )

        // Both values are required: message="Retry" with onRetry=null, or a callback with no
        // message, shows only the title and no spacer.
        if (message != null && onRetry != null) {
            Spacer(modifier = Modifier.height(16.dp))
            // This button always shows the refresh icon, and its colours can be overridden, which
            // the error shell's button does not allow.
            DiagnoseRetryButton(
                text = message,
                onClick = onRetry,
                iconRes = R.drawable.zd_refresh_button,
                colors = buttonColors
            )
        }
    }
}

/**
 * Empty-state shell for search with no results.
 */
@Composable
fun ZDItemSearchEmptyShell(
    modifier: Modifier = Modifier,
    title: String = stringResource(HomeR.string.zd_home_search_no_results),
) {
    // Unlike the error shell, this view reads no error type; the title defaults to the no-results
    // string resource.
    val colors = ColorPalettes.LOCAL_COLORS.current
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(24.dp)
            .semantics(mergeDescendants = true) {},
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The illustration is always shown. The spacer uses size rather than height, so it also
        // takes 16dp of width, which does not change the centred column's layout.
        SearchEmptyStateIllustration()
        Spacer(modifier = Modifier.size(16.dp))
        StyledText(
            text = title,
            style = TitleTextStyle,
            color = colors.textPrimary,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Maps an error type to the texts and illustration shown for it; types without their own texts
 * keep the caller's title and message.
 */
fun itemErrorPresentation(errorType: ErrorType): ZDItemErrorPresentation =
    when (errorType) {
        // Both network-related types share the same texts and are the only ones that request the
        // no-network illustration.
        ErrorType.NoNetworkConnection,
        ErrorType.HostNotFound -> ZDItemErrorPresentation(
            titleRes = HomeR.string.zd_home_no_network_title,
            bodyRes = HomeR.string.zd_home_no_network_body,
            showsNoNetworkIllustration = true,
        )
        ErrorType.PermissionDenied -> ZDItemErrorPresentation(
            titleRes = HomeR.string.zd_item_error_permission_title,
            bodyRes = HomeR.string.zd_item_error_permission_body,
        )
        ErrorType.ViewError -> ZDItemErrorPresentation(
            titleRes = HomeR.string.zd_item_error_view_not_present_title,
            bodyRes = HomeR.string.zd_item_error_view_not_present_body,
        )
        // WorkSpaceError and PageNotFound each have their own title but reuse the view-not-present
        // body text.
        ErrorType.WorkSpaceError -> ZDItemErrorPresentation(
            titleRes = HomeR.string.zd_item_error_workspace_not_found_title,
            bodyRes = HomeR.string.zd_item_error_view_not_present_body,
        )
        ErrorType.PageNotFound -> ZDItemErrorPresentation(
            titleRes = HomeR.string.zd_item_error_view_not_found_title,
            bodyRes = HomeR.string.zd_item_error_view_not_present_body,
        )
        // Every listed type maps to a default-constructed presentation. Because this when is an
        // expression with no else branch, any new ErrorType value must be added to some branch
        // here.
        ErrorType.AuthenticationFailure,
        ErrorType.ServerError,
        ErrorType.ResponseError,
        ErrorType.NoLocalData,
        ErrorType.DashboardDeleted,
        ErrorType.ErrorHandledGlobally,
        ErrorType.FreeUserError,
        ErrorType.OperationError,
        ErrorType.InActiveUser,
        ErrorType.DependentViewPresent,
        ErrorType.NameAlreadyExists,
        ErrorType.DependentDataPresent,
        ErrorType.DependentPresentTrashError,
        ErrorType.ExportPdfRecordLimitExceeded,
        ErrorType.InsightsInsufficientData,
        ErrorType.NoDataError,
        ErrorType.KeyDriverNotFound,
        ErrorType.None -> ZDItemErrorPresentation()
    }
