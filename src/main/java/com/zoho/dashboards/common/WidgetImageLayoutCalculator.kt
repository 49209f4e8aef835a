/*
 * Works out where a widget image sits beside a bullet, dial or full-dial chart, and how much chart
 * content must shrink to make room for it. calculate is the main path: it sizes the image with
 * requestedImageSize, removes that size plus gutters from the content with reserveContent (unless
 * the caller already did), places the image in the freed strip with placeImage, and for a reserved
 * full dial may switch a top or bottom image to a side. reservedOffsetDp gives the same
 * reservation in dp without density, and bindingKey builds a string that changes whenever any
 * input affecting the image changes. All pixel values are dp multiplied by the density passed in.
 */
package com.zoho.dashboards.common

import unnamed.BottomImagePosition
import unnamed.CenterImagePosition
import unnamed.ImagePosition
import unnamed.ImagePositionRight
import unnamed.ImagePositionTop
import unnamed.AssociatedImageSource
import unnamed.DfsId
import unnamed.DirectUrl
import unnamed.WidgetImageConfig

object WidgetImageLayoutCalculator {
    /**
     * Size in dp on both axes when the config does not set its own size.
     */
    private const val DEFAULT_IMAGE_SIZE_DP = 32f
    /**
     * Gap in dp kept on each side of the image; reservations subtract it twice.
     */
    private const val GUTTER_PADDING_DP = 6f
    /**
     * An auto-sized image may take at most a third of the container width.
     */
    private const val AUTO_IMAGE_MAX_WIDTH_RATIO = 1f / 3f
    /**
     * Top or bottom auto-sized images are also capped at a quarter of the container height.
     */
    private const val AUTO_EDGE_IMAGE_MAX_HEIGHT_RATIO = 1f / 4f
    /**
     * Kept clear above and below an auto-sized image, so the height cap is container height minus
     * 48 dp times density.
     */
    private const val AUTO_IMAGE_VERTICAL_INSET_DP = 24f
    /**
     * A side placement must cover more than twice the top or bottom image area before the
     * full-dial switch in calculate takes it.
     */
    private const val FULL_DIAL_SIDE_FALLBACK_AREA_RATIO = 2f

    /**
     * The when has no else branch, so it lists every chart type; calculate, reservedOffsetDp and
     * bindingKey all check this before doing any work.
     */
    fun supports(chartType: WidgetImageChartType): Boolean = when (chartType) {
        WidgetImageChartType.Bullet,
        WidgetImageChartType.Dial,
        WidgetImageChartType.FullDial,
        -> true
    }

    /**
     * Returns null when the chart is unsupported, there is no config, or the source is of an
     * unlisted kind; otherwise it returns every field that affects the image joined with "|", with
     * nulls written as empty text.
     */
    fun bindingKey(
        chartType: WidgetImageChartType,
        imageConfig: WidgetImageConfig?,
        dashboardId: String?,
        configId: String?,
        workspaceId: String? = null,
        reportId: String? = null,
        orgId: Long? = null,
    ): String? {
        if (!supports(chartType) || imageConfig == null) return null

        // DfsId sources also carry dashboard, config and workspace ids in the source part, so the
        // same dfs id under another dashboard gives a different key.
        val source = when (val imageSource = imageConfig.source) {
            is DirectUrl -> "direct:${imageSource.url}"
            is AssociatedImageSource -> "associated:${imageSource.url}"
            is DfsId -> "dfs:${dashboardId.orEmpty()}:${configId.orEmpty()}:${workspaceId.orEmpty()}:${imageSource.dfsId}"
            else -> return null
        }
        return listOf(
            chartType.name,
            source,
            imageConfig.dfsId.orEmpty(),
            dashboardId.orEmpty(),
            configId.orEmpty(),
            workspaceId.orEmpty(),
            reportId.orEmpty(),
            orgId?.toString().orEmpty(),
            bindingPositionKey(imageConfig.position),
            imageConfig.width.toString(),
            imageConfig.height.toString(),
            imageConfig.userDefImgSize.toString(),
            imageConfig.usesOriginalSize.toString(),
        ).joinToString("|")
    }

