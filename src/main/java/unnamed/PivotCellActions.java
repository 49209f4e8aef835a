package unnamed;

/**
 * Nothing here fixes the call order or the threading of these callbacks. A copy of
 * com.zoho.dashboards.zdfeature.reports.table.ZDPivotCellActions that nothing uses.
 */
public interface PivotCellActions {
   void expandPerformedOnCell(NamedItem cell);

   void onConfigChangedAndFetch();

   void openVUD(String value);
}
