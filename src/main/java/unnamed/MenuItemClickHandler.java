/*
 * Menu click listener with two modes. Kind 0 calls a reflected method on a listener object. Kind 1
 * wraps the clicked item through a BaseMenuWrapper and forwards it to a delegate listener.
 * PARAMETER_TYPES lists the single MenuItem parameter such a method takes. The no-argument
 * constructor leaves source and delegate null, so they must be set to a Method and its target
 * before any click.
 */
package unnamed;

import android.view.MenuItem;

import java.lang.reflect.Method;
import androidx.appcompat.view.menu.BaseMenuWrapper;

public final class MenuItemClickHandler implements MenuItem.OnMenuItemClickListener {

    public static final Class[] PARAMETER_TYPES;

    public final int kind;
    public Object source;
    public Object delegate;

    public MenuItemClickHandler() {
        this.kind = 0;
    }

    public MenuItemClickHandler(BaseMenuWrapper source, MenuItem.OnMenuItemClickListener delegate) {
        this.kind = 1;
        this.source = source;
        this.delegate = delegate;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        boolean handled = false;

        switch (this.kind) {
            case 0: {
                Method m = (Method) this.source;
                Object listener = this.delegate;
                try {
                    Class r = m.getReturnType();
                    // A boolean-returning method decides whether the click is handled. Any other
                    // return type counts as handled once the call returns; for example, a void
                    // onClick(MenuItem) yields true.
                    if (r == boolean.class) {
                        handled = (Boolean) m.invoke(listener, menuItem);
                    }
                    else {
                        m.invoke(listener, menuItem);
                        handled = true;
                    }
                }
                catch (Exception e) {
                    // Reflection failures and exceptions thrown by the invoked method are
                    // reported, and the click then returns false.
                    ErrorHandler2.report(e);
                }
                return handled;
            }
            // Any kind other than 0 falls out of the switch into the forwarding path below.
            default:
        }

        BaseMenuWrapper wrapper = (BaseMenuWrapper) this.source;
        // The delegate receives the wrapper's version of the item instead of the raw MenuItem.
        MenuItem delegateInstance = wrapper.getMenuItemWrapper(menuItem);
        return ((MenuItem.OnMenuItemClickListener) this.delegate).onMenuItemClick(delegateInstance);
    }

    static {
        PARAMETER_TYPES = (new Class[] {MenuItem.class});
    }
}
