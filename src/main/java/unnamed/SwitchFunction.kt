/*
 * Runs one of many unrelated single-argument lambdas through a single class. caseIndex picks the
 * branch, captured is the context object that the branch casts to its own type, and p1 is the call
 * argument, also cast per branch. Branches that only act return Unit; others return a value such
 * as a draw modifier, a string, a boolean or a traversal decision. Index 28 builds further
 * instances with the same captured object to visit descendants, and any index not matched by 0 to
 * 28 falls into the pointer-change branch.
 */
package unnamed

import androidx.compose.ui.graphics.drawscope.DrawTransform
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction as TraversalDecision
import androidx.compose.ui.graphics.drawscope.Stroke
import com.zoho.zdcore.zdcommon.libs.ZDErrorType
import kotlinx.coroutines.launch

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import android.content.res.Resources
import android.graphics.Rect
import android.os.CancellationSignal
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.zoho.dashboards.comments.views.commentitem.CommentSharedReportViewState
import com.zoho.dashboards.comments.views.commentitem.buildSharedReportConstraints
import com.zoho.dashboards.dataModals.ReportProperties
import com.zoho.dashboards.database.DashboardDBHelper
import kotlin.collections.AbstractCollection
import kotlin.collections.AbstractMap
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import android.graphics.Paint
import androidx.compose.ui.input.pointer.PointerInputChange

class SwitchFunction(captured: Any?, caseIndex: Int) : (Any?) -> Any? {
    /**
     * Context for the selected branch. Its runtime type must be the one that caseIndex's branch
     * casts it to with 'as', or that cast throws ClassCastException.
     */
    @JvmField
    val captured: Any? = captured

    /**
     * Set once at construction, so an instance always runs the same branch; values outside 0 to 28
     * reach the else branch.
     */
    @JvmField
    val caseIndex: Int = caseIndex

    override fun invoke(p1: Any?): Any? {

        return when (this.caseIndex) {
            0 -> {
                val this_ = this.captured as AbstractCollection<*>
                val arg = p1
                // Comparing by identity keeps a collection that contains itself from recursing
                // into its own toString. Such an element prints as "(this Collection)"; any other
                // element, null included, prints through toString.
                if (arg === this_) "(this Collection)" else arg.toString()
            }

            1 -> {
                val settings = this.captured as MemoryStateManagerImpl
                val element = p1 as JsonElement
                // Stores the element under the most recent tag, so a tag must already be present
                // when this runs; the element is written, not returned.
                settings.putElement(settings.tags.last() as String, element)
                Unit
            }

            2 -> {
                val this_ = this.captured as kotlin.collections.AbstractMap<*, *>
                // Formats one map entry as key=value, printing either side as "(this Map)" when it
                // is the map itself so a self-containing map does not loop. For example, key "a"
                // with the map as its value gives "a=(this Map)".
                val it = p1 as Map.Entry<*, *>
                val key: Any? = it.key
                val value: Any? = it.value
                "${if (key === this_) {
                    "(this Map)"
                } else {
                    key.toString()
                }}=${if (value === this_) {
                    "(this Map)"
                } else {
                    value.toString()
                }}"
            }

            3 -> {
                val node = this.captured as CallbackNode
                val scope = p1 as CallbackScope
                // The composition local is read through the node at call time, so the callback
                // gets the value current for that node rather than one captured earlier.
                node.callback.invoke(
                    scope,
                    CompositionLocalReader.currentValueOf(node, AndroidCompositionLocals_androidKt.b)
                )
                Unit
            }

