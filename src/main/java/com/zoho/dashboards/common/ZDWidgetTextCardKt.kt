/*
 * Renders a dashboard text card in Compose: a label, a large value with an optional colored
 * indicator square, up to two extra text lines, and an optional primary image from a URL, a DFS
 * fetch, or both. ZDWidgetTextView measures the card and splits its height into text rows. It also
 * builds a DFS request from the image config and report metadata, loads the bitmap in a
 * LaunchedEffect and clears it in a DisposableEffect when the request changes.
 * resolvePrimaryTextCardImageRenderPolicy turns the config into a placement and size, and
 * ZDTextWithImage arranges image and text from that policy; fetched bytes are decoded only after
 * their header matches PNG, JPEG, GIF or WebP, and colors fall back to the report theme when the
 * card color is transparent or absent.
 */
@file:JvmName("ZDWidgetTextCardKt")

package com.zoho.dashboards.common

import android.graphics.BitmapFactory
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.zoho.dashboards.reportView.viewHandlers.TextCardVudAction
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.Align
import unnamed.DfsImageRequest
import unnamed.ImageFetcher
import unnamed.KpiWidget
import unnamed.Logger2
import coil.compose.AsyncImage
import unnamed.ImageSizing.OriginalSizing
import unnamed.ZDReportMeta as ReportMeta
import unnamed.ReportViewTheme
import unnamed.TextCardImageConfig
import unnamed.createTooltipColorProviderStandard
import unnamed.toComposeColor
import com.zoho.zdcore.zdcommon.libs.ZDColor

/**
 * Fetches the DFS image bytes off the main thread and decodes them when they are a supported image format.
 * Returns null when fetching or decoding fails.
 */
suspend fun loadTextCardDfsImageBitmap(
    request: DfsImageRequest,
    provider: ImageFetcher,
): ImageBitmap? =
    try {
        // Both the fetch and the BitmapFactory decoding run on the IO dispatcher, so the calling
        // effect coroutine only suspends. A null fetch result skips decoding and yields null.
        withContext(Dispatchers.IO) {
            provider.fetchImage(request)?.let(::toSupportedTextCardDfsImageBitmap)
        }
    } catch (error: CancellationException) {
        // Cancellation is rethrown so that a LaunchedEffect restarting on new keys stops this load
        // instead of assigning a null bitmap. Only IllegalArgumentException and
        // IllegalStateException are turned into null; any other exception reaches the caller.
        throw error
    } catch (_: IllegalArgumentException) {
        null
    } catch (_: IllegalStateException) {
        null
    }

/**
 * Lays out the primary image and the text block according to policy.placement. Image sizing
 * follows a fixed order: a fixed width and height from the policy win; otherwise both constraint
 * maxima must be given to cap the image; otherwise the image is unconstrained. When both a URL and
 * a DFS bitmap exist, both images are drawn in the same slot, URL first.
 */
