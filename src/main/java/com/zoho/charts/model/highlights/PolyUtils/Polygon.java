package com.zoho.charts.model.highlights.PolyUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A closed shape of straight and quadratic edges. contains() casts a ray to the left of the point
 * and counts the edges it crosses: an odd count means the point is inside.
 */
public class Polygon {

    private final List<Geometry> sides;

    private Polygon(List<Geometry> sides) {
        this.sides = sides;
    }

    public boolean contains(Point point) {
        int intersections = 0;
        for (Geometry side : sides) {
            if (side.isIntersecting(point)) {
                intersections++;
            }
        }
        return intersections % 2 == 1;
    }

    /**
     * Collects edges: each vertex or curve joins the previous point, and close() joins the last
     * point back to the first.
     */
    public static class Builder {

        private final List<Geometry> sides = new ArrayList<>();

        private Point first = null;

        private Point last = null;

        public Builder addVertex(Point point) {
            if (first == null) {
                first = point;
            } else {
                sides.add(new Line(last, point));
            }
            last = point;
            return this;
        }

        public Builder addCurve(QuadPoint quadPoint) {
            if (first == null) {
                first = quadPoint;
            } else {
                sides.add(new Curve(last, quadPoint));
            }
            last = quadPoint;
            return this;
        }

        /**
         * Joins the last point to the first; the next vertex starts a new ring.
         */
        public Builder close() {
            if (first != null && last != null && last != first) {
                sides.add(new Line(last, first));
            }
            first = null;
            last = null;
            return this;
        }

        public Builder reset() {
            sides.clear();
            first = null;
            last = null;
            return this;
        }

        public Polygon build() {
            return new Polygon(Collections.unmodifiableList(new ArrayList<>(sides)));
        }
    }

    /**
     * A straight edge: the ray crosses it when the point's y lies between the ends (the lower end
     * inclusive) and the edge passes at or left of the point.
     */
    private static class Line implements Geometry {

        private final Point start;

        private final Point end;

        Line(Point start, Point end) {
            this.start = start;
            this.end = end;
        }

        @Override
        public boolean isIntersecting(Point point) {
            if ((start.y > point.y) == (end.y > point.y)) {
                return false;
            }
            double x = start.x + (point.y - start.y) * (end.x - start.x) / (end.y - start.y);
            return point.x >= x;
        }
    }
}
