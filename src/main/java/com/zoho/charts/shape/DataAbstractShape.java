/*
 * Provides the base IShape state for data shapes: a data object, a label, a numeric value, an
 * enabled flag and optional child shapes. The sub-shape list is created on the first add.
 * copy(target) writes these fields into another instance and deep-copies the children through each
 * child's copy(). Subclasses supply getBound, which contains relies on.
 */
package com.zoho.charts.shape;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public abstract class DataAbstractShape implements IShape{
    private Object data = null;
    protected String label = "";
    protected double value;
    protected List<IShape> subShapes;
    /**
     * Public, so it can be read or written directly as well as through isEnabled and setEnabled.
     */
    public boolean enabled = true;

    /**
     * The argument must not be null, because addAll throws NullPointerException on a null list.
     */
    public void addAllSubShape(List<IShape> shapeList) {
        if (subShapes == null) {
            subShapes = new ArrayList<>();
        }
        subShapes.addAll(shapeList);
    }

    public void addSubShape(IShape shape) {
        if (subShapes == null) {
            subShapes = new ArrayList<>();
        }
        subShapes.add(shape);
    }



    /**
     * A null bound counts as not containing the point.
     */
    @Override
    public boolean contains(float x, float y) {
        RectF bound = getBound();
        return bound != null && bound.contains(x, y);
    }

    /**
     * The data object is passed by reference, while sub-shapes are copied one by one. When this
     * shape has no sub-shape list, the target's existing list is left as it is rather than
     * cleared.
     */
    public void copy(DataAbstractShape dataAbstractShape) {
        dataAbstractShape.setEnabled(isEnabled());
        dataAbstractShape.setLabel(getLabel());
        dataAbstractShape.setValue(getValue());
        dataAbstractShape.setData(getData());
        if (subShapes != null) {
            ArrayList<IShape> list = new ArrayList<>(subShapes.size());
            for (IShape iShape : subShapes) {
                list.add(iShape.copy());
            }
            dataAbstractShape.setSubShapes(list);
        }
    }

    public Object getData() {
        return data;
    }

    public String getLabel() {
        return label;
    }

    public List<IShape> getSubShapes() {
        return subShapes;
    }

    public double getValue() {
        return value;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setEnabled(boolean isEnabled) {
        this.enabled = isEnabled;
    }



    public void setLabel(String label) {
        this.label = label;
    }

    public void setSubShapes(List<IShape> subShapes) {
        this.subShapes = subShapes;
    }

    public void setValue(double value) {
        this.value = value;
    }


}
