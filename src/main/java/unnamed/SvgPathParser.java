/*
 * Turns buffered path-data numbers into path nodes using state held in static fields, shared by
 * every caller. parsePathData acts on the command recorded by the previous call. It splits the
 * buffer into floats, groups them by the stored argument count, builds one node per group for the
 * stored command and coordinate mode, and appends the nodes to the given path. It then stores the
 * passed mode, count and command for the next call and empties the buffer, so the numbers for a
 * command are appended between the call that announces it and the next call.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;

public abstract class SvgPathParser {
    public static CoordinateMode coordinateMode = CoordinateMode.ABSOLUTE;
    public static int argCount = 2;
    public static PathCommand commandType = PathCommand.MOVE;
    public static final StringBuilder pathData = new StringBuilder();

    public static void parsePathData(VectorPath path, CoordinateMode mode, int count, PathCommand command) {
        ArrayList nodes = path.nodes;
        String data = pathData.toString();
        ArrayList numbers = new ArrayList();
        StringBuilder token = new StringBuilder();
        int length = data.length();
        for (int i = 0; i < length; i++) {
            char charAt = data.charAt(i);
            // A minus sign starts a new number unless it follows an exponent letter: "1-2" gives 1
            // and -2, while "1e-2" stays one token.
            if (charAt == '-' && (i == 0 || (data.charAt(i - 1) != 'E' && data.charAt(i - 1) != 'e'))) {
                if (token.length() > 0) {
                    numbers.add(Float.valueOf(Float.parseFloat(token.toString())));
                    token.setLength(0);
                }
                token.append(charAt);
            } else if (StringUtils.containsChar("-.0123456789eE", charAt)) {
                token.append(charAt);
            } else if (token.length() > 0) {
                numbers.add(Float.valueOf(Float.parseFloat(token.toString())));
                token.setLength(0);
            }
        }
        // The last number has no separator after it, so it is added here.
        if (token.length() > 0) {
            numbers.add(Float.valueOf(Float.parseFloat(token.toString())));
        }
        int stride = argCount;
        PathCommand pendingCommand = commandType;
        // Numbers that do not fill a whole group are dropped: 7 numbers with stride 2 use 6.
        int usable = (numbers.size() / stride) * stride;
        // Six slots fit the widest command, the cubic, with three points.
        float[] args = new float[6];
        // Group starts run 0, stride, 2 × stride and on below usable; when usable is 0 the range
        // is empty and no nodes are added.
        IntProgression progression = RangesKt.step(RangesKt.until(0, usable), stride);
        int index = progression.getFirst();
        int last = progression.getLast();
        int step = progression.getStep();
        if ((step > 0 && index <= last) || (step < 0 && last <= index)) {
            while (true) {
                for (int i = 0; i < stride; i++) {
                    args[i] = ((Number) numbers.get(index + i)).floatValue();
                }
                AnimationVector2Base previous = (AnimationVector2Base) ListUtils.lastOrNull(nodes);
                AnimationVector2Base node;
                switch (pendingCommand) {
                    case MOVE:
                        node = new MoveNode(args[0], args[1]);
                        break;
                    case LINE:
                        node = new LineNode(args[0], args[1]);
                        break;
                    case LINE_VERTICAL:
                        // In absolute mode a vertical line takes x from the previous node.
                        // Otherwise x is 0, so the relative shift below adds the previous x.
                        float f = coordinateMode == CoordinateMode.ABSOLUTE && previous != null ? previous.x : 0.0f;
                        node = new LineNode(f, args[0]);
                        break;
                    case LINE_HORIZONTAL:
                        float f2 = coordinateMode == CoordinateMode.ABSOLUTE && previous != null ? previous.y : 0.0f;
                        node = new LineNode(args[0], f2);
                        break;
                    case QUAD_BROKEN:
                        // Control point comes first in the numbers and end point second, but the
                        // constructor takes the end point first.
                        node = new QuadNode(args[2], args[3], args[0], args[1]);
                        break;
                    case QUAD_SMOOTH:
                        float f3 = 0.0f;
                        float f4 = 0.0f;
                        // The smooth control point is the previous control reflected through the
                        // previous end point. With end (10, 10) and control (6, 8) the offset is
                        // (4, 2), which absolute mode turns into (14, 12).
                        if (previous instanceof QuadNode) {
                            f3 = ((QuadNode) previous).x - ((QuadNode) previous).controlX;
                            f4 = ((QuadNode) previous).y - ((QuadNode) previous).controlY;
                            if (coordinateMode == CoordinateMode.ABSOLUTE) {
                                f3 += ((QuadNode) previous).x;
                                f4 += ((QuadNode) previous).y;
                            }
                        }
                        node = new QuadNode(args[0], args[1], f3, f4);
                        break;
                    case CUBE_BROKEN:
                        node = new CubicNode(args[4], args[5], args[0], args[1], args[2], args[3]);
                        break;
                    case CUBE_SMOOTH:
                        float f5 = 0.0f;
                        float f6 = 0.0f;
                        if (previous instanceof CubicNode) {
                            // The same reflection applies, using the previous second control point
                            // to give the new first control point.
                            f6 = ((CubicNode) previous).x - ((CubicNode) previous).controlX2;
                            f5 = ((CubicNode) previous).y - ((CubicNode) previous).controlY2;
                            if (coordinateMode == CoordinateMode.ABSOLUTE) {
                                f6 += ((CubicNode) previous).x;
                                f5 += ((CubicNode) previous).y;
                            }
                        }
                        // The end point is args 2 and 3, the reflected point is the first control
                        // point, and args 0 and 1 are the second control point.
                        node = new CubicNode(args[2], args[3], f6, f5, args[0], args[1]);
                        break;
                    case CLOSE:
                        node = new UnsetOffset();
                        break;
                    default:
                        Preconditions.fail();
                        return;
                }
                // In relative mode every coordinate, control points included, is shifted by the
                // previous node's end point. The first node stays as read because there is no
                // previous node, and close nodes are not shifted.
                if (coordinateMode == CoordinateMode.RELATIVE) {
                    if (previous != null) {
                        if (node instanceof LineNode) {
                            node.x += previous.x;
                            node.y += previous.y;
                        } else if (node instanceof MoveNode) {
                            node.x += previous.x;
                            node.y += previous.y;
                        } else if (node instanceof QuadNode) {
                            AnimationVector2Base previousQuad = previous;
                            QuadNode quad = (QuadNode) node;
                            node.x += previousQuad.x;
                            node.y += previousQuad.y;
                            quad.controlX += previousQuad.x;
                            quad.controlY += previousQuad.y;
                        } else if (node instanceof CubicNode) {
                            AnimationVector2Base previousCubic = previous;
                            CubicNode cubic = (CubicNode) node;
                            node.x += previousCubic.x;
                            node.y += previousCubic.y;
                            cubic.controlX1 += previousCubic.x;
                            cubic.controlY1 += previousCubic.y;
                            cubic.controlX2 += previousCubic.x;
                            cubic.controlY2 += previousCubic.y;
                        }
                    }
                    nodes.add(node);
                } else {
                    nodes.add(node);
                }
                if (index == last) {
                    break;
                }
                index += step;
            }
        }

        // The arguments take effect only after the pending command is flushed, so they describe
        // the command whose numbers arrive next.
        argCount = count;
        commandType = command;
        coordinateMode = mode;

        // Emptied so that the next command's numbers start from a clean buffer.
        pathData.setLength(0);
    }
}
