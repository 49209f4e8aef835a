/*
 * Draws a percent-change badge: a rounded background bar holding a text label on the left and a
 * stroked arrow on the right. The badge is centred horizontally on centerX and its top sits at
 * topY. The constructor fixes the sizes, colours and format, scaling the spacing and arrow
 * dimensions by CanvasKt.dpScale(). onEvent then measures the label, stores the computed
 * totalWidth, totalHeight and leftX back into the fields, and attaches the background, the label
 * and the arrow paths in that order. centerX, topY and isUpward are read as they stand at draw
 * time, so any placement or direction must be set on them before the event fires.
 */
package unnamed;

import com.zoho.charts.plot.utils.MPPointD;
import com.zoho.zdcore.zdcommon.libs.ZDColor;

public final class ChangeIndicator implements ResultHandler {
   /**
    * Rewritten by onEvent on each draw; the width is used to centre the badge, as worked through
    * below.
    */
   public float totalWidth;
   public float totalHeight;
   public float centerX;
   public float topY;
   public float leftX;
   /**
    * Chooses a branch in the constructor and in onEvent. Every branch sets the same values and
    * draws the same badge.
    */
   public final int variant;
   public final float horizontalPadding;
   public final float verticalPadding;
   public final float gap;
   public final float arrowWidth;
   public final float arrowHeight;
   public final float cornerRadius;
   /**
    * Passed straight to the label as its text.
    */
   public String percentFormat;
   public ZDColor textColor;
   public final float textSize;
   public ZDColor strokeColor;
   public final float strokeWidth;
   public boolean isUpward;
   public ZDColor backgroundColor;
   /**
    * Assigned to the background's scale field when drawing, while the label's scale is 1.0.
    */
   public final double backgroundAlpha;

   public ChangeIndicator(int variant) {
      this.variant = variant;
      // If dpScale() returned 2, for instance, the paddings would become 8, the gap 4, the arrow
      // 16 by 16, the corner radius 8 and the stroke 2. textSize stays 12 and is not scaled.
      switch (variant) {
         case 1: {
            this.horizontalPadding = CanvasKt.dpScale() * 4.0F;
            this.verticalPadding = CanvasKt.dpScale() * 4.0F;
            this.gap = CanvasKt.dpScale() * 2.0F;
            this.arrowWidth = CanvasKt.dpScale() * 8.0F;
            this.arrowHeight = CanvasKt.dpScale() * 8.0F;
            this.cornerRadius = CanvasKt.dpScale() * 4.0F;
            this.percentFormat = "0.0%";
            // The text and background start with the same neutral colour.
            ZDColor neutral = this.textColor = Colors.neutral;
            this.textSize = 12.0F;
            this.strokeColor = Colors.ofArgb(6728322);
            this.strokeWidth = CanvasKt.dpScale() * 1.0F;
            // The arrow points up by default; onEvent reads this flag when it draws.
            this.isUpward = true;
            this.backgroundColor = neutral;
            this.backgroundAlpha = 0.75;
            return;
         }
         default: {
            this.horizontalPadding = CanvasKt.dpScale() * 4.0F;
            this.verticalPadding = CanvasKt.dpScale() * 4.0F;
            this.gap = CanvasKt.dpScale() * 2.0F;
            this.arrowWidth = CanvasKt.dpScale() * 8.0F;
            this.arrowHeight = CanvasKt.dpScale() * 8.0F;
            this.cornerRadius = CanvasKt.dpScale() * 4.0F;
            this.percentFormat = "0.0%";
            ZDColor neutral = this.textColor = Colors.neutral;
            this.textSize = 12.0F;
            this.strokeColor = Colors.ofArgb(6728322);
            this.strokeWidth = CanvasKt.dpScale() * 1.0F;
            this.isUpward = true;
            this.backgroundColor = neutral;
            this.backgroundAlpha = 0.75;
            return;
         }
      }
   }