            4 -> {
                val tracker = this.captured as AlignmentLineTracker
                val currLayoutNode = p1 as ContentView
                // A child whose placeOrder is Int.MAX_VALUE adds nothing. Otherwise its line map
                // is refreshed first when marked dirty, so stale positions are not recorded.
                if (currLayoutNode.placeOrder() != Int.MAX_VALUE) {
                    if (currLayoutNode.lineState().dirty) {
                        currLayoutNode.refreshLines()
                    }
                    // Each line the child reports is added against the child's inner coordinator,
                    // with the integer position stored in the child's map.
                    for (next in currLayoutNode.lineState().lineMap.entries) {
                        tracker.addLine(
                            next.key as LineKey,
                            (next.value as Number).toInt(),
                            currLayoutNode.innerCoordinator()
                        )
                    }
                    // walks up from the child's coordinator to the owner's inner coordinator
                    var coordinator: LayoutCoordinator = currLayoutNode.innerCoordinator().parent!!
                    // Climbs parent coordinators until it reaches the owner's inner coordinator,
                    // adding at each level the lines that level holds, at their position there.
                    // The parent!! calls assume the owner's inner coordinator is an ancestor;
                    // otherwise the climb ends in a NullPointerException.
                    while (coordinator != tracker.owner.innerCoordinator()) {
                        for (next in tracker.linesOf(coordinator).keys) {
                            tracker.addLine(
                                next as LineKey,
                                tracker.positionOf(coordinator, next),
                                coordinator
                            )
                        }
                        coordinator = coordinator.parent!!
                    }
                }
                Unit
            }

            5 -> {
                val semanticsListener = this.captured as ChangeListener
                val changeEvent = p1 as ChangeEvent
                // Returns whatever applyTo returns rather than Unit.
                changeEvent.applyTo(semanticsListener.target)
            }

            6 -> {
                val out = this.captured as InsetsNode
                val measure = p1 as LayoutNodeMeasure
                val owner: ComposeView2 = out.view
                // Ruler values are provided only while at least one insets animation is active;
                // otherwise the branch does nothing.
                if (owner.insetsListener.activeAnimations.count() > 0) {
                    val rulerSet: RulerSet = InsetRulers.defaultRulerSet
                    val packedSize = measure.coordinates().packedSize()
                    val rulerStates: RulerStateMap = owner.insetsListener.rulerStates
                    // The packed size holds the width in the high 32 bits and the height in the
                    // low 32 bits as integers. For example, (1080 shl 32) or 2000 yields width
                    // 1080 and height 2000.
                    val width = (packedSize shr 32).toInt()
                    val height = (packedSize and 0xffffffffL).toInt()
                    for (ruler in InsetRulers.allRulers) {
                        // Every ruler needs an entry in rulerStates, because a missing one throws
                        // at this !!.
                        val insets = rulerStates.lookup(ruler)!! as InsetValues
                        InsetRulers.provide(measure, (ruler as InsetRulerPair).currentRuler, insets.currentInsets, width, height)
                        // Current and maximum insets are provided for every ruler. Source and
                        // target insets are added between those two calls, and only while that
                        // ruler's insets are animating.
                        if (insets.animating.value as Boolean) {
                            InsetRulers.provide(measure, insets.sourceRuler, insets.sourceInsets, width, height)
                            InsetRulers.provide(measure, insets.targetRuler, insets.targetInsets, width, height)
                        }
                        InsetRulers.provide(measure, (ruler as InsetRulerPair).maximumRuler, insets.maximumInsets, width, height)
                    }
                    val cutoutStates: StateList = owner.insetsListener.cutoutStates
                    // cutoutRulers is read at the same index as cutoutStates, so it needs at least
                    // as many entries as there are states. Each state's rectangle supplies its
                    // four edges as float line positions.
                    if (cutoutStates.isNotEmpty()) {
                        var i = 0
                        val cutoutRulers: RulerList = owner.insetsListener.cutoutRulers
                        val states: Array<Any?> = cutoutStates.items
                        val count = cutoutStates.size
                        while (i < count) {
                            val state: ValueHolder = states[i] as MutableValueHolder
                            val rulers = cutoutRulers[i] as RulerGroup
                            val rect = state.value as Rect
                            measure.addLine(rulers.leftRuler(), rect.left.toFloat())
                            measure.addLine(rulers.topRuler(), rect.top.toFloat())
                            measure.addLine(rulers.rightRuler(), rect.right.toFloat())
                            measure.addLine(rulers.bottomRuler(), rect.bottom.toFloat())
                            ++i
                        }
                    }
                }
                Unit
            }

