package unnamed

/**
 * The app's text styles, from the largest title down to the tiny label; [resolveTextStyle] gives
 * each its size, line height and weight. [SystemSmall] is the one style drawn in the system font.
 */
enum class ZDTypography {
    TitleSemiBold,
    TitleRegular,
    SubtitleSemiBold,
    FieldTitle,
    BodyLargeSemiBold,
    BodyLargeRegular,
    BodySemiBold,
    BodyRegular,
    BodySmallSemiBold,
    BodySmallRegular,
    CaptionSemiBold,
    CaptionRegular,
    LabelSemiBold,
    LabelRegular,
    TinySemiBold,
    TinyRegular,
    SystemSmall,
}