    /**
     * Gives the space to reserve in dp, before density. With no user-defined size this is 32 + 2 ×
     * 6 = 44 dp on the side chosen by the position.
     */
    fun reservedOffsetDp(
        chartType: WidgetImageChartType,
        imageConfig: WidgetImageConfig?,
    ): WidgetImageReservedOffsetDp? {
        if (!supports(chartType) || imageConfig == null) return null

        val imageWidthDp = if (imageConfig.userDefImgSize) imageConfig.width.toFloat() else DEFAULT_IMAGE_SIZE_DP
        val imageHeightDp = if (imageConfig.userDefImgSize) imageConfig.height.toFloat() else DEFAULT_IMAGE_SIZE_DP
        val offsetWidth = imageWidthDp + GUTTER_PADDING_DP * 2
        val offsetHeight = imageHeightDp + GUTTER_PADDING_DP * 2
        return when (imageConfig.position) {
            CenterImagePosition -> WidgetImageReservedOffsetDp(left = offsetWidth)
            ImagePositionRight -> WidgetImageReservedOffsetDp(right = offsetWidth)
            ImagePositionTop -> WidgetImageReservedOffsetDp(top = offsetHeight)
            BottomImagePosition -> WidgetImageReservedOffsetDp(bottom = offsetHeight)
        }
    }

    /**
     * When the chart is unsupported or there is no config, content is returned untouched, with no
     * image bounds and no effective position.
     */
    fun calculate(request: WidgetImageLayoutRequest): WidgetImageLayoutResult {
        if (!supports(request.chartType) || request.imageConfig == null) {
            return WidgetImageLayoutResult(
                content = request.content,
                reservedContent = request.content,
                imageBounds = null,
            )
        }

        val requestedSize = requestedImageSize(
            imageConfig = request.imageConfig,
            density = request.density,
            bitmapSize = request.bitmapSize,
            container = request.container,
        )
        // When the caller has already shrunk the content, reserving again would subtract the image
        // twice.
        val reservedContent = if (request.contentAlreadyReserved) {
            request.content
        } else {
            reserveContent(request.content, requestedSize, request.imageConfig.position, request.density)
        }
        // An explicit placement area overrides the reserved content as the edge the image is
        // placed against.
        val placementBounds = request.placementBounds ?: reservedContent
        val imageBounds = placeImage(
            container = request.container,
            placementBounds = placementBounds,
            requestedSize = requestedSize,
            bitmapSize = request.bitmapSize,
            imagePosition = request.imageConfig.position,
            density = request.density,
            usesOriginalAssociatedSize = request.imageConfig.usesOriginalSize &&
                request.imageConfig.source is AssociatedImageSource,
        )

        var resolvedPosition = request.imageConfig.position
        var resolvedImageBounds = imageBounds
        // On a full dial whose content is already reserved, a side placement replaces a top/bottom one
        // when its image area is clearly larger.
        if (
            request.chartType == WidgetImageChartType.FullDial &&
            request.contentAlreadyReserved &&
            (
                    request.imageConfig.position == ImagePositionTop ||
                            request.imageConfig.position == BottomImagePosition
                    )
        ) {
            // Sizes each candidate with its own position, because auto-sized images get a lower
            // height cap at top and bottom than at the sides.
            fun imageAt(candidate: ImagePosition): WidgetImageRect? =
                placeImage(
                    container = request.container,
                    placementBounds = placementBounds,
                    requestedSize = requestedImageSize(
                        imageConfig = request.imageConfig.copy(position = candidate),
                        density = request.density,
                        bitmapSize = request.bitmapSize,
                        container = request.container,
                    ),
                    bitmapSize = request.bitmapSize,
                    imagePosition = candidate,
                    density = request.density,
                    usesOriginalAssociatedSize = request.imageConfig.usesOriginalSize &&
                            request.imageConfig.source is AssociatedImageSource,
                )

            // Candidates for which placeImage finds no room are dropped before comparison.
            val alternatives = listOf(CenterImagePosition, ImagePositionRight).mapNotNull { candidate ->
                imageAt(candidate)?.let { candidate to it }
            }
            val largestAlternative = alternatives.maxByOrNull { it.second.width() * it.second.height() }
            // A missing top or bottom image counts as area 0, so any side candidate with positive
            // area wins.
            val topArea = imageBounds?.run { width() * height() } ?: 0f
            // Example: a top image of 100 × 40 px has area 4000, so a side candidate replaces it
            // only if its area exceeds 8000.
            if (
                largestAlternative != null &&
                largestAlternative.second.width() * largestAlternative.second.height() >
                topArea * FULL_DIAL_SIDE_FALLBACK_AREA_RATIO
            ) {
                resolvedPosition = largestAlternative.first
                resolvedImageBounds = largestAlternative.second
            }
        }
        return WidgetImageLayoutResult(
            content = request.content,
            reservedContent = reservedContent,
            imageBounds = resolvedImageBounds,
            effectivePosition = resolvedPosition,
        )
    }

