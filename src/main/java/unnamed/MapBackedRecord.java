/*
 * ChartModel record that holds a key, a LinkedHashMap of properties, a ReportAction range and a
 * title, each returned unchanged by its getter; getContent returns the key.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapBackedRecord extends ChartModel {
    public final String key;
    public final LinkedHashMap properties;
    public final ReportAction range;
    public final String title;

    public MapBackedRecord(String key, LinkedHashMap properties, ReportAction range, String title) {
        // A null range throws NullPointerException here, while key, properties and title are
        // stored without any check.
        range.getClass();
        this.key = key;
        this.properties = properties;
        this.range = range;
        this.title = title;
    }

    /** The entry's text (ResponseMapper builds the record with the answer's text as key). */
    @Override
    public final String getContent() {
        return this.key;
    }

    @Override
    public final ReportAction getRange() {
        return this.range;
    }

    @Override
    public final Map getProperties() {
        return this.properties;
    }

    @Override
    public final String getTitle() {
        return this.title;
    }
}
