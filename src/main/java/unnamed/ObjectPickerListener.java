package unnamed;

/**
 * Implemented by the Ask Zia screens that host the object (workspace, folder, dashboard) picker dialogs; the
 * dialogs keep their host under this type and report a pick through it. It is the Ask Zia SDK's picker listener
 * (BottomListFragment.SelectionListener), which both hosts implement.
 */
public interface ObjectPickerListener extends com.zoho.ask.zia.analytics.dialog.BottomListFragment.SelectionListener {
}
