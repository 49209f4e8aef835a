package com.zoho.dashboards.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * The theme colors of ColorKt.kt under the capitalised names that some screens use (kept in a
 * file of their own: `TextColor` and `textColor` have the same JVM getter name). Each reads its
 * getter on every access.
 */
val AccessChipBorderColor: Color get() = getAccessChipBorderColor()
val ActionBarColor: Color get() = getActionBarColor()
val AxisCardBackgroundColor: Color get() = getAxisCardBackgroundColor()
val AxisScalePickerTextColor: Color get() = getAxisScalePickerTextColor()
val BlurColor: Color get() = getBlurColor()
val ButterFlyChartSplitAxisLineColor: Color get() = getButterFlyChartSplitAxisLineColor()
val ChipColor: Color get() = getChipColor()
val ChipHighlightedColor: Color get() = getChipHighlightedColor()
val ChipTextColor: Color get() = getChipTextColor()
val CommentPdfSizeColor: Color get() = getCommentPdfSizeColor()
val CommentSharedViewIconOrFileIconBGColor: Color get() = getCommentSharedViewIconOrFileIconBGColor()
val CommentTextFieldBorderColor: Color get() = getCommentTextFieldBorderColor()
val CommentURLColor: Color get() = getCommentURLColor()
val DividerColor: Color get() = getDividerColor()
val MoreOptionBlurColor: Color get() = getMoreOptionBlurColor()
val PopUpErrorBackground: Color get() = getPopUpErrorBackground()
val ShareButtonColor: Color get() = getShareButtonColor()
val SignInViewHighlightedTextColor: Color get() = getSignInViewHighlightedTextColor()
val SubjectMessageBorderColor: Color get() = getSubjectMessageBorderColor()
val TextColor: Color get() = getTextColor()
val TextHintColor: Color get() = getTextHintColor()
val ThemeRed: Color get() = getThemeRed()
val TrashViewItemCardColor: Color get() = getTrashViewItemCardColor()
