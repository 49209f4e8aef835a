/*
 * Holds two independent StateSlot instances, both created fresh by each holder's constructor.
 */
package unnamed;

public final class DualStateHolder extends b63 {
    public final StateSlot firstState;
    public final StateSlot secondState;

    public DualStateHolder() {
        this.firstState = new StateSlot();
        this.secondState = new StateSlot();
    }
}