   @Override
   public final void onEvent(Graphic graphic) {
      // Both cases measure and draw identically, so the variant has no visible effect on the
      // output.
      switch (this.variant) {
         case 0: {
            Graphic chevron;
            // A graphic that is not a ChevronShape, or one that is not visible, leaves the badge
            // undrawn and the size fields unchanged.
            if (graphic instanceof ChevronShape) {
               chevron = (ChevronShape) graphic;
            } else {
               chevron = null;
            }
            if (chevron != null && chevron.visible) {
               TextShape2 label = new TextShape2();
               label.setText(this.percentFormat);
               label.fontSize = this.textSize;
               label.setFill(this.textColor);
               label.scale = 1.0;
               android.graphics.Paint.Style fill = android.graphics.Paint.Style.FILL;
               label.setFillRule(fill);
               // The pivot of (0, 0.5) pairs with the origin set later: originX at the left
               // padding edge and originY at the badge's mid-height.
               label.pivot = new MPPointD(0.0, 0.5);
               // The label must be measured before the background is sized, because its width and
               // height feed the badge dimensions.
               float textWidth = ShaderPaintUtils.measureBlockWidth(label);
               float textHeight = ShaderPaintUtils.measureBlockHeight(label);
               // The width is the text plus the gap plus the arrow, with padding on both sides.
               // Using the sizes above and a 40-wide label, 8 + 40 + 4 + 16 + 8 gives 76.
               this.totalWidth = this.horizontalPadding + textWidth + this.gap + this.arrowWidth + this.horizontalPadding;
               // The height is the taller of text and arrow plus vertical padding above and below.
               // A 24-high label gives max(24, 16) + 8 + 8 = 40.
               this.totalHeight = Math.max(textHeight, this.arrowHeight) + this.verticalPadding + this.verticalPadding;
               // Centres the badge on centerX; a width of 76 puts leftX at centerX minus 38.
               this.leftX = this.centerX - this.totalWidth / 2.0F;
               BarShape2 background = new BarShape2();
               background.x = this.leftX;
               background.y = this.topY;
               background.width = this.totalWidth;
               background.height = this.totalHeight;
               background.cornerRadius = this.cornerRadius;
               // The single-element list applies the corner radius to all four corners.
               background.corners = ArrayUtils.singletonListOf(Corner.ALLCORNERS);
               background.setFill(this.backgroundColor);
               background.scale = this.backgroundAlpha;
               background.setFillRule(fill);
               // The background is attached before the label and the arrow, so it is added first.
               background.attach();
               label.originX = this.leftX + this.horizontalPadding;
               label.originY = this.totalHeight / 2.0F + this.topY;
               label.attach();
               // The arrow box starts after the left padding, the label and the gap, and the shaft
               // runs down its centre line. With the numbers above the box starts at leftX + 52,
               // so arrowX is leftX + 60.
               float arrowLeft = this.leftX + this.horizontalPadding + textWidth + this.gap;
               float halfArrowWidth = this.arrowWidth / 2.0F;
               float arrowX = arrowLeft + halfArrowWidth;
               float midY = this.totalHeight / 2.0F + this.topY;
               float halfArrowHeight = this.arrowHeight / 2.0F;
               PathNode shaft = new PathNode();
               android.graphics.Paint.Style stroke = android.graphics.Paint.Style.STROKE;
               shaft.setFillRule(stroke);
               shaft.setStroke(this.strokeColor);
               shaft.strokeWidth = this.strokeWidth;
               shaft.strokeOpacity = 1.0;
               // An upward arrow runs the shaft from the bottom of the arrow box to its top. Each
               // wing ends halfArrowWidth to the side of the tip and halfArrowWidth below it,
               // giving two 45-degree strokes that meet at the tip.
               if (this.isUpward) {
                  float tipY = midY - halfArrowHeight;
                  shaft.moveTo(arrowX, midY + halfArrowHeight);
                  shaft.lineTo(arrowX, tipY);
                  PathNode head = new PathNode();
                  head.drawStyle = stroke;
                  head.setStroke(this.strokeColor);
                  head.strokeWidth = this.strokeWidth;
                  head.strokeOpacity = 1.0;
                  float wingY = tipY + halfArrowWidth;
                  head.moveTo(arrowX - halfArrowWidth, wingY);
                  head.lineTo(arrowX, tipY);
                  head.lineTo(arrowX + halfArrowWidth, wingY);
                  shaft.close();
                  head.close();
                  shaft.attach();
                  head.attach();
               } else {
                  float tipY = midY + halfArrowHeight;
                  shaft.moveTo(arrowX, midY - halfArrowHeight);
                  shaft.lineTo(arrowX, tipY);
                  PathNode head = new PathNode();
                  head.drawStyle = stroke;
                  head.setStroke(this.strokeColor);
                  head.strokeWidth = this.strokeWidth;
                  head.strokeOpacity = 1.0;
                  float wingY = tipY - halfArrowWidth;
                  head.moveTo(arrowX - halfArrowWidth, wingY);
                  head.lineTo(arrowX, tipY);
                  head.lineTo(arrowX + halfArrowWidth, wingY);
                  shaft.close();
                  head.close();
                  shaft.attach();
                  head.attach();
               }
            }
            return;
         }
         default: {
            Graphic chevron;
            if (graphic instanceof ChevronShape) {
               chevron = (ChevronShape) graphic;
            } else {
               chevron = null;
            }
            if (chevron != null && chevron.visible) {
               TextShape2 label = new TextShape2();
               label.setText(this.percentFormat);
               label.fontSize = this.textSize;
               label.setFill(this.textColor);
               label.scale = 1.0;
               android.graphics.Paint.Style fill = android.graphics.Paint.Style.FILL;
               label.setFillRule(fill);
               label.pivot = new MPPointD(0.0, 0.5);
               float textWidth = ShaderPaintUtils.measureBlockWidth(label);
               float textHeight = ShaderPaintUtils.measureBlockHeight(label);
               this.totalWidth = this.horizontalPadding + textWidth + this.gap + this.arrowWidth + this.horizontalPadding;
               this.totalHeight = Math.max(textHeight, this.arrowHeight) + this.verticalPadding + this.verticalPadding;
               this.leftX = this.centerX - this.totalWidth / 2.0F;
               BarShape2 background = new BarShape2();
               background.x = this.leftX;
               background.y = this.topY;
               background.width = this.totalWidth;
               background.height = this.totalHeight;
               background.cornerRadius = this.cornerRadius;
               background.corners = ArrayUtils.singletonListOf(Corner.ALLCORNERS);
               background.setFill(this.backgroundColor);
               background.scale = this.backgroundAlpha;
               background.setFillRule(fill);
               background.attach();
               label.originX = this.leftX + this.horizontalPadding;
               label.originY = this.totalHeight / 2.0F + this.topY;
               label.attach();
               float arrowLeft = this.leftX + this.horizontalPadding + textWidth + this.gap;
               float halfArrowWidth = this.arrowWidth / 2.0F;
               float arrowX = arrowLeft + halfArrowWidth;
               float midY = this.totalHeight / 2.0F + this.topY;
               float halfArrowHeight = this.arrowHeight / 2.0F;
               PathNode shaft = new PathNode();
               android.graphics.Paint.Style stroke = android.graphics.Paint.Style.STROKE;
               shaft.setFillRule(stroke);
               shaft.setStroke(this.strokeColor);
               shaft.strokeWidth = this.strokeWidth;
               shaft.strokeOpacity = 1.0;
               if (this.isUpward) {
                  float tipY = midY - halfArrowHeight;
                  shaft.moveTo(arrowX, midY + halfArrowHeight);
                  shaft.lineTo(arrowX, tipY);
                  PathNode head = new PathNode();
                  head.drawStyle = stroke;
                  head.setStroke(this.strokeColor);
                  head.strokeWidth = this.strokeWidth;
                  head.strokeOpacity = 1.0;
                  float wingY = tipY + halfArrowWidth;
                  head.moveTo(arrowX - halfArrowWidth, wingY);
                  head.lineTo(arrowX, tipY);
                  head.lineTo(arrowX + halfArrowWidth, wingY);
                  shaft.close();
                  head.close();
                  shaft.attach();
                  head.attach();
               } else {
                  float tipY = midY + halfArrowHeight;
                  shaft.moveTo(arrowX, midY - halfArrowHeight);
                  shaft.lineTo(arrowX, tipY);
                  PathNode head = new PathNode();
                  head.drawStyle = stroke;
                  head.setStroke(this.strokeColor);
                  head.strokeWidth = this.strokeWidth;
                  head.strokeOpacity = 1.0;
                  float wingY = tipY - halfArrowWidth;
                  head.moveTo(arrowX - halfArrowWidth, wingY);
                  head.lineTo(arrowX, tipY);
                  head.lineTo(arrowX + halfArrowWidth, wingY);
                  shaft.close();
                  head.close();
                  shaft.attach();
                  head.attach();
               }
            }
            return;
         }
      }
   }
}
