/*
 * Callback that receives a tab entry and an int to configure it.
 */
package unnamed;

public interface TabConfigurationListener {
    void onConfigureTab(TabEntry tab, int i);
}
