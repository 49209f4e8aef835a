/*
 * A view item with a fixed name, an ordered header map and a request, and no body.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class StaticRouteEntry extends ViewItem {
    public final String name;
    public final LinkedHashMap headers;
    public final ReportAction request;

    public StaticRouteEntry(String name, LinkedHashMap headers, ReportAction request) {
        this.name = name;
        this.headers = headers;
        this.request = request;
    }

    @Override
    public final NotificationText getBody() {
        // No body is ever produced for this entry.
        return null;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final ReportAction getRequest() {
        return this.request;
    }

    @Override
    public final Map getHeaders() {
        // Returns the stored map itself, so changes made by callers alter this entry's headers;
        // insertion order is kept.
        return this.headers;
    }
}