    /**
     * Splits the image rectangle into two equal halves along the long axis, with a gap between
     * them. Example: height 100, density 2: gutter 12, insetY = min(12, 25) = 12, each half is 44
     * tall, and the halves run from centerY − 50 to −6 and from +6 to +50, clamped to the
     * container.
     */
    fun pairedBounds(
        imageBounds: WidgetImageRect,
        position: ImagePosition,
        container: WidgetImageRect,
        density: Float,
    ): Pair<WidgetImageRect, WidgetImageRect> {
        val gutter = GUTTER_PADDING_DP * density
        return when (position) {
            CenterImagePosition, ImagePositionRight -> {
                val insetY = minOf(gutter, imageBounds.height() / 4f)
                val dialHeight = (imageBounds.height() - insetY).coerceAtLeast(0f) / 2f
                val dialTop = (imageBounds.centerY() - dialHeight - insetY / 2f).coerceAtLeast(container.top)
                val dialBottom = (imageBounds.centerY() + dialHeight + insetY / 2f).coerceAtMost(container.bottom)
                // The second half is measured back from the clamped far edge, so both halves keep
                // the same height even after clamping.
                imageBounds.copy(top = dialTop, bottom = dialTop + dialHeight) to
                        imageBounds.copy(top = dialBottom - dialHeight, bottom = dialBottom)
            }

            ImagePositionTop, BottomImagePosition -> {
                val insetX = minOf(gutter, imageBounds.width() / 4f)
                val dialWidth = (imageBounds.width() - insetX).coerceAtLeast(0f) / 2f
                val dialLeft = (imageBounds.centerX() - dialWidth - insetX / 2f).coerceAtLeast(container.left)
                val dialRight = (imageBounds.centerX() + dialWidth + insetX / 2f).coerceAtMost(container.right)
                imageBounds.copy(left = dialLeft, right = dialLeft + dialWidth) to
                        imageBounds.copy(left = dialRight - dialWidth, right = dialRight)
            }
        }
    }

    /**
     * Scales the bitmap to fit inside the bounds while keeping its aspect ratio, and centres it
     * there; this can scale up as well as down.
     */
    fun fitBitmapInBounds(bitmap: WidgetImageBitmapSize, bounds: WidgetImageRect): WidgetImageRect {
        val size = aspectFit(bitmap, WidgetImageSize(bounds.width(), bounds.height()))
        return WidgetImageRect(
            left = bounds.centerX() - size.width / 2f,
            top = bounds.centerY() - size.height / 2f,
            right = bounds.centerX() + size.width / 2f,
            bottom = bounds.centerY() + size.height / 2f,
        )
    }

    /**
     * Moves only the edge on the image's side inward by the image size plus two gutters;
     * CenterImagePosition takes from the left edge. The result can be inverted if the content is
     * smaller than that.
     */
    private fun reserveContent(
        content: WidgetImageRect,
        requestedSize: WidgetImageSize,
        imagePosition: ImagePosition,
        density: Float,
    ): WidgetImageRect {
        val gutter = GUTTER_PADDING_DP * density
        return when (imagePosition) {
            CenterImagePosition -> content.copy(left = content.left + requestedSize.width + gutter * 2)
            ImagePositionRight -> content.copy(right = content.right - requestedSize.width - gutter * 2)
            ImagePositionTop -> content.copy(top = content.top + requestedSize.height + gutter * 2)
            BottomImagePosition -> content.copy(bottom = content.bottom - requestedSize.height - gutter * 2)
        }
    }