@Composable
fun ZDTextWithImage(
    modifier: Modifier = Modifier,
    imageUrl: String,
    policy: ZDTextCardImageRenderPolicy,
    textContent: @Composable () -> Unit,
    dfsImageBitmap: ImageBitmap? = null,
    urlImageTag: String? = null,
    dfsImageTag: String? = null,
    constraintMaxWidthDp: Dp? = null,
    constraintMaxHeightDp: Dp? = null,
) {
    val imageModifier = when {
        policy.widthDp != null && policy.heightDp != null ->
            Modifier.size(policy.widthDp.dp, policy.heightDp.dp)
        constraintMaxWidthDp != null && constraintMaxHeightDp != null ->
            Modifier.widthIn(max = constraintMaxWidthDp).heightIn(max = constraintMaxHeightDp)
        else -> Modifier
    }

    // Each call of this lambda emits every image listed by resolvePrimaryTextCardImages. The tag
    // modifier is rebuilt for each image, so the URL tag never lands on the DFS image.
    val image: @Composable () -> Unit = {
        for (primaryImage in resolvePrimaryTextCardImages(imageUrl, dfsImageBitmap != null)) {
            var tagModifier: Modifier = Modifier
            when (primaryImage) {
                ZDTextCardPrimaryImage.Url -> {
                    if (urlImageTag != null) {
                        tagModifier = tagModifier.testTag(urlImageTag)
                    }
                    AsyncImage(
                        modifier = imageModifier.then(tagModifier),
                        model = imageUrl,
                        contentDescription = null,
                        contentScale = ContentScale.Fit,
                    )
                }

                ZDTextCardPrimaryImage.Dfs -> {
                    // The list only records that a bitmap was present; this check also smart-casts
                    // it for Image.
                    if (dfsImageBitmap != null) {
                        if (dfsImageTag != null) {
                            tagModifier = tagModifier.testTag(dfsImageTag)
                        }
                        Image(
                            bitmap = dfsImageBitmap,
                            contentDescription = null,
                            modifier = imageModifier.then(tagModifier),
                            contentScale = ContentScale.Fit,
                        )
                    }
                }
            }
        }
    }

    // Top and Bottom center both pieces horizontally in a Column, while Leading and Trailing
    // center them vertically in a Row.
    when (policy.placement) {
        ZDTextCardImagePlacement.Top ->
            Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
                image()
                textContent()
            }

        ZDTextCardImagePlacement.Bottom ->
            Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
                textContent()
                image()
            }

        ZDTextCardImagePlacement.Leading ->
            Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
                image()
                textContent()
            }

        ZDTextCardImagePlacement.Trailing ->
            Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
                // Only the trailing layout gives the text weight(1f, fill = false), letting long
                // text shrink so the image after it still gets room in the row.
                Box(modifier = Modifier.weight(1f, fill = false)) {
                    textContent()
                }
                image()
            }
    }
}

/**
 * Draws the card's value with an optional square indicator beside it, inside a ConstraintLayout so
 * the two can be chained. With Right alignment the value's end links to the indicator's start and
 * the indicator's end links to the parent's end, keeping the pair against the right edge. With
 * Left or Center the indicator simply follows the value's end. Clicks, link handling and the
 * larger 40sp font apply only in full view.
 */
@Composable
internal fun ZDValueText(
    modifier: Modifier,
    textCardData: KpiWidget,
    isFromFullView: Boolean,
    action: TextCardVudAction?,
) {
    ConstraintLayout(modifier = modifier) {
        val (valueRef, indicatorRef) = createRefs()
        val clickModifier =
            if (isFromFullView) {
                // Taps are disabled when the card has no data. Otherwise they load the VUD option
                // for the data key of the first operation, and a null action makes the tap do
                // nothing.
                Modifier.clickable(enabled = !textCardData.noData) {
                    action?.loadVudOption(textCardData.getDataKey(textCardData.operations.firstOp))
                }
            } else {
                Modifier
            }
        val textModifier =
            when (textCardData.valueAlign) {
                // A 3dp start padding applies only in Right alignment, where the value sits
                // directly before the indicator.
                Align.Right -> clickModifier.padding(start = 3.dp)
                Align.Left,
                Align.Center,
                -> clickModifier
            }
        // The URL-opening callback is passed only in full view, so compact cards never open links.
        val linkText =
            rememberWidgetLinkText(
                textCardData.value,
                textCardData.rawValue,
                if (isFromFullView) action?.let { it::openWidgetUrl } else null,
            )
        val valueTextStyle =
            TextStyle(
                fontSize = (if (isFromFullView) 40 else 22).sp,
                color = textCardData.valueColor.getZDWidgetTextColor(),
            )
        ZDAutoResizedText(
            textModifier
                .constrainAs(valueRef) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    when (textCardData.valueAlign) {
                        Align.Right -> end.linkTo(indicatorRef.start)
                        Align.Left -> start.linkTo(parent.start)
                        Align.Center -> centerHorizontallyTo(parent)
                    }
                }
                .wrapContentHeight(),
            textCardData.value,
            valueTextStyle,
            TextAlign.Center,
            fontSize = 8.sp,
            annotatedText = linkText,
        )
        // No enter or exit transition is used, so the indicator appears and disappears at once
        // when showKpi changes.
        AnimatedVisibility(
            visible = textCardData.showKpi,
            modifier = Modifier
                .constrainAs(indicatorRef) {
                    top.linkTo(valueRef.top)
                    bottom.linkTo(valueRef.bottom)
                    if (textCardData.valueAlign == Align.Right) {
                        end.linkTo(parent.end)
                    } else {
                        start.linkTo(valueRef.end)
                    }
                }
                .widthIn(min = 10.dp)
                .heightIn(min = 10.dp),
            enter = EnterTransition.None,
            exit = ExitTransition.None,
        ) {
            // The indicator is filled with the value's color: 16dp in full view, 10dp otherwise.
            Box(
                modifier = Modifier
                    .size(if (isFromFullView) 16.dp else 10.dp)
                    .background(textCardData.valueColor.getZDWidgetTextColor()),
            )
        }
    }
}

