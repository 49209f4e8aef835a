/*
 * Value holder that pairs a name with a list of items. The list reference is kept as passed, so
 * later changes to that list show through.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NamedList {

    public static final int EMPTY_ID;

    public final String name;

    public final List items;

    static {
        EMPTY_ID = 0;
        Collections.unmodifiableList(new ArrayList());
    }

    public NamedList(String name, List items) {
        this.name = name;
        this.items = items;
    }
}
