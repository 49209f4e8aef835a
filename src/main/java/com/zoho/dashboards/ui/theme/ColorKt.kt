/*
 * Supplies the Compose colors and one gradient brush used across the app's screens, all through
 * top-level getter functions. Fixed colors are kept in private top-level vals, and their getters
 * return them unchanged. Mode-dependent getters call AppProperties.isNightMode() on every call and
 * use takeIf with the elvis operator to pick the dark or light value, so they follow the mode at
 * the moment of the call. The privacy popup vals read the mode only once, when this file's
 * top-level properties are first initialized, and keep that result from then on. Two getters
 * return lambdas that take the mode as an argument instead of reading AppProperties.
 */
package com.zoho.dashboards.ui.theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import com.zoho.dashboards.common.AppProperties

private val themeRed: Color = Color(0xFFE42528)
/**
 * The public vals carry an explicit JVM getter name because the default getter would be
 * getBlurColor(), which is the same JVM signature as the hand-written getBlurColor() function
 * below and would cause a declaration clash. Java callers see blurColorValue() for the property.
 * Kotlin callers can read the property directly or call the function.
 */
@get:JvmName("blurColorValue") val blurColor: Color = Color.Black.copy(alpha = 0.65f)
private val switchCheckedThumbColor: Color = Color(0xFF3EC5C3)
private val errorTextColor: Color = Color(0xFF7C7C80)

private val searchSuggestionBackgroundColor: Color = Color(0xFF707070)
private val searchSuggestionBorderColor: Color = Color(0xFF787676)

private val shareButtonColor: Color = Color(0xFF018ADF)
private val shareDoneButtonColor: Color = Color(0xFF008AE0)
private val shareRemoveButtonColor: Color = Color(0xFFF54040)
private val shareEyeButtonColor: Color = Color(0xFFAFAFAF)
private val userHintColor: Color = Color(0xFFA4A4A4)
private val userErrorHintColor: Color = Color(0xFFDF0000)
private val searchDividerColor: Color = Color(0xFF979797)
private val shareSearchTableNameColor: Color = Color(0xFF7F7F7F)
private val chipHighlightedColor: Color = Color(0xFFBCBCBC)
@get:JvmName("consentScreenTextColorValue") val consentScreenTextColor: Color = Color(0xFF4398EE)
@get:JvmName("infoSectionTextColorValue") val infoSectionTextColor: Color = Color(0xFF7F7F7F)
@get:JvmName("privacyPopUpScreenBackgroundColorValue") val privacyPopUpScreenBackgroundColor: Color = Color(0xFF151515)

private val commentOwnBorder: Color = Color(0xFF5AAACC)
private val commentUserTextColor: Color = Color(0xFF7C7C7C)
private val commentURLColor: Color = Color(0xFF449CE8)
private val commentLikeBoxBorderColor: Color = Color(0xFFD8D8D8)
private val commentOwnLikeBoxBorderColor: Color = Color(0xFF60CDFC)
private val commentBadgeColor: Color = Color(0xFFEF5463)
/**
 * copy replaces the alpha of the opaque literal with 0.1, so this background is mostly transparent
 * whatever alpha byte the literal carries.
 */
private val commentUnreadMessageBackground: Color = Color(0xFF7F7F7F).copy(alpha = 0.1f)
private val commentReplyTextColor: Color = Color(0xFF449CE8)
private val imageSelectColor: Color = Color(0xFF6193DD)
private val commentImageBeforeDownloadColor: Color = Color(0xFF858585)
private val imagePreviewBorderColor: Color = Color(0xFF999999)
@get:JvmName("warningTextColorValue") val warningTextColor: Color = Color(0xFFEF5362)
private val replyButtonColor: Color = Color(0xFF3AB3A8)
/**
 * Same base as blurColor but with a different alpha, so the two overlays dim by different amounts.
 */
private val boxBlurColor: Color = Color.Black.copy(alpha = 0.5f)
private val notificationUnreadColor: Color = Color(0xFF0790EB)
@get:JvmName("refreshStrokeColorValue") val refreshStrokeColor: Color = Color(0xFF6D6D6D)
private val no_view_text_color: Color = Color(0xFF9D9D9D)
private val commentAttachmentErrorColor: Color = Color(0xFFC16161)

