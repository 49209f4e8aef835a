/*
 * A line shape that draws its own segment plus a second line from that segment's midpoint to a
 * separate connect point, then draws its sub-shapes. Nothing is drawn when the shape is disabled.
 */
package com.zoho.charts.shape.custom;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PathEffect;

import com.zoho.charts.shape.IShape;
import com.zoho.charts.shape.LineShape;

public class WhiskerShape extends LineShape {


    /**
     * End point, in canvas pixels, of the connector that starts at the main segment's midpoint.
     */
    private float connectToX;

    private float connectToY;

    @Override
    public void draw(Canvas canvas,Paint paint){

        if(isEnabled()){
            paint.setAntiAlias(isAntiAlias);
            paint.setColor(color);
            paint.setStrokeWidth(strokeWidth);
            paint.setAlpha(alpha);
            paint.setStyle(style);
            // The path effect is applied only when one is set; otherwise the paint keeps whatever
            // effect it already carried.
            PathEffect pathEffect = this.pathEffect;
            if(pathEffect != null) {
                paint.setPathEffect(pathEffect);
            }
            canvas.drawLine(this.startX, this.startY, this.endX, this.endY, paint);
            // Midpoint example: a start of (0, 10) and an end of (20, 30) give (10, 20) as the
            // connector's start.
            canvas.drawLine((this.startX+ this.endX)/2, (this.startY+ this.endY)/2, connectToX, connectToY , paint);
            if (getSubShapes() != null){
                for(IShape shape : getSubShapes()){
                    shape.draw(canvas,paint);
                }
            }
        }


    }

    public float getConnectToX() {
        return connectToX;
    }

    public float getConnectToY() {
        return connectToY;
    }

    public void setConnectToX(float connectToX) {
        this.connectToX = connectToX;
    }

    public void setConnectToY(float connectToY) {
        this.connectToY = connectToY;
    }
}
