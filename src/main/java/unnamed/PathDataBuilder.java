/*
 * Receives path commands one at a time, in the style of SVG path data. The commands are move,
 * line, horizontal and vertical line, cubic and quadratic curves with smooth variants, elliptical
 * arcs and close. Each drawing command comes in an absolute (Abs) and relative (Rel) form taking
 * the same coordinates.
 */
package unnamed;

public interface PathDataBuilder {
    /**
     * Arc parameters follow SVG order: the two radii, x-axis rotation, large-arc and sweep flags,
     * then the end point.
     */
    void arcAbs(float rx, float ry, float xAxisRotation, boolean largeArcFlag, boolean sweepFlag, float x, float y);

    void arcRel(float rx, float ry, float xAxisRotation, boolean largeArcFlag, boolean sweepFlag, float x, float y);

    void closePath();

    void curvetoCubicAbs(float x1, float y1, float x2, float y2, float x, float y);

    void curvetoCubicRel(float x1, float y1, float x2, float y2, float x, float y);

    /**
     * The smooth variants omit the first control point, which SVG takes as the reflection of the
     * previous curve's control point.
     */
    void curvetoCubicSmoothAbs(float x2, float y2, float x, float y);

    void curvetoCubicSmoothRel(float x2, float y2, float x, float y);

    void curvetoQuadraticAbs(float x1, float y1, float x, float y);

    void curvetoQuadraticRel(float x1, float y1, float x, float y);

    void curvetoQuadraticSmoothAbs(float x, float y);

    void curvetoQuadraticSmoothRel(float x, float y);

    void endPath();

    void linetoAbs(float x, float y);

    void linetoHorizontalAbs(float x);

    void linetoHorizontalRel(float x);

    void linetoRel(float x, float y);

    void linetoVerticalAbs(float y);

    void linetoVerticalRel(float y);

    void movetoAbs(float x, float y);

    void movetoRel(float x, float y);

    void startPath();
}