            7 -> {
                val information = this.captured as ItemLookup
                val newServiceTimes = p1 as ItemSource
                // Returns the lookup result for the source's item.
                information.find(newServiceTimes.item)
            }

            8 -> {
                val resources = this.captured as Resources
                val itemSource = p1 as ItemSource
                // Returns the description built from the source and the captured resources.
                ItemDescriptions.describe(itemSource, resources)
            }

            9 -> {
                val cursorProvider = this.captured as CursorPositionProvider
                val descriptionNodeModel = p1 as SemanticsPropertyReceiver
                // Puts, under the selection handle tag, a request built from the provider's
                // position as read when this runs.
                descriptionNodeModel.put(
                    SelectionHandleUtils.selectionHandleTag,
                    ReportRequest(CursorKind.Cursor, cursorProvider.position(), MouseButton.Middle, true)
                )
                Unit
            }

            10 -> {
                val childToLayer = this.captured as CellValue
                val boxKind = p1 as DensityScale
                childToLayer.applyDensity(boxKind)
                Unit
            }

            11 -> {
                val degreesToRadians = this.captured as Ref.FloatRef
                p1 as ArcSlice
                // The argument is cast but otherwise unused. The result is the captured float's
                // current element times the fixed factor, typed Double because the literal is a
                // Double.
                degreesToRadians.element * 0.01745329238474369
            }

            12 -> {
                // This branch and the next ignore their argument and return a new ResourceDisposer
                // around the captured object; they differ only in the second constructor value.
                val this_ = this.captured as EffectOwner
                val it = p1 as VoiceRecognitionResult?
                ResourceDisposer(this_, 4)
            }

            13 -> {
                val references = this.captured as LoadStateHolder
                val it = p1 as VoiceRecognitionResult?
                ResourceDisposer(references, 5)
            }

