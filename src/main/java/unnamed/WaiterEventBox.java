/*
 * Immutable holder of one WaiterEvent, printed as WaiterEB(event) by toString.
 */
package unnamed;

public final class WaiterEventBox {

    public final WaiterEvent event;

    public WaiterEventBox(WaiterEvent event) {
        this.event = event;
    }

    @Override
    public final String toString() {
        return "WaiterEB(" + event + ')';
    }
}