private val commentSendButtonColor: Color = Color(0xFF6194DD)
private val commentDisabledBackgroundColor: Color = Color(0xFF9F9F9F)
private val attachmentPreviewShadowColor: Color = Color(0x40000000)
private val folderErrorColor: Color = Color(0xFFD0474C)

/**
 * Unlike the getters that read AppProperties, this lambda takes the mode from its caller, so one
 * stored instance serves both modes. It returns one of two fixed literals depending on the flag.
 */
private val selectedOnPremiseTextColor: (isDarkMode: Boolean) -> Color = { isDarkMode: Boolean ->
    Color(if (isDarkMode) 0xFF000000 else 0xFFA8A8A8)
}

/**
 * takeIf keeps the color only when isDarkMode is true; otherwise the elvis returns
 * Color.Transparent, so in light mode nothing is drawn behind the text.
 */
private val selectedOnPremiseTextBackgroundColor: (isDarkMode: Boolean) -> Color = { isDarkMode: Boolean ->
    Color(0xFFD5D5D5).takeIf { isDarkMode } ?: Color.Transparent
}

private val trashEmptyViewColor: Color = Color(0xFF7C7C80)


private val tooltipSelectionXLabelContainerBG: Color = Color(0xFF606060)
private val tooltipSelectionLandscapeSeparatorColor: Color = Color(0xFFAEAEAE)
private val tooltipSelectionXLabelContainerLandscapeBG: Color = Color(0xFFC7C7C7)
private val tooltipSelectionEntryContainerLandscapeBG: Color = Color(0xFF444444)
/**
 * Aliases the label container background, so the border always matches it. Top-level properties
 * are initialized in declaration order, so this line must stay below the property it reads.
 */
private val tooltipXSelectionBorderColor: Color = tooltipSelectionXLabelContainerBG

private val productSettingsHeaderColor: Color = Color(0xFF747474)
private val whatsNewCardBackground: Color = Color(0xFFDFE5F3)
private val whatsNewTextColor: Color = Color(0xFF666F82)

private val axisScalePickerTextColor: Color = Color(0xFF8E8E93)
private val moreOptionBlurColor: Color = Color.Black.copy(alpha = 0.4f)
private val comboChartSelectionColor: Color = Color(0xFF11A8AB)
private val comboChartIconColor: Color = Color(0xFF8E8E93)
private val comboChartDismissBackgroundColor: Color = Color(0xFF636366)
@get:JvmName("axisScrollBarColorValue") val axisScrollBarColor: Color = Color(0xFF8E8E93)
private val butterFlyChartSplitAxisLineColor: Color = Color(0xFFC2C2C2)

/** Privacy Popup View colors, resolved once for the night mode at load time **/
private val privacyPopupViewBgSurfaceColor: Color = Color(0xFF1C1C1E).takeIf { AppProperties.isNightMode() } ?: Color(0xFFFFFFFF)
/**
 * Evaluated once, during this file's static initialization, like the other privacy popup vals. A
 * night-mode change after that point does not change what the getters return. The horizontal
 * gradient spreads the four stops evenly across the width, from alpha 0.3 through 0.75 and 0.9 to
 * fully opaque, using the dark base in night mode and the light base otherwise.
 */
private val privacyPopupViewButtonBgGradientColor: Brush = if (AppProperties.isNightMode()) Brush.horizontalGradient(
    colors = listOf(
        Color(0xFF1C1C1E).copy(alpha = 0.3f), Color(0xFF1C1C1E).copy(alpha = 0.75f), Color(0xFF1C1C1E).copy(alpha = 0.9f), Color(0xFF1C1C1E)
    ))
else Brush.horizontalGradient(
    colors = listOf(
        Color(0xFFFFFFFF).copy(alpha = 0.3f), Color(0xFFFFFFFF).copy(alpha = 0.75f), Color(0xFFFFFFFF).copy(alpha = 0.9f), Color(0xFFFFFFFF)
    ))
/**
 * The spot and ambient shadow colors share the same pair of literals, and both are also fixed at
 * load time.
 */
