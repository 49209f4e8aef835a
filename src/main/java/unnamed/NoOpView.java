/*
 * A shared IamHelper instance whose state-change callback has an empty body.
 */
package unnamed;

public final class NoOpView extends IamHelper {

    public static final NoOpView INSTANCE = new NoOpView();

    @Override
    public final void onStateChanged() {
    }
}
