package unnamed;

import com.zoho.zdcore.zdcommon.ZDErrorHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.UnknownFieldException;

/**
 * Contract for handling global and timeout errors. It is zdcore's ZDErrorHandler too: zdcore's
 * error (same two fields) is handed on as this one.
 */
public interface ErrorHandler2 extends ZDErrorHandler {

    void handleErrorGlobally(ErrorModal errorModel);

    @Override
    default void handleErrorGlobally(com.zoho.zdcore.zdcommon.ErrorModal errorModel) {
        handleErrorGlobally(new ErrorModal(errorModel.getErrorMessage(), errorModel.getErrorCode()));
    }

    /**
     * Takes a callback rather than an error value, unlike handleErrorGlobally.
     */
    @Override
    void handleTimeOutError(Function1<? super Boolean, Unit> response);

    /**
     * The serializers here call this when the decoder hands them an element index their class does
     * not have: decoding stops with the format's UnknownFieldException for that index.
     */
    static void throwUnknownIndex(int index) {
        throw new UnknownFieldException(index);
    }

    /** {@link #throwUnknownIndex}, under the names the other serializers call it by. */
    static void unknownElement(int index) {
        throwUnknownIndex(index);
    }

    static void unknownField(int index) {
        throwUnknownIndex(index);
    }

    static void throwUnknownField(int index) {
        throwUnknownIndex(index);
    }

    static void reportUnknownIndex(int index) {
        throwUnknownIndex(index);
    }

    static void onUnknownIndex(int index) {
        throwUnknownIndex(index);
    }
}