/**
 * Builds the full text card, with or without a primary image. The measured content height is
 * divided by the number of text rows so each row gets an equal share. Whenever the card is
 * positioned, its height is compared with a threshold chosen by which extra texts exist. The
 * result switches padding and maxLines to a compact form, which takes effect on the next
 * recomposition.
 */
@Composable
fun ZDWidgetTextView(
    modifier: Modifier,
    textCardData: KpiWidget,
    isFromFullView: Boolean = false,
    zdTextCardVudAction: TextCardVudAction? = null,
    zdReportMeta: ReportMeta? = null,
    imageFetcherProvider: ImageFetcher? = null,
) {
    // Starts at 2 because the value always takes two row heights, and each present label adds one.
    // With a label and both extra labels the count reaches 5, so a 150dp content height gives 30dp
    // rows and a 60dp value.
    var textLineCount = 2

    // True only when the second label is enabled and non-empty. It controls the text row drawn
    // under the value, not any image.
    val hasSecondaryImage = textCardData.hasSecondLabel && textCardData.secondLabel != ""
    // True only when the third label is enabled and non-empty. Its row sits under the second
    // label, or under the value when there is no second label.
    val hasInlineValueText = textCardData.hasThirdLabel && textCardData.thirdLabel != ""
    // The first operation's name, shown above its value.
    val hasLabel = textCardData.label != ""

    if (hasLabel) {
        textLineCount++
    }
    if (hasSecondaryImage) {
        textLineCount++
    }
    if (hasInlineValueText) {
        textLineCount++
    }
    // Cards at or below this height use the compact horizontal padding
    val scale: Dp = if (hasSecondaryImage && hasInlineValueText) {
        80.dp
    } else if (!hasInlineValueText && !hasSecondaryImage) {
        60.dp
    } else {
        75.dp
    }

    // Compact-mode flag set from the measured height. It shrinks horizontal padding from 15dp to
    // 5dp and limits every extra text to one line. It starts false, so the first frame always uses
    // the wide layout.
    var scale2 by remember { mutableStateOf(false) }
    // Maps the value alignment onto the box's content alignment, so the whole text block, with or
    // without its image, is placed left, right or centered in the card.
    val valueTextAlign =
        when (textCardData.valueAlign) {
            Align.Right -> Alignment.CenterEnd
            Align.Left -> Alignment.CenterStart
            Align.Center -> Alignment.Center
        }

    BoxWithConstraints(
        modifier = modifier
            .onGloballyPositioned { coordinates ->
                scale2 = coordinates.size.height.toDp().dp <= scale
            }
            .background(textCardData.backgroundColor.getZDWidgetTextColor(true))
            .padding(horizontal = if (scale2) 5.dp else 15.dp),
        contentAlignment = valueTextAlign,
    ) {
        // With a 120dp content height and both extra texts, textLineCount is 4, so each line is
        // 30dp tall and the value takes two of them.
        val lineHeight = maxHeight / textLineCount
        // When widgetLayout is null, no DFS request and no primary image policy are made, so the
        // card shows text only.
        val imageConfig = textCardData.widgetLayout
        val primaryImageUrl = imageConfig?.opr1Url
        val primaryDfsImageReq =
            remember(imageConfig, zdReportMeta) {
                buildTextCardDfsImageRequest(imageConfig, zdReportMeta)
            }
        var primaryDfsImageBitmap by remember { mutableStateOf<ImageBitmap?>(null) }
        // Keyed on the request's fields and the fetcher rather than the request object, so an
        // equal rebuilt request does not refetch. A key change cancels the running load and starts
        // a new one, and without a request or fetcher the bitmap is reset to null.
        LaunchedEffect(
            primaryDfsImageReq?.objId,
            primaryDfsImageReq?.dfsId,
            primaryDfsImageReq?.dashboardId,
            primaryDfsImageReq?.reportId,
            primaryDfsImageReq?.dbId,
            imageFetcherProvider,
        ) {
            primaryDfsImageBitmap =
                if (primaryDfsImageReq != null && imageFetcherProvider != null) {
                    loadTextCardDfsImageBitmap(primaryDfsImageReq, imageFetcherProvider)
                } else {
                    null
                }
        }
        DisposableEffect(
            primaryDfsImageReq?.objId,
            primaryDfsImageReq?.dfsId,
            primaryDfsImageReq?.dashboardId,
            primaryDfsImageReq?.reportId,
            primaryDfsImageReq?.dbId,
        ) {
            // Clears the bitmap whenever the request keys change or the card leaves composition,
            // so an earlier image is not shown while the new load runs.
            onDispose {
                primaryDfsImageBitmap = null
            }
        }
        // Recomputed on every recomposition. It becomes non-null once a config exists and either
        // the URL is non-blank or the DFS bitmap has arrived, so a DFS-only card first renders
        // text alone and switches to the image layout after loading.
        val primaryImagePolicy =
            resolvePrimaryTextCardImageRenderPolicy(
                imageUrl = primaryImageUrl,
                dfsImageBitmap = primaryDfsImageBitmap,
                imageConfig = imageConfig,
                isFromFullView = isFromFullView,
            )

        // Stacks the label, value and extra texts top to bottom, each pinned below the previous
        // present element and centered horizontally. Every row is one lineHeight tall except the
        // value, which takes two.
        val textContent: @Composable () -> Unit = {
            ConstraintLayout(modifier = Modifier.wrapContentWidth().wrapContentHeight()) {
                val (labelRef, valueRef, secondaryRef, tertiaryRef) = createRefs()
                if (hasLabel) {
                    BasicText(
                        text = textCardData.label,
                        modifier = Modifier
                            .constrainAs(labelRef) {
                                top.linkTo(parent.top)
                                centerHorizontallyTo(parent)
                            }
                            .height(lineHeight),
                        style = TextStyle(color = textCardData.labelColor.getZDWidgetTextColor()),
                        maxLines = if (scale2) 1 else 2,
                    )
                }
                ZDValueText(
                    modifier = Modifier
                        .constrainAs(valueRef) {
                            // Without a label, the value starts at the top of the layout.
                            top.linkTo(if (hasLabel) labelRef.bottom else parent.top)
                            centerHorizontallyTo(parent)
                        }
                        .height(lineHeight * 2),
                    textCardData = textCardData,
                    isFromFullView = isFromFullView,
                    action = zdTextCardVudAction,
                )
                if (hasSecondaryImage) {
                    BasicText(
                        text = textCardData.secondLabel.orEmpty(),
                        modifier = Modifier
                            .constrainAs(secondaryRef) {
                                top.linkTo(valueRef.bottom)
                                centerHorizontallyTo(parent)
                            }
                            .height(lineHeight),
                        style = TextStyle(color = textCardData.valueColor.getZDWidgetTextColor()),
                        maxLines = if (scale2) 1 else 2,
                    )
                }
                if (hasInlineValueText) {
                    BasicText(
                        text = textCardData.thirdLabel.orEmpty(),
                        modifier = Modifier
                            .constrainAs(tertiaryRef) {
                                top.linkTo(if (hasSecondaryImage) secondaryRef.bottom else valueRef.bottom)
                                centerHorizontallyTo(parent)
                            }
                            .height(lineHeight),
                        style = TextStyle(color = textCardData.valueColor.getZDWidgetTextColor()),
                        maxLines = if (scale2) 1 else 2,
                    )
                }
            }
        }

        // With no policy, the text is drawn alone with no image wrapper.
        if (primaryImagePolicy != null) {
            // The DFS tag appends the request's dfsId to the prefix. In auto sizing the caps come
            // from the card's content size: a 300dp by 120dp area gives about 100dp of maximum
            // width and 100dp of maximum height.
            ZDTextWithImage(
                imageUrl = primaryImageUrl ?: "",
                policy = primaryImagePolicy,
                textContent = textContent,
                dfsImageBitmap = primaryDfsImageBitmap,
                urlImageTag = ZD_TEXT_CARD_PRIMARY_URL_IMAGE_TAG,
                dfsImageTag = "${ZD_TEXT_CARD_PRIMARY_DFS_IMAGE_TAG_PREFIX}_${primaryDfsImageReq?.dfsId}",
                constraintMaxWidthDp =
                    primaryImagePolicy.maxWidthFraction?.let { maxWidthFraction -> maxWidth * maxWidthFraction },
                constraintMaxHeightDp =
                    primaryImagePolicy.maxHeightFraction?.let { maxHeightFraction -> maxHeight * maxHeightFraction },
            )
        } else {
            textContent()
        }
    }
}

