package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * R8-merged click lambdas of a data item's menu (kinds 2, 3, 4: enter selection mode, share,
 * delete): the menu closes, then the item's action runs.
 */
public final class MenuItemClick implements NodeFactory {
    public final NodeFactory action;
    public final MutableState menuState;
    public final int kind;

    public MenuItemClick(NodeFactory action, MutableState menuState, int kind) {
        this.action = action;
        this.menuState = menuState;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        this.menuState.setValue(Boolean.FALSE);
        this.action.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
