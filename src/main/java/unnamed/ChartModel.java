/*
 * Abstract model that declares a title, a property map and a range for subclasses.
 */
package unnamed;

import java.util.Map;

public abstract class ChartModel extends ChitChatBase {
    public abstract String getTitle();
    public abstract Map getProperties();
    public abstract ReportAction getRange();
}
