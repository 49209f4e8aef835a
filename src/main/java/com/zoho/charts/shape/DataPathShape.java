/*
 * Builds a path as an ordered list of command objects (move, line, quadratic curve, cubic curve,
 * close) and replays them onto an android Path when asked. The builder methods append commands,
 * and the first moveTo also fixes startX and startY. getPath replays the whole list after a move
 * to that start point. nextContour returns the list one contour at a time, using a cursor that
 * only resetContour rewinds. Drawing is passed to the renderer set at construction, and getBound
 * scans command end points for a box.
 */
package com.zoho.charts.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.RectF;

import com.zoho.charts.shape.Renderer.IShapeRenderer;
import com.zoho.charts.shape.Renderer.RendererUtils;

import java.util.ArrayList;

public class DataPathShape extends AbstractShape {
    /**
     * Set by close(); getPath then closes the rebuilt path once more after replay, and copy
     * carries the flag over.
     */
    private boolean isClosedPath;
    /**
     * list of {@link PathObject} for represent different path command before draw
     */

    public ArrayList<PathObject> listOfPath;
    public float startX;
    public float startY;
    /**
     * True until the first moveTo, which records its point as startX/startY; later moves leave the
     * start point alone. copy keeps this flag, so a copied shape that already has a start point
     * won't take a new one.
     */
    private boolean isStartPoint;
    private PathEffect pathEffect;
    private IShapeRenderer renderer;
    /**
     * Cursor into listOfPath used by nextContour; it only moves forward until resetContour sets it
     * back to 0.
     */
    private int lastContourIndex = 0;

    /**
     * One recorded path command. x and y hold its end point, which getBound reads, and apply
     * appends the command to the given Path.
     */
    public static abstract class PathObject {
        /**
         * end x coordinate of the path command
         */
        public float x;

        /**
         * end y coordinate of the path command
         */
        public float y;

        public abstract void apply(Path path);

        /**
         * Returns a new command with the same coordinates, so a copied shape never shares command
         * objects with its source.
         */
        public abstract PathObject copy();


    }

    public static class MovePathObject extends PathObject {

        public MovePathObject(float x, float y) {
            super();
            this.x = x;
            this.y = y;
        }

        @Override
        public void apply(Path path) {
            path.moveTo(x, y);
        }

        @Override
        public PathObject copy() {
            return new MovePathObject(x, y);
        }
    }

    public static class LinePathObject extends PathObject {

        public LinePathObject(float x, float y) {
            super();
            this.x = x;
            this.y = y;
        }

        @Override
        public void apply(Path path) {
            path.lineTo(x, y);
        }

        @Override
        public PathObject copy() {
            return new LinePathObject(x, y);
        }
    }

    public static class QuadPathObject extends PathObject {
        /**
         * control x1  coordinate of the path command
         */
        public float controlX1;
        /**
         * control y1  coordinate of the path command
         */
        public float controlY1;

        public QuadPathObject(float x, float y, float controlX1, float controlY1) {
            super();
            this.x = x;
            this.y = y;
            this.controlX1 = controlX1;
            this.controlY1 = controlY1;
        }

        @Override
        public void apply(Path path) {
            path.quadTo(controlX1, controlY1, x, y);
        }

        @Override
        public PathObject copy() {
            return new QuadPathObject(x, y, controlX1, controlY1);
        }

    }

    /**
     * Reuses the end point and first control point fields of the quadratic command, adds a second
     * control point, and replaces apply with a cubic curve.
     */
    public static class CubicPathObject extends QuadPathObject {
        /**
         * control x2  coordinate of the path command
         */
        public float controlX2;
        /**
         * control y2  coordinate of the path command
         */
        public float controlY2;

        public CubicPathObject(float x, float y, float controlX1, float controlY1, float controlX2, float controlY2) {
            super(x, y, controlX1, controlY1);
            this.controlX2 = controlX2;
            this.controlY2 = controlY2;
        }

        @Override
        public void apply(Path path) {
            path.cubicTo(controlX1, controlY1, controlX2, controlY2, x, y);
        }

        @Override
        public PathObject copy() {
            return new CubicPathObject(x, y, controlX1, controlY1, controlX2, controlY2);
        }

    }

    public static class ClosePathObject extends PathObject {

        public ClosePathObject() {
            super();
        }

        @Override
        public void apply(Path path) {
            // A close has no end point, so replay marks x and y as NaN; getBound skips close
            // commands when scanning.
            this.y = Float.NaN;
            this.x = Float.NaN;
            path.close();
        }

        @Override
        public PathObject copy() {
            return new ClosePathObject();
        }
    }

    public DataPathShape() {
        this.isClosedPath = false;
        listOfPath = new ArrayList<>();
        this.isStartPoint = true;
        this.pathEffect = null;
        this.renderer = RendererUtils.DATA_PATH_SHAPE_RENDERER;
    }

    /**
     * moveTo stores the first command, and because isStartPoint is still true it sets
     * startX/startY again to these same values.
     */
    public DataPathShape(float startX, float startY) {
        this.isClosedPath = false;
        listOfPath = new ArrayList<>();
        this.isStartPoint = true;
        this.startX = startX;
        this.startY = startY;
        this.moveTo(startX, startY);
        this.pathEffect = null;
        this.renderer = RendererUtils.DATA_PATH_SHAPE_RENDERER;
    }

    /**
     * close the path
     */
    public void close() {
        PathObject path = new ClosePathObject();
        listOfPath.add(path);
        isClosedPath = true;
    }

