package unnamed;

/**
 * Implemented by the Ask Zia screens that host the object (workspace, dashboard, chart) picker dialogs; the
 * dialogs keep their host under this type. It declares no members: no caller invokes one through it.
 */
public interface ObjectPickerListener {
}
