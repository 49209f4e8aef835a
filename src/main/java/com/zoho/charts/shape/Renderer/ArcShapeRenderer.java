/*
 * Draws one pie or donut slice, or a full ring, on an Android Canvas from an ArcShape's angles and
 * radii. render turns the pixel gap between slices into degrees and places the outer and inner
 * arcs from the slice's angles. It trims them to make room for rounded end caps and builds
 * everything into one Path: the outer arc, then the inner arc traced backward or a line to the
 * centre, an optional close, and one circle per cap. That path is filled, with an optional linear,
 * radial or sweep shader, then stroked, and any sub-shapes are drawn on top.
 */
package com.zoho.charts.shape.Renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;

import com.zoho.charts.model.Gradient.LinearGradient;
import com.zoho.charts.model.Gradient.RadialGradient;
import com.zoho.charts.model.Gradient.SweepGradient;
import com.zoho.charts.plot.utils.Utils;
import com.zoho.charts.shape.ArcShape;
import com.zoho.charts.shape.IShape;

import static android.graphics.Paint.Style.FILL;
import static android.graphics.Paint.Style.FILL_AND_STROKE;
import static android.graphics.Paint.Style.STROKE;

/**
 * Holds only scratch geometry reused across calls: render resets path before building it, and each
 * bound is set just before it is read, so nothing carries over from one shape to the next.
 */
public class ArcShapeRenderer implements IShapeRenderer {

    private final Path path = new Path();
    private final RectF outerArcBound = new RectF();
    private final RectF innerArcBound = new RectF();
    private final RectF borderBound = new RectF();