            14 -> {
                val borderNode = this.captured as BorderNode
                val drawScope = p1 as DensityScope
                val width = borderNode.borderWidth
                // If the scaled width is negative or the draw size has no extent, all border work
                // is skipped and a modifier with an empty draw lambda is returned.
                val result: DrawResult?
                if (drawScope.density() * width >= 0.0f &&
                    PackedSize.minDimension(drawScope.cacheParams.size()) > 0.0f
                ) {
                    // A border width equal to zero still draws at 1 pixel. Any other width is
                    // scaled by density and rounded up; for example, width 3.4 at density 2 gives
                    // ceil(6.8) = 7.
                    val strokeWidth = if (DpValues.areEqual(borderNode.borderWidth, 0.0f)) {
                        1.0f
                    } else {
                        ceil(drawScope.density() * borderNode.borderWidth)
                    }
                    // The stroke is capped at half the smaller side, rounded up. For example, a 10
                    // by 20 size caps the 7 above at ceil(5) = 5.
                    val strokePx = Math.min(
                        strokeWidth,
                        ceil(PackedSize.minDimension(drawScope.cacheParams.size()) / 2.0f)
                    )
                    // topLeft packs the half stroke as raw float bits into both halves of a long,
                    // giving the offset (halfStroke, halfStroke) at which a centered stroke's
                    // outer edge meets the bounds.
                    val halfStroke = strokePx / 2.0f
                    // two floats packed into one long: high word x, low word y
                    val topLeft = (halfStroke.toRawBits().toLong() shl 32) or
                        (halfStroke.toRawBits().toLong() and 0xffffffffL)
                    // The draw size holds float bits, not integers as in the insets branch, so
                    // each half is read back with Float.fromBits. borderSize packs that size,
                    // reduced by one full stroke, in the same float format.
                    val innerWidth = Float.fromBits((drawScope.cacheParams.size() shr 32).toInt()) - strokePx
                    val innerHeight = Float.fromBits((drawScope.cacheParams.size() and 0xffffffffL).toInt()) - strokePx
                    val borderSize = (innerWidth.toRawBits().toLong() shl 32) or
                        (innerHeight.toRawBits().toLong() and 0xffffffffL)
                    val doubleStroke = strokePx * 2.0f
                    // fillArea becomes true when two strokes are wider than the smaller side, and
                    // the border is then drawn as a filled shape. For example, stroke 5 on a side
                    // of 9 gives 10 > 9, so fillArea is true; a side of 10 gives false.
                    val fillArea = doubleStroke > PackedSize.minDimension(drawScope.cacheParams.size())
                    val outline = borderNode.shape.createOutline(
                        drawScope.cacheParams.size(),
                        drawScope.cacheParams.layoutDirection,
                        drawScope
                    )
                    // For a path outline, the fill case hands the outline straight to a draw
                    // lambda. Otherwise the border is rendered into a bitmap that is cached on the
                    // node and drawn later.
                    if (outline is GenericOutline) {
                        val brush = borderNode.brush
                        val path = outline.path
                        if (fillArea) {
                            result = drawScope.createModifier(OutlineDrawLambda(14, outline, brush))
                        } else {
                            val colorFilter: TintFilter?
                            val config: Int
                            // With a brush, the image uses config 1 and the lambda gets a tint of
                            // the brush color at full alpha. Without a brush, config is 0 and
                            // there is no filter.
                            if (brush != null) {
                                val tint = ColorUtils.copyWithAlpha(1.0f, brush.color)
                                colorFilter = TintFilter(tint, 5)
                                config = 1
                            } else {
                                config = 0
                                colorFilter = null
                            }
                            val bounds: androidx.compose.ui.geometry.Rect = (path as PlatformPath).bounds()
                            val top = bounds.top
                            val left = bounds.left
                            // The cache and its path are created once per node and reused on later
                            // calls; reset clears the old contents before the new shape is added.
                            if (borderNode.borderCache == null) {
                                borderNode.borderCache = BorderCache()
                            }
                            val cache = borderNode.borderCache!!
                            var borderPath = cache.borderPath
                            if (borderPath == null) {
                                borderPath = PathFactory.create()
                                cache.borderPath = borderPath
                            }
                            borderPath.reset()
                            DrawPath.addRect(borderPath, bounds)
                            // The bounds rectangle and the outline path are combined into
                            // borderPath, which is drawn scaled up over the stroked outline
                            // further down.
                            borderPath.combine(borderPath, path, 0)
                            val imageRef = Ref.ObjectRef<BitmapImage>()
                            // The image size is the bounds width and height, each rounded up to
                            // whole pixels and packed as integers. For example, left 2.3 and right
                            // 12.1 give ceil(9.8) = 10.
                            val pathSize = (ceil(bounds.right - left).toInt().toLong() shl 32) or
                                (ceil(bounds.bottom - top).toInt().toLong() and 0xffffffffL)
                            val imageCache = borderNode.borderCache!!
                            val cachedImage = imageCache.imageBitmap
                            val cachedCanvas = imageCache.canvas
                            val cachedConfig = if (cachedImage != null) BitmapConfig(cachedImage.config()) else null
                            var compatible = 0
                            // A cached image counts as compatible when its config value is 0, or
                            // when it equals the config wanted now. With no cached image,
                            // compatible stays 0.
                            if (cachedConfig == null || cachedConfig.value != 0) {
                                val currentConfig =
                                    if (cachedImage != null) BitmapConfig(cachedImage.config()) else null
                                if (currentConfig != null && config == currentConfig.value) {
                                    compatible = 1
                                }
                            } else {
                                compatible = 1
                            }
                            val image: BitmapImage
                            val canvas: ImageCanvas
                            // The cached image and canvas are reused only if both exist, the draw
                            // size fits the cached bitmap in each dimension, and the config is
                            // compatible. Otherwise a new image sized to the path bounds replaces
                            // both in the cache.
                            if (cachedImage != null && cachedCanvas != null &&
                                !(Float.fromBits((drawScope.cacheParams.size() shr 32).toInt()) > cachedImage.bitmap.width) &&
                                !(Float.fromBits((drawScope.cacheParams.size() and 0xffffffffL).toInt()) > cachedImage.bitmap.height) &&
                                compatible != 0
                            ) {
                                image = cachedImage
                                canvas = cachedCanvas
                            } else {
                                image = ImageFactory.createImage(
                                    (pathSize shr 32).toInt(),
                                    (pathSize and 0xffffffffL).toInt(),
                                    config
                                )
                                imageCache.imageBitmap = image
                                canvas = ComposeUtils.canvasFor(image)
                                imageCache.canvas = canvas
                            }
                            // The bitmap draw scope is cached on the node as well, created on
                            // first use.
                            var bitmapScope = imageCache.drawScope
                            if (bitmapScope == null) {
                                bitmapScope = BitmapDrawScope()
                                imageCache.drawScope = bitmapScope
                            }
                            val drawContext = bitmapScope.drawContext
                            val drawParams = bitmapScope.drawParams
                            val scope: DrawScope2 = bitmapScope
                            val targetSize = GeometryUtils.toSize(pathSize)
                            val layoutDirection = drawScope.cacheParams.layoutDirection
                            // The scope's density, layout direction, canvas and size are saved and
                            // swapped so drawing goes into the bitmap at the path size. All four
                            // are put back after drawing, so the cached scope keeps its earlier
                            // state.
                            val previousDensity: DensityScale = drawParams.density
                            val previousLayoutDirection: LayoutDirectionKind = drawParams.layoutDirection
                            val previousCanvas: CanvasTarget = drawParams.canvas
                            val previousSize = drawParams.size
                            drawParams.density = drawScope
                            drawParams.layoutDirection = layoutDirection
                            drawParams.canvas = canvas
                            drawParams.size = targetSize
                            canvas.save()
                            // A rectangle in the default color is drawn over the whole target size
                            // before the border, so every render starts from the same base,
                            // whether the image is new or reused.
                            DrawScope2.drawRect(scope, ColorUtils.defaultColor, 0L, targetSize, 0.0f, null, null, 58)
                            // Translating by the negative bounds origin maps the path's top-left
                            // corner to the bitmap origin. The finally block reverses it even if
                            // drawing throws.
                            val dx = -left
                            val dy = -top
                            (drawContext.transform as DrawTransform).translate(dx, dy)
                            try {
                                // The outline is stroked at twice the stroke width. Because a
                                // stroke is centered on its path, this gives one stroke width on
                                // each side of the outline.
                                DrawScope2.drawPath(
                                    scope,
                                    outline.path,
                                    brush,
                                    0.0f,
                                    Stroke(doubleStroke),
                                    52
                                )
                                // Each scale factor adds one pixel to its dimension; for example,
                                // a width of 100 gives 101 / 100 = 1.01. The scale is applied
                                // around the scope center when borderPath is drawn.
                                val scaleX = (Float.fromBits((scope.size() shr 32).toInt()) + 1.0f) /
                                    Float.fromBits((scope.size() shr 32).toInt())
                                val scaleY = (Float.fromBits((scope.size() and 0xffffffffL).toInt()) + 1.0f) /
                                    Float.fromBits((scope.size() and 0xffffffffL).toInt())
                                val pivot = scope.center()
                                val savedSize = drawContext.size()
                                // The extra save and restore, plus resetting the saved size, limit
                                // the scale to this one path draw.
                                drawContext.canvas().save()
                                try {
                                    (drawContext.transform as DrawTransform).scale(scaleX, scaleY, pivot)
                                    DrawScope2.drawPath(scope, borderPath, brush, 0.0f, null, 28)
                                } finally {
                                    drawContext.canvas().restore()
                                    drawContext.setSize(savedSize)
                                }
                            } finally {
                                (drawContext.transform as DrawTransform).translate(-dx, -dy)
                            }
                            // Balances the canvas.save made before drawing into the bitmap.
                            canvas.restore()
                            drawParams.density = previousDensity
                            drawParams.layoutDirection = previousLayoutDirection
                            drawParams.canvas = previousCanvas
                            drawParams.size = previousSize
                            // The finished image reaches the draw lambda through imageRef,
                            // together with the bounds, the packed path size and the tint filter.
                            image.bitmap.prepareToDraw()
                            imageRef.element = image
                            result = drawScope.createModifier(
                                CachedBorderLambda(bounds, imageRef, pathSize, colorFilter, 0)
                            )
                        }
                    } else if (outline is RoundedOutline) {
                        val brush = borderNode.brush
                        val roundRect = outline.roundRect
                        // A round rect with simple corners is drawn directly by a lambda that uses
                        // only its top-left radius and the precomputed stroke values.
                        if (RoundRects.isSimple(roundRect)) {
                            val radius = roundRect.topLeftRadius
                            val stroke = Stroke(strokePx)
                            result = drawScope.createModifier(
                                RoundedBorderLambda(fillArea, brush, radius, halfStroke, strokePx, topLeft, borderSize, stroke)
                            )
                        } else {
                            // Other round rects build a cached outer path. Unless the area is
                            // filled, an inner round rect inset by the stroke is combined into it.
                            if (borderNode.borderCache == null) {
                                borderNode.borderCache = BorderCache()
                            }
                            val cache = borderNode.borderCache!!
                            var borderPath = cache.borderPath
                            if (borderPath == null) {
                                borderPath = PathFactory.create()
                                cache.borderPath = borderPath
                            }
                            borderPath.reset()
                            DrawPath.addRoundRect(borderPath, roundRect)
                            if (!fillArea) {
                                val innerPath = PathFactory.create()
                                // Inner edges are measured from the origin: left and top sit at
                                // the stroke, and right and bottom are the outer width and height
                                // minus the stroke. For example, width 100 with stroke 4 spans 4
                                // to 96.
                                val innerRight = roundRect.right - roundRect.left - strokePx
                                val innerBottom = roundRect.bottom - roundRect.top - strokePx
                                // All four corner radii are shrunk by the stroke width before the
                                // inner shape is built. innerPath is created anew on every call,
                                // unlike the cached borderPath.
                                val topLeftRadius = CornerRadii.shrink(strokePx, roundRect.topLeftRadius)
                                val topRightRadius = CornerRadii.shrink(strokePx, roundRect.topRightRadius)
                                val bottomLeftRadius = CornerRadii.shrink(strokePx, roundRect.bottomLeftRadius)
                                val bottomRightRadius = CornerRadii.shrink(strokePx, roundRect.bottomRightRadius)
                                DrawPath.addRoundRect(
                                    innerPath,
                                    RoundRectShape(
                                        strokePx, strokePx, innerRight, innerBottom,
                                        topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius
                                    )
                                )
                                borderPath.combine(borderPath, innerPath, 0)
                            }
                            result = drawScope.createModifier(OutlineDrawLambda(13, borderPath, brush))
                        }
                    } else if (outline is RectangleOutline) {
                        val brush = borderNode.brush
                        // Filling uses the full size at offset zero. Stroking uses the half-stroke
                        // offset and the size minus one stroke, so the centered stroke's outer
                        // edge lines up with the bounds.
                        val offset = if (fillArea) 0L else topLeft
                        val size = if (fillArea) drawScope.cacheParams.size() else borderSize
                        val style: androidx.compose.ui.graphics.drawscope.DrawStyle = if (fillArea) Fill else Stroke(strokePx)
                        result = drawScope.createModifier(RectBorderLambda(brush, offset, size, style))
                    } else {
                        // Any outline type other than the three handled above fails here.
                        Unreachable.fail()
                        result = null
                    }
                } else {
                    result = drawScope.createModifier(EmptyDrawLambda(1))
                }
                result
            }

