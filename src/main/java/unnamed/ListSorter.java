package unnamed;

/**
 * A role of UtilityHub (its only implementor): the current x position of a path it is fed (NaN when it keeps none).
 * DashboardUtils2's ListSorter(id, configItem, reportItem, uiModel) is another sense (a matched widget/report pair).
 */
public interface ListSorter {
    float currentX();
}
