/*
 * Runnable that, when run, acts on the given activity in one of two ways chosen by an int fixed at
 * construction.
 */
package unnamed;

// action 0 runs the activity's posted work, any other action invalidates its menu
public final class MenuRefreshRunnable implements Runnable {
    public final int action;
    public final BaseComponentActivity dashboard;

    public MenuRefreshRunnable(BaseComponentActivity dashboard, int hostSlot) {
        // Only 0 is special; every other value, negatives included, invalidates the menu.
        this.action = hostSlot;
        this.dashboard = dashboard;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                BaseComponentActivity.runPendingWork(this.dashboard);
                return;
            }
            default: {
                this.dashboard.invalidateMenu();
                return;
            }
        }
    }
}
