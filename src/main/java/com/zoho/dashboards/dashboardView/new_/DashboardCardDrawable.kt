/*
 * Draws a dashboard card: a filled rounded rectangle in the theme or a custom background colour,
 * an optional 32dp title band, and a border in the theme's text or title colour. Sizes come from
 * the provider's card theme and the system display density, read each time they are needed, and
 * colours depend on the position that cardPosition returns. enableTitleBgColor,
 * disableTitleBgColor and configureWidgetTitleView choose the title look, and
 * updateChildViewOutLine clips a holder's content view inside the border. draw then renders
 * everything in one pass inside a rounded clip.
 */
package com.zoho.dashboards.dashboardView.new_

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.databinding.DashboardLoadingItemBinding
import com.zoho.dashboards.databinding.DashboardMapViewBinding
import com.zoho.dashboards.databinding.DashboardTableViewBinding
import com.zoho.dashboards.databinding.ReportWebViewBinding
import com.zoho.dashboards.databinding.ZdDashboardBaseContentBinding
import com.zoho.dashboards.databinding.ZdDashboardChartViewBasicBinding
import com.zoho.dashboards.databinding.ZdDashboardNewTableBinding
import unnamed.NumberParser
import unnamed.RootProvider
import androidx.compose.ui.graphics.toArgb
import com.zoho.zdcore.zdcommon.libs.ZDColor

/**
 * cardPosition is called on every draw, so colours follow the card's current position rather than
 * its position at construction.
 */