/**
 * The same color provider is passed for both theme arguments, so primary and secondary colors come
 * from one source chosen by isNightMode.
 */
fun createInlineWidgetReportViewTheme(isNightMode: Boolean): ReportViewTheme {
    val provider = createTooltipColorProviderStandard(isNightMode)
    return ReportViewTheme(provider, provider)
}

/**
 * Builds a DFS request only when the config and every id are present and valid. Checks run in the
 * order dfsId, configId, dashboardId, reportId, workspaceId. The first failure logs which id was
 * missing and returns null, so later ids are never checked. The ids are then passed in the order
 * configId, dfsId, dashboardId, reportId, workspaceId.
 */
internal fun buildTextCardDfsImageRequest(
    imageConfig: TextCardImageConfig?,
    zdReportMeta: ReportMeta?,
): DfsImageRequest? {
    if (imageConfig == null) {
        return null
    }

    val dfsId = validTextCardDfsId(imageConfig.dfsId)
    if (dfsId == null) {
        Logger2.tag(MODULE)
        Logger2.log("buildTextCardDfsImageRequest: skipped — dfsId is null or invalid")
        return null
    }

    val configId = validTextCardDfsId(zdReportMeta?.configId)
    if (configId == null) {
        Logger2.tag(MODULE)
        Logger2.log("buildTextCardDfsImageRequest: skipped — configId is null or invalid (zdReportMeta=$zdReportMeta)")
        return null
    }

    val dashboardId = validTextCardDfsId(zdReportMeta?.dashboardId)
    if (dashboardId == null) {
        Logger2.tag(MODULE)
        Logger2.log("buildTextCardDfsImageRequest: skipped — dashboardId is null or invalid")
        return null
    }

    val reportId = validTextCardDfsId(zdReportMeta?.reportId)
    if (reportId == null) {
        Logger2.tag(MODULE)
        Logger2.log("buildTextCardDfsImageRequest: skipped — reportId is null or invalid")
        return null
    }

    val workspaceId = validTextCardDfsId(zdReportMeta?.workspaceId)
    if (workspaceId == null) {
        Logger2.tag(MODULE)
        Logger2.log("buildTextCardDfsImageRequest: skipped — workspaceId is null or invalid")
        return null
    }

    return DfsImageRequest(configId, dfsId, dashboardId, reportId, workspaceId)
}