    /**
     * Returns null when there is no room between the placement area and the container on the
     * chosen side, or when the image size is zero.
     */
    private fun placeImage(
        container: WidgetImageRect,
        placementBounds: WidgetImageRect,
        requestedSize: WidgetImageSize,
        bitmapSize: WidgetImageBitmapSize?,
        imagePosition: ImagePosition,
        density: Float,
        usesOriginalAssociatedSize: Boolean,
    ): WidgetImageRect? {
        // When the bitmap is known, the requested box is narrowed to the bitmap's aspect ratio
        // first.
        val sourceSize = requestedSize.let { size ->
            bitmapSize?.let { aspectFit(it, size) } ?: size
        }
        val gutter = GUTTER_PADDING_DP * density
        val availableSpace = when (imagePosition) {
            CenterImagePosition -> placementBounds.left - container.left
            ImagePositionRight -> container.right - placementBounds.right
            ImagePositionTop -> placementBounds.top - container.top
            BottomImagePosition -> container.bottom - placementBounds.bottom
        }.coerceAtLeast(0f)
        if (availableSpace <= 0f || sourceSize.width <= 0f || sourceSize.height <= 0f) return null

        // The inset is at most a quarter of the strip, so narrow strips are not swallowed by the
        // gutter. Example: strip 100 px at density 2 gives inset min(12, 25) = 12 and 88 px of
        // usable depth.
        val edgeInset = minOf(gutter, availableSpace / 4f)
        val availableSize = when (imagePosition) {
            CenterImagePosition, ImagePositionRight ->
                WidgetImageSize(width = availableSpace - edgeInset, height = container.height())

            ImagePositionTop, BottomImagePosition ->
                WidgetImageSize(width = container.width(), height = availableSpace - edgeInset)
        }
        // Scale is capped at 1, so the image only ever shrinks to fit the strip and never grows
        // beyond its requested size.
        val scale = minOf(
            1f,
            availableSize.width / sourceSize.width,
            availableSize.height / sourceSize.height,
        )
        val requestedOnScreen = WidgetImageSize(sourceSize.width * scale, sourceSize.height * scale)
        // Each case puts the image against the placement edge, separated by the inset; side images
        // are centred vertically and top and bottom images horizontally on the placement area.
        val bounds = when (imagePosition) {
            CenterImagePosition -> {
                val right = placementBounds.left - edgeInset
                val left = right - requestedOnScreen.width
                val centerY = verticalCenter(container, placementBounds, imagePosition, usesOriginalAssociatedSize)
                WidgetImageRect(left, centerY - requestedOnScreen.height / 2f, right, centerY + requestedOnScreen.height / 2f)
            }

            ImagePositionRight -> {
                val left = placementBounds.right + edgeInset
                val right = left + requestedOnScreen.width
                val centerY = verticalCenter(container, placementBounds, imagePosition, usesOriginalAssociatedSize)
                WidgetImageRect(left, centerY - requestedOnScreen.height / 2f, right, centerY + requestedOnScreen.height / 2f)
            }

            ImagePositionTop -> {
                val bottom = placementBounds.top - edgeInset
                val top = bottom - requestedOnScreen.height
                WidgetImageRect(
                    placementBounds.centerX() - requestedOnScreen.width / 2f,
                    top,
                    placementBounds.centerX() + requestedOnScreen.width / 2f,
                    bottom,
                )
            }

            BottomImagePosition -> {
                val top = placementBounds.bottom + edgeInset
                val bottom = top + requestedOnScreen.height
                WidgetImageRect(
                    placementBounds.centerX() - requestedOnScreen.width / 2f,
                    top,
                    placementBounds.centerX() + requestedOnScreen.width / 2f,
                    bottom,
                )
            }
        }
        // Shifts the image back inside the container on any overflowing side; it is never resized.
        return bounds.clampInside(container)
    }

    // Side images of an associated source at original size are centred on the container instead of the placement bounds.
    private fun verticalCenter(
        container: WidgetImageRect,
        placementBounds: WidgetImageRect,
        imagePosition: ImagePosition,
        usesOriginalAssociatedSize: Boolean,
    ): Float =
        if (usesOriginalAssociatedSize &&
            (imagePosition == CenterImagePosition || imagePosition == ImagePositionRight)
        ) {
            container.centerY()
        } else {
            placementBounds.centerY()
        }

