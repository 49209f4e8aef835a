/*
 * Tests a point against a quadratic curve from a start point to a QuadPoint end with a control x.
 * The point counts as intersecting when its y lies within the curve's vertical span and its x is
 * at or right of the curve at that height.
 */
package com.zoho.charts.model.highlights.PolyUtils;

public class Curve implements Geometry {

    private final QuadPoint quadPoint;
    private final Point start;


    public Curve(Point start, QuadPoint quadPoint) {
        this.start = start;
        this.quadPoint = quadPoint;
    }

    @Override
    public boolean isIntersecting(Point point) {
        boolean isIntersecting = false;
        if(isInside(point.y)){
            // x of the quadratic bezier at the parameter matching the point's y
            double t = (point.y-start.y)/(quadPoint.y-start.y);
            // When both ends share a y, the division above is 0/0, so Bx is NaN and the comparison
            // below is false.
            double Bx = (Math.pow((1-t),2) * start.x) + (2*(1-t)*t*quadPoint.controlX) + (Math.pow(t,2)*quadPoint.x);
            // Example: start (0,0), control x 10, end (0,10) and point y 5 give t 0.5 and Bx
            // 0.25*0 + 0.5*10 + 0.25*0 = 5, so any x of 5 or more returns true.
            if(point.x>=Bx)
                {
                return true;
            }
        }

        return isIntersecting;
    }

    /**
     * Inclusive at both ends, whichever end is higher.
     */
    private boolean isInside(double PointY) {
     if(quadPoint.y >= start.y) {
         return (PointY >= start.y) && (PointY <= quadPoint.y);
     } else {
         return (PointY <= start.y) && (PointY >= quadPoint.y);
     }
    }
}
