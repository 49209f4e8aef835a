/*
 * Switches off a held target in one step. With disable 0 the target must be a BackHolder, and both
 * its context callback and its payload adapter are switched off. Any other value casts the target
 * to ToggleHolder and clears its enabled state.
 */
package unnamed;

public final class DisableTask {
    public final int disable;
    public final AbstractHolder target;

    public DisableTask(TaskOwner owner, AbstractHolder abstractHolder, int i) {
        this.disable = i;
        this.target = abstractHolder;
    }

    public final void run() {
        AbstractHolder abstractHolder;
        switch (this.disable) {
            case 0:
                abstractHolder = (BackHolder) this.target;
                ((BackCallback) abstractHolder.context).setEnabled(false);
                ((ActionCallbackAdapter) abstractHolder.payload).setActive(false);
                return;
            default:
                ((ToggleHolder) this.target).setEnabledState(false);
                return;
        }
    }
}
