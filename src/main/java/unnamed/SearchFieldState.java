/*
 * State of a search field: an early-focus flag, the current text and a change callback.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface SearchFieldState {
    boolean getEnableEarlyFocus();

    String getSearchText();

    Function1 getValueChange();
}
