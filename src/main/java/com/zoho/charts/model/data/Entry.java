/*
 * Builds a chart data point from an x value, numeric or text, and the y values inherited from
 * BaseEntry, plus child entries, a visibility flag, a label and raw objects read from JSON. A null
 * xString or a NaN x from the checking constructors marks the entry invalid. isValidEntry then
 * also requires the entry, or some leaf below it, to be visible. Parceling writes x, y and the
 * attached data in a fixed order that the Parcel constructor reads back.
 */
package com.zoho.charts.model.data;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.ParcelFormatException;
import android.os.Parcelable;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.zoho.charts.TempDataDeserializer;
import com.zoho.charts.plot.utils.Utils;

import java.util.ArrayList;

/**
 * Represents an entry for axis chart
 */
public class Entry extends BaseEntry implements Parcelable
{
    /**
     * Filled from the JSON key "tempData", decoded through TempDataDeserializer.
     */
    @SerializedName("tempData")
    @JsonAdapter(TempDataDeserializer.class)
    public ArrayList<Object> objectData = new ArrayList<>();
    public ArrayList<Entry> childEntries = new ArrayList<>();
    public boolean isVisible = true;
    private String label = "";
    private double x = 0f;
    public String xString = null;

    private boolean isValid = true;

    /**
     * A null xString makes the entry invalid; the numeric x stays 0.
     */
    public Entry(String xString, double y)
    {
        super(y);
        this.xString = xString;

        if (xString == null) {
            isValid = false;
        }
    }

    /**
     * The numeric y stays 0 because the base string constructor sets only yString.
     */
    public Entry(double x, String yString)
    {
        super(yString);
        this.x = x;

        if (Double.isNaN(x)) {
            isValid = false;
        }

    }

    public Entry(String xString, String yString)
    {
        super(yString);
        this.xString = xString;
        if (xString == null) {
            isValid = false;
        }
    }

    /**
     * These three constructors have no NaN check, so isValid stays true whatever x is.
     */
    public Entry(double x, double y, Object data) {
        super(y, data);
        this.x = x;
    }

    public Entry(double x, double y, Drawable icon)
    {
        super(y,icon);
        this.x = x;
    }

    public Entry(double x, double y, Drawable icon,Object data)
    {
        super(y,icon,data);
        this.x = x;
    }

    /**
     * An Entry represents one single entry in the chart.
     *
     * @param x        The x value
     * @param y        The y value
     */
    public Entry(double x, double y) {
        super(y);
        this.x = x;

        // an x that is not a number makes the entry invalid
        if (Double.isNaN(x)) {
            isValid = false;
        }

    }

    /**
     * Reads in the order writeToParcel wrote: x, y, a flag int, then the data only when the flag
     * is 1. Nothing else is restored, so y0 stays NaN, isValid true, and the strings, label and
     * child lists keep their defaults.
     */
    public Entry(Parcel in) {
        x = in.readDouble();
        setY(in.readDouble());
        if (in.readInt() == 1) {
            setData(in.readParcelable(Entry.class.getClassLoader()));
        }
    }

    public static final Creator<Entry> CREATOR = new Creator<Entry>() {
        @Override
        public Entry createFromParcel(Parcel in) {
            return new Entry(in);
        }

        @Override
        public Entry[] newArray(int size) {
            return new Entry[size];
        }
    };
    /**
     * A leaf counts only by its own isVisible flag; an entry with children is judged only by its
     * descendants. Example: a hidden parent with one visible leaf child gives true, while a
     * visible parent whose only child is a hidden leaf gives false.
     */
    private boolean isAnyChildEntryVisible(Entry entry) {
        if (entry.isVisible && entry.childEntries.size() == 0) {
            return true;
        }
        if (entry.childEntries.size() > 0) {
            for (Entry childEntry : entry.childEntries) {
                if (isAnyChildEntryVisible(childEntry)) {
                    return true;
                }
            }
        }
        return false;
    }

    public Entry copy() {
        // Starts from the (x, y, data) constructor, which never marks the copy invalid; isValid is
        // copied over explicitly below.
        Entry entry = new Entry(this.x, this.getY(), this.getData());
        entry.setY0(this.getY0());
        entry.isValid = this.isValid;
        // The list is assigned, not duplicated, so objectData and childEntries are shared: adding
        // a child to the copy also adds it to the original.
        entry.objectData = this.objectData;
        entry.isVisible = this.isVisible;
        entry.label = this.getLabel();
        entry.childEntries = this.childEntries;
        entry.setxString(this.getxString());
        entry.setyString(this.getyString());
        entry.setIcon(this.getIcon());
        return entry;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * compares value of the given entry with this entry and returns
     * true if the y value of both and also the x value is the same, false if not
     *
     * @param e the entry to compare with
     */
    public boolean equalTo(Entry e) {

        if (e == null)
            return false;

        // Data is compared by reference identity, so two equal but distinct data objects make the
        // entries unequal.
        if (e.getData() != this.getData())
            return false;

        // Math.abs(NaN) > epsilon is false, so a NaN on either side passes this check. Example: x
        // = NaN against x = 1 gets through here and is rejected by the isNaN comparison below.
        if (Math.abs(e.x - this.x) > Utils.DOUBLE_EPSILON)
            return false;
        if (Math.abs(e.getY() - this.getY()) > Utils.DOUBLE_EPSILON)
            return false;

        if (Double.isNaN(this.getX()) != Double.isNaN(e.getX()))
            return false;
        if (Double.isNaN(this.getY()) != Double.isNaN(e.getY()))
            return false;

        //here all the information is same for both objects
        return true;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Returns the x value of this entry.
     */
    public double getX() {
        return x;
    }

    public String getxString() {
        return xString;
    }

    /**
     * A leaf entry with isVisible set to false is invalid even when its x is valid.
     */
    public boolean isValidEntry() {
        return this.isValid && isAnyChildEntryVisible(this);
    }

    /**
     * sets the label for this entry
     *
     * @param label the label text
     */
    public void setLabel(String label) {
        this.label = label;
    }

    public void setX(double x) {
        this.x = x;
    }

    public void setxString(String xString) {
        this.xString = xString;
    }

    @Override
    public String toString() {
        return "Entry, x: " + x + " y: " + getY();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(x);
        dest.writeDouble(getY());
        // A non-null data object must be Parcelable or writing fails with ParcelFormatException.
        // The 1 or 0 flag tells the Parcel constructor whether a parcelable follows.
        if (getData() != null) {
            if (getData() instanceof Parcelable) {
                dest.writeInt(1);
                dest.writeParcelable((Parcelable) getData(), flags);
            } else {
                throw new ParcelFormatException("Cannot parcel an Entry with non-parcelable data");
            }
        } else {
            dest.writeInt(0);
        }
    }
}