class DashboardCardDrawable constructor(
    val provider: DashboardCardThemePropertiesProvider,
    val cardPosition: () -> Int
) :
    Drawable() {
    /**
     * Shared by the fill pass and the stroke pass in draw, which reset style, colour, alpha and
     * stroke width before each use, so this stroke width matters only until the first draw.
     */
    private val paint: Paint = Paint().apply {
        isAntiAlias = true
        strokeWidth = borderStrokeWidth
    }

    /**
     * Enables or disables a background color for the title section of the card/widget.
     *
     * If [canDrawTitleBackground] is `true`, the card is considered to have a visible title
     * section where the backgroundColor should be drawn.
     *
     * If [canDrawTitleBackground] is `false`,
     * the backgroundColor behind the title section is transparent or not applicable
     */
    var canDrawTitleBackground = false

    /**
     * When non-null this replaces the theme background; it is changed only through
     * setCustomBackgroundColor.
     */
    private var customBgColor : Int? = null

    /**
     * Last value from setAlpha, from 0 to 255; draw scales each colour's own alpha by drawAlpha /
     * 255.
     */
    private var drawAlpha = 255

    /** Determines whether the title background color should also
     * be used as the border color.
     * It is set when the card's border color is `ZDColor.TRANSPARENT`
     */
    var canUseTitleBgColorAsABorder = false


    /**
     * Moves the card outline to the content view of the given binding.
     *
     * @param parentViewBinding The binding whose content view should receive the outline.
     */
    fun updateChildViewOutLine(parentViewBinding: RootProvider) {
        // Each known binding type maps to the view that holds its content; any other binding
        // leaves outlines untouched.
        val view : ViewGroup? = when (parentViewBinding){
            is ZdDashboardChartViewBasicBinding -> parentViewBinding.dashboardReportLayout
            is ZdDashboardNewTableBinding -> parentViewBinding.dashboardTableView
            is DashboardLoadingItemBinding -> parentViewBinding.reportPlaceHolder
            is DashboardMapViewBinding -> parentViewBinding.dashboardReportLayout
            is ReportWebViewBinding -> parentViewBinding.dashboardReportLayout
            is DashboardTableViewBinding -> parentViewBinding.dashboardTableView
            is ZdDashboardBaseContentBinding -> parentViewBinding.composeContent
            else -> null
        }
        view?.let {
            updateChildViewOutLine(parentViewBinding.root, it)
        }
    }

    /**
     * Gives childView a rounded outline, clips it to that outline and insets it by half the border
     * stroke, so the content sits inside the border that draw paints. Outline and margins both
     * follow isSpecialStyle, the same style in which draw strokes only the top edge.
     */
    fun updateChildViewOutLine(
        parentView: View,
        childView: View
    ) {
        childView.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                if (view != null && outline != null) {
                    // The outline radius is 60% of the card radius. For example, cardLimit 10 at
                    // density 2 gives cornerRadiusInPixel 20 and an outline radius of 12px.
                    // parentView's size is read each time the outline is requested, not when the
                    // provider is set.
                    val cornerRadius = (cornerRadiusInPixel / 100f) * 60

                    // Special style keeps the full width and trims only the stroke from the
                    // height; other styles trim the stroke from both width and height.
                    if (provider.zdDashboardCardThemeModal.isSpecialStyle) {
                        outline.setRoundRect(
                            0, 0,
                            parentView.width, (parentView.height - borderStrokeWidth.toInt()), cornerRadius
                        )
                    } else {
                        outline.setRoundRect(
                            0, 0,
                            (parentView.width - borderStrokeWidth.toInt()), (parentView.height - borderStrokeWidth.toInt()), cornerRadius
                        )
                    }
                }
            }
        }
        // Without clipToOutline the outline only shapes the shadow, and the content would still
        // paint over the rounded corners and the border.
        childView.clipToOutline = true

        // The cast requires the child's layout params to support margins; any other type throws
        // ClassCastException. For example, border 1 at density 2 gives a 4px stroke, so the child
        // is inset 2px: at the top only for special style, on all sides otherwise.
        val layoutParams = childView.layoutParams as ViewGroup.MarginLayoutParams
        if(provider.zdDashboardCardThemeModal.isSpecialStyle){
            layoutParams.setMargins(0, borderStrokeWidth.toInt()/2, 0,0)
        }else{
            layoutParams.setMargins(borderStrokeWidth.toInt()/2, borderStrokeWidth.toInt()/2, borderStrokeWidth.toInt()/2, borderStrokeWidth.toInt()/2)
        }
        childView.layoutParams = layoutParams
    }

    /**
     * Strokes a quarter of the circle of radius cornerRadiusInPixel centred at (cx, cy). Angles
     * run clockwise from the positive x axis, so a start of 180 gives the top-left corner, 270 the
     * top-right, 90 the bottom-left and 0 the bottom-right.
     */
    private fun drawCornerArc(canvas: Canvas, cx: Float, cy: Float, strokeWidth: Float, startAngle: Float, sweepAngle: Float = 90f) {
        paint.strokeWidth = strokeWidth
        val path = Path()
        val rect = RectF(
            cx - cornerRadiusInPixel,
            cy - cornerRadiusInPixel,
            cx + cornerRadiusInPixel,
            cy + cornerRadiusInPixel
        )
        path.addArc(rect, startAngle, sweepAngle)
        canvas.drawPath(path, paint)
    }

    /**
     * Fills the top 32dp of the bounds with the default colour for the card's position. In alt
     * style it also draws a separator in the card background colour along the band's bottom edge,
     * offset by half its width so the whole line stays inside the band.
     */
    private fun drawTitleBackground(canvas: Canvas){
        if (!canDrawTitleBackground) return

        val displayHeaderBg = Paint()
        displayHeaderBg.isAntiAlias = true
        displayHeaderBg.color = provider.zdDashboardCardThemeModal.resolveDefaultColor(cardPosition()).toArgb()
        // At density 3 the band is 96px tall.
        val headerHeight = 32f * Resources.getSystem().displayMetrics.density
        canvas.drawRect(
            bounds.left.toFloat() ,
            bounds.top.toFloat(),
            bounds.right.toFloat(),
            bounds.top.toFloat() + headerHeight,
            displayHeaderBg
        )


        if(provider.zdDashboardCardThemeModal.isAltStyle) {
            displayHeaderBg.color = provider.zdDashboardCardThemeModal.backgroundColor.toArgb()

            val strokeWidthStr = provider.zdDashboardCardThemeModal.zdDashboardThemeModal.strokeWidth
            val isMobile = AppProperties.deviceType.isSmartPhone()
            // Phones always use 1 when a width is set, other devices parse it (an unparsable value
            // gives 0), and no width gives 1. For example, "2" on a tablet at density 2 gives a
            // 4px line.
            val strokeWidth = when {
                strokeWidthStr != null && isMobile -> 1
                strokeWidthStr != null -> NumberParser.parseIntOrNull(strokeWidthStr) ?: 0
                else -> 1
            }
            displayHeaderBg.strokeWidth = strokeWidth.toFloat() * Resources.getSystem().displayMetrics.density
            //drawing as an inner boundary if stroke line width is greater then 0
            if (displayHeaderBg.strokeWidth == 0f) return

            canvas.drawLine(
                bounds.left.toFloat(),
                bounds.top.toFloat() + headerHeight - displayHeaderBg.strokeWidth / 2,
                bounds.right.toFloat(),
                bounds.top.toFloat() + headerHeight - displayHeaderBg.strokeWidth / 2,
                displayHeaderBg
            )
        }
    }

    /**
     * Draws the rounded fill, then the title band, then the border, all inside a rounded clip that
     * is saved before and restored on both return paths. The clip cuts off the outer half of each
     * stroke centred on a bounds edge, so only half of borderStrokeWidth shows.
     */
    override fun draw(canvas: Canvas) {
        // When configureWidgetTitleView found a transparent text colour, the border takes the same
        // colour as the title band instead.
        val strokeColor : Int = if(canUseTitleBgColorAsABorder){
            provider.zdDashboardCardThemeModal.resolveDefaultColor(cardPosition()).toArgb()
        }else{
            provider.zdDashboardCardThemeModal.resolveTextColor(cardPosition()).toArgb()
        }

        paint.color = getBackgroundColor()
        // Setting color also sets alpha, so this scales the colour's own alpha. For example,
        // colour alpha 200 with drawAlpha 128 gives 200 * 128 / 255 = 100.
        paint.alpha = paint.alpha * drawAlpha / 255
        paint.style = Paint.Style.FILL
        val rectF = RectF(bounds.left.toFloat(), bounds.top.toFloat(), bounds.right.toFloat(), bounds.bottom.toFloat())
        val clipRect = android.graphics.Path()
        clipRect.addRoundRect(rectF, cornerRadiusInPixel, cornerRadiusInPixel, android.graphics.Path.Direction.CW)
        canvas.save()
        canvas.clipPath(clipRect)
        canvas.drawRoundRect(rectF, cornerRadiusInPixel, cornerRadiusInPixel, paint)

        // The band goes on after the fill and before the border, so the border paints over its top
        // edge.
        drawTitleBackground(canvas)

        paint.style = Paint.Style.STROKE
        paint.color = strokeColor
        paint.alpha = paint.alpha * drawAlpha / 255


        // Special style strokes only the top edge, as one straight line across the full width.
        if (provider.zdDashboardCardThemeModal.isSpecialStyle) {
            paint.strokeWidth = borderStrokeWidth
            canvas.drawLine(bounds.left.toFloat(), bounds.top.toFloat(), bounds.right.toFloat(), bounds.top.toFloat(), paint)
            canvas.restore()
            return
        }

        paint.strokeWidth = borderStrokeWidth
        // Straight edges stop cornerRadiusInPixel short of each corner, and the arcs fill those
        // gaps.
        canvas.drawLine(bounds.left.toFloat() + cornerRadiusInPixel, bounds.top.toFloat(), bounds.right.toFloat() - cornerRadiusInPixel, bounds.top.toFloat(), paint) // Top

        drawCornerArc(canvas, bounds.left.toFloat() + cornerRadiusInPixel, bounds.top.toFloat() + cornerRadiusInPixel, borderStrokeWidth, 180f) // Top-left
        drawCornerArc(canvas, bounds.right.toFloat() - cornerRadiusInPixel, bounds.top.toFloat() + cornerRadiusInPixel, borderStrokeWidth, 270f) // Top-right

        canvas.drawLine(bounds.left.toFloat() + cornerRadiusInPixel, bounds.bottom.toFloat(), bounds.right.toFloat() - cornerRadiusInPixel, bounds.bottom.toFloat(), paint)

        drawCornerArc(canvas, bounds.left.toFloat() + cornerRadiusInPixel, bounds.bottom.toFloat() - cornerRadiusInPixel, borderStrokeWidth, 90f) // Bottom-left
        drawCornerArc(canvas, bounds.right.toFloat() - cornerRadiusInPixel, bounds.bottom.toFloat() - cornerRadiusInPixel, borderStrokeWidth, 0f) // Bottom-right


        canvas.drawLine(bounds.left.toFloat(), bounds.top.toFloat() + cornerRadiusInPixel, bounds.left.toFloat(), bounds.bottom.toFloat() - cornerRadiusInPixel, paint)

        paint.strokeWidth = borderStrokeWidth
        canvas.drawLine(bounds.right.toFloat(), bounds.top.toFloat() + cornerRadiusInPixel, bounds.right.toFloat(), bounds.bottom.toFloat() - cornerRadiusInPixel, paint)
        canvas.restore()
    }

    var mCustomBorderSize: Int? = null

    /**
     * cardLimit from the theme, in dp; cornerRadiusInPixel converts it to pixels.
     */
    val cornerRadius : Int
        get() = provider.zdDashboardCardThemeModal.cardLimit

    val cornerRadiusInPixel : Float
        get() = cornerRadius.toFloat() * Resources.getSystem().displayMetrics.density

    /**
     * Border width in dp. mCustomBorderSize wins when it is set. Otherwise the theme's borderWidth
     * is used on non-phone devices when it is not "0", parsed with 1 as the fallback, and phones
     * or "0" give 1. For example, "3" on a tablet gives 3 and "abc" gives 1.
     */
    fun getBorderInt() : Int{
        return (mCustomBorderSize ?:
                    when {
                        provider.zdDashboardCardThemeModal.zdDashboardThemeModal.let {
                            !AppProperties.deviceType.isSmartPhone() &&
                                    it.borderWidth !="0"
                        }   -> NumberParser.parseIntOrNull(provider.zdDashboardCardThemeModal.zdDashboardThemeModal.borderWidth)
                            ?: 1

                        else -> 1
                    })
    }

    fun setCustomBackgroundColor(color: ZDColor) {
        setCustomBackgroundColor(color.toArgb())
    }

    /**
     * Skips the redraw when the colour is unchanged; null goes back to the theme background.
     */
    fun setCustomBackgroundColor(color: Int?) {
        if(color == customBgColor) return
        customBgColor = color
        invalidateSelf()
    }

    fun getBackgroundColor(): Int {
        return customBgColor ?: provider.zdDashboardCardThemeModal.cardThemeHelper.backgroundColor()
            .toArgb()
    }

    /**
     * For example, border 1 at density 2.5 gives 5px, of which 2.5px shows after clipping.
     */
    val borderStrokeWidth: Float
        get() {
            val borderWidth = getBorderInt().toFloat()
            val strokeWidth = borderWidth * Resources.getSystem().displayMetrics.density * 2f
            return strokeWidth
        }

    /**
     * borderType "6" forces a 1dp border. The border otherwise uses resolveTextColor, so a
     * transparent text colour for this position switches the border to the title band colour. The
     * title band is then turned off and the card redrawn.
     */
    fun configureWidgetTitleView(){
        if(provider.zdDashboardCardThemeModal.zdDashboardThemeModal.borderType == "6"){
            mCustomBorderSize = 1
        }
        canUseTitleBgColorAsABorder = provider.zdDashboardCardThemeModal.resolveTextColor(cardPosition()) == ZDColor.TRANSPARENT
        disableTitleBgColor(true)
    }

    /**
     * Enables the title background color.
     *
     * @param reRenderView If `true`, the view will be invalidated to trigger a redraw.
     *                     This should be set to `true` when the property is changed
     *                     after the view load has already finished.
     */
    fun enableTitleBgColor(reRenderView: Boolean = false){
        // Acts only on a real change, so repeated calls neither flip state nor redraw.
        if(!canDrawTitleBackground) {
            canDrawTitleBackground = true
            if(reRenderView) {
                invalidateSelf()
            }
        }
    }

    /**
     * Disables the title background color.
     *
     * @see enableTitleBgColor Refer to Function enableTitleBgColor to understand the `reRenderView` parameter.
     */
    fun disableTitleBgColor(reRenderView: Boolean = false){
        if(canDrawTitleBackground){
            canDrawTitleBackground = false
            if(reRenderView) {
                invalidateSelf()
            }
        }
    }

    /**
     * draw rebuilds paint alpha from each colour scaled by drawAlpha, so drawAlpha is what governs
     * later draws.
     */
    override fun setAlpha(alpha: Int) {
        drawAlpha = alpha
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // The filter sits on the shared paint, so it covers the fill, border lines and arcs; the
        // title band uses its own Paint and is not filtered.
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int {
        // Translucent because the rounded corners leave transparent pixels and colours may carry
        // alpha.
        return PixelFormat.TRANSLUCENT
    }
}
