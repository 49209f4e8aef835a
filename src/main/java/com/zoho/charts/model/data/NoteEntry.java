package com.zoho.charts.model.data;

import android.graphics.Color;
import android.graphics.Typeface;

/**
 * A note shown on a chart: its text, where it stands (at an entry, noteData, or at an x/y pair of
 * axis values) and the batch whose note parser decides how it looks.
 */
public class NoteEntry {

    /** the entry the note belongs to; null when it stands at x/y. */
    public Entry noteData;

    /** axis values the note stands at when it has no entry. */
    public Object x;

    public Object y;

    /** index of the y axis the note is placed against. */
    public int axisIndex = 0;

    /** text of the note; null shows only the marker. */
    public String notes;

    public int textSize = 30;

    public int textColor = Color.BLACK;

    public Typeface typeFace = null;

    /** key of the note parser in Notes.noteParser. */
    public String batch = "DEFAULT";
}
