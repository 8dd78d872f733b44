/*
 * Menu click listener with two modes. The no-argument constructor sets mode 0. In mode 0, handler
 * must be a reflective Method and receiver its target, and both must be assigned before the first
 * click. The two-argument constructor sets mode 1: it wraps another listener and passes it each
 * item after MenuItemMapper converts it.
 */
package unnamed;

import android.view.MenuItem;

import java.lang.reflect.Method;

public final class MenuItemClickDispatcher implements MenuItem.OnMenuItemClickListener {
    public final int mode;
    public static final Class[] PARAM_TYPES = {MenuItem.class};
    public Object handler;
    public Object receiver;

    public MenuItemClickDispatcher() {
        mode = 0;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (this.mode) {
            case 0:
                Object receiver = this.receiver;
                Method handler = (Method) this.handler;
                try {
                    boolean result;
                    // A boolean-returning method decides whether the click is consumed. Any other
                    // return type is treated as consumed (true).
                    if (handler.getReturnType() == Boolean.TYPE) {
                        result = (Boolean) handler.invoke(receiver, menuItem);
                    } else {
                        handler.invoke(receiver, menuItem);
                        result = true;
                    }
                    return result;
                } catch (Exception exception) {
                    // Reflection failures, including exceptions thrown by the invoked method, are
                    // rethrown unchecked, so a bad handler crashes the click instead of being
                    // ignored.
                    throw new RuntimeException(exception);
                }
            default:
                return ((MenuItem.OnMenuItemClickListener) this.receiver).onMenuItemClick(((MenuItemMapper) this.handler).wrapMenuItem(menuItem));
        }
    }

    public MenuItemClickDispatcher(MenuItemMapper menuItemMapper, MenuItem.OnMenuItemClickListener onMenuItemClickListener) {
        this.mode = 1;
        this.handler = menuItemMapper;
        this.receiver = onMenuItemClickListener;
    }
}
