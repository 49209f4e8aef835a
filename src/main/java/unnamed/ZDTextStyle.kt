package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

/**
 * The text roles the feature screens name (title, body, caption, label, badge ...); each role
 * stands for one of the app's [ZDTypography] styles.
 */
enum class ZDTextStyle(val typography: ZDTypography) {
    TitleLarge(ZDTypography.TitleSemiBold),
    Title(ZDTypography.SubtitleSemiBold),
    Body(ZDTypography.BodyRegular),
    BodyTextSemiBoldSmall(ZDTypography.BodySmallSemiBold),
    BodyTextMediumSmall(ZDTypography.BodySmallRegular),
    Caption(ZDTypography.CaptionRegular),
    Label(ZDTypography.LabelRegular),
    Badge(ZDTypography.TinySemiBold),
}

/** The TextStyle (size, line height, weight and font) of [style]. */
@Composable
fun zdTextStyle(style: ZDTextStyle): TextStyle = resolveTextStyle(style.typography)

/** The app's text in the typography of the text role [style]. */
@Composable
fun ZDText(
    modifier: Modifier = Modifier,
    text: String,
    style: ZDTextStyle,
    color: Color = LocalZDColors.current.textPrimary,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
) {
    ZDText(
        modifier = modifier,
        text = text,
        style = style.typography,
        color = color,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        minLines = minLines,
    )
}
