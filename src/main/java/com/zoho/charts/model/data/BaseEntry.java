/*
 * Holds the value side of a chart data point: a numeric y, an optional text y, a second value y0,
 * an attached data object and an icon. Constructors chain, so the data and icon variants set y
 * first through this(y) or this(y, y0) and then add their extras. Fields not named by a
 * constructor keep their defaults: y is 0, yString, data and icon are null, and y0 is NaN.
 */
package com.zoho.charts.model.data;

import android.graphics.drawable.Drawable;

/**
 *
 * This is the base class for the entries, which the Entry class inherits.
 *
 */
public abstract class BaseEntry {

    /** the y value */
    private double y = 0f;
    public String yString = null;

    /**
     * Starts as NaN, so an entry built without a second value can be told apart from one whose
     * second value is 0.
     */
    private double y0 = Double.NaN;

    /** optional spot for additional data this Entry represents */
    private Object mData = null;
    private Drawable mIcon = null;

    public BaseEntry()
    {
    }

    public BaseEntry(double y)
    {
        this.y = y;

    }

    public BaseEntry(double y, double y0)
    {
        this.y = y;
        this.y0 = y0;

    }

    public BaseEntry(double y, Object data) {
        this(y);
        this.mData = data;
    }

    public BaseEntry(double y, double y0, Object data) {
        this(y, y0);
        this.mData = data;
    }

    public BaseEntry(double y, Drawable icon) {
        this(y);
        this.mIcon = icon;
    }

    public BaseEntry(double y, Drawable icon,Object data)
    {
        // Going through this(y) rather than this(y, y0) leaves y0 at NaN for icon-and-data
        // entries.
        this(y);
        this.mIcon = icon;
        this.mData = data;
    }

    public Drawable getIcon () {
        return mIcon;
    }

    public Object getData() {
        return mData;
    }

    public void setData(Object data) {
        this.mData = data;
    }

    public void setIcon(Drawable icon){
        this.mIcon = icon;
    }

    /**
     * Writes the primary y value despite the parameter name; the y0 field is changed only by setY0
     * or a two-value constructor.
     */
    public void setY(double y0) {
        this.y = y0;
    }

    public double getY() {
        return y;
    }

    /**
     * Only the text value is set here, so the numeric y stays 0 and y0 stays NaN.
     */
    public BaseEntry(String yString)
    {
        this.yString = yString;
    }

    public String getyString() {
        return yString;
    }

    public void setyString(String yString) {
        this.yString = yString;
    }

    public double getY0() {
        return y0;
    }

    public void setY0(double y0){
        this.y0 = y0;
    }

}