            15 -> {
                val node: ModifierNodeBase = this.captured as ScrollFocusNode
                val parentCoordinateProvider = p1 as androidx.compose.ui.geometry.Rect
                // The task is launched only while the node is attached; when the node is detached,
                // the rectangle is dropped.
                if (node.isAttached) {
                    node.coroutineScope().launch(
                        block = AnrInsertTask(
                            node,
                            parentCoordinateProvider,
                            null,
                            16
                        )
                    )
                }
                Unit
            }

            16 -> {
                val action = this.captured as ActionDispatcher5
                // The throwable is ignored, so the action runs whether or not one was passed.
                val it = p1 as Throwable?
                action.invoke()
                Unit
            }

            17 -> {
                val chartRenderer = this.captured as PlotBase
                p1 as DrawScope2
                // Runs in a fixed sequence: the render listener is told first, then label shapes
                // attach, chart factories draw, legacy shapes attach, and markers attach last. The
                // draw scope argument is not used.
                val renderListener = chartRenderer.model.config.renderListener
                if (renderListener != null) {
                    renderListener.onRender(chartRenderer)
                }
                // Labels, legacy shapes and markers are read from the root's renderer, which must
                // be a PlotBase, not from the captured renderer itself.
                val containers =
                    (chartRenderer.root().renderer as PlotBase).seriesLabels.containers as ArrayList<ShapeContainer>?
                if (containers != null) {
                    for (container in containers) {
                        val rectShapes = container.rectShapes
                        if (rectShapes != null) {
                            for (shape in rectShapes) {
                                shape.attach()
                            }
                        }
                    }
                }
                val base: ChartRendererBase = chartRenderer.root().renderer as PlotBase
                val shapeFactories = base.shapeFactories
                val chartTypes = base.model.config.chartTypes
                // With a chart type list, factories draw in the list's order and types without a
                // factory are skipped. Without a list, every factory in the map draws, in the
                // map's iteration order.
                if (chartTypes != null) {
                    for (chartType in chartTypes) {
                        val factory = shapeFactories[chartType] as ShapeContainer2?
                        if (factory != null) {
                            factory.draw()
                        }
                    }
                } else {
                    for (factory in shapeFactories.values) {
                        (factory as ShapeContainer2).draw()
                    }
                }
                for (shape in base.legacyShapes) {
                    shape.attach()
                }
                val markers = (chartRenderer.root().renderer as PlotBase).markers
                if (markers != null) {
                    for (marker in markers) {
                        marker.attach()
                    }
                }
                Unit
            }