    /**
     * Expects an ArcShape; any other IShape fails the cast. A disabled shape draws nothing. The
     * paint is reset first so a shader or stroke setting left by the previous shape does not leak
     * into this one.
     */
    @Override
    public void render(IShape shape, Canvas canvas, Paint paint) {
        ArcShape arcShape = (ArcShape) shape;
        if(arcShape.isEnabled()) {
            paint.reset();

            RendererUtils.preparePaint(arcShape, paint);

            path.reset();

            float oRadius = arcShape.getRadius();
            float iRadius = arcShape.getInnerArcRadius();
            float sliceSpace = arcShape.getSliceSpace();
            // Degrees-to-radians factor (pi/180), also used below to turn angles into cos/sin
            // arguments.
            float density = 0.017453292f;
            // An arc of length s at radius r spans s/r radians, so dividing by density*r gives the
            // gap in degrees: a 10 px gap at radius 100 is 10/1.745, about 5.7 degrees.
            float sliceSpaceAngleOuter = sliceSpace / (density * oRadius); //in degrees
            // The inner radius is smaller, so the same pixel gap needs a wider angle there.
            float sliceSpaceAngleInner = sliceSpace / (density * iRadius);
            // absoluteAngle - sliceAngle offsets this slice from the chart's start angle, and half
            // the gap is taken at each end; e.g. startAngle -90, absoluteAngle 120, sliceAngle 50
            // and a 6 degree gap give -90 + 70 + 3 = -17.
            float startAngleOuterArc = arcShape.getStartAngle() + (arcShape.getAbsoluteAngle() - arcShape.getSliceAngle()) + (sliceSpaceAngleOuter / 2f);
            // Counter-clockwise layout subtracts the offset instead; the same numbers give -90 -
            // (70 - 3) = -157.
            if(!arcShape.isClockWise()) {
                startAngleOuterArc = arcShape.getStartAngle() - (arcShape.getAbsoluteAngle() - arcShape.getSliceAngle() - (sliceSpaceAngleOuter / 2f));
            }
            // Shrinks the sweep's magnitude by the whole gap whatever its sign: 50 with a 6 degree
            // gap becomes 44, and -50 becomes -44.
            float sweepAngleOuterArc = arcShape.getSliceAngle() + (arcShape.getSliceAngle() >= 0 ? -sliceSpaceAngleOuter : sliceSpaceAngleOuter);
            // Only the outer sweep is negated here; the inner sweep keeps its sign and direction
            // is applied later, when the inner end angle and the arcTo sweep are chosen.
            if(!arcShape.isClockWise()) {
                sweepAngleOuterArc = -sweepAngleOuterArc;
            }
            // Same placement as the outer arc but with the inner gap angle, so both radii leave
            // the same pixel gap between slices.
            float startAngleInnerArc = arcShape.getStartAngle() + (arcShape.getAbsoluteAngle() - arcShape.getSliceAngle()) + (sliceSpaceAngleInner / 2f);
            if(!arcShape.isClockWise()) {
                startAngleInnerArc = arcShape.getStartAngle() - (arcShape.getAbsoluteAngle() - arcShape.getSliceAngle() - (sliceSpaceAngleInner / 2f));;
            }
            float sweepAngleInnerArc = arcShape.getSliceAngle() + (arcShape.getSliceAngle() >= 0 ? -sliceSpaceAngleInner : sliceSpaceAngleInner);
            // Half the ring thickness is the radius of each rounded cap, and curvature is the
            // angle that radius spans at the mid radius, in degrees; with outer 100 and inner 60,
            // deltaRadius is 20, meanRadius 80, and 20/80 rad is about 14.3 degrees. Its sign then
            // follows the slice angle.
            float deltaRadius = (oRadius - iRadius) / 2f;
            float meanRadius = (oRadius + iRadius) / 2f;
            // radians to degrees
            float curvature = (float) (deltaRadius / meanRadius * 57.29577951308232);
            if (arcShape.getSliceAngle() < 0) {
                curvature = -curvature;
            }
            // A cap may take at most half the outer sweep, so trimming cannot push a thin slice's
            // sweep past zero; the clamped value takes the sweep's sign.
            if (Math.abs(curvature) > Math.abs(sweepAngleOuterArc / 2f)) {
                curvature = sweepAngleOuterArc / 2f;
            }
            // With both edges rounded and a positive sweep, the first trimming step removes two
            // caps' worth from the sweep and the second only shifts the start by one, leaving room
            // for a cap at each end.
            int totalCurvedSides = (arcShape.isRightEdgeCurved() && arcShape.isLeftEdgeCurved() ) ? 2 : 1;
            boolean isRightEdgeNeedToBeCurved = false;
            boolean isLeftEdgeNeedToBeCurved = false;

            // Whether the right or left edge sits at the arc's end depends on whether the start
            // lies past 180 degrees and on the sweep's direction; these four cases pick the edge
            // marked as curved. A positive sweep is trimmed by shortening it, a negative one by
            // moving the start.
            if (((startAngleOuterArc > 180.0f && sweepAngleOuterArc >= 0.0f) && arcShape.isRightEdgeCurved()) ||
                    ((startAngleOuterArc > 180.0f && sweepAngleOuterArc < 0.0f) && arcShape.isLeftEdgeCurved()) ||
                    ((startAngleOuterArc <= 180.0f && sweepAngleOuterArc >= 0.0f) && arcShape.isLeftEdgeCurved()) ||
                    ((startAngleOuterArc <= 180.0f && sweepAngleOuterArc < 0.0f) && arcShape.isRightEdgeCurved())) {

                if (sweepAngleOuterArc >= 0.0f) {
                    sweepAngleOuterArc -= totalCurvedSides * curvature;
                    sweepAngleInnerArc -= totalCurvedSides * curvature;
                } else {
                    startAngleOuterArc += curvature;
                    startAngleInnerArc += curvature;
                    if (!arcShape.isClockWise()) {
                        startAngleOuterArc += curvature;
                        startAngleInnerArc += curvature;
                    }
                }
                isRightEdgeNeedToBeCurved = true;
            }

            // This test reads the start angle after the block above may have moved it, so the two
            // blocks must keep this order.
            if (((startAngleOuterArc > 180.0f && sweepAngleOuterArc >= 0.0f) && arcShape.isLeftEdgeCurved()) ||
                    ((startAngleOuterArc > 180.0f && sweepAngleOuterArc < 0.0f) && arcShape.isRightEdgeCurved()) ||
                    ((startAngleOuterArc <= 180.0f && sweepAngleOuterArc >= 0.0f) && arcShape.isRightEdgeCurved()) ||
                    ((startAngleOuterArc <= 180.0f && sweepAngleOuterArc < 0.0f) && arcShape.isLeftEdgeCurved())) {

                if (sweepAngleOuterArc >= 0.0f) {
                    startAngleOuterArc += curvature;
                    startAngleInnerArc += curvature;
                    if (!arcShape.isClockWise()) {
                        startAngleOuterArc += curvature;
                        startAngleInnerArc += curvature;
                    }
                } else {
                    sweepAngleOuterArc -= totalCurvedSides * curvature;
                    sweepAngleInnerArc -= totalCurvedSides * curvature;
                }
                isLeftEdgeNeedToBeCurved = true;
            }

            // The inner arc is traced from its far end back to its start, so the outline runs
            // along the outer arc forward and the inner arc backward as one closed ring segment;
            // counter-clockwise slices reach the far end by subtracting the sweep.
            float endAngleInnerArc = startAngleInnerArc + sweepAngleInnerArc;
            if (!arcShape.isClockWise()) {
                endAngleInnerArc = startAngleInnerArc - sweepAngleInnerArc;
            }
            PointF center = arcShape.getCenter();
            // Only an exact plus or minus 360 becomes a whole circle, wound in the direction of
            // the slice's sign; gap and cap trimming do not apply to it.
            if (arcShape.getSliceAngle() == 360) {
                path.addCircle(arcShape.getCenter().x, arcShape.getCenter().y, oRadius, Path.Direction.CW);
            } else if (arcShape.getSliceAngle() == -360) {
                path.addCircle(arcShape.getCenter().x, arcShape.getCenter().y, oRadius, Path.Direction.CCW);
            }else {
                this.outerArcBound.set(arcShape.getCenter().x - oRadius, arcShape.getCenter().y - oRadius, arcShape.getCenter().x + oRadius, arcShape.getCenter().y + oRadius);
                this.path.addArc(this.outerArcBound, startAngleOuterArc, sweepAngleOuterArc);
            }

            // The inner circle is wound opposite to the outer one, so under the path's default
            // winding fill it becomes the donut's hole.
            if(arcShape.isInnerArcEnabled()) {
                if (arcShape.getSliceAngle() == 360) {
                    path.addCircle(arcShape.getCenter().x, arcShape.getCenter().y, arcShape.getInnerArcRadius(), Path.Direction.CCW);
                } else if (arcShape.getSliceAngle() == -360) {
                    path.addCircle(arcShape.getCenter().x, arcShape.getCenter().y, arcShape.getInnerArcRadius(), Path.Direction.CW);
                } else {
                    this.innerArcBound.set(arcShape.getCenter().x - arcShape.getInnerArcRadius(), arcShape.getCenter().y - arcShape.getInnerArcRadius(), arcShape.getCenter().x + arcShape.getInnerArcRadius(), arcShape.getCenter().y + arcShape.getInnerArcRadius());
                    // Straight edge from the outer arc's end to the inner arc's far end; cos and
                    // sin take radians, and the point follows addArc's convention of 0 degrees at
                    // the right with angles growing clockwise on screen.
                    this.path.lineTo(center.x + (arcShape.getInnerArcRadius() * (float)Math.cos(endAngleInnerArc * density)), center.y + (arcShape.getInnerArcRadius() * (float)Math.sin(endAngleInnerArc * density)));
                    if (arcShape.isClockWise()) {
                        // Sweeping back by the inner sweep returns to the inner start angle,
                        // beside where the outer arc began.
                        this.path.arcTo(this.innerArcBound, endAngleInnerArc, -sweepAngleInnerArc);
                    } else {
                        this.path.arcTo(this.innerArcBound, endAngleInnerArc, sweepAngleInnerArc);
                    }
                }
            } else if(Math.abs(arcShape.getSliceAngle()) != 360 && arcShape.isCloseArc()){
                // With no inner radius a closed partial slice becomes a pie wedge: the outline
                // runs to the centre and close() below draws the other radius.
                path.lineTo(center.x, center.y);
            }

           if(arcShape.isCloseArc()) {
               this.path.close();
           }

            // Each cap is a circle of radius deltaRadius centred midway between the outer and
            // inner points at one end of the trimmed arc, so it spans exactly the ring's
            // thickness; the circles join the same path and are filled and stroked with it.
            if(isRightEdgeNeedToBeCurved || isLeftEdgeNeedToBeCurved) {
                double startBaseAngle = Math.toRadians(startAngleOuterArc);
                double endBaseAngle = Math.toRadians(startAngleOuterArc + sweepAngleOuterArc);
                double leftStartX = (Math.cos(startBaseAngle) * oRadius + center.x);
                double leftStartY = (Math.sin(startBaseAngle) * oRadius + center.y);
                double leftEndX = (Math.cos(endBaseAngle) * oRadius + center.x);
                double leftEndY = (Math.sin(endBaseAngle) * oRadius + center.y);
                double rightStartX = (Math.cos(startBaseAngle) * iRadius + center.x);
                double rightStartY = (Math.sin(startBaseAngle) * iRadius + center.y);
                double rightEndX = (Math.cos(endBaseAngle) * iRadius + center.x);
                double rightEndY = (Math.sin(endBaseAngle) * iRadius + center.y);

                double leftMidX = (leftStartX + rightStartX) / 2;
                double leftMidY = (leftStartY + rightStartY) / 2;
                double rightMidX = (leftEndX + rightEndX) / 2;
                double rightMidY = (leftEndY + rightEndY) / 2;

                // Circle winding follows curvature's sign, so it matches the slice's direction.
                Path.Direction direction = Path.Direction.CW;
                if(curvature < 0) {
                    direction = Path.Direction.CCW;
                }
                // For a positive slice the right cap sits at the arc's end and the left cap at its
                // start; negative slices swap them.
                if (isRightEdgeNeedToBeCurved && arcShape.getSliceAngle() >= 0) {
                    path.addCircle((float)rightMidX, (float)rightMidY, deltaRadius, direction);
                }
                else if (isRightEdgeNeedToBeCurved && arcShape.getSliceAngle() <= 0) {
                    path.addCircle((float)leftMidX, (float)leftMidY, deltaRadius, direction);
                }
                if (isLeftEdgeNeedToBeCurved && arcShape.getSliceAngle() >= 0) {
                    path.addCircle((float)leftMidX, (float)leftMidY, deltaRadius, direction);
                }
                else if (isLeftEdgeNeedToBeCurved && arcShape.getSliceAngle() <= 0) {
                    path.addCircle((float)rightMidX, (float)rightMidY, deltaRadius, direction);
                }
            }

            // Fill pass, also taken for FILL_AND_STROKE.
            if(arcShape.getStyle() == FILL || arcShape.getStyle() == FILL_AND_STROKE) {
                paint.setStyle(FILL);
                if(arcShape.getGradient() != null) {
                    if(arcShape.getGradient() instanceof LinearGradient) {
                        // A linear gradient spans the shape's own bound.
                        Shader shader = arcShape.getGradient().applyGradient(arcShape.getBound(), arcShape.getColor());
                        paint.setShader(shader);
                    }
                    else if (arcShape.getGradient() instanceof RadialGradient) {
                        // A radial gradient is sized to the full outer circle, so its centre is
                        // the slice's centre.
                        this.outerArcBound.set(center.x - oRadius, center.y - oRadius, center.x + oRadius, center.y + oRadius);
                        Shader shader = arcShape.getGradient().applyGradient(outerArcBound, arcShape.getColor());
                        paint.setShader(shader);
                    }
                    else {
                        // Any other gradient is cast to a sweep gradient that starts at the
                        // normalized outer start angle and spans the gap-reduced slice angle,
                        // without the cap trimming.
                        Shader shader = SweepGradient.apply((SweepGradient) arcShape.getGradient(), center.x, center.y, Utils.getNormalizedAngle(startAngleOuterArc),
                                arcShape.getSliceAngle() + (arcShape.getSliceAngle() >= 0 ? -sliceSpaceAngleOuter : sliceSpaceAngleOuter), arcShape.getColor());
                        paint.setShader(shader);
                    }
                }
                canvas.drawPath(path, paint);
            }

            if(arcShape.getStyle() == STROKE || arcShape.getStyle() == FILL_AND_STROKE) {
                paint.setStyle(STROKE);
                // Clears the shader so the outline uses the plain stroke colour instead of the
                // fill gradient.
                paint.setShader(null);
                paint.setColor(arcShape.getStrokeColor());
                paint.setAlpha(arcShape.getStrokeAlpha());
                canvas.drawPath(path, paint);
            }
            // Sub-shapes are drawn after the slice so they appear on top; they get the paint as
            // the passes above left it.
            if (arcShape.getSubShapes() != null) {
                for (IShape subShape : arcShape.getSubShapes()) {
                    subShape.draw(canvas, paint);
                }
            }
        }
    }
}
