/*
 * Holds pop-up navigation options, where -1 means unset for the destination id and both
 * animations, plus a target route set through popUpTo.
 */
package unnamed;

public final class RouteState {
    public final PopUpOptions popUpOptions;
    public int popUpToId;
    public String popUpToRoute;
    public boolean saveState;
    public boolean inclusive;
    public boolean launchSingleTop;

    public RouteState() {
        this.popUpOptions = new PopUpOptions();
        final PopUpOptions popUpOptions = this.popUpOptions;
        popUpOptions.id = -1;
        popUpOptions.enterAnim = -1;
        popUpOptions.exitAnim = -1;
        this.popUpToId = -1;
    }

    /**
     * Stores the route and resets inclusive to false; a route that StringUtils.isEmpty accepts
     * goes to Preconditions.fail instead and is not stored.
     */
    public final void popUpTo(String popUpToRoute) {
        if (!StringUtils.isEmpty(popUpToRoute)) {
            this.popUpToRoute = popUpToRoute;
            this.inclusive = false;
            return;
        }
        Preconditions.fail("Cannot pop up to an empty route");
    }
}