            18 -> {
                val builder = this.captured as StringBuilder
                val b = p1 as Byte
                // Byte 32 is written as "%20". A byte found in either allowed set is appended as
                // the character with that code, and any other byte goes through encodeByte.
                when (b.toInt()) {
                    32 -> builder.append("%20")
                    else -> if (!StringBytesUtils.safeBytes.contains(b) && !StringBytesUtils.fallbackBytes.contains(
                            b
                        )
                    ) builder.append(StringBytesUtils.encodeByte(b)) else builder.append(
                        b.toInt().toChar()
                    )
                }
                Unit
            }

            19 -> {
                // Returns the constraints built from the shared report state and the request.
                val state = this.captured as CommentSharedReportViewState
                val layoutParams = p1 as ShareAccessRequest
                buildSharedReportConstraints(state, layoutParams)
            }

            20 -> {
                val requestType = this.captured as CommentRequestType
                val response = p1 as SealedPayload
                val kind = response.kind
                // Each response is logged under the CommentsApi tag: as info on success, otherwise
                // as an error carrying the error kind and its additional message.
                if (kind == ZDErrorType.None) {
                    val message = "$requestType API Success"
                    val tree = AppLog.tree
                    tree.tag("CommentsApi")
                    tree.info(message)
                } else {
                    val additionalMessage = kind.getAdditionalMessage()
                    val message = "$requestType API Failed $kind $additionalMessage"
                    val tree = AppLog.tree
                    tree.tag("CommentsApi")
                    tree.error(message)
                }
                Unit
            }

