package unnamed;

import java.util.Set;

/**
 * A builder of named values (headers or parameters) as ApiClient2 fills it: the entries held so far, and
 * values appended under a name.
 */
public interface HeaderValues {
    Set getKeys();

    void addValues(String name, Iterable values);
}