private val privacyPopupViewButtonSpotColor: Color = Color(0x26000000).takeIf { AppProperties.isNightMode() } ?: Color(0x40000000)
private val privacyPopupViewButtonAmbientColor: Color = Color(0x26000000).takeIf { AppProperties.isNightMode() } ?: Color(0x40000000)
private val privacyPopupViewButtonContainerColor: Color = Color(0xFF3A3A3C).takeIf { AppProperties.isNightMode() } ?: Color(0xFFFFFFFF)
private val privacyPopupViewButtonTextColor: Color = Color(0xFFFFFFFF).takeIf { AppProperties.isNightMode() } ?: Color(0xFF000000)
private val privacyPopupViewLaterWarnTextColor: Color = Color(0xFF8E8E93)

/** Table Items colors**/
private val tableMoreOptionBackgroundColor: Color = Color(0xFF3A3A3C)

/**
 * Any call into this file triggers initialization of all its top-level properties, including the
 * load-time isNightMode() reads above. AppProperties therefore has to report the correct mode
 * before the first color is requested.
 */
fun getThemeRed(): Color = themeRed
fun getBlurColor() = blurColor
fun getBoxBlurColor() = boxBlurColor
fun getErrorTextColor(): Color = errorTextColor
/**
 * Pattern used by most getters below: takeIf returns the first color when isNightMode() is true
 * and null otherwise, and the elvis then supplies the light color. For example, this returns the
 * dark literal in night mode and Color.White otherwise. A new Color is produced on each call, so a
 * recomposition after a mode switch picks up the new value.
 */
fun getDashboardBackgroundColor(): Color = Color(0xFF161616).takeIf { AppProperties.isNightMode() } ?: Color.White
fun getActionBarColor() = Color(0xFF141516).takeIf { AppProperties.isNightMode() } ?: Color(0xFFFFFFFF)
fun getChipBackgroundColor() = Color(0xFF202020).takeIf { AppProperties.isNightMode() } ?: Color(0xFFFFFFFF)
fun getTrashDividerColor() = Color(0xFF2C2C2E).takeIf { AppProperties.isNightMode() } ?: Color(0xFFE5E5EA)
fun getInvertedTextColor() = Color.Black.takeIf { AppProperties.isNightMode() } ?: Color.White
/**
 * Returns the same color in both modes, with no AppProperties lookup.
 */
fun getFilterDisabledColor() = Color(0xFF7E7E7E)
fun getCaptureButtonColor() = Color(0xFF151515).takeIf { AppProperties.isNightMode() } ?: Color.White

fun getAxisScalePickerTextColor(): Color = axisScalePickerTextColor

fun getAxisScalePickerBorderColor() : Color = Color(0xFF636366).takeIf { AppProperties.isNightMode() } ?: Color(0xFF636366)


fun getTextColor(): Color = Color.White.takeIf { AppProperties.isNightMode() } ?: Color.Black
fun getSubjectMessageBackgroundColor(): Color = Color(0xFF212121).takeIf { AppProperties.isNightMode() } ?: Color(0xFFF6F8F8)
fun getSubjectMessageBorderColor(): Color = Color(0xFF202020).takeIf { AppProperties.isNightMode() } ?: Color(0xFFEBEFEF)
fun getHomeCardShadowColor() : Color = Color.Transparent.takeIf { AppProperties.isNightMode() } ?: Color(0x34000000)
fun getTextHintColor() = Color(0xFF636366).takeIf { AppProperties.isNightMode() } ?: Color(0xFFAEAEB2)
fun getListInPublicBackgroundColor() = Color(0xFF202020).takeIf { AppProperties.isNightMode() } ?: Color(0xFFF8F8F8)
fun getCommentInfoColor() = Color(0xFFB3B3B3).takeIf { AppProperties.isNightMode() } ?: Color(0xFF646464)
/**
 * copy is applied to each operand separately, so night mode gets white at alpha 0.2 and light mode
 * gets black at alpha 0.1.
 */