            21 -> {
                val callback = this.captured as CollaboratorsHandler
                val response = p1 as SealedPayload
                val payload: JsonObject? = response.json
                val errorId = response.kind
                // The callback runs only when the response carries no error; any other kind
                // returns without calling it.
                if (errorId == ZDErrorType.None) {
                    try {
                        val codec = AuthDefaults.json
                        // A missing payload or a missing collaborators key makes input!! throw.
                        // The catch below turns that, like any decoding failure, into a callback
                        // with null and ResponseError.
                        val input: JsonElement? = if (payload != null) {
                            payload["collaborators"]
                        } else {
                            null
                        }
                        val collaborators = codec.decodeFromElement(
                            SerializerUtils.wrap(CollectionSerializer(CollaboratorInfo.serializer(), 0)) as QueryApi,
                            input!!
                        )
                        callback.invoke(collaborators, errorId)
                    } catch (exception: Exception) {
                        callback.invoke(null, ZDErrorType.ResponseError)
                    }
                }
                Unit
            }

            22 -> {
                val becomeZiaMode = this.captured as OffsetCallback
                val it = p1 as AskZiaMessageItem
                becomeZiaMode.invoke(it)
                Unit
            }

            23 -> {
                val cancellationProvider = this.captured as CancellationSignal
                // Cancels the signal only when a throwable is passed; a null argument leaves it
                // untouched.
                val it = p1 as Throwable?
                if (it != null) cancellationProvider.cancel()
                Unit
            }

