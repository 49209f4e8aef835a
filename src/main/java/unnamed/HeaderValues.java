package unnamed;

import java.util.Set;

/**
 * A builder of named values (headers or parameters) as the R8-merged ApiClient2's dead role filled it (its
 * getKeys/addValues now stand in ApiClient2Roles): the entries held so far, and values appended under a name.
 */
public interface HeaderValues {
    Set getKeys();

    void addValues(String name, Iterable values);
}