fun getCommentStyleBoxSelectedColor() = Color.White.copy(alpha = 0.2f).takeIf { AppProperties.isNightMode() } ?: Color.Black.copy(alpha = 0.1f)
fun getCommentStyleBoxColor() = Color(0xFF263238).takeIf { AppProperties.isNightMode() } ?: Color(0xFFECEFF0)
fun getReplayChatBoxColor() = Color(0xFF494949).takeIf { AppProperties.isNightMode() } ?: Color(0xFFE9E9E9)
fun getCommentChatBoxColor() = Color(0xFF494949).takeIf { AppProperties.isNightMode() } ?: Color(0xFFF8F8F8)
fun getCommentChatBoxBorderStrokeColor() = Color(0xFF9C9C9C).takeIf { AppProperties.isNightMode() } ?: Color(0xFFDCDCDC)
fun getHomeCardStrokeColor() = Color(0xFF565656).takeIf { AppProperties.isNightMode() } ?: Color(0xFFC1C1C1)

fun getSectionSeperatorColor() = Color(0xFF202020).takeIf { AppProperties.isNightMode() } ?: Color(0xFFEBEFEF)
fun getChipBorderColor() = Color(0xFF393939).takeIf { AppProperties.isNightMode() } ?: Color(0xFFBCBCBC)
fun getChipHighlightedColor() = chipHighlightedColor
fun getChipColor() = Color(0xFF2B2B32).takeIf { AppProperties.isNightMode() } ?: Color(0xFFF7F7F7)
fun getChipColumnSelectedColor() = Color(0xFF585858).takeIf { AppProperties.isNightMode() } ?: Color(0xFF535353)
fun getChipTextColor() = Color(0xFF879CC7).takeIf { AppProperties.isNightMode() } ?: Color(0xFF415885)
fun getShareDoneButtonColor() = shareDoneButtonColor
fun getShareRemoveButtonColor() = shareRemoveButtonColor
fun getShareEyeButtonColor() = shareEyeButtonColor
fun getDragIconTintColor() = Color.White.takeIf { AppProperties.isNightMode() } ?: Color(0xFFD8D8D8)

fun getOpenReportArrowIconTintColor() = Color.White.takeIf { AppProperties.isNightMode() } ?: Color(0xFF636366)

fun getTextFieldBackgroundColor() = Color(0xFF212121).takeIf { AppProperties.isNightMode() } ?: Color(0xFFEBEFEF)

fun getSwitchCheckedThumbColor() = switchCheckedThumbColor

fun getUserHintColor() = userHintColor
fun getUserErrorHintColor() = userErrorHintColor
fun getSwitchThumbColor() = Color(0xFFBDBDBD).takeIf { AppProperties.isNightMode() } ?: Color(0xFFF1F1F1)
fun getFolderTextFieldColor() = Color(0xFF1C1C1E).takeIf { AppProperties.isNightMode() } ?: Color(0xFFEBEBF0)
/**
 * The alpha is encoded in the leading byte of each ARGB literal instead of a copy call. Night and
 * light modes share that alpha and differ only in the RGB part.
 */
fun getFolderTextFieldPlaceholderTextColor() = Color(0x4DFFFFFF).takeIf { AppProperties.isNightMode() } ?: Color(0x4D000000)
fun getFolderErrorColor() = folderErrorColor
fun getCommentChatBackgroundColor() = Color(0xFF454545).takeIf { AppProperties.isNightMode() } ?: Color(0xFFEDEDED)
fun getCommentParentChatBackground() = Color(0xFF2B2B2B).takeIf { AppProperties.isNightMode() } ?: Color(0xFFF8F8F8)
fun getNotificationVisitColor() = Color(0xFF252D31).takeIf { AppProperties.isNightMode() } ?: Color(0xFFF0F4F6)
fun getCommentTimeColor() = Color(0xFFABABAB).takeIf { AppProperties.isNightMode() } ?: Color(0xFF757575)
fun getCommentPdfSizeColor() = Color(0xFFABABAB).takeIf { AppProperties.isNightMode() } ?: Color(0xFF797979)
fun getCommentHighlightColor() = Color(0xFF343434).takeIf { AppProperties.isNightMode() } ?: Color(0xFFDCDCDC)
fun getNotificationDividerColor() = Color(0xFF5F5F5F).takeIf { AppProperties.isNightMode() } ?: Color(0xFFC8C8C8)
fun getInfoViewDividerLineColor() = Color(0xFF606060).takeIf { AppProperties.isNightMode() } ?: Color(0xFFE6E6E6)
fun getPopUpDividerColor() = Color(0xFF535353).takeIf { AppProperties.isNightMode() } ?: Color(0xFFDEDEDE)
fun getInfoViewTextColor() = Color(0xFF808080).takeIf { AppProperties.isNightMode() } ?: Color(0xFFB1B1B1)
fun getReplyTextFieldBackground() = Color(0xFF212121).takeIf { AppProperties.isNightMode() } ?: Color.White
fun getReplyButtonColor() = replyButtonColor
fun getSettingBackgroundColor() = Color.Black.takeIf { AppProperties.isNightMode() } ?: Color(0xFFF3F3F3)
fun getTableColumnItemDividerColor() = Color(0xFF202020).takeIf { AppProperties.isNightMode() } ?: Color(0xFFEBEFEF)
fun getUnSelectedTabTextColor() = Color(0xFF909090)
/**
 * The sign-in and login colors from here to getLoginPageBackgroundColor are fixed and ignore the
 * night-mode setting.
 */