    /**
     * cubicTo the path
     */
    public void cubicTo(float controlX1, float controlY1, float controlX2, float controlY2, float x, float y) {
        PathObject path = new CubicPathObject(controlX1, controlY1, controlX2, controlY2, x, y);
        listOfPath.add(path);
    }

    /**
     * lineTo the path
     */
    public void lineTo(float x, float y) {
        PathObject path = new LinePathObject(x, y);
        listOfPath.add(path);
    }

    /**
     * quadTo the path
     */
    public void quadTo(float x, float y, float controlX1, float controlY1) {
        PathObject path = new QuadPathObject(x, y, controlX1, controlY1);
        listOfPath.add(path);
    }

    /**
     * moveTo the path
     */
    public void moveTo(float x, float y) {

        PathObject path = new MovePathObject(x, y);
        listOfPath.add(path);
        // Only the first move of the shape's life records the start point; reset() does not re-arm
        // this.
        if (isStartPoint) {
            isStartPoint = false;
            this.startX = x;
            this.startY = y;
        }

    }


    @Override
    public DataPathShape copy() {
        // Deep-copies the command list by copying each command, while the path effect and renderer
        // objects are shared with the original. lastContourIndex is not copied, so the copy's
        // contour cursor starts at 0.
        DataPathShape dataPathShape = new DataPathShape();
        super.copy(dataPathShape);
        dataPathShape.isClosedPath = this.isClosedPath;
        ArrayList<PathObject> copyListOfPath = new ArrayList<>();
        for (PathObject pathObject : this.listOfPath) {
            copyListOfPath.add(pathObject.copy());
        }
        dataPathShape.listOfPath = copyListOfPath;
        dataPathShape.startX = this.startX;
        dataPathShape.startY = this.startY;
        dataPathShape.isStartPoint = this.isStartPoint;
        dataPathShape.pathEffect = this.pathEffect;
        dataPathShape.renderer = this.renderer;
        return dataPathShape;
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        renderer.render(this, canvas, paint);
    }

    @Override
    public RectF getBound() {
        // The first command seeds min and max, so an empty list throws IndexOutOfBoundsException.
        // Only end points are scanned, which means curve control points can lie outside the
        // returned box.
        float maxX = this.listOfPath.get(0).x;
        float minX = this.listOfPath.get(0).x;
        float maxY = this.listOfPath.get(0).y;
        float minY = this.listOfPath.get(0).y;
        for (int i = 1; i < this.listOfPath.size(); i++) {
            if (this.listOfPath.get(i) instanceof ClosePathObject) {
                continue;
            }
            if (this.listOfPath.get(i).x > maxX) {
                maxX = this.listOfPath.get(i).x;
            } else if (this.listOfPath.get(i).x < minX) {
                minX = this.listOfPath.get(i).x;
            }

            if (this.listOfPath.get(i).y > maxY) {
                maxY = this.listOfPath.get(i).y;
            } else if (this.listOfPath.get(i).y < minY) {
                minY = this.listOfPath.get(i).y;
            }
        }
        return new RectF(minX, minY, maxX, maxY);
    }

    /**
     * Counts contours as the number of move commands, the same marker nextContour splits on. A
     * shape built with the start-point constructor already has one.
     */
    public int getContourSize() {
        int contourCount = 0;
        if (listOfPath.size() == 0) {
            return contourCount;
        }
        for (int pathIndex = 0; pathIndex < listOfPath.size(); pathIndex++) {
            if (listOfPath.get(pathIndex) instanceof MovePathObject) {
                contourCount++;
            }
        }
        return contourCount;
    }

    public ArrayList<PathObject> getListOfPath() {
        return listOfPath;
    }

    /**
     * fills the given path with the stored path commands
     */
    public Path getPath(Path path) {
        // Starting with a move to the recorded start point means the path begins there even if the
        // list opens with a line or curve.
        path.moveTo(startX, startY);
        for (PathObject pathObject : listOfPath) {
            pathObject.apply(path);
        }
        // Closing after replay closes whatever contour is last, even when the close command was
        // recorded earlier.
        if (this.isClosedPath) {
            path.close();
        }
        return path;
    }

    public PathEffect getPathEffect() {
        return pathEffect;
    }

    public IShapeRenderer getRenderer() {
        return renderer;
    }

    public boolean isClosedPath() {
        return isClosedPath;
    }

    /**
     * Each call returns the commands from the cursor up to, but not including, the next move. For
     * example, [Move, Line, Line, Move, Line, Close] gives [Move, Line, Line] and leaves the
     * cursor at 3, then [Move, Line, Close] and leaves it at 6. Every call after that returns an
     * empty list until resetContour.
     */
    public ArrayList<PathObject> nextContour() {
        ArrayList<PathObject> contourPathList = new ArrayList<>();
        int listSize = listOfPath.size();
        if (lastContourIndex < listSize) {
            do {
                contourPathList.add(listOfPath.get(lastContourIndex));
                lastContourIndex++;
            } while (lastContourIndex < listSize && !(listOfPath.get(lastContourIndex) instanceof MovePathObject));
        }
        return contourPathList;
    }


    public void reset() {
        // Clears only the commands. startX/startY, isStartPoint, isClosedPath and the contour
        // cursor keep their values.
        listOfPath.clear();
    }

    public void resetContour() {
        lastContourIndex = 0;
    }

    public void setListOfPath(ArrayList<PathObject> listOfPath) {
        // Stores the caller's list by reference, so later builder calls add to that same list.
        this.listOfPath = listOfPath;
    }


    public void setPathEffect(PathEffect pathEffect) {
        this.pathEffect = pathEffect;
    }

    public void setRenderer(IShapeRenderer renderer) {
        this.renderer = renderer;
    }


}
