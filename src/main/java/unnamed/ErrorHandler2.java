package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Contract for handling global and timeout errors.
 */
public interface ErrorHandler2 {

    void handleErrorGlobally(ErrorModal errorModel);

    /**
     * Takes a callback rather than an error value, unlike handleErrorGlobally.
     */
    void handleTimeOutError(Function1<? super Boolean, Unit> response);

}