fun getSignInUrlInputBackgroundColor() = Color(0xFF1C1C1E)
fun getSignInUrlInputFieldBorderColor() = Color(0xFF2C2C2E)
fun getSignInViewProgressIndicatorColor() = Color(0xFFBFBFBF)
fun getSignInViewHighlightedTextColor() = Color(0xFFDA4042)
fun getSignInViewSecondaryTextColor() = Color(0xFF8E8E93)
fun getSignInViewCarouselSupTitleColor() = Color(0xFF8F8F8F)
fun getLoginPageBackgroundColor() = Color(0xFF151515)
fun getAxisCardBackgroundColor() = Color(0xFF1C1C1E).takeIf { AppProperties.isNightMode() } ?: Color.White
fun getHomeCardInfoContainerColor() = Color(0xFF282828).takeIf { AppProperties.isNightMode() } ?: Color(0xFFF6F6F6)
fun getHomeCardInfoTextColor() = Color(0xFFA0A0A0).takeIf { AppProperties.isNightMode() } ?: Color(0xFF666666)
fun getHomeViewListItemCardProfileIconColor() = Color(0xFF444444).takeIf { AppProperties.isNightMode() } ?: Color(0xFFAAAAAA)

fun getHomeCardDividerColor() = Color(0xFFA0A0A0).takeIf { AppProperties.isNightMode() } ?: Color(0xFF666666)
fun getViewBackGroundColor() = Color(0xFF151515).takeIf { AppProperties.isNightMode() } ?: Color.White
fun getNotificationUnreadColor() = notificationUnreadColor
fun getInfoSectionTextColor(): Color = infoSectionTextColor
fun getPrivacyPopUpScreenBackgroundColor(): Color = privacyPopUpScreenBackgroundColor
fun getConsentScreenTextColor(): Color = consentScreenTextColor
fun getAccessChipBorderColor(): Color = Color(0xFF424250).takeIf { AppProperties.isNightMode() } ?: Color(0xFFEEEDEF)

fun getTrashEmptyViewColor(): Color = trashEmptyViewColor
fun getProductSettingsHeaderColor(): Color = productSettingsHeaderColor
fun getTrashViewItemCardColor() = Color(0xFF151515).takeIf { AppProperties.isNightMode() } ?: Color.White
fun getTrashViewRecoverButtonColor() = Color(0xFF13B2B8)
fun getRefreshStrokeColor(): Color = refreshStrokeColor
fun getShareSearchTableNameColor(): Color = shareSearchTableNameColor
fun getShareButtonColor(): Color = shareButtonColor
fun getTopAppBarColor() = Color(0xFF524E4E).takeIf { AppProperties.isNightMode() } ?: Color(0xFFEBEFEF)
fun getAxisScrollBarColor(): Color = axisScrollBarColor
fun getButterFlyChartSplitAxisLineColor(): Color = butterFlyChartSplitAxisLineColor
/**
 * Because the elvis has lower precedence than the call, copy binds only to the light operand.
 * Night mode gets an opaque color, while light mode gets its literal at alpha 0.1.
 */
fun getShareRegenerateButtonBGColor() = Color(0xFF3F3F3F).takeIf { AppProperties.isNightMode() } ?: Color(0xFF3E3E3E).copy(alpha = 0.1f)
fun getDividerColor() = Color(0xFF5C5C5C).takeIf { AppProperties.isNightMode() } ?: Color(0xFFDDDDDD)
/**
 * Returns the stored lambda, not a Color, so the caller must invoke it with its own dark-mode
 * flag, for example getSelectedOnPremiseTextColor()(true).
 */