/**
 * An id counts as valid only when it is positive, so 0 and negatives become null.
 */
private fun validTextCardDfsId(id: Long?): Long? = id?.takeIf { it > 0L }

/**
 * String ids must parse as a Long and be positive: "42" gives 42, while "0" or "abc" give null.
 */
private fun validTextCardDfsId(id: String?): Long? = id?.toLongOrNull()?.let { validTextCardDfsId(it) }

/**
 * Resolves a card color. An explicit transparent color stays transparent only when isPrimary is
 * true, as for the card background. For text, transparent falls back to the user's preferred font
 * color and then to the theme's primary text color. A null color takes the same fallback chain
 * whatever isPrimary is.
 */
@Composable
internal fun ZDColor?.getZDWidgetTextColor(isPrimary: Boolean = false): Color =
    if (ZDColor.TRANSPARENT == this) {
        if (isPrimary) {
            Color.Transparent
        } else {
            LocalReportViewThemeProvider.current.primaryColors.userPreferredFontColor?.toComposeColor()
                ?: LocalReportViewThemeProvider.current.secondaryColors.primaryTextColor.toComposeColor()
        }
    } else {
        this?.toComposeColor()
            ?: LocalReportViewThemeProvider.current.primaryColors.userPreferredFontColor?.toComposeColor()
            ?: LocalReportViewThemeProvider.current.secondaryColors.primaryTextColor.toComposeColor()
    }

