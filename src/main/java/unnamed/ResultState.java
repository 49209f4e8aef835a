/*
 * Mutable holder for a value, a list of items and a RequestSession, with no behavior of its own.
 */
package unnamed;

import java.util.ArrayList;

public final class ResultState {
    public Object value;
    public ArrayList items;
    public RequestSession session;
}
