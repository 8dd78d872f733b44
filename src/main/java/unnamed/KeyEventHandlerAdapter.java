/*
 * Forwards each key event to the held KeyEventTarget and returns that target's boolean result
 * unchanged.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventHandlerAdapter implements KeyEventListener {
    public final KeyEventTarget handler;

    public KeyEventHandlerAdapter(KeyEventTarget handler) {
        this.handler = handler;
    }

    @Override
    public boolean onKeyEvent(KeyEvent event) {
        return handler.handleKeyEvent(event);
    }
}