/**
 * Primary slots delegate with no bitmap, so only a non-blank URL can produce a policy there. Any
 * other slot needs both a non-blank URL and a config, and always gets a fixed square image leading
 * an inline label.
 */
internal fun resolveTextCardImageRenderPolicy(
    imageUrl: String?,
    imageConfig: TextCardImageConfig?,
    slot: ZDTextCardImageSlot,
    isFromFullView: Boolean,
): ZDTextCardImageRenderPolicy? {
    if (slot == ZDTextCardImageSlot.Primary) {
        return resolvePrimaryTextCardImageRenderPolicy(
            imageUrl = imageUrl,
            dfsImageBitmap = null,
            imageConfig = imageConfig,
            isFromFullView = isFromFullView,
        )
    }
    if (imageUrl.isNullOrBlank() || imageConfig == null) {
        return null
    }
    return ZDTextCardImageRenderPolicy(
        placement = ZDTextCardImagePlacement.Leading,
        host = ZDTextCardImageHost.InlineLabel,
        widthDp = SECONDARY_TEXT_CARD_IMAGE_SIZE_DP,
        heightDp = SECONDARY_TEXT_CARD_IMAGE_SIZE_DP,
    )
}

/**
 * The URL image is listed, and so drawn, before the DFS image; either, both or neither may be
 * present.
 */
internal fun resolvePrimaryTextCardImages(
    imageUrl: String?,
    hasDfsImage: Boolean,
): List<ZDTextCardPrimaryImage> =
    buildList {
        if (!imageUrl.isNullOrBlank()) {
            add(ZDTextCardPrimaryImage.Url)
        }
        if (hasDfsImage) {
            add(ZDTextCardPrimaryImage.Dfs)
        }
    }

/**
 * Fixed eight-byte header that isPngImageBytes compares against the start of the data.
 */
private val PNG_SIGNATURE = byteArrayOf(
    0x89.toByte(),
    'P'.code.toByte(),
    'N'.code.toByte(),
    'G'.code.toByte(),
    '\r'.code.toByte(),
    '\n'.code.toByte(),
    0x1A,
    '\n'.code.toByte(),
)

/**
 * Reads the first six bytes as text and accepts either of the two GIF headers; shorter arrays are
 * rejected before reading.
 */
private fun isGifImageBytes(bytes: ByteArray): Boolean =
    bytes.size >= 6 &&
        bytes.decodeToString(endIndex = 6).let { header ->
            header == "GIF87a" || header == "GIF89a"
        }

/**
 * Requires the three leading bytes to match fixed values; the size check keeps the index reads in
 * range.
 */
private fun isJpegImageBytes(bytes: ByteArray): Boolean =
    bytes.size >= 3 &&
        bytes[0] == 0xFF.toByte() &&
        bytes[1] == 0xD8.toByte() &&
        bytes[2] == 0xFF.toByte()

/**
 * Compares byte by byte only after confirming the data is at least as long as the signature, so
 * short input returns false instead of throwing.
 */
private fun isPngImageBytes(bytes: ByteArray): Boolean =
    bytes.size >= PNG_SIGNATURE.size &&
        PNG_SIGNATURE.indices.all { bytes[it] == PNG_SIGNATURE[it] }

/**
 * Checks headers only: matching bytes do not guarantee that the rest decodes, which BitmapFactory
 * checks later.
 */
