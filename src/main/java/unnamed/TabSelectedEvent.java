package unnamed;

/**
 * The home screen's tracked tab choice (HomeFilterViewModel, SelectTabAction): the tab's name in lower case, under the
 * event name "select_tab" (as the other home events: "select_org", "search", "refresh_home").
 */
public final class TabSelectedEvent extends Headers2 {
    public final String tab;

    public TabSelectedEvent(String tab) {
        super("select_tab");
        this.tab = tab;
    }

    @Override
    public final String toString() {
        return "SelectTab(tab=" + this.tab + ")";
    }
}
