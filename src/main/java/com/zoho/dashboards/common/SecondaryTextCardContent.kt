/*
 * Renders the secondary text slot of a KPI text card, either alone or beside an image. Content
 * picks the image URL and the drill-down key from hasSecondLabel. It builds a clickable modifier
 * only in full view and wraps the third label in a composable lambda. A render policy then decides
 * whether that lambda is drawn directly or handed to ZDTextWithImage with the chosen URL.
 */
package com.zoho.dashboards.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.zoho.dashboards.reportView.viewHandlers.TextCardVudAction
import unnamed.KpiWidget
import unnamed.di7
import unnamed.ww4
import unnamed.xp
import unnamed.yz6
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.TextStyle
import com.zoho.dashboards.components.styling.getRegular

/**
 * action may be null, and every use goes through a safe call or a let, so a null action leaves
 * taps and link clicks doing nothing.
 */
internal class SecondaryTextCardContent(
    private val textCardData: KpiWidget,
    private val isFromFullView: Boolean,
    private val action: TextCardVudAction?,
) {
                                /**
                                 * Must run in composition with an xp receiver, because it calls
                                 * remember and other composables.
                                 */
                                @Composable
                                fun xp.Content() {
                                    val secondLabel = textCardData.hasSecondLabel
                                    val textCardImageConfig = textCardData.widgetLayout

                                    // With a second label the slot uses opr3Url, otherwise
                                    // opr2Url; either result is null when widgetLayout is null.
                                    val secondUrl =
                                        if (secondLabel) {
                                            textCardImageConfig?.opr3Url
                                        } else {
                                            textCardImageConfig?.opr2Url
                                        }

                                    // Only the full view makes the bottom text open the drill-down.
                                    val modifier = when {
                                        // The drill-down key follows the same switch as the URL:
                                        // without a second label it is built from opr2Key.
                                        isFromFullView && !secondLabel -> {
                                            // remember is keyed on action and textCardData, so the
                                            // click lambda stays the same across recompositions
                                            // until either of them changes; noData is passed to
                                            // ww4.g alongside it.
                                            ww4.g(
                                                Modifier,
                                                textCardData.noData,
                                                remember(action, textCardData) {
                                                    { action?.loadVudOption(textCardData.getDataKey(textCardData.operations.opr2Key)) }
                                                },
                                                27,
                                            )
                                        }

                                        // With a second label the key is built from opr3Key, which
                                        // matches the opr3Url chosen above.
                                        isFromFullView && secondLabel -> {
                                            ww4.g(
                                                Modifier,
                                                textCardData.noData,
                                                remember(action, textCardData) {
                                                    { action?.loadVudOption(textCardData.getDataKey(textCardData.operations.opr3Key)) }
                                                },
                                                27,
                                            )
                                        }

                                        else -> Modifier
                                    }

                                    // Wrapping the text in a composable lambda lets the same
                                    // content be drawn directly or passed as the content slot of
                                    // ZDTextWithImage.
                                    val secondTextContent = @Composable {
                                        val thirdLabel = textCardData.thirdLabel
                                        // onLinkClick is openWidgetUrl only in full view with a
                                        // non-null action; in every other case it is null.
                                        val annotatedText = rememberWidgetLinkText(
                                            htmlText = thirdLabel,
                                            linkText = textCardData.rawThirdLabel,
                                            onLinkClick = (if (!isFromFullView) null else action)?.let { it::openWidgetUrl },
                                            url = textCardData.url3,
                                        )
                                        // The font size is 24sp in full view and 12sp otherwise,
                                        // and the color is resolved from secondLabelColor.
                                        ZDAutoResizedText(
                                            modifier = modifier,
                                            text = thirdLabel,
                                            style = TextStyle.getRegular(
                                                (if (isFromFullView) 24 else 12).sp,
                                                textCardData.secondLabelColor.getZDWidgetTextColor(),
                                            ),
                                            clickableText = annotatedText,
                                            lineHeight = 8.sp,
                                            textAlign = di7(5),
                                        )
                                    }

                                    // The policy is resolved from the URL, the layout, the
                                    // Secondary slot and the view mode; a null result means the
                                    // text is shown without an image.
                                    when (
                                        val renderPolicy = resolveTextCardImageRenderPolicy(
                                            imageUrl = secondUrl,
                                            layout = textCardData.widgetLayout,
                                            slot = ZDTextCardImageSlot.Secondary,
                                            isFullView = isFromFullView,
                                        )
                                    ) {
                                        null -> {
                                            secondTextContent()
                                        }

                                        else -> {
                                            // secondUrl is still nullable here, so orEmpty
                                            // supplies a non-null String for imageUrl.
                                            ZDTextWithImage(
                                                modifier = yz6.t(Modifier, null, 3),
                                                imageUrl = secondUrl.orEmpty(),
                                                renderPolicy = renderPolicy,
                                                content = secondTextContent,
                                                testTag = "zd_text_card_secondary_url_image",
                                            )
                                        }
                                    }
                                }
                            }
