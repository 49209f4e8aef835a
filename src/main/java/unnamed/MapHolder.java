package unnamed;

import java.util.Map;

/**
 * Combines entry-provider, entry-holder and instant-resolver roles, and also exposes its contents
 * as a Map.
 */
public interface MapHolder extends EntryProvider, EntryHolder, InstantResolver {
    Map asMap();
}
