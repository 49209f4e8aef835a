/*
 * SignalEventBase subclass whose writeValue converts the index and values to platform forms and
 * sets them on target through PlatformCalls.
 */
package unnamed;

public class SignalEventHandler
extends SignalEventBase {
    public SignalEventHandler(SignalState state) {
        super(state);
    }

    public SignalEventHandler() {
    }

    @Override
    public void writeValue(int n, EdgeValues values) {
        PlatformCalls.setValue(this.target, TypeMapper.toPlatformType(n), values.toPlatform());
    }
}
