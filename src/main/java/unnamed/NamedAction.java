/*
 * Plain holder that pairs a text label with an ActionItem and has no behavior.
 */
package unnamed;

public final class NamedAction {
    public final String label;
    public final ActionItem action;

    public NamedAction(String str, ActionItem actionItem) {
        this.label = str;
        this.action = actionItem;
    }
}