fun getSelectedOnPremiseTextColor(): (isDarkMode: Boolean) -> Color = selectedOnPremiseTextColor
fun getSelectedOnPremiseTextBackgroundColor(): (isDarkMode: Boolean) -> Color = selectedOnPremiseTextBackgroundColor
fun getNo_view_text_color(): Color = no_view_text_color
fun getSearchDividerColor(): Color = searchDividerColor
fun getSingInUrlTextColor() = Color(0xFF636366)

fun getWarningTextColor() = warningTextColor

fun getSearchSuggestionBackgroundColor(): Color = searchSuggestionBackgroundColor
fun getSearchSuggestionBorderColor(): Color = searchSuggestionBorderColor

// Comment
fun getCommentSharedViewIconOrFileIconBGColor() = Color(0xFF202020).takeIf { AppProperties.isNightMode() } ?: Color(0xFFFFFFFF)
/**
 * Written as if/else but works like the takeIf pattern. Both branches carry alpha 0.8, so the
 * background stays partly see-through in either mode.
 */
fun getCommentNotificationBackground() = if (AppProperties.isNightMode()) Color(0xFF151515).copy(alpha = 0.8f)
    else Color(0xFFFFFFFF).copy(alpha = 0.8f)
/**
 * The parentheses make copy apply to whichever color the mode picks. The result is black or white
 * at alpha 0.7.
 */
fun getCommentScrollDownBackground() = (Color.Black.takeIf { AppProperties.isNightMode() } ?: Color.White).copy(alpha = 0.7f)
fun getCommentScrollIndicatorBorder() = Color(0xFF434343).takeIf { AppProperties.isNightMode() } ?: Color(0xFFB4B4B4)
/**
 * Same structure as the scroll-down background but with alpha 0.5, so the border is fainter.
 */
fun getCommentTextFieldBorderColor() = (Color.Black.takeIf { AppProperties.isNightMode() } ?: Color.White).copy(alpha = 0.5f)
fun getCommentDisabledBackgroundColor() = commentDisabledBackgroundColor
fun getCommentSendButtonColor() = commentSendButtonColor
fun getCommentAttachmentErrorColor() = commentAttachmentErrorColor
fun getAttachmentPreviewShadowColor() = attachmentPreviewShadowColor

//MoreOptionDialog
fun getMoreOptionBlurColor(): Color = moreOptionBlurColor
/**
 * Night mode gets a dark surface for the more-option dialog and light mode gets white, while the
 * blur behind it stays fixed.
 */
fun getMoreOptionColor() = Color(0xFF2C2C2E).takeIf { AppProperties.isNightMode() } ?: Color.White

fun getComboChartSelectionColor(): Color = comboChartSelectionColor
fun getComboChartIconColor(): Color = comboChartIconColor
fun getComboChartDismissBackgroundColor(): Color = comboChartDismissBackgroundColor

fun getPopUpErrorBackground(): Color = Color(0xFF303030).takeIf { AppProperties.isNightMode() } ?: Color(0xFFFFFFFF)

fun getReportScrollBarBackgroundColor(): Color = Color(0xFF3A3A3C).takeIf { AppProperties.isNightMode() } ?: Color(0xFFF4F4F4)

/** Index 0 or below gives the base text color; higher indices cycle through the threshold palette. */
fun getThresholdColor(index: Int, forceDarkMode: Boolean = AppProperties.isNightMode()): Color {
    // forceDarkMode defaults to the current night-mode value, read on each call that omits it.
    // Passing it explicitly lets a caller choose the base color without consulting AppProperties.
    val baseColor = if (forceDarkMode) Color.White else Color.Black
    // Zero and negative indices stop here, so the modulo below only ever sees positive values and
    // cannot produce a negative list index.
    if (index <= 0) return baseColor
    // The base color occupies slot 0, so the cycle has seven slots and the base comes back on
    // every multiple of seven.
    val colors = listOf(
        baseColor,
        Color(0xFFFB7F7F),
        Color(0xFF009CE9),
        Color(0xFF45B691),
        Color(0xFFBD0009),
        Color(0xFF0843AA),
        Color(0xFFE78257)
    )
    // Worked example: index 3 gives 3 % 7 = 3, the fourth list entry. Index 7 gives 0, which is
    // the base color again. Index 8 gives 1, the first palette entry after the base.
    return colors[index % colors.size]
}