fun isSupportedTextCardDfsImageBytes(bytes: ByteArray): Boolean =
    isPngImageBytes(bytes) ||
        isJpegImageBytes(bytes) ||
        isGifImageBytes(bytes) ||
        isWebpImageBytes(bytes)

/**
 * Checks bytes 0 to 3 and 8 to 11; bytes 4 to 7 are not examined.
 */
private fun isWebpImageBytes(bytes: ByteArray): Boolean =
    bytes.size >= 12 &&
        bytes.decodeToString(endIndex = 4) == "RIFF" &&
        bytes.decodeToString(8, 12) == "WEBP"

/**
 * Returns null unless there is a config and an image, either a non-blank URL or a loaded bitmap.
 * OriginalSizing gives no fixed size, only fractions of the card size that ZDWidgetTextView
 * applies. Any other mode uses the configured width and height, doubled in full view: a width of
 * 50 gives 50dp on the card and 100dp in full view.
 */
internal fun resolvePrimaryTextCardImageRenderPolicy(
    imageUrl: String?,
    dfsImageBitmap: ImageBitmap?,
    imageConfig: TextCardImageConfig?,
    isFromFullView: Boolean,
): ZDTextCardImageRenderPolicy? {
    val config = imageConfig ?: return null
    val hasPrimaryImage = !imageUrl.isNullOrBlank() || dfsImageBitmap != null
    if (!hasPrimaryImage) {
        return null
    }

    val autoSizing = config.imageSizeMode == OriginalSizing
    val scale = if (isFromFullView) 2 else 1
    return ZDTextCardImageRenderPolicy(
        placement = toTextCardImagePlacement(config.imgPosition),
        host = ZDTextCardImageHost.WholeCard,
        maxWidthFraction = if (autoSizing) AUTO_PRIMARY_IMAGE_MAX_WIDTH_FRACTION else null,
        maxHeightFraction = if (autoSizing) AUTO_PRIMARY_IMAGE_MAX_HEIGHT_FRACTION else null,
        widthDp = if (autoSizing) null else config.width * scale,
        heightDp = if (autoSizing) null else config.height * scale,
    )
}

/**
 * Matching is exact and case-sensitive, so any other value, such as "Left" or "center", falls back
 * to Leading.
 */
private fun toTextCardImagePlacement(value: String): ZDTextCardImagePlacement =
    when (value) {
        "left" -> ZDTextCardImagePlacement.Leading
        "right" -> ZDTextCardImagePlacement.Trailing
        "top" -> ZDTextCardImagePlacement.Top
        "bottom" -> ZDTextCardImagePlacement.Bottom
        else -> ZDTextCardImagePlacement.Leading
    }

/**
 * The header is checked first, so unsupported bytes never reach BitmapFactory; a null from
 * decodeByteArray also yields null.
 */
fun toSupportedTextCardDfsImageBitmap(bytes: ByteArray): ImageBitmap? {
    if (!isSupportedTextCardDfsImageBytes(bytes)) {
        return null
    }
    val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return null
    return bitmap.asImageBitmap()
}

private const val MODULE = "ZDWidgetTextCard"
/**
 * Auto-sizing caps as fractions of the card's content width and height; 0.33333334 of 300dp is
 * about 100dp.
 */
private const val AUTO_PRIMARY_IMAGE_MAX_WIDTH_FRACTION = 0.33333334f
private const val AUTO_PRIMARY_IMAGE_MAX_HEIGHT_FRACTION = 0.8333333f
/**
 * Edge length in dp of the fixed square used for non-primary slot images.
 */
private const val SECONDARY_TEXT_CARD_IMAGE_SIZE_DP = 16

/**
 * Tags applied with testTag to the rendered images; the DFS tag is a prefix completed with the
 * request's dfsId.
 */
const val ZD_TEXT_CARD_PRIMARY_URL_IMAGE_TAG = "zd_text_card_primary_url_image"
const val ZD_TEXT_CARD_PRIMARY_DFS_IMAGE_TAG_PREFIX = "zd_text_card_primary_dfs_image"
const val ZD_TEXT_CARD_SECONDARY_URL_IMAGE_TAG = "zd_text_card_secondary_url_image"