    /**
     * Shifts the rectangle without changing its size. When it is wider or taller than the
     * container, the left or top check comes first, so that edge lines up and the far edge still
     * overflows.
     */
    private fun WidgetImageRect.clampInside(container: WidgetImageRect): WidgetImageRect {
        val dx = when {
            left < container.left -> container.left - left
            right > container.right -> container.right - right
            else -> 0f
        }
        val dy = when {
            top < container.top -> container.top - top
            bottom > container.bottom -> container.bottom - bottom
            else -> 0f
        }
        return copy(left = left + dx, top = top + dy, right = right + dx, bottom = bottom + dy)
    }

    // Associated images at original size and direct images without a user-defined size take their size from the bitmap.
    private fun usesDecodedAutoSize(imageConfig: WidgetImageConfig): Boolean {
        val source = imageConfig.source
        return source is AssociatedImageSource && imageConfig.usesOriginalSize ||
            source is DirectUrl && !imageConfig.userDefImgSize
    }

    /**
     * Auto-sized images are measured in bitmap pixels capped by the container, with no density
     * applied; all other cases use dp times density.
     */
    private fun requestedImageSize(
        imageConfig: WidgetImageConfig,
        density: Float,
        bitmapSize: WidgetImageBitmapSize?,
        container: WidgetImageRect,
    ): WidgetImageSize {
        // Auto sizing needs the decoded bitmap; until it is known, the dp size below is used, so
        // the result can change once the bitmap is loaded.
        if (usesDecodedAutoSize(imageConfig) && bitmapSize != null) {
            val intrinsicWidth = bitmapSize.width.toFloat()
            val intrinsicHeight = bitmapSize.height.toFloat()
            val maxAutoWidth = (container.width() * AUTO_IMAGE_MAX_WIDTH_RATIO).coerceAtLeast(0f)
            val maxAutoHeight = (container.height() - AUTO_IMAGE_VERTICAL_INSET_DP * 2 * density).coerceAtLeast(0f)
            // Example: container 300 × 200, density 2, bitmap 400 × 100 at the top: width cap 100,
            // height cap min(200 − 96, 50) = 50, and aspectFit gives 100 × 25.
            val autoMaxHeight = when (imageConfig.position) {
                CenterImagePosition, ImagePositionRight -> maxAutoHeight
                ImagePositionTop, BottomImagePosition -> minOf(maxAutoHeight, container.height() * AUTO_EDGE_IMAGE_MAX_HEIGHT_RATIO)
            }
            return aspectFit(
                bitmapSize,
                WidgetImageSize(
                    width = minOf(intrinsicWidth, maxAutoWidth),
                    height = minOf(intrinsicHeight, autoMaxHeight),
                ),
            )
        }
        val imageWidthDp = if (imageConfig.userDefImgSize) {
            imageConfig.width.toFloat()
        } else {
            DEFAULT_IMAGE_SIZE_DP
        }
        val imageHeightDp = if (imageConfig.userDefImgSize) {
            imageConfig.height.toFloat()
        } else {
            DEFAULT_IMAGE_SIZE_DP
        }
        return WidgetImageSize(
            width = imageWidthDp * density,
            height = imageHeightDp * density,
        )
    }


    /**
     * Any zero or negative dimension gives a zero size, which placeImage treats as no room.
     * Otherwise the smaller axis ratio is used, e.g. 400 × 100 into 100 × 50 scales by 0.25 to 100
     * × 25.
     */
    fun aspectFit(source: WidgetImageBitmapSize, target: WidgetImageSize): WidgetImageSize {
        if (source.width <= 0 || source.height <= 0 || target.width <= 0f || target.height <= 0f) {
            return WidgetImageSize(width = 0f, height = 0f)
        }
        val scale = minOf(target.width / source.width, target.height / source.height)
        return WidgetImageSize(source.width * scale, source.height * scale)
    }

    /**
     * Fixed labels for the binding key, so the key text does not depend on how the position
     * objects print.
     */
    private fun bindingPositionKey(position: ImagePosition): String = when (position) {
        CenterImagePosition -> "Left"
        ImagePositionRight -> "Right"
        ImagePositionTop -> "Top"
        BottomImagePosition -> "Bottom"
    }
}