fun getTooltipSelectionXLabelContainerBG(): Color = tooltipSelectionXLabelContainerBG
fun getTooltipSelectionXLabelContainerLandscapeBG(): Color = tooltipSelectionXLabelContainerLandscapeBG
fun getTooltipSelectionLandscapeSeparatorColor(): Color = tooltipSelectionLandscapeSeparatorColor
/**
 * Returns the alias defined above, which is the same value as
 * getTooltipSelectionXLabelContainerBG().
 */
fun getTooltipXSelectionBorderColor(): Color = tooltipXSelectionBorderColor
fun getTooltipSelectionEntryContainerLandscapeBG(): Color = tooltipSelectionEntryContainerLandscapeBG

// Comment
fun getCommentOwnBorder(): Color = commentOwnBorder
fun getCommentUserTextColor(): Color = commentUserTextColor
fun getCommentURLColor(): Color = commentURLColor
fun getCommentLikeBoxBorderColor(): Color = commentLikeBoxBorderColor
fun getCommentOwnLikeBoxBorderColor(): Color = commentOwnLikeBoxBorderColor
fun getCommentBadgeColor(): Color = commentBadgeColor
fun getCommentUnreadMessageBackground(): Color = commentUnreadMessageBackground
fun getCommentReplyTextColor(): Color = commentReplyTextColor
fun getImageSelectColor(): Color = imageSelectColor
fun getCommentImageBeforeDownloadColor(): Color = commentImageBeforeDownloadColor
fun getImagePreviewBorderColor(): Color = imagePreviewBorderColor

fun getWhatsNewCardBackground(): Color = whatsNewCardBackground
fun getWhatsNewTextColor(): Color = whatsNewTextColor
/**
 * Follows the same night/light choice as getMoreOptionColor, with identical literals for both
 * modes.
 */
fun getZdMobileTabbedDashboardSwitcherPopupBackground() : Color = Color(0xFF2C2C2E).takeIf { AppProperties.isNightMode() } ?: Color.White

/** Privacy Popup View colors **/
fun getPrivacyPopupViewBgSurfaceColor() = privacyPopupViewBgSurfaceColor
/**
 * Returns the brush built at load time, not a Color. Callers must use it where a Brush is
 * accepted.
 */
fun getPrivacyPopupViewButtonBgGradientColor() = privacyPopupViewButtonBgGradientColor
fun getPrivacyPopupViewButtonSpotColor() = privacyPopupViewButtonSpotColor
fun getPrivacyPopupViewButtonAmbientColor() = privacyPopupViewButtonAmbientColor

fun getPrivacyPopupViewButtonContainerColor() = privacyPopupViewButtonContainerColor
fun getPrivacyPopupViewButtonTextColor() = privacyPopupViewButtonTextColor
/**
 * This warning text color is fixed, unlike the other privacy popup colors, which were chosen by
 * the mode at load time.
 */
fun getPrivacyPopupViewLaterWarnTextColor() = privacyPopupViewLaterWarnTextColor

/** Table scroll **/
fun getTableScrollButtonBackgroundColor() = Color(0x33FFFFFF).takeIf { AppProperties.isNightMode() } ?: Color(0x1A000000)
/**
 * Uses the same two literals as the scroll button background on the line above but in the opposite
 * order, so in each mode the divider takes the value the background uses in the other mode.
 */
fun getTableScrollButtonDividerColor() = Color(0x1A000000).takeIf { AppProperties.isNightMode() } ?: Color(0x33FFFFFF)
/**
 * Both modes share the alpha in the leading byte, and only the RGB part switches with the mode.
 */
fun getTableScrollIconTintColor() = Color(0x66FFFFFF).takeIf { AppProperties.isNightMode() } ?: Color(0x66000000)

/** Table Items colors**/
fun getTableMoreOptionBackgroundColor(): Color = tableMoreOptionBackgroundColor
