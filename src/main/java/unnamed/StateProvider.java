package unnamed;

import com.zoho.zdcore.zdcommon.libs.ZDErrorType;

public interface StateProvider {
    /**
     * Takes no arguments and returns a ZDErrorType.
     */
    ZDErrorType provideState();
}
