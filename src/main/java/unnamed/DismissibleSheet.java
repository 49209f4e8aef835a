/*
 * Sheet contract: expand, dismiss, report whether it is showing, and expose its host ListView.
 */
package unnamed;

public interface DismissibleSheet {
    void dismiss();

    void expand();

    android.widget.ListView getHost();

    boolean isShowing();
}
