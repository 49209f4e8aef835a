/*
 * Immutable MeasurableNode whose constructor stores a width, a height, a property map and a
 * content-builder function, and whose getters return those values unchanged; release, init and
 * reset have empty bodies.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class BoxMeasurement implements MeasurableNode {

    public final int kind;
    public final int width;
    public final int height;
    public final Map properties;
    public final Function1 contentBuilder;

    /**
     * kind comes last in the parameter list and has no getter here, so it is read only through the
     * public field.
     */
    public BoxMeasurement(
        int width,
        int height,
        Map properties,
        Function1 contentBuilder,
        int kind
    ) {
        this.kind = kind;
        this.width = width;
        this.height = height;
        this.properties = properties;
        this.contentBuilder = contentBuilder;
    }

    private void init() {
    }

    private void reset() {
    }

    @Override
    public final Map getProperties() {
        return properties;
    }

    @Override
    public final void release() {
    }

    @Override
    public final Function1 getContentBuilder() {
        return contentBuilder;
    }

    @Override
    public final int getHeight() {
        return height;
    }

    @Override
    public final int getWidth() {
        return width;
    }
}
