/*
 * Renders an HTML string as styled Compose text: HtmlTextUtil converts it into an annotated string
 * plus inline content, and both go to Material 3 Text with the caller's layout options.
 */
package com.zoho.dashboards.components.styling

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

/**
 * style applies to the whole text through Text, while htmlStyle is only handed to the converter,
 * so it affects only what the conversion produces.
 */
@Composable
fun HtmlText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    htmlStyle: TextStyle = TextStyle.Default,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = { _ -> }
) {

    // Convert the HTML into an annotated string and its inline content
    val (annotatedString, inlineContent) = HtmlTextUtil.htmlToAnnotatedString(
        input = text,
        htmlStyle = htmlStyle
    )

    Text(
        text = annotatedString,
        modifier = modifier,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        inlineContent = inlineContent,
        onTextLayout = onTextLayout,
        style = style
    )
}
