package com.zoho.charts.model.data;

import com.zoho.charts.plot.handlers.ChartEventHandler;
import com.zoho.charts.shape.noteGenerator.DefaultNoteParser;
import com.zoho.charts.shape.noteGenerator.INoteParser;

import java.util.HashMap;

public class Notes {
    public NoteEntry[] noteEntries;
    public HashMap<String, INoteParser> noteParser = new HashMap<>();
    public boolean isEnabled = true;
    public ChartEventHandler tapEventHandler = null;

    /**
     * This will take entries in the form of an array of note entries.
     *
     * @param NoteEntries the note entries
     */
    public Notes(NoteEntry... NoteEntries) {
        // The array is stored as given, not copied. A "DEFAULT" parser is always registered, and
        // callers can replace it through the public map.
        this.noteEntries = NoteEntries;
        noteParser.put("DEFAULT", new DefaultNoteParser());
    }

    public ChartEventHandler getTapEventHandler(){
        return tapEventHandler;
    }
    public void setTapEventHandler(ChartEventHandler eventHandler){
        this.tapEventHandler = eventHandler;
    }
}
