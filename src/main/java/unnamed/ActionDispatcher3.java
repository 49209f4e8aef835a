/*
 * Delivers a stored result to a drawable target: a success result passes its data to onLoaded, an
 * image result passes its error to onError, and any other kind is dropped with no call.
 */
package unnamed;

public final class ActionDispatcher3 implements PendingAction {

    public final DrawableTarget target;
    public final MenuItemStyle event;

    public ActionDispatcher3(DrawableTarget drawableTarget, MenuItemStyle menuItemStyle) {
        this.target = drawableTarget;
        this.event = menuItemStyle;
    }

    @Override
    public final void dispatchEvent() {
        MenuItemStyle menuItemStyle = this.event;
        if (menuItemStyle instanceof ApiSuccess) {
            this.target.onLoaded(((ApiSuccess) menuItemStyle).data);
        } else if (menuItemStyle instanceof ImageResult) {
            this.target.onError(((ImageResult) menuItemStyle).error);
        }
    }
}