            24 -> {
                val dialog = this.captured as ComposeDialog
                // The snapshot is ignored. A DialogState for the owner is created on first use,
                // stored on the dialog and returned; later calls return the stored one.
                val snapshot = p1 as MapSnapshot?
                dialog.state
                    ?: DialogState(dialog.owner).also {
                        dialog.state = it
                    }
            }

            25 -> {
                val maybeSerializable = this.captured as SerializerHolder2
                val tagDescriptor = p1 as ElementRegistry
                val serializer = maybeSerializable.serializer
                // Annotations come from the serializer's descriptor; a missing serializer or
                // descriptor yields an empty list, never null.
                var annotations: List<Any?>? = null
                if (serializer != null) {
                    val descriptor: DescriptorInfo? = serializer.descriptor
                    if (descriptor != null) {
                        annotations = descriptor.annotations
                    }
                }
                tagDescriptor.annotations = annotations ?: emptyList()
                Unit
            }

            26 -> {
                val dialog = this.captured as SelectionDialog
                val view = p1 as SelectionItem
                // The selection callback, if set, runs before the dialog is dismissed.
                dialog.onSelected?.invoke(view)
                dialog.dismiss()
                Unit
            }

            27 -> {
                val right = this.captured as ReportProperties
                val left = p1 as ReportProperties
                // Returns the database helper's verdict on whether both describe the same report,
                // with the captured report passed first.
                DashboardDBHelper.isSameReport(right, left)
            }

            28 -> {
                val it = this.captured as ApiBridge
                val treeNode = p1 as AdapterKeyItem
                // A detached node returns SkipSubtreeAndContinueTraversal, so its descendants are
                // not visited.
                if (treeNode.node.isAttached) {
                    val layoutNode: LinkedNode? = treeNode.linkedNode
                    if (layoutNode != null) {
                        val child = layoutNode as AdapterKeyItem
                        // the same visitor is applied to the linked node and, when it continues, to its descendants
                        val visitor = SwitchFunction(it, 28)
                        if (visitor.invoke(child) == TraversalDecision.ContinueTraversal) {
                            TraversalUtils.traverseDescendants(child, visitor)
                        }
                    }
                    // The link is cleared after the linked subtree has been visited, so a later
                    // visit to this node finds no link to follow again.
                    treeNode.linkedNode = null
                    treeNode.linkedOwner = null
                    TraversalDecision.ContinueTraversal
                } else {
                    TraversalDecision.SkipSubtreeAndContinueTraversal
                }
            }

            else -> {
                val toggleUnfold = this.captured as (Any?, Any?) -> Any?
                val it = p1 as PointerInputChange
                // The position change is computed with false as its second argument, then wrapped
                // in an AskZiaMessageItem and passed with the change to the captured two-argument
                // callback.
                val change = GeometryUtils.positionChange(it, false)
                toggleUnfold.invoke(it, AskZiaMessageItem(change))
                // The change is consumed only after the callback returns, so a throwing callback
                // leaves it unconsumed.
                it.consume()
                Unit
            }
        }

    }
}
